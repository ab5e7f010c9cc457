/*
 * Toggles playback on the playmusic screen when the attached view is clicked, delegating all state
 * handling to togglePlayback.
 */
package unnamed;

import android.view.View;

import com.garrenix.playmusic;

public class PlayMusicToggleClickListener implements View.OnClickListener {
    final playmusic playMusic;

    public PlayMusicToggleClickListener(playmusic playMusic) {
        this.playMusic = playMusic;
    }

    @Override
    public void onClick(View view) {
        System.out.println("joy");
        playMusic.togglePlayback();
    }
}
