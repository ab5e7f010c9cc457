/*
 * Cancels the dialog whose button was pressed, for any button index; the held detail activity
 * plays no part in the click.
 */
package unnamed;

import android.content.DialogInterface;

import com.garrenix.detailMusicActivity;

public class DetailDialogCancelListener implements DialogInterface.OnClickListener{
final detailMusicActivity activity;

public DetailDialogCancelListener(detailMusicActivity activity) {
	this.activity=activity;
}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		
	}

}
