/*
 * Clicking the attached view opens the webview screen from the Instagram screen, with
 * FLAG_ACTIVITY_REORDER_TO_FRONT reusing an existing instance instead of stacking a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.instagramview;
import com.garrenix.webview;

public class InstagramWebClickListener implements View.OnClickListener {
    final instagramview instagramView;

    public InstagramWebClickListener(instagramview instagramView) {
        this.instagramView = instagramView;
    }

    @Override
    public void onClick(View view) {
        Intent webViewIntent = new Intent(instagramView, webview.class);
        webViewIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        instagramView.startActivity(webViewIntent);

    }
}
