/*
 * Closes the dialog it is attached to by cancelling it, which also notifies any cancel listener
 * set on that dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.garrenix.MusicActivity;

public class MusicCancelDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final MusicActivity activity;

	public MusicCancelDialogListener(MusicActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialogInterface, int arg1) {
		dialogInterface.cancel();
	}

}
