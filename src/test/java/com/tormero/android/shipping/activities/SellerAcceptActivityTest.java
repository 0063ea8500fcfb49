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

/** The seller opens the buyer's shipping offer from its link and accepts it: the server pays the seller. */
@RunWith(RobolectricTestRunner.class)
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
        ServerCalls.post(server, ServerCalls.logIn(server, "ben@example.com", "ben-pass-1"), "shipping/v1/transaction/" + transactionId + "/seller/address",
                "{\"name\":\"Ben Carter\",\"street1\":\"1 Main St\",\"city\":\"Seattle\",\"state\":\"WA\",\"zip\":\"98101\"}");
        SignIn.as(server, "ben@example.com", "ben-pass-1");

        Activity screen = AppRun.openLink("https://tormero.com/shipping/view_offer/item/102/discussion/1/buyer/1", 3);
        String text = AppRun.waitForText(screen, "Ana Lopez");
        assertTrue(screen instanceof SellerAcceptActivity);
        assertTrue(text, text.contains("Ana Lopez"));

        AppRun.settle(10);
        screen.findViewById(R.id.btn_accept).performClick();
        Activity confirm = AppRun.follow(shadowOf(screen).getNextStartedActivity(), 1);
        assertTrue(confirm instanceof SellerConfirmActivity);
        confirm.findViewById(R.id.checkout_button).performClick();
        AppRun.settle(20);

        assertEquals("SELLER_ACCEPTED_OFFER", server.store().transaction(transactionId).get("transaction_state").getAsString());
        assertEquals(9000, server.store().balanceCents(2));
    }

    @Test
    public void confirmingWithoutASellerAddressSendsNothing() throws Exception {
        String transactionId = ServerCalls.paidShippingOffer(server, 105);
        SignIn.as(server, "ben@example.com", "ben-pass-1");

        Activity screen = AppRun.openLink("https://tormero.com/shipping/view_offer/item/105/discussion/1/buyer/1", 3);
        AppRun.waitForText(screen, "Ana Lopez");
        AppRun.settle(10);
        screen.findViewById(R.id.btn_accept).performClick();
        Activity confirm = AppRun.follow(shadowOf(screen).getNextStartedActivity(), 1);
        confirm.findViewById(R.id.checkout_button).performClick();
        AppRun.settle(10);

        assertEquals("BUYER_MADE_OFFER", server.store().transaction(transactionId).get("transaction_state").getAsString());
        assertFalse(server.store().requests().stream().anyMatch(r -> r.contains(transactionId + "/seller/accept_offer")));
    }
}
