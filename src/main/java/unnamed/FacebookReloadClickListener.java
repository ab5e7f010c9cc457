/*
 * On click, posts a FacebookReloadRunnable to the activity's UI thread, which reloads the Facebook
 * page there.
 */
package unnamed;

import android.view.View;

import com.garrenix.facebookview;

public class FacebookReloadClickListener implements View.OnClickListener{
	final facebookview activity;
 
	public FacebookReloadClickListener(facebookview activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		
		activity.runOnUiThread(new FacebookReloadRunnable(this));
		
	}

}
