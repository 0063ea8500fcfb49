package com.tormero.android.shipping.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.tormero.R;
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

/** The seller opens the buyer's shipping offer from its link, sees his payout, adds his address and accepts: the server pays him. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SellerAcceptActivityTest {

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
    public void sellerAcceptsTheBuyersShippingOfferAndIsPaid() throws Exception {
        String transactionId = ServerCalls.paidShippingOffer(server, 102);
        SignIn.as(server, "ben@example.com", "ben-pass-1");

        Activity screen = AppRun.openLink("https://tormero.com/shipping/view_offer/item/102/discussion/1/buyer/1", 3);
        String text = AppRun.waitForText(screen, "You get");
        assertTrue(screen instanceof SellerAcceptActivity);
        assertTrue(text, text.contains("Ana Lopez"));
        // the seller's lines: the offer less the service fee, not what the buyer pays
        assertTrue(text, text.contains("You get") && text.contains("$90") && !text.contains("You pay"));
        AppRun.shot(screen, "target/seller-accept.png");

        AppRun.scrollTo(screen.findViewById(R.id.btn_accept));
        AppRun.tap(screen.findViewById(R.id.btn_accept));
        Activity confirm = AppRun.follow(shadowOf(screen).getNextStartedActivity(), 1);
        assertTrue(confirm instanceof SellerConfirmActivity);
        BuyAndShipActivityTest.enterAddress(confirm, "Ben Carter");
        AppRun.shot(confirm, "target/seller-confirm.png");
        AppRun.tap(confirm.findViewById(R.id.checkout_button));
        AppRun.settle(20);

        assertEquals("SELLER_ACCEPTED_OFFER", server.store().transaction(transactionId).get("transaction_state").getAsString());
        assertEquals("98101", server.store().transaction(transactionId).getAsJsonObject("seller_address").get("zip").getAsString());
        assertEquals(9000, server.store().balanceCents(2));
        Activity information = AppRun.follow(shadowOf(confirm).getNextStartedActivity(), 1);
        assertTrue(information instanceof SellerInformationActivity);
        text = AppRun.waitForText(information, "ben@example.com");
        assertTrue(text, text.contains("ben@example.com"));
        AppRun.shot(information, "target/seller-information.png");
        AppRun.tap(information, information.getString(R.string.got_it));
        assertTrue(information.isFinishing());
    }

    @Test
    public void confirmingWithoutASellerAddressSendsNothing() throws Exception {
        String transactionId = ServerCalls.paidShippingOffer(server, 105);
        SignIn.as(server, "ben@example.com", "ben-pass-1");

        Activity screen = AppRun.openLink("https://tormero.com/shipping/view_offer/item/105/discussion/1/buyer/1", 3);
        AppRun.waitForText(screen, "Ana Lopez");
        AppRun.scrollTo(screen.findViewById(R.id.btn_accept));
        AppRun.tap(screen.findViewById(R.id.btn_accept));
        Activity confirm = AppRun.follow(shadowOf(screen).getNextStartedActivity(), 1);
        AppRun.tap(confirm.findViewById(R.id.checkout_button));
        AppRun.settle(10);

        assertEquals("BUYER_MADE_OFFER", server.store().transaction(transactionId).get("transaction_state").getAsString());
        assertFalse(server.store().requests().stream().anyMatch(r -> r.contains(transactionId + "/seller/accept_offer")));
    }
}
