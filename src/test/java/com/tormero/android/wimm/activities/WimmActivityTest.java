package com.tormero.android.wimm.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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

/** Where is my money: the seller opens the payment's link and sees what the server paid out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WimmActivityTest {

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
    public void sellerSeesTheAcceptedPaymentsPayout() throws Exception {
        long paymentId = acceptedSale(102);
        SignIn.as(server, "ben@example.com", "ben-pass-1");

        Activity screen = AppRun.openLink("https://tormero.com/shipping/payment/" + paymentId + "/wimm", 3);
        String text = AppRun.waitForText(screen, "Payment sent");
        AppRun.shot(screen, "target/wimm.png");

        assertTrue(screen instanceof WimmActivity);
        assertTrue(text, text.contains("Payment sent"));
        assertTrue(text, text.contains("$90"));
        assertTrue(text, text.contains("Transaction ID: " + paymentId));
    }

    @Test
    public void anotherUsersPaymentIsRefusedWithTheServersMessage() throws Exception {
        long paymentId = acceptedSale(105);
        SignIn.as(server, "chloe@example.com", "chloe-pass-1");

        Activity screen = AppRun.openLink("https://tormero.com/shipping/payment/" + paymentId + "/wimm", 3);
        AppRun.settle(20);

        StringBuilder dialog = new StringBuilder();
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                AppRun.visibleText(f.getView(), dialog);
            }
        }
        assertTrue(screen instanceof WimmActivity);
        assertTrue(dialog.toString(), dialog.toString().contains("This payment does not exist."));
        assertFalse(AppRun.visibleText(screen.getWindow().getDecorView(), new StringBuilder()).toString()
                .contains("Payment sent"));
    }

    @Test
    public void sellerSeesTheInPersonSalesPayout() throws Exception {
        String ana = ServerCalls.logIn(server, "ana@example.com", "ana-pass-1");
        String id = ServerCalls.post(server, ana, "ptppayments/v1/transaction/item/103/buyer/1", "{\"offer_price\":\"60\"}")
                .getAsJsonObject("data").get("transaction_id").getAsString();
        ServerCalls.post(server, ana, "ptppayments/v1/transaction/" + id + "/buyer/complete_sale",
                "{\"payment_method_token\":\"tok_4242\",\"virtual_payment_type\":\"google_pay\"}");
        long paymentId = server.store().ptpTransactions().get(0).get("payment_id").getAsLong();
        SignIn.as(server, "chloe@example.com", "chloe-pass-1");

        Activity screen = AppRun.openLink("https://tormero.com/ptp/payment/" + paymentId + "/wimm", 3);
        String text = AppRun.waitForText(screen, "Payment sent");
        AppRun.shot(screen, "target/wimm-in-person.png");

        assertTrue(screen instanceof WimmActivity);
        assertTrue(text, text.contains("$54.00 is on its way to your account.") && text.contains("Noise-cancelling headphones"));
        assertTrue(text, text.contains("Transaction ID: " + paymentId));
    }

    /** Ana pays 100 for Ben's item and Ben accepts: the payment id of that sale. */
    private long acceptedSale(long itemId) throws Exception {
        String seller = ServerCalls.logIn(server, "ben@example.com", "ben-pass-1");
        String id = ServerCalls.paidShippingOffer(server, itemId);
        ServerCalls.post(server, seller, "shipping/v1/transaction/" + id + "/seller/accept_offer", "{}");
        return server.store().transaction(id).get("payment_id").getAsLong();
    }
}
