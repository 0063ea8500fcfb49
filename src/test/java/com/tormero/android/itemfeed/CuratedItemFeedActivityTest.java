package com.tormero.android.itemfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.ServerCalls;
import com.tormero.stubserver.StubServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A curated item feed link opens the feed of the server's items for its query. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CuratedItemFeedActivityTest {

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
    public void itemFeedLinkShowsTheServersItemsForItsQuery() throws Exception {
        // Ana promoted her road bike (Promote Plus, bought earlier)
        ServerCalls.promotePlusBoughtEarlier(server, ServerCalls.logIn(server, "ana@example.com", "ana-pass-1"), 101);
        Activity screen = AppRun.openLink("ouapp://tormero.com/itemfeed?q=bike&curated_type=recommended");
        assertTrue(String.valueOf(screen), screen instanceof CuratedItemFeedActivity);
        String text = AppRun.waitForText(screen, "Results for \"bike\"");
        AppRun.shot(screen, "target/curated-feed.png");
        assertTrue(text, text.contains("Results for \"bike\""));
        // the feed's tiles are pictures: the one item that matches, led by its seller ad
        assertEquals(2, com.tormero.android.searchalerts.SearchAlertResultsActivityTest.drawnTiles(screen.findViewById(R.id.grid_view)));
    }
}
