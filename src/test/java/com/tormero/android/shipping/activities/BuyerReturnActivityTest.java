package com.tormero.android.shipping.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.android.testing.ServerCalls;
import com.tormero.stubserver.StubServer;

import okhttp3.Request;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The buyer opens the return link of a shipped sale: the inspection window the server keeps, and the return button. */
@RunWith(RobolectricTestRunner.class)
public class BuyerReturnActivityTest {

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
    public void buyerSeesTheReturnScreenOfAShippedSale() throws Exception {
        String transactionId = shippedSale(102);
        SignIn.as(server, "ana@example.com", "ana-pass-1");

        Activity screen = AppRun.openLink("https://tormero.com/shipping/buyer_return/" + transactionId, 3);
        String text = AppRun.waitForText(screen, "to inspect Wooden dining table");

        assertTrue(screen instanceof BuyerReturnActivity);
        assertTrue(text, text.contains("You have 3 days to inspect Wooden dining table"));
        assertTrue(text, text.contains("Request a return"));
    }

    /** Ana pays 100 for Ben's item, Ben accepts and ships it: the transaction id. */
    private String shippedSale(long itemId) throws Exception {
        String seller = ServerCalls.logIn(server, "ben@example.com", "ben-pass-1");
        String id = ServerCalls.paidShippingOffer(server, itemId);
        ServerCalls.post(server, seller, "shipping/v1/transaction/" + id + "/seller/accept_offer", "{}");
        ServerCalls.post(server, seller, "shipping/v1/transaction/" + id + "/seller/mark_shipped", "{}");
        return id;
    }
}
