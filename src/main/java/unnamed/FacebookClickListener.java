/*
 * Opens facebookview from FirstActivity. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing
 * instance forward rather than creating another.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.FirstActivity;
import com.garrenix.facebookview;

public class FacebookClickListener implements View.OnClickListener {
	final FirstActivity activity;

	public FacebookClickListener(FirstActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {

		Intent intent = new Intent(activity, facebookview.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
	}
}
