package com.tormero.android.payments.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.dto.payments.P2PPaymentTransactionData;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.ServerCalls;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import okhttp3.FormBody;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/**
 * The seller accepted the buyer's hold offer; they meet, the buyer inspects the item and pays: the
 * server pays the seller from the hold (less its commission) and the item is sold. The screen is
 * started with the extras ActivityController.launchInspectAndPayActivity puts on its Intent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InspectAndPayActivityTest {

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
    public void buyerInspectsThenPaysAndTheSellerIsPaid() throws Exception {
        long card = addCard("ana@example.com", "ana-pass-1");
        Activity screen = openAcceptedHold("ana@example.com", "ana-pass-1", 102, 1,
                "{\"offer_price\":\"100\"}", "{\"payment_method_id\":" + card + "}");
        String text = AppRun.waitForText(screen, "Wooden dining table");
        assertTrue(text, text.contains("Wooden dining table"));
        AppRun.shot(screen, "target/inspect.png");
        AppRun.tap(screen, "I inspected the item");
        AppRun.settle(5);
        AppRun.shot(screen, "target/inspect-pay.png");
        AppRun.scrollTo(screen.findViewById(R.id.send_payment_button));
        AppRun.tap(screen.findViewById(R.id.send_payment_button));
        AppRun.settle(20);

        JsonObject t = server.store().ptpTransactions().get(0);
        assertEquals("BUYER_COMPLETED_SALE", t.get("transaction_state").getAsString());
        assertEquals(9000, server.store().balanceCents(2));
    }

    @Test
    public void aFirmPriceOffersNoPriceChangeOnTheInspectStep() throws Exception {
        server.store().item(105).addProperty("listing_type", 1); // Ben asks a firm price
        long card = addCard("ana@example.com", "ana-pass-1");
        Activity screen = openAcceptedHold("ana@example.com", "ana-pass-1", 105, 1,
                "{}", "{\"payment_method_id\":" + card + "}");
        String text = AppRun.waitForText(screen, "Tablet, 10 inch, 64 GB");
        assertTrue(text, text.contains("Tablet, 10 inch, 64 GB") && text.contains("I inspected the item"));
        assertFalse(text, text.contains("Change price"));
    }

    @Test
    public void buyerWhoHeldWithAWalletCanPickACardToPay() throws Exception {
        // the hold was paid with Google Pay, so the accepted transaction carries no stored card
        Activity screen = openAcceptedHold("chloe@example.com", "chloe-pass-1", 105, 3, "{\"offer_price\":\"100\"}",
                "{\"payment_method_token\":\"tok_googlepay\",\"virtual_payment_type\":\"google_pay\"}");
        AppRun.waitForText(screen, "Tablet, 10 inch, 64 GB");
        AppRun.tap(screen, "I inspected the item");
        AppRun.settle(5);
        // the pager slides to the pay step: its frames are drawn as the clock runs on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.shot(screen, "target/inspect-pay-wallet.png");
        AppRun.tap(screen.findViewById(R.id.credit_card_selector));

        assertEquals(PaymentMethodsActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Stores a card for the buyer on the server; returns its id. */
    private static long addCard(String email, String password) throws Exception {
        return ServerCalls.post(server, ServerCalls.logIn(server, email, password), "payments/payment_methods/",
                        new FormBody.Builder().add("token", "tok_visa_4242").build())
                .getAsJsonObject("data").getAsJsonObject("payment_method").get("id").getAsLong();
    }

    /**
     * The buyer holds an offer on the item (the transaction opened with {@code start}, the hold made with
     * {@code makeOffer}), Ben accepts it, and the buyer, signed in, opens the screen as
     * ActivityController.launchInspectAndPayActivity does.
     */
    private static Activity openAcceptedHold(String email, String password, long itemId, long buyerId,
                                             String start, String makeOffer) throws Exception {
        String buyer = ServerCalls.logIn(server, email, password);
        String transaction = "ptppayments/v1/transaction/item/" + itemId + "/buyer/" + buyerId;
        String tx = "ptppayments/v1/transaction/" + ServerCalls.post(server, buyer, transaction, start)
                .getAsJsonObject("data").get("transaction_id").getAsString();
        ServerCalls.post(server, buyer, tx + "/buyer/make_offer", makeOffer);
        ServerCalls.post(server, ServerCalls.logIn(server, "ben@example.com", "ben-pass-1"), tx + "/seller/accept_offer", "{}");
        JsonObject accepted = ServerCalls.post(server, buyer, transaction, "{}").getAsJsonObject("data");
        SignIn.as(server, email, password);

        return AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), InspectAndPayActivity.class)
                .putExtra("itemId", itemId)
                .putExtra("p2pTransactionData", new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                        .fromJson(accepted, P2PPaymentTransactionData.class))
                .putExtra("buyerId", buyerId)
                .putExtra("screenSource", "Chat"), 1);
    }
}
