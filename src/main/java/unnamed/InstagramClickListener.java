/*
 * Opens instagramview from FirstActivity. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing
 * instance forward rather than creating another.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.FirstActivity;
import com.garrenix.instagramview;

public class InstagramClickListener implements View.OnClickListener {
	final FirstActivity activity;

	public InstagramClickListener(FirstActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {

		Intent intent = new Intent(activity, instagramview.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
	}
}
