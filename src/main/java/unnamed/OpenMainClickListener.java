/*
 * On click, returns to FirstActivity with FLAG_ACTIVITY_CLEAR_TOP. If FirstActivity is already in
 * the task, every activity above it is finished instead of stacking a new copy.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.FirstActivity;
import com.garrenix.detailMusicActivity;

public class OpenMainClickListener implements View.OnClickListener{
final detailMusicActivity activity;

public OpenMainClickListener(detailMusicActivity activity) {
	this.activity=activity;
}
		
	@Override
	public void onClick(View v) {
		Intent intent=new Intent(activity,FirstActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);	
	}

}
