/*
 * Whatever message arrives, posts a MusicUpdateRunnable to the activity's UI thread so the music
 * list view can be refreshed there.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.garrenix.MusicActivity;

public class MusicUpdateHandler extends Handler {
	final MusicActivity activity;

	public MusicUpdateHandler(MusicActivity musicActivity) {
		super();
		activity = musicActivity;
	}

	public void handleMessage(Message msg) {
		try {

			activity.runOnUiThread(new MusicUpdateRunnable(this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
