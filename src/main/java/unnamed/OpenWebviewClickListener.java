/*
 * On click, starts webview with FLAG_ACTIVITY_REORDER_TO_FRONT. An existing webview instance is
 * moved to the front of the task rather than created again.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.detailMusicActivity;
import com.garrenix.webview;

public class OpenWebviewClickListener implements View.OnClickListener{
final detailMusicActivity activity;

public OpenWebviewClickListener(detailMusicActivity activity) {
	this.activity=activity;
}
		
	@Override
	public void onClick(View v) {
	Intent intent=new Intent(activity,webview.class);
	intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
	activity.startActivity(intent);	
	}

}
