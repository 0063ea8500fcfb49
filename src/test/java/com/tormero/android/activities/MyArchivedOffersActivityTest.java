package com.tormero.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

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
    public void nothingArchivedShowsTheEmptyState() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity screen = AppRun.openLink("ouapp://app/item/myoffers/archived/", 3);
        String empty = screen.getString(R.string.no_archived_items_title);
        String text = AppRun.waitForText(screen, empty);
        assertTrue(text, text.contains(empty));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.grid_view)).getAdapter().getItemCount());
    }
}
