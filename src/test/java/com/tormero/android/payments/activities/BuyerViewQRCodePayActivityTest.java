package com.tormero.android.payments.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.ServerCalls;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import okhttp3.FormBody;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/**
 * The buyer shows the QR code of an in-person payment; the seller scans it on his phone (the server
 * tells the buyer's app on its realtime channel) and the buyer's app pays with the card on file:
 * the server's ledger takes the payment from the buyer and pays the seller. Nothing in the app
 * opens this screen yet, so the test starts it with the extras its model reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuyerViewQRCodePayActivityTest {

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
    public void sellerScansTheBuyersCodeAndIsPaid() throws Exception {
        String ana = ServerCalls.logIn(server, "ana@example.com", "ana-pass-1");
        ServerCalls.post(server, ana, "payments/payment_methods/", new FormBody.Builder().add("token", "tok_visa_4242").build());
        String id = ServerCalls.post(server, ana, "ptppayments/v1/transaction/item/102/buyer/1", "{\"offer_price\":\"100\"}")
                .getAsJsonObject("data").get("transaction_id").getAsString();
        SignIn.as(server, "ana@example.com", "ana-pass-1");

        Activity screen = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), BuyerViewQRCodePayActivity.class)
                .putExtra("itemId", 102L).putExtra("buyerId", 1L).putExtra("transactionId", id), 1);
        String text = AppRun.waitForText(screen, "$100.00");
        assertTrue(text, text.contains("$100.00"));
        text = AppRun.waitForText(screen, "Ask the seller to scan this code.");
        assertTrue(text, text.contains("Ask the seller to scan this code."));
        assertTrue("QR code not drawn", AppRun.isDrawn(screen.findViewById(R.id.qr_code)));
        AppRun.shot(screen, "target/qr-code.png");
        AppRun.waitForRealtimeChannel("notification:user-1");

        ServerCalls.post(server, ServerCalls.logIn(server, "ben@example.com", "ben-pass-1"), "ptppayments/v1/transaction/" + id + "/seller/scanned_qr_code", "{}");
        for (int i = 0; i < 100 && server.store().balanceCents(2) == 0; i++) {
            AppRun.settle(1);
        }

        JsonObject t = server.store().ptpTransactions().get(0);
        assertEquals("BUYER_COMPLETED_SALE", t.get("transaction_state").getAsString());
        assertEquals(9000, server.store().balanceCents(2));
    }
}
