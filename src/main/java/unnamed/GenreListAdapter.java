/*
 * Binds genre maps to list rows, showing each map's channelname and its music_count followed by "
 * Songs". Rows are reused through a GenreViewHolder kept as each view's tag, so a recycled row
 * skips the view lookups.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrenix.MusicActivity;
import com.garrenix.R;

import java.util.ArrayList;
import java.util.HashMap;

public class GenreListAdapter extends BaseAdapter {
	final MusicActivity activity;

	private ArrayList genres;

	public LayoutInflater inflater;

	View currentView;

	int position;

	public GenreListAdapter(MusicActivity musicActivity, Context context,
			ArrayList channelList) {
		super();
		activity = musicActivity;
		// The list is held by reference, so later changes to it appear after notifyDataSetChanged.
		this.genres = channelList;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		System.out.println("data=" + this.genres);

	}

	@Override
	public int getCount() {

		Log.e("data", "data" + genres.size());
		return genres.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		currentView = convertView;

		// The holder is stored on the activity as viewHolder and replaced on every getView call.
		activity.viewHolder = new GenreViewHolder(activity);

		if (convertView == null) {

			currentView = inflater.inflate(
					R.layout.genreview, null);
			this.position = position;

			activity.viewHolder.titleView = (TextView) currentView
					.findViewById(R.id.title);
			activity.viewHolder.songCountView = (TextView) currentView
					.findViewById(R.id.songs);

			System.out.println("postion=" + position);
			currentView.setTag(activity.viewHolder);

		} else {
			// A recycled view already carries its holder from when it was inflated.
			activity.viewHolder = ((GenreViewHolder) currentView
					.getTag());
		}
		try {

			// The "" + prefix turns a missing channelname into the text "null" instead of
			// throwing.
			activity.viewHolder.titleView.setText(""
					+ (String) ((HashMap) genres.get(position)).get("channelname"));
			// A count of "12" shows as "12 Songs"; a missing music_count shows as "null Songs".
			activity.viewHolder.songCountView.setText((String) ((HashMap) genres.get(position))
					.get("music_count") + " Songs");

		} catch (Exception e) {

		}

		// Binding errors are swallowed above, so the row is returned even if its text could not be
		// set.
		return currentView;
	}

	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();

	}

}
