/*
 * Clicking the attached view brings FirstActivity up from the player, reusing an existing instance
 * through FLAG_ACTIVITY_REORDER_TO_FRONT.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.FirstActivity;
import com.garrenix.playmusic;

public class PlayMusicHomeClickListener implements View.OnClickListener {
    final playmusic playMusic;

    public PlayMusicHomeClickListener(playmusic playMusic) {
        this.playMusic = playMusic;
    }

    @Override
    public void onClick(View view) {
        Intent firstIntent = new Intent(playMusic, FirstActivity.class);
        firstIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        playMusic.startActivity(firstIntent);

    }
}
