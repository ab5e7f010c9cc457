/*
 * Loads the first page of music behind a progress dialog, then fills the history list or shows a
 * fallback. On the UI thread it dismisses the dialog and checks the network. When connected, it
 * wires a new GenreAdapter over the static musicList into the list view, switches between the list
 * and the no-data layout, and installs the item click handler. When offline, it shows an alert
 * instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.garrenix.detailMusicActivity;

public class GenreLoadTask extends AsyncTask<String, Void, Integer> {
	final detailMusicActivity activity;
	/**
	 * Created in onPreExecute and dismissed in showMusic, so both must run on the same task
	 * instance.
	 */
	private ProgressDialog progressDialog;

	public GenreLoadTask(detailMusicActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(String... params) {
		return loadMusic(params);
	}

	@Override
	protected void onPostExecute(Integer page) {
		showMusic(page);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.show();
	}

	protected Integer loadMusic(String... params) {
		// Exceptions from loading are swallowed, so onPostExecute still runs and the dialog is
		// dismissed.
		try {
			detailMusicActivity.setPage(0);
			activity.loadMusic();
		} catch (Exception e) {

		}
		// Always null, so showMusic receives a null page.
		return null;
	}

	protected void showMusic(Integer page) {
		super.onPostExecute(page);
		// Dismisses only if the dialog is still shown, avoiding a second dismiss.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// The connection is checked after loading, so a load done before the network dropped still
		// ends in the alert.
		if (activity.checkConnection(activity
				.getApplicationContext())) {
			try {

				activity.adapter = new GenreAdapter(activity, activity,
						detailMusicActivity.musicList);

				// The activity serves as the list's pull listener; with pull-load enabled below,
				// it handles requests for more rows.
				detailMusicActivity.getHistoryListView(activity).setXListViewListener(
						activity);

				detailMusicActivity.getHistoryListView(activity).setPullLoadEnable(true);
				detailMusicActivity.getHistoryListView(activity).setAdapter(activity.adapter);
				activity.adapter.notifyDataSetChanged();

				// An empty list hides the list view and shows the no-data layout with its message.
				if (detailMusicActivity.musicList.size() == 0) {
					detailMusicActivity.getNoDataLayout(activity).setVisibility(View.VISIBLE);
					detailMusicActivity.getHistoryListView(activity).setVisibility(View.GONE);
					detailMusicActivity.getNoDataText(activity).setText(
							"No genre available, you will receive updates from Melodyhub soon, meanwhile view photos by click on Photo icon!");
				} else {
					detailMusicActivity.getHistoryListView(activity).setVisibility(View.VISIBLE);
					detailMusicActivity.getNoDataLayout(activity).setVisibility(View.GONE);
				}

				detailMusicActivity.getHistoryListView(activity).setOnItemClickListener(
						new MusicItemClickListener(this));
			} catch (Exception ennp) {
				System.out.println("ennp=" + ennp);
			}
		} else {
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						activity);
				builder.setMessage("No Internet Connection!!");
				// The only button, "Yes", just cancels the alert and starts no retry.
				builder.setPositiveButton("Yes", new AlertCancelListener(this));
				AlertDialog alert = builder.create();
				alert.show();
			} catch (Exception e) {
				System.out.println("alert=" + e);
			}
		}
	}
}
