/*
 * Steps playback back one entry in playmusic.genreArray, reading that entry's audio_id and title;
 * at index 0 a click does nothing.
 */
package unnamed;

import android.view.View;

import com.garrenix.playmusic;

public class PlayMusicPreviousClickListener implements View.OnClickListener {
    final playmusic playMusic;

    public PlayMusicPreviousClickListener(playmusic playMusic) {
        this.playMusic = playMusic;
    }

    @Override
    public void onClick(View view) {

        if (playmusic.getCurrentPosition(playMusic) > 0) {
            String audioId = playmusic.genreArray.get(playmusic.getCurrentPosition(playMusic) - 1).get("audio_id");
            playMusic.audioTitle = playmusic.genreArray.get(playmusic.getCurrentPosition(playMusic) - 1).get("title");
            System.out.println("audioid=" + audioId);
            // The reset and the index update both run before the task's onPostExecute, which is
            // posted to this same UI thread, so togglePlayback then sees a reset player.
            new LoadAudioTask(playMusic).execute(new String[]{audioId});
            playMusic.mediaPlayer.reset();
            playmusic.setCurrentPosition(playMusic, playmusic.getCurrentPosition(playMusic) - 1);
        }
    }
}
