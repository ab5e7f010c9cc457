package unnamed;

import com.garrenix.CircularSeekBar;
import com.garrenix.playmusic;

public class PlayMusicCircularSeekListener implements OnCircularSeekBarChangeListener {
	final playmusic playMusic;

    public PlayMusicCircularSeekListener(playmusic playMusic) {
        this.playMusic = playMusic;
    }

	@Override
	public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
		// Ignored until a player exists. Only user drags seek, so progress set in code does not
		// move playback.
		if(playMusic.mediaPlayer != null) {
			if(fromUser) {
				// Progress is a share of the bar's max (a percent, as PlayMusicProgressRunnable sets
				// it), the player seeks in milliseconds
				playMusic.mediaPlayer.seekTo(progress * playMusic.mediaPlayer.getDuration() / circularSeekBar.getMax());
			}
		}
	}

}
