/*
 * Reopens the activity whose class name is stored under lastActivity in the X preferences, and
 * falls back to MusicActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garrenix.FirstActivity;
import com.garrenix.MusicActivity;

public class LastActivityClickListener implements View.OnClickListener {
	final FirstActivity activity;

	public LastActivityClickListener(FirstActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Class<?> activityClass;
		try {
			// Loading the class by name means a missing key and a stored name that does not
			// resolve to a class both end up at MusicActivity.
			activityClass = Class
					.forName(activity
							.getSharedPreferences("X",
									Context.MODE_PRIVATE)
							.getString(
									"lastActivity",
									MusicActivity.class
											.getName()));
		} catch (ClassNotFoundException e) {
			activityClass = MusicActivity.class;
		}

		Intent intent = new Intent(activity,
				activityClass);

		// An existing instance of the chosen activity is brought forward rather than recreated.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
	}
}
