package com.tormero.android.shipping.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.activities.DeeplinkRouterActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.android.testing.ServerCalls;
import com.tormero.stubserver.StubServer;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        String transactionId = paidOffer(102);
        ServerCalls.post(server, ServerCalls.logIn(server, "ben@example.com", "ben-pass-1"), "shipping/v1/transaction/" + transactionId + "/seller/address",
                "{\"name\":\"Ben Carter\",\"street1\":\"1 Main St\",\"city\":\"Seattle\",\"state\":\"WA\",\"zip\":\"98101\"}");
        SignIn.as(server, "ben@example.com", "ben-pass-1");

        Activity screen = open("https://tormero.com/shipping/view_offer/item/102/discussion/1/buyer/1");
        String text = AppRun.waitForText(screen, "Ana Lopez");
        assertTrue(screen instanceof SellerAcceptActivity);
        assertTrue(text, text.contains("Ana Lopez"));

        AppRun.settle(10);
        screen.findViewById(R.id.btn_accept).performClick();
        Activity confirm = AppRun.follow(shadowOf(screen).getNextStartedActivity(), 1);
        assertTrue(confirm instanceof SellerConfirmActivity);
        confirm.findViewById(R.id.checkout_button).performClick();
        AppRun.settle(20);

        assertEquals("SELLER_ACCEPTED_OFFER", transaction(transactionId).get("transaction_state").getAsString());
        assertEquals(9000, server.store().balanceCents(2));
    }

    @Test
    public void confirmingWithoutASellerAddressSendsNothing() throws Exception {
        String transactionId = paidOffer(105);
        SignIn.as(server, "ben@example.com", "ben-pass-1");

        Activity screen = open("https://tormero.com/shipping/view_offer/item/105/discussion/1/buyer/1");
        AppRun.waitForText(screen, "Ana Lopez");
        AppRun.settle(10);
        screen.findViewById(R.id.btn_accept).performClick();
        Activity confirm = AppRun.follow(shadowOf(screen).getNextStartedActivity(), 1);
        confirm.findViewById(R.id.checkout_button).performClick();
        AppRun.settle(10);

        assertEquals("BUYER_MADE_OFFER", transaction(transactionId).get("transaction_state").getAsString());
        assertFalse(server.store().requests().stream().anyMatch(r -> r.contains(transactionId + "/seller/accept_offer")));
    }

    private Activity open(String link) throws Exception {
        return AppRun.follow(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkRouterActivity.class), 3);
    }

    /** Ana offers 100 for Ben's item with shipping and pays: the transaction id. */
    private String paidOffer(long itemId) throws Exception {
        String buyer = ServerCalls.logIn(server, "ana@example.com", "ana-pass-1");
        String id = ServerCalls.post(server, buyer, "shipping/v1/transaction/item/" + itemId + "/buyer/1", "{\"offer_price\":\"100\"}")
                .getAsJsonObject("data").get("transaction_id").getAsString();
        ServerCalls.post(server, buyer, "shipping/v1/transaction/" + id + "/buyer/make_offer", "{\"payment_method_token\":\"tok_4242\"}");
        return id;
    }

    private JsonObject transaction(String id) {
        for (JsonObject t : server.store().transactions()) {
            if (id.equals(t.get("transaction_id").getAsString())) {
                return t;
            }
        }
        throw new AssertionError("no transaction " + id);
    }
}
