/*
 * A Handler bound to the looper of the thread that builds it, holding its FirstActivity.
 */
package unnamed;

import android.os.Handler;

import com.garrenix.FirstActivity;

public class SyncHandler extends Handler {
	final FirstActivity activity;

	public SyncHandler(FirstActivity activity) {
		this.activity = activity;
	}
}
