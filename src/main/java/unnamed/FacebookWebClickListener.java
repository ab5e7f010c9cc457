/*
 * Clicking the attached view opens the webview screen from the Facebook screen, with
 * FLAG_ACTIVITY_REORDER_TO_FRONT reusing an existing instance instead of stacking a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.facebookview;
import com.garrenix.webview;

public class FacebookWebClickListener implements View.OnClickListener {
    final facebookview facebookView;

    public FacebookWebClickListener(facebookview facebookView) {
        this.facebookView = facebookView;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(facebookView, webview.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        facebookView.startActivity(intent);
    }
}
