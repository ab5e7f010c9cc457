package unnamed;

import android.view.View;

import com.garrenix.MusicActivity;

class MusicUpdateRunnable implements Runnable {
	final MusicUpdateHandler handler;

	MusicUpdateRunnable(MusicUpdateHandler musicUpdateHandler) {
		handler = musicUpdateHandler;
	}

	/**
	 * When the list view and adapter both exist, only the adapter is notified. Otherwise, with a
	 * list view, the no-data layout is toggled by item count.
	 */
	public void run() {

		if (MusicActivity.getListView(handler.activity) != null
				&& handler.activity.listAdapter != null) {
			handler.activity.listAdapter.notifyDataSetChanged();
		} else if (MusicActivity.getListView(handler.activity) != null) {
			if (handler.activity.items.size() == 0) {
				MusicActivity.getNoDataLayout(handler.activity).setVisibility(
						View.VISIBLE);
				MusicActivity.getListView(handler.activity).setVisibility(
						View.GONE);
				MusicActivity.getNoDataText(handler.activity).setText(
						"No music available.");

			} else {
				MusicActivity.getListView(handler.activity).setVisibility(
						View.VISIBLE);
				MusicActivity.getNoDataLayout(handler.activity).setVisibility(
						View.GONE);
			}
		}

	}
}
