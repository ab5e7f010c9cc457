/*
 * Cancels the dialog whose button was pressed; the value of which does not change the outcome.
 */
package unnamed;

import android.content.DialogInterface;

import com.garrenix.playmusic;

public class PlayMusicDialogCancelListener implements DialogInterface.OnClickListener {
    final playmusic playMusic;

    public PlayMusicDialogCancelListener(playmusic playMusic) {
        this.playMusic = playMusic;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
