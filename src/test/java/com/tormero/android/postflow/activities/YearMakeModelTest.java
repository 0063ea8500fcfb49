package com.tormero.android.postflow.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tormero.android.dto.postflow.AutosItemPost;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing a vehicle's year: the years come from the server's vehicle data. */
@RunWith(RobolectricTestRunner.class)
public class YearMakeModelTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    /** A fresh start of the app: its once-a-day start-up load (which fetches the vehicle data) runs again */
    @org.junit.Before
    public void freshProcess() throws Exception {
        AppRun.startUpLoadRanOn(null);
    }

    /** Lets the app's last answers land, then signs out and leaves a fresh start for the next test class. */
    @org.junit.After
    public void signOut() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
        SignIn.out();
        freshProcess();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @Test
    public void yearsOfTheServersVehiclesAreOffered() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        // The post flow first (the screen the vehicle steps are reached from); the app's start-up load fetches the vehicles.
        AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), PostFlowActivity.class)
                .putExtra(PostFlowActivity.EXTRA_START_SCREEN, "PHOTO_TITLE"), 1);
        AppRun.settle(20);
        // The Intent ActivityController.launchYearMakeModelActivity(0, post, null, null, null, false) builds.
        Activity years = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), YearMakeModelActivity.class)
                .putExtra("yearMakeModelType", 0)
                .putExtra("autosItemKey", new AutosItemPost())
                .putExtra("useStreamlineFlow", false), 1);
        String text = AppRun.waitForText(years, "2012");
        assertTrue(text, text.contains("2012") && text.contains("2015"));

        // Picking 2012 opens the make step, which offers the makes the server has for that year only.
        AppRun.tap(years, "2012");
        Activity makes = AppRun.follow(shadowOf(years).getNextStartedActivity(), 1);
        text = AppRun.waitForText(makes, "Honda");
        assertTrue(text, text.contains("Toyota") && text.contains("Honda"));
    }
}
