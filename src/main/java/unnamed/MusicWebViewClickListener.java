/*
 * Opens webview from the music screen. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance
 * forward rather than starting another.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.MusicActivity;
import com.garrenix.webview;

public class MusicWebViewClickListener implements View.OnClickListener {
	final MusicActivity activity;

	public MusicWebViewClickListener(MusicActivity musicActivity) {
		activity = musicActivity;
	}

	public void onClick(View v) {

		Intent intent = new Intent(activity,
				webview.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
	}
}
