/*
 * Robolectric tests of the inbox, FirstActivity, against messages.tsv files that Host.serve puts
 * in place, one row per message as id, title and body separated by tabs. Each test checks two
 * things: the ids stored in MessageTable, read through SqlHandler, and the titles the list shows,
 * read through Host.screen. Fetches and deletes run in the background, so each test calls
 * Host.settle after a click sets off work and before it asserts.
 */
package com.garrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    /**
     * Two well-formed rows, so table reads "1 2" and the titles are Hello and Tour.
     */
    static final String TWO = "1\tHello\tFirst body\n2\tTour\tTour dates\n";

    /**
     * Opens the inbox directly, without Splash, and returns once its first load has settled.
     */
    static FirstActivity inbox() throws Exception {
        return (FirstActivity) Host.open(new Intent(RuntimeEnvironment.getApplication(), FirstActivity.class));
    }

    /**
     * Ids in ascending order, joined by single spaces, for example "1 2"; an empty table gives "".
     */
    static String table(Activity activity) {
        Cursor cursor = new SqlHandler(activity).query("SELECT user_message_id FROM MessageTable ORDER BY user_message_id");
        StringBuilder ids = new StringBuilder();
        while (cursor.moveToNext()) {
            ids.append(cursor.getString(0)).append(' ');
        }
        cursor.close();
        return ids.toString().trim();
    }

    /**
     * The shown row titles, a line each, in the adapter's order.
     */
    static String list(FirstActivity inbox) {
        return Host.screen(inbox.findViewById(R.id.listquestion));
    }

    @Test
    public void startShowsTheTitlesOfTheMessagesForThisDevice() throws Exception {
        Host.serve("messages.tsv", TWO);
        Activity splash = Host.open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.garrenix"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FirstActivity inbox = (FirstActivity) Host.next(splash);
        assertEquals("Hello\nTour\n", list(inbox));
    }

    @Test
    public void inboxStoresNewMessagesAndRefreshAddsWhatCameSince() throws Exception {
        Path data = Host.serve("messages.tsv", "1\tHello\tFirst body\n");
        FirstActivity inbox = inbox();
        assertEquals("1", table(inbox));
        assertEquals("Hello\n", list(inbox));
        // Appending keeps row 1 in the file, so the refresh sees it again. The table reading "1 2"
        // shows it is not stored twice, and the new title is listed above the old one.
        Files.writeString(data.resolve("messages.tsv"), "2\tTour\tTour dates\n", StandardOpenOption.APPEND);
        inbox.findViewById(R.id.refresh).performClick();
        Host.settle();
        assertEquals("1 2", table(inbox));
        assertEquals("Tour\nHello\n", list(inbox));
    }

    @Test
    public void emptyInboxSaysSo() throws Exception {
        Host.serve("messages.tsv", "");
        FirstActivity inbox = inbox();
        // An empty answer hides the list altogether and shows the no-data text in its place.
        assertEquals(View.GONE, inbox.findViewById(R.id.listquestion).getVisibility());
        assertEquals("No messages available", ((TextView) inbox.findViewById(R.id.NoDataTextView)).getText().toString());
    }

    @Test
    public void aMessageWithoutOneOfItsKeysEndsTheFetchKeepingWhatCameBefore() throws Exception {
        // The inbox walks the answer from its end, so message 2 is stored before message 1 fails.
        Host.serve("messages.tsv", "1\tNo body\n2\tTour\tTour dates\n");
        FirstActivity inbox = inbox();
        assertEquals("2", table(inbox));
        assertEquals("Tour\n", list(inbox));
    }

    @Test
    public void tappingARowOpensThatMessage() throws Exception {
        Host.serve("messages.tsv", TWO);
        FirstActivity inbox = inbox();
        ListView list = inbox.findViewById(R.id.listquestion);
        // Position 0 is the first row, Hello, so the message screen must show Hello's title and
        // body.
        list.performItemClick(null, 0, 0);
        Activity message = Host.next(inbox);
        assertTrue(message instanceof secondactivity);
        assertEquals("Hello", ((TextView) message.findViewById(R.id.title)).getText().toString());
        assertEquals("First body", ((TextView) message.findViewById(R.id.Messages)).getText().toString());
    }

    @Test
    public void deleteRemovesTheCheckedMessages() throws Exception {
        Host.serve("messages.tsv", TWO + "3\tNews\tMore news\n");
        FirstActivity inbox = inbox();
        ListView list = inbox.findViewById(R.id.listquestion);
        // Checks rows 0 and 2, Hello and News, by clicking the checkboxes of freshly built row
        // views; only Tour, id 2, should survive.
        list.getAdapter().getView(0, null, list).findViewById(R.id.checkBox_id).performClick();
        list.getAdapter().getView(2, null, list).findViewById(R.id.checkBox_id).performClick();
        inbox.findViewById(R.id.delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Delete asks first, and only the positive button carries out the deletion.
        assertEquals("Are you sure you want to delete?", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals("2", table(inbox));
        assertEquals("Tour\n", list(inbox));
    }

    @Test
    public void deleteWithNothingToDeleteSaysWhy() throws Exception {
        Host.serve("messages.tsv", "");
        FirstActivity inbox = inbox();
        // With no messages, delete answers with a toast and shows no dialog.
        inbox.findViewById(R.id.delete).performClick();
        assertEquals("No Message Available.", ShadowToast.getTextOfLatestToast());

        Host.serve("messages.tsv", TWO);
        inbox.findViewById(R.id.refresh).performClick();
        Host.settle();
        inbox.findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        // With messages present but none checked, confirming gives a different toast and removes
        // nothing.
        assertEquals("Select atleast one message.", ShadowToast.getTextOfLatestToast());
        assertEquals("1 2", table(inbox));
    }

    @Test
    public void deletingTheOpenMessageTakesItOutOfTheInbox() throws Exception {
        Host.serve("messages.tsv", TWO);
        FirstActivity inbox = inbox();
        ((ListView) inbox.findViewById(R.id.listquestion)).performItemClick(null, 0, 0);
        Activity message = Host.next(inbox);
        message.findViewById(R.id.delete).performClick();
        assertTrue(message.isFinishing());
        // Read without Host.settle, so the row is gone as soon as the click returns. The inbox
        // list only drops Hello after the refresh.
        assertEquals("2", table(inbox));
        inbox.findViewById(R.id.refresh).performClick();
        Host.settle();
        assertEquals("Tour\n", list(inbox));
    }
}
