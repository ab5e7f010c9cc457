/*
 * Cancels the dialog whose button was clicked, whatever button index it reports.
 */
package unnamed;

import android.content.DialogInterface;

class AlertCancelListener implements DialogInterface.OnClickListener {
final GenreLoadTask task;

AlertCancelListener(GenreLoadTask task)
{
	this.task=task;
}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		
	}

}
