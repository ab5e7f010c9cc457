/*
 * Robolectric tests of the three web screens and of the navigation bar that every screen shares.
 * The first test drives each web screen's WebView through its shadow, calling its clients directly
 * and filling its history the way the web engine would. The second opens every screen and taps
 * each bar button that leads elsewhere. The third covers the music button's stored last screen and
 * the mail button.
 */
package com.garrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Test
    public void webScreensLoadShowProgressKeepLinksGoThroughHistoryAndReload() {
        // Each row pairs a web screen with the address it loads on start.
        Object[][] screens = {
                {webview.class, "http://www.m.garrenix.com"},
                {facebookview.class, "https://www.facebook.com/garrenix"},
                {instagramview.class, "https://instagram.com/garrenix"}};
        for (Object[] screen : screens) {
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            WebView web = activity.findViewById(R.id.webviewActionView);
            ProgressBar bar = activity.findViewById(R.id.progressBar);
            ShadowWebView shadow = shadowOf(web);
            assertEquals(screen[1], shadow.getLastLoadedUrl());
            // Calling the screen's WebChromeClient directly with 40 % must move the ProgressBar to
            // 40.
            shadow.getWebChromeClient().onProgressChanged(web, 40);
            assertEquals(40, bar.getProgress());
            // Returning true means the screen handles the link itself, and the link then loads in
            // the same WebView.
            assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://www.m.garrenix.com/news"));
            assertEquals("http://www.m.garrenix.com/news", shadow.getLastLoadedUrl());
            // The web engine's part: both pages loaded.
            shadow.pushEntryToHistory((String) screen[1]);
            shadow.pushEntryToHistory("http://www.m.garrenix.com/news");
            // Previous and next step back and forward through the two history entries pushed
            // above.
            activity.findViewById(R.id.previous).performClick();
            assertEquals(screen[1], web.getUrl());
            activity.findViewById(R.id.next).performClick();
            assertEquals("http://www.m.garrenix.com/news", web.getUrl());
            activity.findViewById(R.id.refresh).performClick();
            assertEquals(screen[1], shadow.getLastLoadedUrl());
            assertEquals(0, bar.getProgress());
        }
    }

    @Test
    public void theBarOnEveryScreenOpensItsScreens() throws Exception {
        Host.serve();
        // Every stream gets one second of media and no preparation delay, so playmusic opens
        // without streams set up for each id.
        ShadowMediaPlayer.setMediaInfoProvider(stream -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Context app = RuntimeEnvironment.getApplication();
        String inbox = FirstActivity.class.getName(), web = webview.class.getName(),
                facebook = facebookview.class.getName(), instagram = instagramview.class.getName(),
                genres = MusicActivity.class.getName();
        // Column 0 is the screen to open; column i + 2 holds the screen expected from buttons[i],
        // and null marks a button that is not tapped, such as a screen's own button.
        Object[][] screens = {
                {FirstActivity.class, null, null, genres, web, facebook, instagram},
                {secondactivity.class, null, null, genres, web, facebook, instagram},
                {MusicActivity.class, null, inbox, null, web, facebook, instagram},
                {detailMusicActivity.class, null, inbox, null, web, facebook, instagram},
                {playmusic.class, null, inbox, null, web, facebook, instagram},
                {webview.class, null, inbox, genres, null, facebook, instagram},
                {facebookview.class, null, inbox, genres, web, null, instagram},
                {instagramview.class, null, inbox, genres, web, facebook, null}};
        int[] buttons = {R.id.notifications, R.id.music, R.id.photos, R.id.facebook, R.id.instagram};
        ContactListItems message = new ContactListItems();
        message.setTitle("Hello");
        message.setMessage("First body");
        for (Object[] screen : screens) {
            // Every screen is opened with both extras, whether or not it reads them.
            Activity activity = Host.open(new Intent(app, (Class<?>) screen[0])
                    .putExtra("channelname", "Zouk").putExtra("ContactListData", message));
            for (int i = 0; i < buttons.length; i++) {
                if (screen[i + 2] != null) {
                    activity.findViewById(buttons[i]).performClick();
                    assertEquals(screen[i + 2], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
                }
            }
            // A screen with a back button must finish when it is tapped.
            if (activity.findViewById(R.id.back) != null) {
                activity.findViewById(R.id.back).performClick();
                assertTrue(activity.isFinishing());
            }
        }
    }

    @Test
    public void musicOpensTheLastMusicScreenAndMailTheMailApp() throws Exception {
        Host.serve();
        Context app = RuntimeEnvironment.getApplication();
        Activity inbox = Host.open(new Intent(app, FirstActivity.class));
        // Each row is a stored lastActivity value and the screen expected: a known class is opened
        // again, and a name with no class behind it falls back to MusicActivity.
        String[][] stored = {{detailMusicActivity.class.getName(), detailMusicActivity.class.getName()},
                {"com.garrenix.NoSuchScreen", MusicActivity.class.getName()}};
        for (String[] last : stored) {
            app.getSharedPreferences("X", Context.MODE_PRIVATE).edit().putString("lastActivity", last[0]).commit();
            inbox.findViewById(R.id.music).performClick();
            assertEquals(last[1], shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());
        }
        inbox.findViewById(R.id.mail).performClick();
        Intent mail = shadowOf(inbox).getNextStartedActivity();
        // Mail sends a SENDTO intent with a bare mailto: address.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
    }
}
