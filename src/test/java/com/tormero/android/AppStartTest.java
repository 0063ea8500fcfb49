package com.tormero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.google.gson.JsonObject;
import com.tormero.android.activities.DeeplinkRouterActivity;
import com.tormero.android.search.SearchActivity;
import com.tormero.android.splash.SplashActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.stubserver.StubServer;
import java.util.Set;
import java.util.TreeSet;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the app launched the way Android launches it (the manifest's Application, then the launcher
 * Activity, then each screen it hands on to) against the replacement server. With -Dstart.link=URI it opens the
 * link through DeeplinkRouterActivity instead. Prints the visible text of the screen it reaches and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @Test
    public void launchReachesSearchAndShowsTheServersItems() throws Exception {
        String link = System.getProperty("start.link");
        boolean launch = link == null || link.isEmpty();
        Intent first = launch
                ? new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                        .setClass(RuntimeEnvironment.getApplication(), DeeplinkRouterActivity.class);
        Activity screen = AppRun.follow(first);
        String text = AppRun.waitForText(screen);
        System.out.println("SCREEN " + screen.getClass().getName());
        System.out.println(text);
        AppRun.shot(screen, "target/start.png");
        if (launch) {
            assertTrue(screen instanceof SearchActivity);
            // the feed holds a tile for each of the server's items
            Set<String> expected = new TreeSet<>();
            for (JsonObject item : server.store().items()) {
                expected.add(item.get("title").getAsString());
            }
            assertEquals(expected, AppRun.shownItemTitles(screen));
        }
    }

}
