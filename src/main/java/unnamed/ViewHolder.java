/*
 * Caches the four TextViews of one genre row so that a recycled row skips findViewById.
 */
package unnamed;

import android.widget.TextView;

import com.garrenix.detailMusicActivity;

public class ViewHolder {
	final detailMusicActivity activity;
	ViewHolder(detailMusicActivity activity) {
		this.activity=activity;
	}
	public TextView titleText;
	public TextView uploadedText;
	public TextView genreText;
	public TextView durationText;
}
