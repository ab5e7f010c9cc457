/*
 * Leaves the splash screen when any message arrives, but only if a connection exists. With a
 * connection it starts FirstActivity without a transition animation and finishes the splash.
 * Without one it shows a long toast and stays on screen, so a later message would be needed to try
 * again.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrenix.FirstActivity;
import com.garrenix.Splash;

public class SplashHandler extends Handler {
	final Splash splash;

	public SplashHandler(Splash splash) {
		this.splash=splash;
	}
	
	@Override
	  public void handleMessage(Message msg) {
		if(splash.checkConnection(splash.getApplicationContext())) {
		System.gc();
		Intent mainIntent = new Intent(splash,FirstActivity.class);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		splash.startActivity(mainIntent);
		// Finishing here removes the splash from the back stack, so back does not return to it.
		splash.finish();
		}
		else
		{
			Toast.makeText(splash, "No Network Connection!!!!", Toast.LENGTH_LONG).show();
		}
    }


	
}
