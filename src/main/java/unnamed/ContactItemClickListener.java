/*
 * Opens secondactivity for a tapped message, passing the message at the tapped position as the
 * ContactListData extra.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.garrenix.ContactListItems;
import com.garrenix.secondactivity;

import java.io.Serializable;

class ContactItemClickListener implements AdapterView.OnItemClickListener {

	final ContactListTask task;

	ContactItemClickListener(ContactListTask contactListTask) {
		task = contactListTask;
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg2) {
		try {
			Intent contactItemIntent = new Intent(task.activity,
					secondactivity.class);
			Log.e("position", ">>>>" + position);
			if (task.activity.messageItems.get(position) != null) {

				// The Serializable cast needs the stored item to implement Serializable; otherwise
				// the ClassCastException lands in the catch below and nothing opens.
				contactItemIntent
						.putExtra(
								"ContactListData",
								(Serializable) task.activity.messageItems
										.get(position));
				Log.e("contactList items", "message>>>>"
						+ ((ContactListItems) task.activity.messageItems.get(
								position)).getMessage());
			} else {
				// A null entry gets an empty-string extra instead of a message object.
				contactItemIntent.putExtra("ContactListData", "");
				Log.e("contactList items", "message>>>>"
						+ ((ContactListItems) task.activity.messageItems.get(
								position)).getMessage());
			}
			task.activity.startActivity(contactItemIntent);

		} catch (Exception e) {
			// Any exception raised while building or starting the intent is printed and swallowed,
			// so the tap simply does nothing.
			System.out.println("e=" + e);
		}
	}

}
