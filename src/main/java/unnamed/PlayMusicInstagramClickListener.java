/*
 * Clicking the attached view opens the Instagram screen from the player;
 * FLAG_ACTIVITY_REORDER_TO_FRONT reuses an existing instagramview instance instead of starting a
 * new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.instagramview;
import com.garrenix.playmusic;

public class PlayMusicInstagramClickListener implements View.OnClickListener {
    final playmusic playMusic;

    public PlayMusicInstagramClickListener(playmusic playMusic) {
        this.playMusic = playMusic;
    }

    @Override
    public void onClick(View view) {
        Intent instagramIntent = new Intent(playMusic, instagramview.class);
        instagramIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        playMusic.startActivity(instagramIntent);
    }
}
