/*
 * Builds the stream URL for an audio id, then starts playback on the playmusic screen. AsyncTask
 * runs the steps in a fixed order. First, onPreExecute shows a progress dialog. Next,
 * buildAudioUrl runs off the UI thread and writes playmusic.streamUrl from a fixed base plus the
 * id. Last, showResult runs back on the UI thread: it dismisses the dialog, puts audioTitle in
 * both text views and calls togglePlayback.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.garrenix.playmusic;

public class LoadAudioTask extends AsyncTask {
    private ProgressDialog progressDialog;
    final playmusic playMusic;

    public LoadAudioTask( playmusic playMusic) {
        this.playMusic = playMusic;
    }

    protected Integer buildAudioUrl(String... params) {
        String audioId = params[0];
        try {
            playMusic.streamUrl = "http://www.examplemusic.example/uploads/audio/" + audioId;
            System.out.println("URL=" + playMusic.streamUrl);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void showResult(Integer result) {
        super.onPostExecute(result);
        if (progressDialog.isShowing()) progressDialog.dismiss();
        playMusic.messagesView.setText(playMusic.audioTitle);
        playMusic.titleView.setText(playMusic.audioTitle);
        playMusic.togglePlayback();
        System.out.println("URL=" + playMusic.streamUrl);
    }

    @Override
    protected Object doInBackground(Object... strings) {
        // Callers pass a String[] to execute. The Object varargs receive that same array, so the
        // cast holds, and its first element is the audio id.
        return buildAudioUrl((String[]) strings);
    }

    @Override
    protected void onPostExecute(Object o) {
        showResult((Integer) o);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(playMusic);
        progressDialog.show();
    }
}
