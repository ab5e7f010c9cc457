/*
 * Keeps the current track's id and title in the private "audio" preferences file. Each getter
 * returns null until its own save has run.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the track being played in the app's preferences.
 */
public class AudioPreferences {

	private SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("audio", Context.MODE_PRIVATE);
	}

	public void saveAudioId(Context context, String audioId) {
		// commit writes at once, and each save commits on its own, so a stored id and title can
		// come from different tracks.
		preferences(context).edit().putString("audio_id", audioId).commit();
	}

	public void saveAudioTitle(Context context, String title) {
		preferences(context).edit().putString("title", title).commit();
	}

	public String getAudioId(Context context) {
		return preferences(context).getString("audio_id", null);
	}

	public String getAudioTitle(Context context) {
		return preferences(context).getString("title", null);
	}
}
