package com.tormero.android.itemperformance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import com.tormero.R;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Item performance: the seller opens the performance link of a listing and sees its views and offers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        server.store().item(101).addProperty("view_count", 1); // one buyer has looked at it
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity screen = AppRun.follow(route("/selling/itemPerformance/101"));
        assertEquals(ItemPerformanceActivity.class, screen.getClass());
        String text = AppRun.waitForText(screen);
        AppRun.shot(screen, "target/item-performance.png");
        assertTrue(text, text.contains("Road bike, 54 cm frame"));
        assertTrue(text, text.contains("1 view, 0 offers"));
    }

    /** Only the seller sees a listing's performance: another user gets an error and no promote button. */
    @Test
    public void anotherUsersListingIsRefused() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity screen = AppRun.follow(route("/selling/itemPerformance/101"));
        String text = AppRun.waitForText(screen);
        assertFalse(text, text.contains("Road bike, 54 cm frame"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no error shown", dialog != null && dialog.isShowing());
        assertTrue(AppRun.visibleText(dialog.getWindow().getDecorView(), new StringBuilder()).toString()
                .contains("Something went wrong"));
        assertFalse(screen.findViewById(R.id.promote_box).isShown());
    }
}
