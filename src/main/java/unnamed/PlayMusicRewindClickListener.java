/*
 * Skips playback back by the screen's seek-backward step, clamping at the start.
 */
package unnamed;

import android.view.View;

import com.garrenix.playmusic;

public class PlayMusicRewindClickListener implements View.OnClickListener {
    final playmusic playMusic;

    public PlayMusicRewindClickListener(playmusic playMusic) {
        this.playMusic = playMusic;
    }

    @Override
    public void onClick(View view) {
        int currentPosition = playMusic.mediaPlayer.getCurrentPosition();
        // For example, with a 5000 ms step and position 3000, the difference -2000 is below zero,
        // so the player seeks to 0.
        if (currentPosition - playmusic.getSeekBackwardMs(playMusic) >= 0) {
            playMusic.mediaPlayer.seekTo(currentPosition - playmusic.getSeekBackwardMs(playMusic));
        } else {
            playMusic.mediaPlayer.seekTo(0);
        }
    }
}
