/*
 * Opens facebookview from the music screen. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing
 * instance forward rather than starting another.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.MusicActivity;
import com.garrenix.facebookview;

public class MusicFacebookClickListener implements
		android.view.View.OnClickListener {
	final MusicActivity activity;

	public MusicFacebookClickListener(MusicActivity musicActivity) {
		activity = musicActivity;
	}

	public void onClick(View v) {

		Intent intent = new Intent(activity,
				facebookview.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
	}
}
