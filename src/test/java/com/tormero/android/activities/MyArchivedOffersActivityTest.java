package com.tormero.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import com.google.gson.JsonArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Archived offers, opened through the route `/item/myoffers/archived/`. */
@RunWith(RobolectricTestRunner.class)
public class MyArchivedOffersActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @Test
    public void archivedRouteShowsTheSellersArchivedListing() throws Exception {
        JsonArray archived = new JsonArray();
        archived.add(104L);
        server.store().user(1).add("archived_item_ids", archived);
        SignIn.as(server, "ana@example.com", "ana-pass-1");

        Activity screen = AppRun.openLink("ouapp://app/item/myoffers/archived/", 3);
        assertTrue(screen.getClass().getName(), screen instanceof MyArchivedOffersActivity);
        // The grid shows a photo tile for each archived listing: ana's one.
        RecyclerView grid = screen.findViewById(R.id.grid_view);
        for (int i = 0; i < 50 && grid.getAdapter().getItemCount() == 0; i++) AppRun.settle(1);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertTrue(server.store().requests().toString(), server.store().requests().stream().anyMatch(q -> q.contains("user/me/items/archived")));
    }
    @Test
    public void nothingArchivedShowsTheEmptyState() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity screen = AppRun.openLink("ouapp://app/item/myoffers/archived/", 3);
        String empty = screen.getString(R.string.no_archived_items_title);
        String text = AppRun.waitForText(screen, empty);
        assertTrue(text, text.contains(empty));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.grid_view)).getAdapter().getItemCount());
    }
}
