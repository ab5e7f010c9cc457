/*
 * Clicking the attached view opens the Facebook screen from the player;
 * FLAG_ACTIVITY_REORDER_TO_FRONT reuses an existing facebookview instance instead of starting a
 * new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.facebookview;
import com.garrenix.playmusic;

public class PlayMusicFacebookClickListener implements View.OnClickListener {
    final playmusic playMusic;

    public PlayMusicFacebookClickListener(playmusic playMusic) {
        this.playMusic = playMusic;
    }

    @Override
    public void onClick(View view) {
        Intent facebookIntent = new Intent(playMusic, facebookview.class);
        facebookIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        playMusic.startActivity(facebookIntent);
    }
}
