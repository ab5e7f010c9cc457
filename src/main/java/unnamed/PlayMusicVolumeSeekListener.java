/*
 * Maps the volume seek bar directly onto the music stream's volume as the bar moves.
 */
package unnamed;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.garrenix.playmusic;

public class PlayMusicVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final playmusic playMusic;

    public PlayMusicVolumeSeekListener(playmusic playMusic) {
        this.playMusic = playMusic;
    }

    @Override
    public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
        // The bar's progress is used as the raw volume index, so its range must match the stream's
        // volume steps; flag 0 shows no system volume UI.
        playmusic.getAudioManager(playMusic).setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
    }
}
