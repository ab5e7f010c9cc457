/*
 * Shows a progress dialog, calls activity.fetchMessages on a background thread, then dismisses the
 * dialog on the main thread. If checkNetwork passes, it starts ContactListTask to redisplay the
 * list; otherwise it shows a no-connection alert. Both refresh and the post-delete reload start
 * here.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.garrenix.FirstActivity;

public class ContactLoadTask extends AsyncTask {
	private ProgressDialog progressDialog;
	final FirstActivity activity;

	public ContactLoadTask(FirstActivity firstActivity) {
		super();
		activity = firstActivity;
	}

	/* async task for loading contact items */
	protected Integer loadContacts(String... strings) {
		try {
			activity.fetchMessages();
		} catch (Exception ennp) {

		}
		// Fetch errors are swallowed and null is returned, so handleResult runs the same way
		// whether or not fetching succeeded.
		return null;
	}

	protected void handleResult(Integer result) {
		super.onPostExecute(result);
		// onPreExecute always runs before this, so progressDialog is non-null here.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (activity.checkNetwork(activity.getApplicationContext())) {

			try {
				// The second task's own onPostExecute does the list rebuild on the main thread.
				new ContactListTask(activity)
						.execute(new String[0]);
			} catch (Exception ennp) {
				System.out.println("ennp=" + ennp);
			}
		} else {
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						activity);
				builder.setMessage("No Internet Connection!!");
				builder.setPositiveButton(
						"Yes",
						new DismissInternetAlertListener(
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
		return loadContacts((String[]) params);

	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((Integer) result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.show();
	}
}
