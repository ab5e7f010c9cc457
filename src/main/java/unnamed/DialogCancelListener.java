/*
 * Cancels the dialog whose button was pressed, whatever its index, without touching the held
 * activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.garrenix.detailMusicActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener{
final detailMusicActivity activity;

public DialogCancelListener(detailMusicActivity activity) {
	this.activity=activity;
}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		
	}

}
