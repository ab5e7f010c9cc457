/*
 * Returns to FirstActivity from the music screen. FLAG_ACTIVITY_REORDER_TO_FRONT brings an
 * existing instance forward rather than starting a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.FirstActivity;
import com.garrenix.MusicActivity;

public class MusicHomeClickListener implements
		android.view.View.OnClickListener {
	final MusicActivity activity;
	
	public MusicHomeClickListener(MusicActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {

		Intent intent = new Intent(activity,
				FirstActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
	}
}
