package com.tormero.android.shipping.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.ServerCalls;
import com.tormero.android.testing.SignIn;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The seller opens the return link of a sale the buyer wants to return, and accepts or declines it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        assertTrue(text, text.contains("Item price: $100") && text.contains("You were paid: $90")
                && text.contains("Refund to the buyer: $106.99"));
        AppRun.shot(screen, "target/seller-return.png");

        AppRun.tap(screen, "Accept return");
        text = AppRun.waitForText(screen, screen.getString(R.string.self_res_seller_got_it));
        assertTrue(text, text.contains(screen.getString(R.string.self_res_seller_got_it)));
        AppRun.shot(screen, "target/seller-return-accepted.png");

        assertEquals("RETURN_ACCEPTED", server.store().transaction(id).get("transaction_state").getAsString());
        assertEquals(0, server.store().balanceCents(2));
        assertEquals(0, server.store().balanceCents(0));
    }

    @Test
    public void sellerDeclinesTheReturnWithAReason() throws Exception {
        String id = returnRequested(105, "ben@example.com", "ben-pass-1");
        Activity screen = open(id, "ben@example.com", "ben-pass-1");
        AppRun.waitForText(screen, "The top is cracked");

        AppRun.tap(screen, "Decline");
        AppRun.settle(5);
        AppRun.type(screen, "Why are you declining the return?", "It left here intact");
        AppRun.shot(screen, "target/seller-return-decline.png");
        AppRun.tap(screen, "Decline");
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

        AppRun.tap(screen, "Decline");
        AppRun.settle(5);
        AppRun.tap(screen, "Decline");
        AppRun.settle(5);

        assertNotNull(((TormeRoEditText) screen.findViewById(R.id.seller_return_decline_reason_text)).getError());
        assertEquals("RETURN_REQUESTED", server.store().transaction(id).get("transaction_state").getAsString());
        assertFalse(screen.isFinishing());
    }

    private Activity open(String transactionId, String email, String password) throws Exception {
        SignIn.as(server, email, password);
        return AppRun.openLink("https://tormero.com/shipping/seller_return/" + transactionId, 3);
    }

    /** A shipped sale of the seller's item to Ana, who asks for a refund (straight to the server): the transaction id. */
    private String returnRequested(long itemId, String email, String password) throws Exception {
        String id = BuyerReturnActivityTest.shippedSale(server, itemId, email, password);
        ServerCalls.returnRequested(server, id, "The top is cracked");
        return id;
    }
}
