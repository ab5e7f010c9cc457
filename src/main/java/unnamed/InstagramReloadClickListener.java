/*
 * Reload clicks hand the work to InstagramReloadRunnable through runOnUiThread, which runs it on
 * the UI thread.
 */
package unnamed;

import android.view.View;

import com.garrenix.instagramview;

public class InstagramReloadClickListener implements View.OnClickListener {
    final instagramview instagramView;

    public InstagramReloadClickListener(instagramview instagramView) {
        this.instagramView = instagramView;
    }

    @Override
    public void onClick(View view) {
        instagramView.runOnUiThread(new InstagramReloadRunnable(this));
    }
}
