package com.tormero.android.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.tormero.R;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.Store;
import com.tormero.stubserver.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The item dashboard with its MVVM gate on (the remote-config value ActivityController's choice reads). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemDashboardMVVMActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @After
    public void gateOff() {
        LeanplumConstants.enableItemDashboardMVVMRefactor = false;
    }

    @Test
    public void dashboardRouteOpensTheMVVMScreenWithTheListingAndMarksItSold() throws Exception {
        LeanplumConstants.enableItemDashboardMVVMRefactor = true;
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity screen = AppRun.openLink("ouapp://app/item/101/dashboard", 3);
        String title = server.store().item(101).get("title").getAsString();
        String text = AppRun.waitForText(screen, title);
        AppRun.shot(screen, "target/dashboard-mvvm.png");
        assertEquals(ItemDashboardMVVMActivity.class, screen.getClass());
        assertTrue(text, text.contains(title));

        // Its "mark as sold" button, confirmed, marks the listing sold on the server.
        AppRun.tap(screen, screen.getString(R.string.mark_sold));
        AppRun.settle(10);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("no confirmation", confirm != null && confirm.isShowing());
        AppRun.tapText(confirm.getWindow().getDecorView(), screen.getString(R.string.mark_as_sold_confirmation));
        for (int i = 0; i < 50 && server.store().item(101).get("state").getAsInt() != Store.STATE_SOLD; i++) AppRun.settle(1);
        assertEquals(Store.STATE_SOLD, server.store().item(101).get("state").getAsInt());
    }
}
