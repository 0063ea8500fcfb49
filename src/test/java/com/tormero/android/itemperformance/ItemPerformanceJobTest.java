package com.tormero.android.itemperformance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.tormero.android.activities.DeeplinkRouterActivity;
import com.tormero.android.database.currentuser.CurrentUserDB;
import com.tormero.android.itemperformance.activity.ItemPerformanceActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Item performance: the seller opens the performance link of a listing and sees its views and offers. */
@RunWith(RobolectricTestRunner.class)
public class ItemPerformanceJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @Before
    public void forgetEarlierUserDatabase() {
        CurrentUserDB.Companion.setINSTANCE(null);
    }

    static Intent route(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("ouapp://tormero.com" + path))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkRouterActivity.class);
    }

    @Test
    public void sellerSeesTheItemsViewsAndOffers() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity screen = AppRun.follow(route("/selling/itemPerformance/101"));
        assertEquals(ItemPerformanceActivity.class, screen.getClass());
        String text = AppRun.waitForText(screen);
        assertTrue(text, text.contains("Road bike, 54 cm frame"));
        assertTrue(text, text.contains("0 views, 0 offers"));
    }
}
