/*
 * Robolectric tests of push registration and messages: Splash's start, and intents handed to
 * GCMIntentService as Google's push service sends them, which BaseGcmService routes to the app's
 * callbacks by action and extras. Results are read from the broadcasts whose "message" extras
 * shown() collects, from notification id 0, and from devices.tsv in the folder Host.serve returns.
 * Each test starts with a fixed device ID on the TelephonyManager shadow.
 */
package com.garrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.GcmRegistrar;
import unnamed.MessageReceiver;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    Application app = RuntimeEnvironment.getApplication();
    Path data;

    @Before
    public void device() throws Exception {
        data = Host.serve();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
    }

    /** Hands the intent to the app's GCMIntentService, as Google's push service would. */
    static void deliver(Intent intent) throws Exception {
        // handleIntent runs onHandleIntent at once on the test thread, so the callbacks have run
        // before Host.settle.
        Robolectric.buildIntentService(GCMIntentService.class, intent).create().handleIntent();
        Host.settle();
    }

    /** The texts broadcast to Splash's receiver so far. */
    List<String> shown() {
        // Every broadcast the application sent, in order, as its "message" extra; a broadcast
        // without that extra gives null.
        return shadowOf(app).getBroadcastIntents().stream().map(intent -> intent.getStringExtra("message")).toList();
    }

    String devices() throws Exception {
        return Files.readString(data.resolve("devices.tsv"));
    }

    @Test
    public void firstStartRegistersWithGoogleAndTheServer() throws Exception {
        Robolectric.buildActivity(Splash.class).setup();
        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals(REGISTRATION, registration.getAction());
        assertEquals(GCMIntentService.class.getName(), registration.getComponent().getClassName());
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent("com.example.pushdemo.DISPLAY_MESSAGE")).get(0) instanceof MessageReceiver);
        // The service intent Splash started already holds a registration_id extra, so delivering
        // it plays Google's reply, which BaseGcmService stores in the "gcm" preferences.
        deliver(registration);
        String id = registration.getStringExtra("registration_id");
        assertEquals(id, GcmRegistrar.getRegistrationId(app));
        // A row holds the device ID, the registration ID and a suffix: "joyANDROID" after this
        // fresh registration, "ANDROID" in the next test.
        assertEquals("356938035643809\t" + id + "\tjoyANDROID\n", devices());
        assertEquals(List.of(app.getString(R.string.gcm_registered)), shown());
        assertTrue(GcmRegistrar.isRegistered(app));
    }

    @Test
    public void aStartWithAnIdTheServerDoesNotKnowPostsItAgain() throws Exception {
        // With an id already stored, no registration service is started, yet the id still reaches
        // devices.tsv.
        app.getSharedPreferences("gcm", Context.MODE_PRIVATE).edit().putString("registration_id", "token-7").commit();
        Robolectric.buildActivity(Splash.class).setup();
        Host.settle();
        assertNull(shadowOf(app).peekNextStartedService());
        assertEquals("356938035643809\ttoken-7\tANDROID\n", devices());
    }

    @Test
    public void aPushedMessageIsShownAndItsNotificationOpensTheInbox() throws Exception {
        deliver(new Intent(RECEIVE).putExtra("Msg", "New album out"));
        assertEquals(List.of("New album out"), shown());
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New album out", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(FirstActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aBlankMessageAndDeletedMessagesGiveTheirStandardTexts() throws Exception {
        // A message of only spaces is replaced by msg_received, and the deleted-messages notice
        // gives gcm_deleted.
        deliver(new Intent(RECEIVE).putExtra("Msg", "  "));
        deliver(new Intent(RECEIVE).putExtra("message_type", "deleted_messages").putExtra("total_deleted", 3));
        assertEquals(List.of(app.getString(R.string.msg_received), app.getString(R.string.gcm_deleted)), shown());
        // Both pushes use notification id 0, so the later gcm_deleted text is the one left.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals(app.getString(R.string.gcm_deleted), notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void errorsReachTheirCallbacks() throws Exception {
        // SERVICE_NOT_AVAILABLE goes to onRecoverableError and any other error goes to onError, so
        // each gets its own string, formatted with the error name.
        deliver(new Intent(REGISTRATION).putExtra("error", "ACCOUNT_MISSING"));
        deliver(new Intent(REGISTRATION).putExtra("error", "SERVICE_NOT_AVAILABLE"));
        assertEquals(List.of(app.getString(R.string.gcm_error, "ACCOUNT_MISSING"),
                app.getString(R.string.gcm_recoverable_error, "SERVICE_NOT_AVAILABLE")), shown());
    }

    @Test
    public void unregisteringForgetsTheServerRecord() throws Exception {
        deliver(new Intent(REGISTRATION).putExtra("registration_id", "token-9"));
        assertTrue(GcmRegistrar.isRegistered(app));
        // The "unregistered" extra takes the onUnregistered path, after which isRegistered is
        // false.
        deliver(new Intent(REGISTRATION).putExtra("unregistered", "com.garrenix"));
        assertFalse(GcmRegistrar.isRegistered(app));
    }
}
