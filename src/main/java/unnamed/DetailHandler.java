/*
 * Posts a DetailUpdateRunnable to the activity's UI thread for every message, ignoring its
 * contents; any exception raised while posting is printed.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.garrenix.detailMusicActivity;

public class DetailHandler extends Handler {
final	detailMusicActivity activity;
public DetailHandler(detailMusicActivity activity) {
	this.activity=activity;
}	
@Override
	  public void handleMessage(Message msg) {
try
	  {
		activity.runOnUiThread(new DetailUpdateRunnable(this));
	  
	}
catch(Exception e)
{
e.printStackTrace();
}
}
}
