/*
 * Opens the facebookview activity from the webview screen. The reorder flag brings one already in
 * the task to the top rather than creating a second.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.facebookview;
import com.garrenix.webview;

public class WebviewFacebookClickListener implements View.OnClickListener {
    final webview webView;

    public WebviewFacebookClickListener(webview webView) {
        this.webView = webView;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(webView, facebookview.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        webView.startActivity(intent);
    }
}
