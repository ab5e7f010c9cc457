/*
 * Closes the no-connection alert that MusicLoadTask shows when Yes is pressed; the genre load is
 * not retried.
 */
package unnamed;

import android.content.DialogInterface;

class MusicDismissDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final MusicLoadTask task;

	MusicDismissDialogListener(MusicLoadTask musicLoadTask) {
		task = musicLoadTask;
	}

	public void onClick(DialogInterface dialogInterface, int id) {
		dialogInterface.cancel();
	}
}
