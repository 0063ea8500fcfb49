package com.tormero.android.itemfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.tormero.R;
import com.tormero.android.search.adapter.SearchAdapter;
import com.tormero.android.search.results.ItemResult;
import com.tormero.android.testing.AppRun;
import com.tormero.stubserver.StubServer;
import java.util.Set;
import java.util.TreeSet;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A curated item feed link opens the feed of the server's items for its query. */
@RunWith(RobolectricTestRunner.class)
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
        Activity screen = AppRun.openLink("ouapp://tormero.com/itemfeed?q=bike&curated_type=recommended");
        assertTrue(String.valueOf(screen), screen instanceof CuratedItemFeedActivity);
        String text = AppRun.waitForText(screen, "Results for \"bike\"");
        assertTrue(text, text.contains("Results for \"bike\""));

        SearchAdapter feed = (SearchAdapter) ((RecyclerView) screen.findViewById(R.id.grid_view)).getAdapter();
        Set<String> titles = new TreeSet<>();
        for (int i = 0; i < feed.getItemCount(); i++) {
            Object value = feed.getElement(i).getValue();
            if (value instanceof ItemResult) titles.add(((ItemResult) value).getItem().getTitle());
        }
        assertEquals(Set.of("Road bike, 54 cm frame"), titles);
    }
}
