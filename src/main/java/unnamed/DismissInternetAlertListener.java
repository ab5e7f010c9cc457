/*
 * Closes the no-connection alert raised by ContactLoadTask when Yes is pressed; the reload is not
 * retried.
 */
package unnamed;

import android.content.DialogInterface;

class DismissInternetAlertListener implements DialogInterface.OnClickListener {
	final ContactLoadTask owner;

	DismissInternetAlertListener(ContactLoadTask owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
