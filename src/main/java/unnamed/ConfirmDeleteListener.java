/*
 * Runs when the user confirms deletion. It deletes the checked messages from the local
 * MessageTable and then reloads the list through ContactLoadTask. Checked state comes from the
 * adapter's SparseBooleanArray, which is keyed by list position, and the message ids gather in the
 * activity's selectedItems.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.garrenix.ContactListItems;

class ConfirmDeleteListener implements
		DialogInterface.OnClickListener {
	final DeleteClickListener owner;

	ConfirmDeleteListener(DeleteClickListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int id) {
		try {
			for (int i = 0; i < owner.activity.messageItems.size(); i++) {
				// SparseBooleanArray.get returns false for a position that was never toggled, so
				// only boxes the user ticked count.
				if (owner.activity.adapter.checkedStates
						.get(i) == true) {
					// quotes are doubled so the id stays a single SQL literal
					owner.activity.selectedItems
							.add(((ContactListItems) owner.activity.messageItems.get(i))
									.getUserMessageId().replace("'", "''"));
					// Joining with ',' inside the outer quotes turns ids a and b into ('a','b').
					// The list holds every id added so far, not only this row's.
					String args = TextUtils.join("','",
							owner.activity.selectedItems);
					System.out.println("args=" + args);
					String delete = "DELETE  FROM  MessageTable WHERE user_message_id IN ('"
							+ args + "')";
					Log.w("strQuery", delete);
					owner.activity.database.execute(delete);
					Toast.makeText(owner.activity,
							"Deleted.", Toast.LENGTH_SHORT)
							.show();
					new ContactLoadTask(owner.activity)
							.execute(new String[0]);
				}
			}
			// indexOfValue returns a negative index when no position maps to true, so this toast
			// shows only when nothing is checked.
			if (owner.activity.adapter.checkedStates.indexOfValue(true) < 0) {
				Toast.makeText(owner.activity,
						"Select atleast one message.",
						Toast.LENGTH_SHORT).show();

			}
		} catch (Exception e) {
			System.out.println("e=" + e);
		}
	}
}
