package com.tormero.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.google.gson.JsonObject;
import com.tormero.android.search.SearchActivity;
import com.tormero.android.splash.SplashActivity;
import com.tormero.android.activities.DeeplinkRouterActivity;
import com.tormero.stubserver.StubServer;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        Intent first = link == null || link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                        .setClass(RuntimeEnvironment.getApplication(), DeeplinkRouterActivity.class);
        Activity screen = follow(first);
        String expected = link == null || link.isEmpty() ? server.store().items().get(0).get("title").getAsString() : null;
        String text = waitForText(screen, expected);
        System.out.println("SCREEN " + screen.getClass().getName());
        System.out.println(text);
        shot(screen, "target/start.png");
        if (expected != null) {
            assertTrue(screen instanceof SearchActivity);
            assertTrue(text, text.contains(expected));
        }
    }

    /** Builds each Activity the previous one starts, as the system would, until one starts no other. */
    private static Activity follow(Intent intent) throws Exception {
        Activity current = null;
        for (int hop = 0; hop < 6 && intent != null && intent.getComponent() != null; hop++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            intent = shadowOf(current).getNextStartedActivity();
        }
        return current;
    }

    private static String waitForText(Activity screen, String expected) throws InterruptedException {
        String text = "";
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            text = visibleText(screen.getWindow().getDecorView(), new StringBuilder()).toString();
            if (expected == null ? i >= 20 : text.contains(expected)) break;
            Thread.sleep(100);
        }
        return text;
    }

    private static StringBuilder visibleText(View view, StringBuilder out) {
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void shot(Activity screen, String path) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
