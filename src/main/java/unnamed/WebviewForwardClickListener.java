/*
 * On click, moves the webview activity's WebView forward one entry in its history, undoing a step
 * back.
 */
package unnamed;

import android.view.View;

import com.garrenix.webview;

public class WebviewForwardClickListener implements View.OnClickListener {
    final webview webView;

    public WebviewForwardClickListener(webview webView) {
        this.webView = webView;
    }

    @Override
    public void onClick(View view) {
        webView.webView.goForward();
    }
}
