/*
 * Opens detailMusicActivity for a tapped genre, passing its channelname with surrounding
 * whitespace trimmed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garrenix.MusicActivity;
import com.garrenix.detailMusicActivity;

import java.util.HashMap;

class GenreItemClickListener implements AdapterView.OnItemClickListener {

	final MusicLoadTask task;

	GenreItemClickListener(MusicLoadTask musicLoadTask) {
		task = musicLoadTask;
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg2) {

		// Reads from the static MusicActivity.channelList, the list GenreListAdapter shows, so
		// positions match. A map without channelname makes trim throw.
		String channelName = (String) ((HashMap) MusicActivity.channelList.get(position))
				.get("channelname");

		Intent album = new Intent(task.activity,
				detailMusicActivity.class);
		album.putExtra("channelname", channelName.trim());

		task.activity.startActivity(album);
	}
}
