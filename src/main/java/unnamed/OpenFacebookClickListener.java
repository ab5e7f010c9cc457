/*
 * On click, starts facebookview with FLAG_ACTIVITY_CLEAR_TOP. If an instance is already in the
 * task, the activities above it are finished instead of stacking a new copy.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.detailMusicActivity;
import com.garrenix.facebookview;

public class OpenFacebookClickListener implements View.OnClickListener{
final detailMusicActivity activity;
public OpenFacebookClickListener(detailMusicActivity activity) {
	this.activity=activity;
}
		
	@Override
	public void onClick(View v) {
	Intent intent=new Intent(activity,facebookview.class);
	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	activity.startActivity(intent);	
	}

}
