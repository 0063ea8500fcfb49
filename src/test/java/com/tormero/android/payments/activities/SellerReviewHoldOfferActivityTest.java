package com.tormero.android.payments.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.ServerCalls;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import java.time.Duration;

import okhttp3.FormBody;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/**
 * The seller reviews the buyer's hold offer (what the sale brings after the server's fee) and
 * accepts it. Nothing in the app opens this screen yet, so the test starts it with the extras its
 * model reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SellerReviewHoldOfferActivityTest {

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
    public void sellerSeesThePayoutAndAcceptsTheHold() throws Exception {
        String ana = ServerCalls.logIn(server, "ana@example.com", "ana-pass-1");
        long card = ServerCalls.post(server, ana, "payments/payment_methods/", new FormBody.Builder().add("token", "tok_visa_4242").build())
                .getAsJsonObject("data").getAsJsonObject("payment_method").get("id").getAsLong();
        String id = ServerCalls.post(server, ana, "ptppayments/v1/transaction/item/102/buyer/1", "{\"offer_price\":\"100\"}")
                .getAsJsonObject("data").get("transaction_id").getAsString();
        ServerCalls.post(server, ana, "ptppayments/v1/transaction/" + id + "/buyer/make_offer", "{\"payment_method_id\":" + card + "}");
        SignIn.as(server, "ben@example.com", "ben-pass-1");

        Activity screen = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), SellerReviewHoldOfferActivity.class)
                .putExtra("itemId", 102L).putExtra("transactionId", id), 1);
        String text = AppRun.waitForText(screen, "$90.00");
        assertTrue(text, text.contains("Wooden dining table") && text.contains("$90.00"));

        // The three steps of what happens next fade in from the first frame on: a second later, scrolled to, all are drawn
        AppRun.shot(screen, "target/seller-review-hold.png");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView steps = screen.findViewById(R.id.subway_stops_list);
        AppRun.scrollTo(steps.getChildAt(steps.getChildCount() - 1));
        AppRun.shot(screen, "target/seller-review-hold.png");
        String shown = AppRun.visibleText(steps, new StringBuilder()).toString();
        assertTrue(shown, shown.contains(screen.getString(R.string.payments_buyer_provided_card_info)) && shown.contains("Meet the buyer by ")
                && shown.contains(screen.getString(R.string.payments_buyers_will_release_the_money)));
        AppRun.tap(screen, "Accept");
        AppRun.settle(15);

        assertEquals("SELLER_ACCEPTED_OFFER", server.store().ptpTransactions().get(0).get("transaction_state").getAsString());
    }

    @Test
    public void setUpDepositsOpensTheDepositSetupAfterTheScreenIsRebuilt() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Intent terms = new Intent(RuntimeEnvironment.getApplication(), P2PPaymentsAcknowledgementActivity.class);
        ActivityController<P2PPaymentsAcknowledgementActivity> shown =
                Robolectric.buildActivity(P2PPaymentsAcknowledgementActivity.class, terms).setup().visible();
        AppRun.settle(10);
        synchronized (server.store()) { // the answer comes only once the seller has left the app
            AppRun.tap(shown.get(), "Set up deposits");
            shown.pause().stop();
        }
        AppRun.settle(10);
        // Android ends the stopped screen and builds it again from its saved state when she comes back
        Bundle saved = new Bundle();
        shown.saveInstanceState(saved).destroy();
        Activity back = Robolectric.buildActivity(P2PPaymentsAcknowledgementActivity.class, terms).setup(saved).visible().get();
        AppRun.settle(3);

        Activity next = AppRun.follow(shadowOf(back).getNextStartedActivity(), 1);
        assertTrue(String.valueOf(next), next instanceof PaymentMethodCaptureActivity);
    }
}
