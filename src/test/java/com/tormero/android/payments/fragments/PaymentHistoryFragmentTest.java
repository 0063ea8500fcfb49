package com.tormero.android.payments.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.activities.TormeRoWebViewActivity;
import com.tormero.android.payments.activities.PaymentsActivity;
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

/** The payments hub's history tab: the buyer's payment from the server's ledger, and its receipt. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentHistoryFragmentTest {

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
    public void theBuyerSeesHerPaymentAndOpensItsReceipt() throws Exception {
        paidSale();
        JsonObject payment = server.store().ledger().stream()
                .filter(e -> "payment".equals(e.get("reason").getAsString())).findFirst().get();
        SignIn.as(server, "ana@example.com", "ana-pass-1");

        Activity screen = AppRun.openLink("https://tormero.com/payments");
        assertTrue(String.valueOf(screen), screen instanceof PaymentsActivity);
        AppRun.tap(screen, screen.getString(R.string.payments_tab_history));
        for (int i = 0; i < 10; i++) { // the pager slides to the tab as the screen is drawn
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            AppRun.shot(screen, "target/payment-history.png");
        }
        String text = AppRun.waitForText(screen, "Wooden dining table");

        assertTrue(text, text.contains("You paid for Wooden dining table"));
        // the offer and the flat shipping, as the ledger took them
        assertTrue(text, text.contains("$106.99"));
        View row = AppRun.findText(screen, "You paid for Wooden dining table");
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        AppRun.tap(row);
        AppRun.settle(3);

        Activity receipt = AppRun.follow(shadowOf(screen).getNextStartedActivity(), 1);
        assertTrue(String.valueOf(receipt), receipt instanceof TormeRoWebViewActivity);
        String page = shadowOf((WebView) receipt.findViewById(R.id.webView1)).getLastLoadedUrl();
        assertTrue(page, Uri.parse(page).getPath().endsWith("/payments/receipt/" + payment.get("id").getAsLong()));
    }

    /** Ana pays 100 for Ben's item 102 and Ben accepts. */
    private void paidSale() throws Exception {
        String seller = ServerCalls.logIn(server, "ben@example.com", "ben-pass-1");
        String id = ServerCalls.paidShippingOffer(server, 102);
        ServerCalls.post(server, seller, "shipping/v1/transaction/" + id + "/seller/accept_offer", "{}");
    }
}
