/*
 * Closes the no-connection alert shown by ContactListTask when its Yes button is pressed; nothing
 * is retried.
 */
package unnamed;

import android.content.DialogInterface;

class ContactAlertDismissListener implements
		DialogInterface.OnClickListener {
	final ContactListTask owner;

	ContactAlertDismissListener(ContactListTask owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
