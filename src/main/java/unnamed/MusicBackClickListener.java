/*
 * Treats a click as the back action, so MusicActivity's own onBackPressed decides what happens.
 */
package unnamed;

import android.view.View;

import com.garrenix.MusicActivity;

public class MusicBackClickListener implements
		android.view.View.OnClickListener {
	final MusicActivity activity;

	public MusicBackClickListener(MusicActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onBackPressed();

	}
}
