/*
 * Turns a click on any view it is attached to into the detail activity's onBackPressed, as if back
 * were pressed.
 */
package unnamed;

import android.view.View;

import com.garrenix.detailMusicActivity;

public class BackClickListener implements View.OnClickListener{
final detailMusicActivity activity;

public BackClickListener(detailMusicActivity activity) {
	this.activity=activity;
}
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
