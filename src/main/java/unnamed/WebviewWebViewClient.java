/*
 * Keeps every link in the same WebView: it loads the URL itself and returns true to mark the
 * navigation handled.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garrenix.webview;

public class WebviewWebViewClient extends WebViewClient {
    final webview webView;

    public WebviewWebViewClient(webview webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
