/*
 * Opens the webview activity from FirstActivity when clicked. FLAG_ACTIVITY_REORDER_TO_FRONT moves
 * a webview already in the task to the top instead of starting another.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.FirstActivity;
import com.garrenix.webview;

public class PhotosClickListener implements View.OnClickListener {
	final FirstActivity activity;

	public PhotosClickListener(FirstActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, webview.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
	}
}
