package com.tormero.android.payments.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/**
 * The buyer reviews an in-person hold offer for an item and sends it: the server holds the offer
 * price from the buyer's card on its ledger. Nothing in the app opens this screen yet (its links
 * show "not available"), so the test starts it with the extras its model reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuyerReviewHoldOfferActivityTest {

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
    public void buyerSendsAHoldOfferAndTheServerHoldsThePayment() throws Exception {
        addCard("ana@example.com", "ana-pass-1", "tok_mastercard_4444");
        SignIn.as(server, "ana@example.com", "ana-pass-1");

        Activity screen = open(102, 1);
        String text = AppRun.waitForText(screen, "4444");
        assertTrue(text, text.contains("Wooden dining table"));
        // the stored card as it is: its brand, not a fixed one
        assertTrue(text, text.contains("MasterCard"));
        AppRun.shot(screen, "target/hold-offer.png");
        // The steps of how it works, scrolled to, fade in (from the frame that first draws them): the meeting step counts its days
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView steps = screen.findViewById(R.id.subway_stops_list);
        AppRun.scrollTo(steps.getChildAt(steps.getChildCount() - 1));
        AppRun.shot(screen, "target/hold-offer-steps.png");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.shot(screen, "target/hold-offer-steps.png");
        String shown = AppRun.visibleText(steps, new StringBuilder()).toString();
        assertTrue(shown, shown.contains("Meet within 7 days."));
        AppRun.tap(screen, "Send hold request");
        AppRun.settle(20);

        JsonObject t = server.store().ptpTransactions().get(0);
        assertEquals("BUYER_MADE_OFFER", t.get("transaction_state").getAsString());
        JsonObject hold = server.store().ledger().get(server.store().ledger().size() - 1);
        assertEquals(1, hold.get("from_user_id").getAsLong());
        assertEquals(12000, hold.get("amount_cents").getAsLong());
        assertEquals("payment", hold.get("reason").getAsString());
    }

    @Test
    public void withoutACardNoHoldIsSent() throws Exception {
        SignIn.as(server, "chloe@example.com", "chloe-pass-1");

        Activity screen = open(105, 3);
        AppRun.waitForText(screen, "Tablet, 10 inch, 64 GB");
        AppRun.settle(10);
        AppRun.tap(screen, "Send hold request");
        AppRun.settle(10);

        JsonObject t = server.store().ptpTransactions().stream()
                .filter(x -> x.get("buyer_id").getAsLong() == 3).findFirst().get();
        assertEquals("CREATED", t.get("transaction_state").getAsString());
        assertFalse(server.store().requests().stream()
                .anyMatch(r -> r.contains(t.get("transaction_id").getAsString() + "/buyer/make_offer")));
    }

    /** The intent the hold offer screen is started with: the item and the buyer. */
    private Activity open(long itemId, long buyerId) throws Exception {
        return AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), BuyerReviewHoldOfferActivity.class)
                .putExtra("itemId", itemId).putExtra("buyerId", buyerId), 1);
    }

    /** The buyer saved a card earlier (its token from the card processor). */
    private void addCard(String email, String password, String token) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String session;
        try (Response login = http.newCall(new Request.Builder().url(server.baseUrl() + "api/auth/v1/login/")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                        "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}")).build()).execute()) {
            session = JsonParser.parseString(login.body().string()).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonObject("session").get("jwt_token").getAsString();
        }
        http.newCall(new Request.Builder().url(server.baseUrl() + "api/v2/payments/payment_methods/")
                .header("Authorization", "Bearer " + session)
                .post(new FormBody.Builder().add("token", token).build()).build()).execute().close();
    }
}
