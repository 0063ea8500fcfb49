package com.tormero.android.searchalerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.tormero.R;
import com.tormero.android.search.SearchActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.ServerCalls;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A saved search's link (as its alert push carries it) opens the items the server finds for that search. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchAlertResultsActivityTest {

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

    @Test
    public void savedSearchLinkShowsTheItemsItFinds() throws Exception {
        SignIn.out();
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        String id = ServerCalls.savedSearch(server, "q=bike");

        Activity screen = AppRun.openLink("ouapp://tormero.com/search/searchalerts/" + id);
        assertTrue(String.valueOf(screen), screen instanceof SearchAlertResultsActivity);
        String text = AppRun.waitForText(screen, "Results for \"bike\"");
        AppRun.shot(screen, "target/search-alert-results.png");
        assertTrue(text, text.contains("Results for \"bike\""));
        // the feed's tiles are pictures: one drawn, for the one item the search finds
        assertEquals(1, drawnTiles(screen.findViewById(R.id.grid_view)));
        // its last page ends with the way back to search
        assertTrue(text, text.contains("Back to search"));
        AppRun.tap(screen, "Back to search");
        assertEquals(SearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRemovedSavedSearchsLinkFindsNothing() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        String id = ServerCalls.savedSearch(server, "q=table");
        // she removed it (Remove on the saved searches screen)
        ServerCalls.put(server, ServerCalls.logIn(server, "ana@example.com", "ana-pass-1"), "search/v1/searchalerts/" + id,
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), "{}"));

        Activity screen = AppRun.openLink("ouapp://tormero.com/search/searchalerts/" + id);
        String text = AppRun.waitForText(screen, "No results");
        AppRun.shot(screen, "target/search-alert-removed.png");
        assertTrue(text, text.contains("No results") && !text.contains("Network error") && !text.contains("Retry"));
        assertEquals(0, drawnTiles(screen.findViewById(R.id.grid_view)));
    }

    public static int drawnTiles(View view) {
        int tiles = view.getId() == R.id.imageView1 && AppRun.isDrawn(view) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tiles += drawnTiles(((ViewGroup) view).getChildAt(i));
        }
        return tiles;
    }
}
