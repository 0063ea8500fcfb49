package com.tormero.android.itempromo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.tormero.R;
import com.tormero.android.database.currentuser.CurrentUserDB;
import com.tormero.android.dto.User;
import com.tormero.android.sellfaster.SellFasterActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.ServerCalls;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Manage the subscription: the link opens the screen, and "take me there" opens the store's subscriptions page. Using a
 * Promote Plus held already: swapping it onto another listing, and moving it on when its listing sells.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManageSubscriptionJobTest {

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

    @Test
    public void takeMeThereOpensTheStoresSubscriptions() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity screen = AppRun.openLink("ouapp://tormero.com/accounts/subscription/manage");
        assertEquals(ManageSubscriptionActivity.class, screen.getClass());
        String text = AppRun.waitForText(screen);
        AppRun.shot(screen, "target/manage-subscription.png");
        assertTrue(text, text.contains("Manage Promote Plus"));
        AppRun.tap(screen, screen.getString(R.string.manage_subscription_take_me_there));
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", store.getDataString());
    }

    /** The subscription is the signed-in user's: signed out, the link asks for a login first. */
    @Test
    public void signedOutTheLinkAsksForALogin() throws Exception {
        SignIn.out();
        Activity screen = AppRun.openLink("ouapp://tormero.com/accounts/subscription/manage");
        assertFalse(screen instanceof ManageSubscriptionActivity);
        assertTrue(screen.getClass().getName(), screen.getClass().getName().contains("Login"));
    }

    /** Whether the server holds a promotion of the user's on the listing. */
    private static boolean promotionOn(long userId, long itemId) {
        return server.store().promotions().stream()
                .anyMatch(p -> p.get("user_id").getAsLong() == userId && p.get("item_id").getAsLong() == itemId);
    }

    /** Each Promote Plus Ana holds is on a listing: promoting another asks which to move; Swap moves that one. */
    @Test
    public void promotePlusOnAnotherListingSwapsAPromotion() throws Exception {
        User ana = SignIn.as(server, "ana@example.com", "ana-pass-1");
        long lamp = ServerCalls.post(server, ana.getToken(), "postflow/v1/items", "{\"title\": \"Desk lamp\", \"price\": 15}")
                .getAsJsonObject("data").getAsJsonObject("item").get("id").getAsLong();
        ServerCalls.promotePlusBoughtEarlier(server, ana.getToken(), 104);
        ServerCalls.promotePlusBoughtEarlier(server, ana.getToken(), lamp);
        Activity promote = AppRun.openLink("ouapp://tormero.com/selling/promoteItem/101");
        if (!(promote instanceof SellFasterActivity)) {
            AppRun.waitForText(promote);
            promote = AppRun.follow(shadowOf(promote).getNextStartedActivity());
        }
        AppRun.waitForText(promote);
        AppRun.tap(promote, "Promote Plus");
        AppRun.tap(promote.findViewById(R.id.sell_faster_next));
        Activity swap = AppRun.follow(shadowOf(promote).getNextStartedActivity());
        assertEquals(SubscriptionSwapActivity.class, swap.getClass());
        String text = AppRun.waitForText(swap, "Desk lamp");
        AppRun.shot(swap, "target/swap-promote-plus.png");
        assertTrue(text, text.contains("Move your promotion to Road bike, 54 cm frame?") && text.contains("Winter jacket, size M"));
        RecyclerView rows = swap.findViewById(R.id.swap_option_recycler);
        View jacket = rows.getChildAt(0);
        assertTrue(AppRun.visibleText(jacket, new StringBuilder()).toString().contains("Winter jacket, size M"));
        AppRun.tapText(jacket, "Swap");
        for (int i = 0; i < 50 && !promotionOn(1, 101); i++) AppRun.settle(1);
        assertTrue(promotionOn(1, 101));
        assertFalse(promotionOn(1, 104));
        AppRun.settle(5);
        assertTrue("the swap screen stays open", swap.isFinishing());
        assertEquals(swap.getString(R.string.subscription_promote_success, "Road bike, 54 cm frame"), ShadowToast.getTextOfLatestToast());
    }

    /** Chloe's Promote Plus is on her car; she marks it sold: the screen offers her other listing, and Use here moves it there. */
    @Test
    public void sellingThePromotedListingOffersToMoveThePromotion() throws Exception {
        User chloe = SignIn.as(server, "chloe@example.com", "chloe-pass-1");
        ServerCalls.promotePlusBoughtEarlier(server, chloe.getToken(), 106);
        Activity dashboard = AppRun.openLink("ouapp://app/item/106/dashboard/markAsSold", 3);
        AppRun.settle(20);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("no confirmation", confirm != null && confirm.isShowing());
        AppRun.tapText(confirm.getWindow().getDecorView(), dashboard.getString(R.string.mark_as_sold_confirmation));
        AppRun.settle(20);
        Activity congrats = AppRun.follow(shadowOf(dashboard).getNextStartedActivity());
        assertEquals(PromotedItemSoldCongratulationsActivity.class, congrats.getClass());
        String text = AppRun.waitForText(congrats, "Noise-cancelling headphones");
        AppRun.shot(congrats, "target/promoted-item-sold.png");
        assertTrue(text, text.contains("This item is sold") && text.contains("Noise-cancelling headphones"));
        AppRun.tap(congrats, "Use here");
        for (int i = 0; i < 50 && !promotionOn(3, 103); i++) AppRun.settle(1);
        assertTrue(promotionOn(3, 103));
        assertFalse(promotionOn(3, 106));
        AppRun.settle(5);
        assertTrue("the sold screen stays open", congrats.isFinishing());
    }

    /** Ben's Promote Plus is on his tablet; he marks it sold, Android ends the app in the background, he comes back: his other listing is still offered. */
    @Test
    public void theSoldScreenRestoredStillOffersTheOtherListing() throws Exception {
        User ben = SignIn.as(server, "ben@example.com", "ben-pass-1");
        ServerCalls.promotePlusBoughtEarlier(server, ben.getToken(), 105);
        Activity dashboard = AppRun.openLink("ouapp://app/item/105/dashboard/markAsSold", 3);
        AppRun.settle(20);
        AppRun.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), dashboard.getString(R.string.mark_as_sold_confirmation));
        AppRun.settle(20);
        Intent sold = shadowOf(dashboard).getNextStartedActivity();
        ActivityController<PromotedItemSoldCongratulationsActivity> left =
                Robolectric.buildActivity(PromotedItemSoldCongratulationsActivity.class, sold).setup().visible();
        AppRun.waitForText(left.get(), "Wooden dining table");
        Bundle state = new Bundle();
        left.pause().saveInstanceState(state).stop();
        Parcel kept = Parcel.obtain(); // the saved state outlives the process only as a parcel
        state.writeToParcel(kept, 0);
        kept.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(kept);
        restored.setClassLoader(getClass().getClassLoader());
        Activity back = Robolectric.buildActivity(PromotedItemSoldCongratulationsActivity.class, sold).setup(restored).visible().get();
        String text = AppRun.waitForText(back, "Wooden dining table");
        assertTrue(text, text.contains("This item is sold") && text.contains("Wooden dining table"));
    }
}
