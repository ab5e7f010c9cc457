/*
 * Passes each page-load progress report to the webview activity's updateProgressBar. WebView
 * reports progress as a value from 0 to 100.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.garrenix.webview;

public class WebviewChromeClient extends WebChromeClient {
    final webview webView;

    public WebviewChromeClient(webview webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        webView.updateProgressBar(progress);
    }
}
