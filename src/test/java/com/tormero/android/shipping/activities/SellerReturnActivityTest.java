package com.tormero.android.shipping.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.testing.ServerCalls;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The seller opens the return link of a sale the buyer wants to return, and accepts or declines it. */
@RunWith(RobolectricTestRunner.class)
public class SellerReturnActivityTest {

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
    public void sellerAcceptsTheReturnAndTheBuyerIsRefunded() throws Exception {
        String id = returnRequested(102, "ben@example.com", "ben-pass-1");
        Activity screen = open(id, "ben@example.com", "ben-pass-1");
        String text = AppRun.waitForText(screen, "The top is cracked");
        assertTrue(screen instanceof SellerReturnActivity);
        assertTrue(text, text.contains("Ana Lopez asked for a refund"));

        screen.findViewById(R.id.seller_refund_accept_button).performClick();
        AppRun.waitForText(screen, screen.getString(R.string.self_res_seller_got_it));

        assertEquals("RETURN_ACCEPTED", server.store().transaction(id).get("transaction_state").getAsString());
        assertEquals(0, server.store().balanceCents(2));
        assertEquals(0, server.store().balanceCents(0));
    }

    @Test
    public void sellerDeclinesTheReturnWithAReason() throws Exception {
        String id = returnRequested(105, "ben@example.com", "ben-pass-1");
        Activity screen = open(id, "ben@example.com", "ben-pass-1");
        AppRun.waitForText(screen, "The top is cracked");

        screen.findViewById(R.id.seller_refund_decline_button).performClick();
        AppRun.settle(5);
        ((TormeRoEditText) screen.findViewById(R.id.seller_return_decline_reason_text)).setText("It left here intact");
        screen.findViewById(R.id.seller_decline_button).performClick();
        AppRun.settle(20);

        JsonObject t = server.store().transaction(id);
        assertEquals("RETURN_DECLINED", t.get("transaction_state").getAsString());
        assertEquals("It left here intact", t.get("decline_return_reason").getAsString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyDeclineReasonIsNotSent() throws Exception {
        String id = returnRequested(103, "chloe@example.com", "chloe-pass-1");
        Activity screen = open(id, "chloe@example.com", "chloe-pass-1");
        AppRun.waitForText(screen, "The top is cracked");

        screen.findViewById(R.id.seller_refund_decline_button).performClick();
        AppRun.settle(5);
        screen.findViewById(R.id.seller_decline_button).performClick();
        AppRun.settle(5);

        assertNotNull(((TormeRoEditText) screen.findViewById(R.id.seller_return_decline_reason_text)).getError());
        assertEquals("RETURN_REQUESTED", server.store().transaction(id).get("transaction_state").getAsString());
        assertFalse(screen.isFinishing());
    }

    private Activity open(String transactionId, String email, String password) throws Exception {
        SignIn.as(server, email, password);
        return AppRun.openLink("https://tormero.com/shipping/seller_return/" + transactionId, 3);
    }

    /** Ana pays 100 for the seller's item, the seller accepts and ships, Ana asks for a refund: the transaction id. */
    private String returnRequested(long itemId, String email, String password) throws Exception {
        String seller = ServerCalls.logIn(server, email, password);
        String id = ServerCalls.paidShippingOffer(server, itemId);
        ServerCalls.post(server, seller, "shipping/v1/transaction/" + id + "/seller/accept_offer", "{}");
        ServerCalls.post(server, seller, "shipping/v1/transaction/" + id + "/seller/mark_shipped", "{}");
        ServerCalls.post(server, ServerCalls.logIn(server, "ana@example.com", "ana-pass-1"), "shipping/v1/return/" + id + "/buyer/request",
                "{\"reason\":\"Item damaged\",\"reason_description\":\"The top is cracked\"}");
        return id;
    }
}
