/*
 * Cancels the dialog whose button was pressed. Cancelling, unlike dismissing, also notifies that
 * dialog's cancel listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.garrenix.MusicActivity;

public class MusicDialogCancelListener implements
		android.content.DialogInterface.OnClickListener {
	final MusicActivity activity;

	public MusicDialogCancelListener(MusicActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialogInterface, int id) {
		dialogInterface.cancel();
	}
}
