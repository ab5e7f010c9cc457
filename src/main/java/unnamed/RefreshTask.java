/*
 * Reloads music from the first page in the background. Back on the UI thread, it sends message 0
 * to uiHandler and refreshes the list.
 */
package unnamed;

import android.os.AsyncTask;

import com.garrenix.detailMusicActivity;

public class RefreshTask extends AsyncTask<Void, Void, Integer> {
	final detailMusicActivity activity;

	protected RefreshTask(detailMusicActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return loadData(params);
	}

	@Override
	protected void onPostExecute(Integer page) {
		onRefreshFinished(page);
	}

	protected Integer loadData(Void... params) {
		// Resetting to 0 restarts the shared static page counter that CountRefreshTask increments.
		detailMusicActivity.setPage(0);
		activity.loadMusic();
		return 0;
	}

	protected void onRefreshFinished(Integer page) {
		super.onPostExecute(page);
		activity.uiHandler.sendEmptyMessage(0);
		detailMusicActivity.refreshList(activity);
	
	}
}
