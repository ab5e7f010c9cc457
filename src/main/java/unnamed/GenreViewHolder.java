/*
 * Holds a genre row's title and song-count views so GenreListAdapter can reuse them through the
 * view tag.
 */
package unnamed;

import android.widget.TextView;

import com.garrenix.MusicActivity;

public class GenreViewHolder {
	public TextView titleView;
	public TextView songCountView;

	GenreViewHolder(MusicActivity musicActivity) {
		activity = musicActivity;

	}

	final MusicActivity activity;

}
