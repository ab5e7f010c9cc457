/*
 * A Handler bound to the looper of the thread that builds it, holding its FirstActivity.
 */
package unnamed;

import android.os.Handler;

import com.garrenix.FirstActivity;

public class RefreshHandler extends Handler {
	final FirstActivity activity;

	public RefreshHandler(FirstActivity activity) {
		this.activity = activity;
	}
}
