package unnamed;

import com.garrenix.playmusic;

/**
 * Polls the player and turns its position and duration, both in milliseconds, into seek bar
 * progress through calculatePercent.
 */
public class PlayMusicProgressRunnable implements Runnable {
    final playmusic playMusic;

    public PlayMusicProgressRunnable(playmusic playMusic) {
        this.playMusic = playMusic;
    }

    @Override
    public void run() {
        long totalDuration = playMusic.mediaPlayer.getDuration();
        long currentDuration = playMusic.mediaPlayer.getCurrentPosition();


        int progress = playMusic.calculatePercent(currentDuration, totalDuration);
        // Reposting itself keeps the loop alive until a removeCallbacks call drops it, as the stop
        // listener does with getProgressRunnable.
        playMusic.seekBar.setProgress(progress);

        // Refresh the progress once a second
        playMusic.handler.postDelayed(this, 1000);
    }
}
