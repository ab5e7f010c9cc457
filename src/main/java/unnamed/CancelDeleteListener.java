/*
 * Handles the No button of the delete confirmation by cancelling the dialog, so no message is
 * deleted.
 */
package unnamed;

import android.content.DialogInterface;

class CancelDeleteListener implements
		DialogInterface.OnClickListener {
	final DeleteClickListener owner;

	CancelDeleteListener(DeleteClickListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int arg1) {
		dialog.cancel();
	}
}
