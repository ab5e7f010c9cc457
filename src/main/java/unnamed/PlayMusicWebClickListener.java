/*
 * Clicking the attached view opens the webview screen from the player, with
 * FLAG_ACTIVITY_REORDER_TO_FRONT reusing an existing instance.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.playmusic;
import com.garrenix.webview;

public class PlayMusicWebClickListener implements View.OnClickListener {
    final playmusic playMusic;

    public PlayMusicWebClickListener(playmusic playMusic) {
        this.playMusic = playMusic;
    }

    @Override
    public void onClick(View view) {
        Intent webViewIntent = new Intent(playMusic, webview.class);
        webViewIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        playMusic.startActivity(webViewIntent);
    }
}
