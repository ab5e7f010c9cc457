/*
 * Robolectric tests of the playmusic screen, reached the way a user would: streams() serves the
 * track data and gives ShadowMediaPlayer the Afrobeat streams, and play() opens the Afrobeat list
 * and taps a track. That list is sorted by title, so place 0 is Blue Market (12), 1 is Lagos
 * Nights (13) and 2 is Morning Drum (11). playing() and left() hold the checks for a track that
 * plays and for a screen that was left; the tests drive the transport buttons, the two bars and
 * sharing.
 */
package com.garrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Track length in milliseconds; forward seeks stop at it, and the circular bar shows playback
     * as a share of it.
     */
    static final int LENGTH = 200000;

    @Before
    public void streams() throws Exception {
        MusicTest.serve();
        // The device's media player: each stream takes 100 ms to prepare and lasts LENGTH ms.
        for (String id : new String[]{"11", "12", "13", "14"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://www.examplemusic.example/uploads/audio/" + id),
                    new ShadowMediaPlayer.MediaInfo(LENGTH, 100));
        }
    }

    /** Opens the Afrobeat track at the given place in its list. */
    static playmusic play(int place) throws Exception {
        detailMusicActivity tracks = MusicTest.channel("Afrobeat");
        ListView list = tracks.findViewById(R.id.listquestion);
        // The list's header takes place 0.
        list.performItemClick(null, place + 1, 0);
        playmusic player = (playmusic) Host.next(tracks);
        // 200 ms covers the 100 ms preparation set in streams(), so the stream is prepared by the
        // time play() returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return player;
    }

    static void playing(playmusic player, String id, String title) {
        assertEquals("http://www.examplemusic.example/uploads/audio/" + id, player.streamUrl);
        assertEquals(title, ((TextView) player.findViewById(R.id.mywidget)).getText().toString());
        assertTrue(player.mediaPlayer.isPlaying());
        // The play button shows the pause drawable while a track plays and the play drawable while
        // it is paused.
        assertEquals(R.drawable.pause, shadowOf(player.findViewById(R.id.musics).getBackground()).getCreatedFromResId());
    }

    @Test
    public void tappingATrackPlaysItAndThePlayButtonPausesAndResumes() throws Exception {
        // A call that the player's state doesn't allow fails, as a device's player throws.
        ShadowMediaPlayer.setCreateListener((media, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        playmusic player = play(1);
        playing(player, "13", "Lagos Nights");
        // Resuming sets the same stream type again, which a device takes and the shadow does not,
        // and a source again, which a device refuses.
        shadowOf(player.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.SILENT);
        ShadowMediaPlayer.addException(DataSource.toDataSource(player.streamUrl), new IllegalStateException());
        // Three seconds of playback first put the pause position past 0, so the check that
        // resuming does not go back before it has something to test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View button = player.findViewById(R.id.musics);
        button.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, shadowOf(button.getBackground()).getCreatedFromResId());
        int paused = player.mediaPlayer.getCurrentPosition();
        button.performClick();
        Host.settle();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause, shadowOf(button.getBackground()).getCreatedFromResId());
        assertTrue(player.mediaPlayer.getCurrentPosition() >= paused);
    }

    @Test
    public void forwardAndRewindMoveFiveSecondsWithinTheTrack() throws Exception {
        playmusic player = play(0);
        // play(0) leaves the track playing, so this click pauses it and each seek below is read
        // without playback moving it.
        player.findViewById(R.id.musics).performClick();
        // Each step seeks, then clicks: 10000 + 5000 = 15000, 10000 - 5000 = 5000, 3000 - 5000 is
        // held at 0, and 198000 + 5000 is held at LENGTH.
        assertEquals(15000, seek(player, 10000, R.id.forward));
        assertEquals(5000, seek(player, 10000, R.id.rewind));
        assertEquals(0, seek(player, 3000, R.id.rewind));
        assertEquals(LENGTH, seek(player, LENGTH - 2000, R.id.forward));
    }

    /** Where the player stands after it seeks to the given place and the button is clicked. */
    static int seek(playmusic player, int place, int button) {
        player.mediaPlayer.seekTo(place);
        // Idling after seekTo and after the click lets any seek posted to the main looper finish
        // before the position is read.
        shadowOf(Looper.getMainLooper()).idle();
        player.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return player.mediaPlayer.getCurrentPosition();
    }

    @Test
    public void theCircularBarFollowsPlaybackAndSeeksToItsShare() throws Exception {
        playmusic player = play(0);
        // Playback began 100 ms into play()'s 200 ms wait, so about 51.1 s of the 200 s track have
        // played, 25.55 %, which the bar shows as 25.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertEquals(25, player.seekBar.getProgress());
        // Pausing first means the position read after the tap comes from the seek alone, not from
        // playback; a quarter of LENGTH is 50000 ms.
        player.findViewById(R.id.musics).performClick();
        CircularSeekBar bar = player.seekBar;
        // A tap on the ring's right edge sets a quarter, the bar starting at its top.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() - 10, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() - 10, bar.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LENGTH / 4, player.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void theVolumeBarSetsTheMusicVolume() throws Exception {
        playmusic player = play(0);
        ((SeekBar) player.findViewById(R.id.seekbarvolume)).setProgress(3);
        assertEquals(3, ((AudioManager) player.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void backFromAPausedTrackReleasesThePlayerAndReturnsToTheGenres() throws Exception {
        playmusic player = play(0);
        // Each way out, the back button and the system back press, is taken from a paused track.
        player.findViewById(R.id.musics).performClick();
        player.findViewById(R.id.back).performClick();
        left(player);
        player = play(0);
        player.findViewById(R.id.musics).performClick();
        player.onBackPressed();
        left(player);
    }

    /**
     * A screen left as expected has its MediaPlayer released (state END), no progress runnable
     * still posted, MusicActivity started next, and is itself finishing.
     */
    static void left(playmusic player) {
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.mediaPlayer).getState());
        assertFalse(player.handler.hasCallbacks(playmusic.getProgressRunnable(player)));
        assertEquals(MusicActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(player.isFinishing());
    }

    @Test
    public void offlineThePlayerSaysSoAndHasNothingToPlayOrShare() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The screen is opened directly with track 11's id and title, but with no network.
        playmusic player = (playmusic) Host.open(new Intent(app, playmusic.class).putExtra("audio_id", "11").putExtra("title", "Morning Drum"));
        assertEquals("No Internet Connection!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(player.streamUrl);
        player.findViewById(R.id.share).performClick();
        // With no stream URL, the share button starts nothing.
        assertNull(shadowOf(player).getNextStartedActivity());
    }

    @Test
    public void nextAndPreviousPlayTheNeighbouringTracks() throws Exception {
        // play(1) is Lagos Nights (13); next moves to the following title, Morning Drum (11), and
        // two previous steps go back through Lagos Nights to Blue Market (12).
        playmusic player = play(1);
        player.findViewById(R.id.forwardsong).performClick();
        Host.settle();
        // Another 200 ms lets the newly chosen stream finish its 100 ms preparation before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        playing(player, "11", "Morning Drum");
        player.findViewById(R.id.backwardsong).performClick();
        Host.settle();
        player.findViewById(R.id.backwardsong).performClick();
        Host.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        playing(player, "12", "Blue Market");
    }

    @Test
    public void shareOffersTheTwitterAndFacebookAppsWithTheirTexts() throws Exception {
        playmusic player = play(0);
        for (String app : new String[]{"com.twitter.android", "com.facebook.katana", "com.example.mail"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = app;
            info.activityInfo.name = app + ".Share";
            shadowOf(player.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("audio/*"), info);
        }
        player.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Parcelable[] offered = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(2, offered.length);
        // The first offered intent carries the sharetwitter string as its text; the second carries
        // the stream URL both as its text and as EXTRA_STREAM.
        assertEquals(player.getString(R.string.sharetwitter), ((Intent) offered[0]).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(player.streamUrl, ((Intent) offered[1]).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(player.streamUrl, ((Intent) offered[1]).getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }
}
