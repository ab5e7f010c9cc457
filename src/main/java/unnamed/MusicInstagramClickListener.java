/*
 * Opens instagramview from the music screen. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing
 * instance forward rather than starting another.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.MusicActivity;
import com.garrenix.instagramview;

public class MusicInstagramClickListener implements View.OnClickListener {
	final MusicActivity activity;

	public MusicInstagramClickListener(MusicActivity musicActivity) {
		activity = musicActivity;
	}

	public void onClick(View v) {

		Intent intent = new Intent(activity,
				instagramview.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
	}
}
