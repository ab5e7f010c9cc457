/*
 * Moves the Facebook screen's WebView one page forward in its history each time the attached view
 * is clicked.
 */
package unnamed;

import android.view.View;

import com.garrenix.facebookview;

public class FacebookForwardClickListener implements View.OnClickListener {
    final facebookview facebookView;

    public FacebookForwardClickListener(facebookview facebookView) {
        this.facebookView = facebookView;
    }

    @Override
    public void onClick(View view) {
        facebookView.webView.goForward();
    }
}
