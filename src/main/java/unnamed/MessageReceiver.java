/*
 * Receives broadcasts and prints the "message" string extra of each one.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garrenix.Splash;

public class MessageReceiver extends BroadcastReceiver {
	final Splash splash;

	public MessageReceiver(Splash splash) {
		this.splash=splash;
	}
	 
	    @Override
	    public void onReceive(Context context, Intent intent) {
	        
	        Bundle extras = intent.getExtras();
	 
	        // getExtras returns null for an intent without extras, and getString then throws
	        // NullPointerException.
	        String message = extras.getString("message");
	        System.out.println(message);
	}
}
