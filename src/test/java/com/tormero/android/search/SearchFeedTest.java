package com.tormero.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.searchcategories.SearchCategoriesActivity;
import com.tormero.android.splash.SplashActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The search feed the launcher opens, worked as a user does: its filter bar (sort, price), a text search typed on the
 * query screen, and saving that search from the results header.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchFeedTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @After
    public void signOut() {
        SignIn.out();
    }

    private static Activity launch() throws Exception {
        Activity screen = AppRun.follow(new Intent(Intent.ACTION_MAIN)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        AppRun.waitForText(screen, "Road bike, 54 cm frame");
        return screen;
    }

    /** The drawn text of the dialog the screen opened last (a filter's choices). */
    private static View dialog() throws Exception {
        AppRun.settle(5);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String feedText(Activity screen) {
        return AppRun.visibleText(screen.findViewById(R.id.searchResultsRecyclerViewWithProgressBar), new StringBuilder())
                .toString();
    }

    @Test
    public void sortingByPriceInTheFilterBarReordersTheFeed() throws Exception {
        Activity screen = launch();
        AppRun.shot(screen, "target/search-feed.png");
        String feed = feedText(screen);
        assertTrue(feed, feed.startsWith("Road bike, 54 cm frame\n$180\nSpringfield, IL\n"));

        AppRun.tap(screen, "Newest first");
        View choices = dialog();
        AppRun.shot(screen, "target/search-sort.png");
        AppRun.tapText(choices, "Price: low to high");
        feed = AppRun.waitForText(screen, "Price: low to high");
        assertTrue(server.store().requests().stream().anyMatch(r -> r.contains("/feed?") && r.contains("sort=price")));
        feed = feedText(screen);
        assertTrue(feed, feed.startsWith("Winter jacket, size M\n$40\nSpringfield, IL\nNoise-cancelling headphones\n$75\n"));
    }

    @Test
    public void theCategoriesIconOpensTheCategoryList() throws Exception {
        Activity screen = launch();
        AppRun.tap(screen.findViewById(R.id.categories));
        assertEquals(SearchCategoriesActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPriceRangeInTheFilterBarNarrowsTheFeed() throws Exception {
        Activity screen = launch();
        AppRun.tap(screen, "Price");
        View range = dialog();
        AppRun.type(AppRun.findField(range, "$ Min"), "100");
        EditText max = AppRun.findField(range, "$ Max");
        AppRun.type(max, "160");
        max.onEditorAction(EditorInfo.IME_ACTION_DONE);
        String text = AppRun.waitForText(screen, "$100 – $160");
        AppRun.settle();
        String feed = feedText(screen);
        assertTrue(text, feed.contains("Wooden dining table") && feed.contains("Tablet, 10 inch, 64 GB"));
        assertFalse(feed, feed.contains("Road bike") || feed.contains("Winter jacket"));
    }

    @Test
    public void aTypedSearchIsSavedFromTheResultsHeader() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity screen = launch();
        AppRun.tap(screen.findViewById(R.id.search_bar));
        Activity query = AppRun.follow(shadowOf(screen).getNextStartedActivity());
        EditText field = AppRun.findField(query.getWindow().getDecorView(), "Search…");
        AppRun.type(field, "bike");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();
        assertTrue(query.isFinishing());
        AppRun.waitForText(screen, "Save this search");
        AppRun.tap(screen, "Save this search");
        String text = AppRun.waitForText(screen, "Search saved");
        AppRun.shot(screen, "target/search-saved.png");
        assertTrue(text, text.contains("Search saved") && text.contains("Road bike, 54 cm frame"));
        assertFalse(text, text.contains("Wooden dining table"));
        JsonObject alert = server.store().searchAlerts().get(0);
        assertEquals("bike", alert.get("query").getAsString());
        assertEquals(new JsonObject(), alert.get("filters"));
        assertTrue(alert.get("enabled").getAsBoolean());
    }
}
