/*
 * Asks for a Yes/No confirmation before deleting. Yes goes to ConfirmDeleteListener and No to
 * CancelDeleteListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.garrenix.FirstActivity;

public class DeleteClickListener implements View.OnClickListener {
	final FirstActivity activity;

	public DeleteClickListener(FirstActivity activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		// With no messages loaded, a toast appears in place of the dialog, so no delete can be
		// confirmed on an empty list.
		if (activity.messageItems.size() > 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage("Are you sure you want to delete?");
			builder.setPositiveButton("Yes",
					new ConfirmDeleteListener(this));
			builder.setNegativeButton("No",
					new CancelDeleteListener(this));
			AlertDialog alert = builder.create();
			alert.show();
		} else {
			Toast.makeText(activity, "No Message Available.",
					Toast.LENGTH_SHORT).show();
		}

	}
}
