/*
 * Keeps link navigation inside the Facebook screen's WebView by loading each requested URL into
 * that same view.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garrenix.facebookview;

public class FacebookWebViewClient extends WebViewClient {
    final facebookview facebookView;

    public FacebookWebViewClient(facebookview facebookView) {
        this.facebookView = facebookView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        // Returning true tells WebView the host took over the request, so the loadUrl call above
        // is the only load that happens.
        return true;
    }
}
