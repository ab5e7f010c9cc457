/*
 * Keeps link navigation inside the Instagram screen's WebView by loading each requested URL into
 * that same view.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garrenix.instagramview;

public class InstagramWebViewClient extends WebViewClient {
    final instagramview instagramView;

    public InstagramWebViewClient(instagramview instagramView) {
        this.instagramView = instagramView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells WebView the host took over the request, so the loadUrl above is the
        // only load.
        return true;
    }
}
