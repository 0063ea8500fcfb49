package com.tormero.android.postflow.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormero.android.dto.postflow.AutosItemPost;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        Robolectric.buildActivity(PostFlowActivity.class, new Intent(RuntimeEnvironment.getApplication(), PostFlowActivity.class)
                .putExtra(PostFlowActivity.EXTRA_START_SCREEN, "PHOTO_TITLE")).setup().get();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
        // The Intent ActivityController.launchYearMakeModelActivity(0, post, null, null, null, false) builds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YearMakeModelActivity.class)
                .putExtra("yearMakeModelType", 0)
                .putExtra("autosItemKey", new AutosItemPost())
                .putExtra("useStreamlineFlow", false);
        YearMakeModelActivity activity = Robolectric.buildActivity(YearMakeModelActivity.class, intent).setup().visible().get();
        String text = "";
        for (int i = 0; i < 20 && !(text.contains("2012") && text.contains("2015")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
            text = text(activity.getWindow().getDecorView());
        }
        assertTrue(text, text.contains("2012") && text.contains("2015"));

        // Picking 2012 opens the make step, which offers the makes the server has for that year only.
        click(activity.getWindow().getDecorView(), "2012");
        Intent makes = shadowOf(activity).getNextStartedActivity();
        YearMakeModelActivity makeStep = Robolectric.buildActivity(YearMakeModelActivity.class, makes).setup().visible().get();
        for (int i = 0; i < 20 && !text.contains("Honda"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
            text = text(makeStep.getWindow().getDecorView());
        }
        assertTrue(text, text.contains("Toyota") && text.contains("Honda"));
    }

    private static boolean click(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView) {
                sb.append(((TextView) v).getText()).append('\n');
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    sb.append(text(((ViewGroup) v).getChildAt(i)));
                }
            }
        }
        return sb.toString();
    }
}
