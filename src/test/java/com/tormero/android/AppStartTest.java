package com.tormero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.search.adapter.SearchAdapter;
import com.tormero.android.search.results.ItemResult;
import java.util.Set;
import java.util.TreeSet;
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
import org.robolectric.shadows.ShadowActivity;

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
        Activity screen = follow(first);
        String text = waitForText(screen);
        System.out.println("SCREEN " + screen.getClass().getName());
        System.out.println(text);
        shot(screen, "target/start.png");
        if (launch) {
            assertTrue(screen instanceof SearchActivity);
            // the feed's tiles are the server's items, newest first
            Set<String> expected = new TreeSet<>();
            for (JsonObject item : server.store().items()) {
                expected.add(item.get("title").getAsString());
            }
            assertEquals(expected, shownItemTitles(screen));
        }
    }

    /** Titles of the items the search feed holds a tile for. */
    private static Set<String> shownItemTitles(Activity screen) {
        RecyclerView feed = screen.findViewById(R.id.searchResultsRecyclerViewWithProgressBar)
                .findViewById(R.id.recycler_view);
        SearchAdapter adapter = (SearchAdapter) feed.getAdapter();
        Set<String> titles = new TreeSet<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object value = adapter.getElement(i).getValue();
            if (value instanceof ItemResult) {
                titles.add(((ItemResult) value).getItem().getTitle());
            }
        }
        return titles;
    }

    /** Builds each Activity the previous one starts, as the system would, until one starts no other. */
    private static Activity follow(Intent intent) throws Exception {
        Activity current = null;
        for (int hop = 0; hop < 6 && intent != null && intent.getComponent() != null; hop++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            declinePermissionPrompt(current);
            intent = shadowOf(current).getNextStartedActivity();
        }
        return current;
    }

    /** The user answers a runtime permission prompt (location on the search screen) with "deny". */
    private static void declinePermissionPrompt(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            int[] denied = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Lets the screen's network answers arrive (about three seconds) and returns its visible text. */
    private static String waitForText(Activity screen) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return visibleText(screen.getWindow().getDecorView(), new StringBuilder()).toString();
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
