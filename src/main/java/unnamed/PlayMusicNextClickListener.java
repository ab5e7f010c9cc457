package unnamed;

import android.view.View;

import com.garrenix.playmusic;

public class PlayMusicNextClickListener implements View.OnClickListener {
    final playmusic playMusic;

    public PlayMusicNextClickListener(playmusic playMusic) {
        this.playMusic = playMusic;
    }

    @Override
    public void onClick(View view) {
        System.out.println("joy=");
        // Advances only when a next entry exists. At the last entry the index resets to 0 and no
        // track loads.
        if (playmusic.getCurrentPosition(playMusic) < playmusic.genreArray.size() - 1) {
            String audioId = playmusic.genreArray.get(playmusic.getCurrentPosition(playMusic) + 1).get("audio_id");
            playMusic.audioTitle = playmusic.genreArray.get(playmusic.getCurrentPosition(playMusic) + 1).get("title");
            System.out.println("audioid=" + audioId);

            // Starts the URL load for the next id and resets the player, so that the load's
            // togglePlayback can set the new source. The new index is stored only after that.
            new LoadAudioTask(playMusic).execute(new String[]{audioId});
            playMusic.mediaPlayer.reset();
            playmusic.setCurrentPosition(playMusic, playmusic.getCurrentPosition(playMusic) + 1);
        } else {
            playmusic.setCurrentPosition(playMusic, 0);
        }
    }
}
