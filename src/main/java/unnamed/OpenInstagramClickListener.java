/*
 * On click, starts instagramview with FLAG_ACTIVITY_CLEAR_TOP. If an instance is already in the
 * task, the activities above it are closed and no second copy is stacked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.detailMusicActivity;
import com.garrenix.instagramview;

public class OpenInstagramClickListener implements View.OnClickListener{
final detailMusicActivity activity;

public OpenInstagramClickListener(detailMusicActivity activity) {
	this.activity=activity;
}
		
	@Override
	public void onClick(View v) {
	Intent intent=new Intent(activity,instagramview.class);
	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	activity.startActivity(intent);	
	}

}
