package com.tormero.android.payments.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    /** Ana pays 100 for Ben's item 102 and Ben accepts. */
    private void acceptedSale() throws Exception {
        String seller = ServerCalls.logIn(server, "ben@example.com", "ben-pass-1");
        String id = ServerCalls.paidShippingOffer(server, 102);
        ServerCalls.post(server, seller, "shipping/v1/transaction/" + id + "/seller/accept_offer", "{}");
    }
}
