/*
 * On click, steps the webview activity's WebView back one entry in its history.
 */
package unnamed;

import android.view.View;

import com.garrenix.webview;

public class WebviewBackClickListener implements View.OnClickListener {
    final webview webView;

    public WebviewBackClickListener(webview webView) {
        this.webView = webView;
    }

    @Override
    public void onClick(View view) {
        webView.webView.goBack();
    }
}
