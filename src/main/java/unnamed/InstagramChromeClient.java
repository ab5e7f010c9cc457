/*
 * Passes each page-load progress update from the Instagram screen's WebView to its
 * updateProgressBar, as a value from 0 to 100.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.garrenix.instagramview;

public class InstagramChromeClient extends WebChromeClient {
    final instagramview instagramView;

    public InstagramChromeClient(instagramview instagramView) {
        this.instagramView = instagramView;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        instagramView.updateProgressBar(progress);
    }
}
