package com.tormero.android.payments.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.android.testing.ServerCalls;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The payments hub: the seller's balance from a sale and the buyer's saved card, as the server keeps them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentsActivityTest {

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
    public void sellerSeesTheBalanceOfAnAcceptedSale() throws Exception {
        acceptedSale();
        SignIn.as(server, "ben@example.com", "ben-pass-1");

        Activity screen = AppRun.openLink("https://tormero.com/payments", 3);
        String text = AppRun.waitForText(screen, "$90");
        AppRun.shot(screen, "target/payments-hub.png");

        assertTrue(screen instanceof PaymentsActivity);
        assertEquals(9000, server.store().balanceCents(2));
        assertTrue(text, text.contains("$90"));
    }

    @Test
    public void instantPayoutsPromotionShowsItsFreeTrialAndOpensTheHub() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");

        Activity promo = AppRun.openLink(
                "https://tormero.com/shipping/instant_payouts/promotion?expires_at=2099-06-30T12:00:00.000Z", 2);
        String text = AppRun.waitForText(promo, "Free until");
        AppRun.shot(promo, "target/instant-payouts-promo.png");
        assertTrue(promo instanceof InstantPayoutsPromoTakeoverActivity);
        assertTrue(text, text.contains("Free until Jun 30") && text.contains("Get paid right after each sale, free until Jun 30."));

        AppRun.tap(promo, "Turn on instant payouts");
        assertTrue(promo.isFinishing());
        assertTrue(AppRun.follow(shadowOf(promo).getNextStartedActivity(), 1) instanceof PaymentsActivity);
    }

    /** Ana pays 100 for Ben's item 102 and Ben accepts. */
    private void acceptedSale() throws Exception {
        String seller = ServerCalls.logIn(server, "ben@example.com", "ben-pass-1");
        String id = ServerCalls.paidShippingOffer(server, 102);
        ServerCalls.post(server, seller, "shipping/v1/transaction/" + id + "/seller/accept_offer", "{}");
    }
}
