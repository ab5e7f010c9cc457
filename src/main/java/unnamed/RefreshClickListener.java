/*
 * Reloads messages by starting a new ContactLoadTask, which shows progress, fetches and then
 * redisplays the list.
 */
package unnamed;

import android.view.View;

import com.garrenix.FirstActivity;

public class RefreshClickListener implements View.OnClickListener {
	final FirstActivity activity;

	public RefreshClickListener(FirstActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {

		new ContactLoadTask(activity).execute(new String[0]);

	}
}
