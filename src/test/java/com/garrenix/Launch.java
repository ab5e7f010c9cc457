package com.garrenix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the app's launcher activity as Android would, against the servers'
 * stand-in with the data in stubs/data, hands its push registration to it as Google's service
 * would, follows the screen it opens and prints what that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        String[] files = {"messages.tsv", "channels.tsv", "tracks.tsv"};
        String[] data = new String[files.length * 2];
        for (int i = 0; i < files.length; i++) {
            data[2 * i] = files[i];
            data[2 * i + 1] = Files.readString(Paths.get("stubs/data", files[i]));
        }
        Host.serve(data);
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = Host.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Google's push service answers the registration that Splash asks for.
        for (Intent service; (service = shadowOf((Application) app).getNextStartedService()) != null; ) {
            Robolectric.buildIntentService(GCMIntentService.class, service).create().handleIntent();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity first = Host.next(splash);
        System.out.println("=== " + first.getClass().getSimpleName() + " shows:");
        System.out.println(Host.screen(first.getWindow().getDecorView()));
    }
}
