/*
 * Opens the instagramview activity from the webview screen. The reorder flag brings one already in
 * the task to the top rather than creating a second.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.instagramview;
import com.garrenix.webview;

public class WebviewInstagramClickListener implements View.OnClickListener {
    final webview webView;

    public WebviewInstagramClickListener(webview webView) {
        this.webView = webView;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(webView, instagramview.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        webView.startActivity(intent);
    }
}
