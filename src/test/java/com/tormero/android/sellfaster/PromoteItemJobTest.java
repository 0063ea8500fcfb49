package com.tormero.android.sellfaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import com.tormero.R;
import com.tormero.android.activities.DeeplinkRouterActivity;
import com.tormero.android.database.currentuser.CurrentUserDB;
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
import org.robolectric.shadows.ShadowDialog;

/** Promote an item: from the item's performance screen the seller opens the promotion choices and buys one. */
@RunWith(RobolectricTestRunner.class)
public class PromoteItemJobTest {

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

    private Activity openPromoteScreen() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity performance = AppRun.follow(new Intent(Intent.ACTION_VIEW,
                Uri.parse("ouapp://tormero.com/selling/itemPerformance/101"))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkRouterActivity.class));
        AppRun.waitForText(performance);
        performance.findViewById(R.id.item_perf_promo_button).performClick();
        return AppRun.follow(shadowOf(performance).getNextStartedActivity());
    }

    @Test
    public void promoteScreenShowsTheServersPromotions() throws Exception {
        Activity promote = openPromoteScreen();
        assertEquals(SellFasterActivity.class, promote.getClass());
        String text = AppRun.waitForText(promote);
        assertTrue(text, text.contains("Promote Plus"));
        assertTrue(text, text.contains("3 days"));
    }

    /** Without Google Play services no store can take the payment: the app says so and the server activates nothing. */
    @Test
    public void buyingWithoutPlayServicesPromotesNothing() throws Exception {
        Activity promote = openPromoteScreen();
        AppRun.waitForText(promote);
        promote.findViewById(R.id.sell_faster_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        String text = AppRun.visibleText(dialog.getWindow().getDecorView(), new StringBuilder()).toString();
        assertTrue(text, text.contains("Google Play services"));
        assertTrue(server.store().promotions().isEmpty());
        assertFalse(promote.isFinishing());
    }
}
