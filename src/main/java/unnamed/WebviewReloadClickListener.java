/*
 * Loads a fixed start address rather than reloading the current page. The progress bar is set to 0
 * so it refills as WebviewChromeClient reports progress.
 */
package unnamed;

import android.view.View;

import com.garrenix.webview;

public class WebviewReloadClickListener implements View.OnClickListener {
    final webview webView;

    public WebviewReloadClickListener(webview webView) {
        this.webView = webView;
    }

    @Override
    public void onClick(View view) {
        webView.webView.loadUrl("http://www.m.garrenix.com");
        webview.getProgressBar(webView).setProgress(0);
    }
}
