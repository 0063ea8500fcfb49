package com.tormero.android.sellfaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import com.tormero.R;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.database.currentuser.CurrentUserDB;
import com.tormero.android.itempromo.SubscriptionPurchaseActivity;
import com.tormero.android.sellfaster.promopurchase.PromoPurchaseActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Promote an item: from the item's performance screen the seller opens the promotion choices and buys one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    @After
    public void multiItemPlansOff() {
        LeanplumConstants.enableMultiItemSubscriptionPurchaseIteration1AD = false;
    }

    /** The promote link of a listing opens its dashboard, which opens the promotion choices. */
    private Activity openPromoteScreen() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity screen = AppRun.openLink("ouapp://tormero.com/selling/promoteItem/101");
        if (!(screen instanceof SellFasterActivity)) {
            // the dashboard opens the choices once the item has come back from the server
            AppRun.waitForText(screen);
            screen = AppRun.follow(shadowOf(screen).getNextStartedActivity());
        }
        return screen;
    }

    @Test
    public void promoteScreenShowsTheServersPromotions() throws Exception {
        Activity promote = openPromoteScreen();
        assertEquals(SellFasterActivity.class, promote.getClass());
        String text = AppRun.waitForText(promote);
        AppRun.shot(promote, "target/sell-faster.png");
        assertTrue(text, text.contains("Promote Plus"));
        assertTrue(text, text.contains("3 days"));
    }

    /** The drawn help line, tapped, opens the explainer: "Next" through its cards, "Promote now" on the last. */
    @Test
    public void helpLineOpensTheExplainerCards() throws Exception {
        Activity promote = openPromoteScreen();
        AppRun.waitForText(promote);
        AppRun.tap(promote, "How does promoting work?");
        Activity explainer = AppRun.follow(shadowOf(promote).getNextStartedActivity(), 1);
        String first = AppRun.waitForText(explainer);
        assertTrue(first, first.contains("How promoting works") && first.contains("Next") && first.contains("Close") && !first.contains("Promote now"));
        AppRun.tap(explainer, "Next");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the pager slides to the next card
        AppRun.shot(explainer, "target/promote-explainer.png");
        String last = AppRun.waitForText(explainer, "Sell faster");
        assertTrue(last, last.contains("Promoted items are shown to more buyers.") && last.contains("Promote now"));
        assertFalse(last, last.contains("Next"));
    }

    /** Without Google Play services no store can take the payment: the app says so and the server activates nothing. */
    @Test
    public void buyingWithoutPlayServicesPromotesNothing() throws Exception {
        Activity promote = openPromoteScreen();
        AppRun.waitForText(promote);
        AppRun.tap(promote.findViewById(R.id.sell_faster_next));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        String text = AppRun.visibleText(dialog.getWindow().getDecorView(), new StringBuilder()).toString();
        assertTrue(text, text.contains("Google Play services"));
        assertTrue(server.store().promotions().isEmpty());
        assertFalse(promote.isFinishing());
    }

    /** Promote Plus: the terms screen opens with the server's confirmation; confirming still needs a store. */
    @Test
    public void subscribingShowsTheTermsThenNeedsAStore() throws Exception {
        Activity promote = openPromoteScreen();
        AppRun.waitForText(promote);
        AppRun.tap(promote, "Promote Plus");
        AppRun.tap(promote.findViewById(R.id.sell_faster_next));
        Intent terms = shadowOf(promote).getNextStartedActivity();
        assertTrue(AppRun.visibleText(promote.getWindow().getDecorView(), new StringBuilder()).toString() + ShadowDialog.getLatestDialog(), terms != null);
        Activity confirm = AppRun.follow(terms);
        assertEquals(PromoPurchaseActivity.class, confirm.getClass());
        String text = AppRun.waitForText(confirm);
        AppRun.shot(confirm, "target/promo-terms.png");
        assertTrue(text, text.contains("$11.99 a month until you cancel"));
        AppRun.tap(confirm.findViewById(R.id.promo_purchase_confirm_button));
        assertTrue(confirm.isFinishing());
        shadowOf(promote).receiveResult(terms, shadowOf(confirm).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        assertTrue(AppRun.visibleText(dialog.getWindow().getDecorView(), new StringBuilder()).toString()
                .contains("Google Play services"));
        assertTrue(server.store().promotions().isEmpty());
    }

    /** With multi-item plans rolled out, Promote Plus opens the plan screen (the server's tiers); subscribing still needs a store. */
    @Test
    public void withMultiItemPlansPromotePlusOpensThePlanScreen() throws Exception {
        LeanplumConstants.enableMultiItemSubscriptionPurchaseIteration1AD = true;
        Activity promote = openPromoteScreen();
        AppRun.waitForText(promote);
        AppRun.tap(promote, "Promote Plus");
        AppRun.tap(promote.findViewById(R.id.sell_faster_next));
        Activity plans = AppRun.follow(shadowOf(promote).getNextStartedActivity());
        assertEquals(SubscriptionPurchaseActivity.class, plans.getClass());
        String text = AppRun.waitForText(plans);
        AppRun.shot(plans, "target/promote-plus-plans.png");
        assertTrue(text, text.contains("$11.99 a month") && text.contains("One listing always shown first in search"));
        AppRun.tap(plans, "Subscribe");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        assertTrue(AppRun.visibleText(dialog.getWindow().getDecorView(), new StringBuilder()).toString()
                .contains("Google Play services"));
        assertTrue(server.store().promotions().isEmpty());
    }
}
