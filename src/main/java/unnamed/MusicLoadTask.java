/*
 * Loads genres for MusicActivity. onPreExecute shows a progress dialog, doInBackground calls
 * activity.loadGenres, and onPostExecute dismisses the dialog. If checkConnection then passes, it
 * binds the static MusicActivity.channelList to the listquestion ListView through a new
 * GenreListAdapter, shows a hint text in the no-data layout when the list is empty, and gives rows
 * a GenreItemClickListener. Without a connection it shows an alert instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

import com.garrenix.MusicActivity;
import com.garrenix.R;

public class MusicLoadTask extends AsyncTask {
	private ProgressDialog progressDialog;
	final MusicActivity activity;

	public MusicLoadTask(MusicActivity musicActivity) {
		super();
		activity = musicActivity;
	}

	/* async task for loading the genre list */
	protected Integer loadGenres(String... strings) {
		try {
			activity.loadGenres();
		} catch (Exception ennp) {

		}
		// Errors from loadGenres are swallowed and null is returned, so showGenres shows whatever
		// channelList holds, loaded or not.
		return null;
	}

	@SuppressWarnings("unchecked")
	protected void showGenres(Integer v) {

		// This calls AsyncTask's own onPostExecute, not the override below, so it does not
		// recurse.
		super.onPostExecute(v);

		// onPreExecute always runs first on the main thread, so progressDialog is set here.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		if (activity.checkConnection(activity.getApplicationContext())) {

			try {
				// A fresh adapter is built on each run over the shared static list.
				activity.listAdapter = new GenreListAdapter(activity,
						activity, MusicActivity.channelList);

				MusicActivity.setListView(activity,
						(ListView) activity.findViewById(R.id.listquestion));

				MusicActivity.getListView(activity).setAdapter(activity.listAdapter);

				activity.listAdapter.notifyDataSetChanged();

				// An empty list hides the ListView and shows the no-data layout with its hint; a
				// non-empty list does the reverse.
				if (MusicActivity.channelList.size() == 0) {
					MusicActivity.getNoDataLayout(activity).setVisibility(
							View.VISIBLE);
					MusicActivity.getListView(activity).setVisibility(View.GONE);
					MusicActivity
							.getNoDataText(activity)
							.setText(
									"No genre available, you will receive updates from Melodora soon, meanwhile view photos by click on camera icon!");

				} else {
					MusicActivity.getListView(activity).setVisibility(View.VISIBLE);
					MusicActivity.getNoDataLayout(activity).setVisibility(
							View.GONE);
				}

				// The listener looks up channelList by position, matching this adapter's rows.
				MusicActivity.getListView(activity).setOnItemClickListener(
						new GenreItemClickListener(this));

			} catch (Exception ennp) {

				System.out.println("ennp=" + ennp);

			}
		} else {
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						activity);
				builder.setMessage("No Internet Connection!!");
				builder.setPositiveButton("Yes",
						new MusicDismissDialogListener(this));
				AlertDialog alert = builder.create();
				alert.show();
			} catch (Exception e) {
				System.out.println("alert=" + e);
			}
		}

	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadGenres((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {

		showGenres((Integer) result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.show();
	}
}
