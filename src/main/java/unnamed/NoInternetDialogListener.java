/*
 * A dialog button listener that cancels its dialog whatever button id is pressed; it keeps the
 * FirstActivity it was given.
 */
package unnamed;

import android.content.DialogInterface;

import com.garrenix.FirstActivity;

public class NoInternetDialogListener implements DialogInterface.OnClickListener {
	final FirstActivity activity;

	public NoInternetDialogListener(FirstActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
