package com.tormero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.tormero.R;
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
            // the feed in the server's two columns; the toolbar's logo drawn once
            RecyclerView feed = screen.findViewById(R.id.searchResultsRecyclerViewWithProgressBar).findViewById(R.id.recycler_view);
            Set<Integer> columns = new TreeSet<>();
            for (int i = 0; i < feed.getChildCount(); i++) {
                View tile = feed.getChildAt(i);
                if (AppRun.isDrawn(tile) && tile.getWidth() < feed.getWidth()) columns.add(tile.getLeft()); // not the header row
            }
            assertEquals(columns.toString(), 2, columns.size());
            TextView title = AppRun.findText(screen, "Road bike, 54 cm frame");
            assertEquals("title cut", 0, title.getLayout().getEllipsisCount(title.getLineCount() - 1));
            Drawable logo = screen.getDrawable(R.drawable.tormero_label_actionbar);
            assertEquals(1, drawnImages(screen.getWindow().getDecorView(), logo.getConstantState()));
        }
    }

    /** How many drawn images under view show the drawable. */
    private static int drawnImages(View view, Drawable.ConstantState drawable) {
        if (!AppRun.isDrawn(view)) return 0;
        int count = view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && ((ImageView) view).getDrawable().getConstantState() == drawable ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += drawnImages(((ViewGroup) view).getChildAt(i), drawable);
        }
        return count;
    }

}
