package com.tormero.android.shipping.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The seller confirms the prompt that an accepted, paid sale has been shipped: the server records the shipping. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarkAsShippedActivityTest {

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
    public void sellerMarksTheAcceptedSaleAsShipped() throws Exception {
        String id = acceptedOffer(102);
        SignIn.as(server, "ben@example.com", "ben-pass-1");

        // nothing in the app launches this screen; it is started with the extra its model reads
        Activity screen = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), MarkAsShippedActivity.class)
                .putExtra("transactionId", id), 1);
        AppRun.settle(5);
        AppRun.shot(screen, "target/mark-shipped.png");
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pos_button));
        AppRun.settle(20);

        JsonObject t = server.store().transaction(id);
        assertEquals("SHIPPED", t.get("transaction_state").getAsString());
        assertTrue(t.has("shipped_at"));
        assertTrue(screen.isFinishing());
    }

    /** Ana pays 100 for Ben's item with shipping and Ben accepts: the transaction id. */
    private String acceptedOffer(long itemId) throws Exception {
        String id = ServerCalls.paidShippingOffer(server, itemId);
        ServerCalls.post(server, ServerCalls.logIn(server, "ben@example.com", "ben-pass-1"), "shipping/v1/transaction/" + id + "/seller/accept_offer", "{}");
        return id;
    }
}
