/*
 * Moves the Instagram screen's WebView one page forward in its history each time the attached view
 * is clicked.
 */
package unnamed;

import android.view.View;

import com.garrenix.instagramview;

public class InstagramForwardClickListener implements View.OnClickListener {
    final instagramview instagramView;

    public InstagramForwardClickListener(instagramview instagramView) {
        this.instagramView = instagramView;
    }

    @Override
    public void onClick(View view) {
        instagramView.webView.goForward();
    }
}
