package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Broadcasts a text to the receiver that Splash registers.
 */
public class MessageNotifier {

	public static void show(Context context, String message) {
		Intent intent = new Intent("com.example.pushdemo.DISPLAY_MESSAGE");
		intent.putExtra("message", message);
		context.sendBroadcast(intent);
	}
}
