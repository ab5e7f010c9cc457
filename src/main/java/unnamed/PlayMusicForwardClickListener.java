/*
 * Skips playback forward by the screen's seek-forward step, clamping at the track's end.
 */
package unnamed;

import android.view.View;

import com.garrenix.playmusic;

public class PlayMusicForwardClickListener implements View.OnClickListener {
    final playmusic playMusic;

    public PlayMusicForwardClickListener(playmusic playMusic) {
        this.playMusic = playMusic;
    }

    @Override
    public void onClick(View view) {
        int currentPosition = playMusic.mediaPlayer.getCurrentPosition();
        // For example, with a 5000 ms step, position 178000 and duration 180000, the sum 183000 is
        // past the end, so the player seeks to 180000.
        if (currentPosition + playmusic.getSeekForwardMs(playMusic) <= playMusic.mediaPlayer.getDuration()) {
            playMusic.mediaPlayer.seekTo(currentPosition + playmusic.getSeekForwardMs(playMusic));
        } else {
            playMusic.mediaPlayer.seekTo(playMusic.mediaPlayer.getDuration());
        }
    }
}
