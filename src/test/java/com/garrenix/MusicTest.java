/*
 * Robolectric tests of the genre list (MusicActivity) and a genre's track list
 * (detailMusicActivity), run on the tab-separated files given to Host.serve. The helpers build on
 * each other: genres() taps the inbox's music button, channel() taps one genre row there, and
 * titles() reads back the titles a track list shows. drag() feeds touch moves to a list, letting
 * the main looper run between them, for the pull-down reload and the page-end load.
 */
package com.garrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garrenix.listview.HistoryListView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    static final String CHANNELS = "1\tZouk\tIsland\t2014-01-01\n2\tAfrobeat\tGrooves\t2014-01-02\n3\tAcoustic\tUnplugged\t2014-01-03\n";
    /**
     * Columns are id, genre, title, duration, date, album and artist. Afrobeat has four rows, one
     * more than the three a page holds according to the expected lists: 11, 12 and 13 fill the
     * first page and 14 comes with the next.
     */
    static final String TRACKS = "11\tAfrobeat\tMorning Drum\t04:02\t2014-02-01\tCity\tAde\n"
            + "12\tAfrobeat\tBlue Market\t02:58\t2014-02-02\tMarkets\tKemi\n"
            + "13\tAfrobeat\tLagos Nights\t03:41\t2014-02-03\tCity\tAde\n"
            + "14\tAfrobeat\tZebra Dance\t05:10\t2014-02-04\tMarkets\tKemi\n"
            + "21\tZouk\tSea Breeze\t03:00\t2014-02-05\tIsland\tLea\n";

    static Path serve() throws Exception {
        return Host.serve("channels.tsv", CHANNELS, "tracks.tsv", TRACKS);
    }

    static Activity genres() throws Exception {
        FirstActivity inbox = (FirstActivity) Host.open(new Intent(RuntimeEnvironment.getApplication(), FirstActivity.class));
        inbox.findViewById(R.id.music).performClick();
        return Host.next(inbox);
    }

    /**
     * A genre row shows its name, a newline and its count, so matching on the name plus a newline
     * keeps a name from matching a longer name that begins with it. Every match is clicked, and
     * Host.next returns the screen the click started.
     */
    static detailMusicActivity channel(String name) throws Exception {
        Activity genres = genres();
        ListView list = genres.findViewById(R.id.listquestion);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (Host.screen(list.getAdapter().getView(i, null, list)).startsWith(name + "\n")) {
                list.performItemClick(null, i, 0);
            }
        }
        return (detailMusicActivity) Host.next(genres);
    }

    /**
     * substring(7) drops the seven-character "Title: " label; each title is followed by ", ", so
     * every expected string ends with one.
     */
    static String titles(Activity activity) {
        StringBuilder titles = new StringBuilder();
        for (String line : Host.screen(activity.findViewById(R.id.listquestion)).split("\n")) {
            if (line.startsWith("Title: ")) {
                titles.append(line.substring(7)).append(", ");
            }
        }
        return titles.toString();
    }

    @Test
    public void genresAreListedByNameWithTheirSongCounts() throws Exception {
        serve();
        Activity genres = genres();
        assertTrue(genres instanceof MusicActivity);
        // Genres come sorted by name with counts from tracks.tsv: 4 Afrobeat rows, 1 Zouk, and
        // none for Acoustic, which still gets a row.
        assertEquals("Acoustic\n0 Songs\nAfrobeat\n4 Songs\nZouk\n1 Songs\n", Host.screen(genres.findViewById(R.id.listquestion)));
    }

    @Test
    public void noGenresShowsTheNoGenreText() throws Exception {
        Host.serve("channels.tsv", "");
        Activity genres = genres();
        assertEquals(View.GONE, genres.findViewById(R.id.listquestion).getVisibility());
        assertTrue(((TextView) genres.findViewById(R.id.NoDataTextView)).getText().toString().startsWith("No genre available"));
    }

    @Test
    public void aGenreListsTheFirstPageOfItsTracksByTitle() throws Exception {
        serve();
        detailMusicActivity tracks = channel("Afrobeat");
        // The three rows of the first page are shown by title; Zebra Dance, the fourth row, waits
        // for the next page.
        assertEquals("Blue Market, Lagos Nights, Morning Drum, ", titles(tracks));
        assertTrue(Host.screen(tracks.findViewById(R.id.listquestion)).contains("Title: Blue Market\nAlbum: Markets\nArtist: Kemi\n02:58\n"));
    }

    @Test
    public void anEmptyGenreShowsItsNoDataText() throws Exception {
        serve();
        detailMusicActivity tracks = channel("Acoustic");
        assertEquals(View.GONE, tracks.findViewById(R.id.listquestion).getVisibility());
        assertTrue(((TextView) tracks.findViewById(R.id.NoDataTextView)).getText().toString().startsWith("No genre available"));
    }

    @Test
    public void pullingDownReloadsTheFirstPageAndClosesTheHeader() throws Exception {
        Path data = serve();
        detailMusicActivity tracks = channel("Afrobeat");
        // Prepending track 15 makes the first three Afrobeat rows 15, 11 and 12, so after the
        // reload Lagos Nights is off the first page.
        Files.writeString(data.resolve("tracks.tsv"), "15\tAfrobeat\tAfter Dark\t01:00\t2014-02-06\tCity\tAde\n" + TRACKS);
        HistoryListView list = tracks.findViewById(R.id.listquestion);
        // Child 0 is the pull-down header; after a released 400-pixel pull its hint shows the
        // loading string, and once the reload is done its height is back to 0.
        View header = list.getChildAt(0);
        drag(list, 0, 400);
        assertEquals(tracks.getString(R.string.listview_header_hint_loading),
                ((TextView) header.findViewById(R.id.xlistview_header_hint_textview)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("After Dark, Blue Market, Morning Drum, ", titles(tracks));
        assertEquals(0, header.getHeight());
    }

    @Test
    public void draggingUpAtTheEndAppendsTheNextPage() throws Exception {
        serve();
        detailMusicActivity tracks = channel("Afrobeat");
        // A drag from 300 to -600 pulls up past the list's end, which loads the next page.
        drag(tracks.findViewById(R.id.listquestion), 300, -600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Host.settle();
        assertEquals("Blue Market, Lagos Nights, Morning Drum, Zebra Dance, ", titles(tracks));
    }

    @Test
    public void loadingMorePastTheLastPageKeepsTheList() throws Exception {
        serve();
        detailMusicActivity tracks = channel("Afrobeat");
        ListView list = tracks.findViewById(R.id.listquestion);
        for (int click = 0; click < 2; click++) {
            // Tapping the adapter's last view loads another page; the second tap asks for a page
            // past the last one and must leave the four titles unchanged.
            list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Host.settle();
        }
        assertEquals("Blue Market, Lagos Nights, Morning Drum, Zebra Dance, ", titles(tracks));
    }

    @Test
    public void aTrackWithoutOneOfItsKeysEndsThePageKeepingWhatCameBefore() throws Exception {
        // Row 32 lacks its seventh column, so reading stops there: Sea, which comes before it, is
        // shown, and Wave, which comes after it, is not.
        Host.serve("channels.tsv", CHANNELS, "tracks.tsv", "31\tZouk\tSea\t03:00\t2014-02-05\tIsland\tLea\n"
                + "32\tZouk\tNo artist\t03:00\t2014-02-05\tIsland\n" + "33\tZouk\tWave\t03:00\t2014-02-05\tIsland\tLea\n");
        assertEquals("Sea, ", titles(channel("Zouk")));
    }

    @Test
    public void offlineTheGenresAndTheirTracksSaySoAndLoadNothing() throws Exception {
        serve();
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, each screen shows the alert and leaves its adapter null.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MusicActivity genres = (MusicActivity) Host.open(new Intent(app, MusicActivity.class));
        assertEquals("No Internet Connection!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(genres.listAdapter);
        detailMusicActivity tracks = (detailMusicActivity) Host.open(new Intent(app, detailMusicActivity.class).putExtra("channelname", "Afrobeat"));
        assertNull(tracks.adapter);
    }

    /**
     * Sends a down, moves in 20-pixel steps and an up, all stamped with one time, with 20 ms of
     * main looper time after each move and after the up. toY minus fromY must be a multiple of 20,
     * since the loop ends only when y equals toY.
     */
    static void drag(View view, int fromY, int toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int y = fromY; y != toY; y += toY > fromY ? 20 : -20) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
