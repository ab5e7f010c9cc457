/*
 * Loads the next page of music off the UI thread by bumping the static page counter and calling
 * activity.loadMusic. Back on the UI thread, it sends message 0 to uiHandler and refreshes the
 * list.
 */
package unnamed;

import android.os.AsyncTask;

import com.garrenix.detailMusicActivity;

public class CountRefreshTask extends AsyncTask<Void, Void, Integer> {
	final detailMusicActivity activity;

	protected CountRefreshTask(detailMusicActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return incrementAndLoad(params);
	}

	@Override
	protected void onPostExecute(Integer page) {
		onLoadFinished(page);
	}

	protected Integer incrementAndLoad(Void... params) {
		// Page 2 becomes 3 here; the counter is static, so RefreshTask and GenreLoadTask resetting
		// it to 0 restarts this count.
		detailMusicActivity.setPage(detailMusicActivity.getPage()+1);
		activity.loadMusic();
		return 0;
	}

	protected void onLoadFinished(Integer page) {
		super.onPostExecute(page);
		try {
			activity.uiHandler.sendEmptyMessage(0);
			detailMusicActivity.refreshList(activity);
		}

		catch (Exception e) {
			e.printStackTrace();
		}

	}
}
