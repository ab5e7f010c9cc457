/*
 * Opens MusicActivity and finishes the second activity, so pressing Back from the music list does
 * not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.MusicActivity;
import com.garrenix.secondactivity;

public class SecondActivityMusicClickListener implements View.OnClickListener {
    final secondactivity secondActivity;

    public SecondActivityMusicClickListener(secondactivity secondActivity) {
        this.secondActivity = secondActivity;
    }

    @Override
    public void onClick(View view) {
        Intent musicIntent = new Intent(secondActivity, MusicActivity.class);
        secondActivity.startActivity(musicIntent);
        secondActivity.finish();
    }
}
