/*
 * Stops and releases the player, then opens MusicActivity and finishes the player screen.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.garrenix.MusicActivity;
import com.garrenix.playmusic;

public class PlayMusicStopClickListener implements View.OnClickListener {
    final playmusic playMusic;

    public PlayMusicStopClickListener(playmusic playMusic) {
        this.playMusic = playMusic;
    }

    @Override
    public void onClick(View view) {
        // Any exception from the player calls is swallowed, so the move to the music list below
        // still happens.
        try {
            // A playing or paused player is stopped and released.
            if (playMusic.mediaPlayer != null) {
                Log.d("TAG------->", "player is running");
                playMusic.mediaPlayer.stop();
                Log.d("Tag------->", "player is stopped");
                playMusic.mediaPlayer.release();
                Log.d("TAG------->", "player is released");

                // Dropping the progress runnable keeps its once-a-second loop from reading the
                // released player.
                playMusic.handler.removeCallbacks(playmusic.getProgressRunnable(playMusic));
            }
        } catch (Exception ex) {
        }
        // No reorder flag is set here, so a new MusicActivity is started, and finish removes the
        // player screen from the back stack.
        Intent intent = new Intent(playMusic, MusicActivity.class);
        playMusic.startActivity(intent);
        playMusic.finish();
    }
}
