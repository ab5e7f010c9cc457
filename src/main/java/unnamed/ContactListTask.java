/*
 * Redisplays the message list after ContactLoadTask. doInBackground hands its arguments straight
 * back, and onPostExecute calls fetchData and then populateList. With a network connection it
 * builds a new ContactListAdapter over activity.messageItems, attaches it to the listquestion
 * ListView, switches between the list and the no-data layout, and installs the item click
 * listener. Without a connection it shows an alert instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

import com.garrenix.FirstActivity;
import com.garrenix.R;

/**
 * Second step of the reload. On the UI thread, it reloads messages into the list that the shown
 * adapter holds (a layout must not find that list half-filled), then rebuilds the adapter and list
 * view.
 */
public class ContactListTask extends AsyncTask {
	final FirstActivity activity;

	public ContactListTask(FirstActivity firstActivity) {
		super();
		activity = firstActivity;
	}

	/**
	 * Reload errors are swallowed and the method returns null every time, so populateList's
	 * argument carries no success information.
	 */
	protected Integer fetchData(String... strings) {
		try {
			FirstActivity.reloadMessages(activity);
		} catch (Exception exception) {
		}

		return null;
	}

	@SuppressWarnings("unchecked")
	protected void populateList(Integer v) {
		// This calls AsyncTask's own onPostExecute, not the override below, so it does not loop
		// back.
		super.onPostExecute(v);

		// The network check happens after fetchData has run, so messages are reloaded even when
		// the alert branch is taken.
		if (activity.checkNetwork(activity.getApplicationContext())) {
			try {
				activity.adapter = new ContactListAdapter(activity,
						activity, activity.messageItems);
				FirstActivity.setListView(activity, (ListView) activity
						.findViewById(R.id.listquestion));
				FirstActivity.getListView(activity).setAdapter(
						activity.adapter);

				activity.adapter.notifyDataSetChanged();

				// An empty list hides the ListView and shows the no-data layout with its message;
				// a non-empty list does the reverse.
				if (activity.messageItems.size() == 0) {

					FirstActivity.getNoDataLayout(activity).setVisibility(
							View.VISIBLE);
					FirstActivity.getListView(activity).setVisibility(View.GONE);
					FirstActivity.getNoDataText(activity).setText(
							"No messages available");

				} else {
					FirstActivity.getListView(activity).setVisibility(
							View.VISIBLE);
					FirstActivity.getNoDataLayout(activity).setVisibility(
							View.GONE);
				}

				// The listener reads activity.messageItems by position, the same list the new
				// adapter shows.
				FirstActivity.getListView(activity)
						.setOnItemClickListener(
								new ContactItemClickListener(
										this));

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						activity);
				builder.setMessage("No Internet Connection!!");
				builder.setPositiveButton(
						"Yes",
						new ContactAlertDismissListener(
								this));
				AlertDialog alert = builder.create();
				alert.show();
			} catch (Exception e) {
				System.out.println("alert=" + e);
			}
		}

	}

	@Override
	protected Object doInBackground(Object... params) {
		// Returns the varargs array itself. Passing new String[0] to execute makes that array a
		// String[], so onPostExecute can cast it back.
		return params;
	}

	@Override
	protected void onPostExecute(Object result) {
		populateList(fetchData((String[]) result));
	}
}
