package unnamed;

import android.media.MediaPlayer;

import com.garrenix.playmusic;

/**
 * Starts the playmusic screen's player as soon as its data source finishes preparing, so playback
 * begins without a further click.
 */
public class PlayMusicPreparedListener implements MediaPlayer.OnPreparedListener {
    final playmusic playMusic;

    public PlayMusicPreparedListener(playmusic playMusic) {
        this.playMusic = playMusic;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        playMusic.mediaPlayer.start();
    }
}
