/*
 * Returns to FirstActivity from the webview screen. The reorder flag moves the existing
 * FirstActivity to the top of the task, leaving webview below it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.FirstActivity;
import com.garrenix.webview;

public class WebviewHomeClickListener implements View.OnClickListener {
    final webview webView;

    public WebviewHomeClickListener(webview webView) {
        this.webView = webView;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(webView, FirstActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        webView.startActivity(intent);
    }
}
