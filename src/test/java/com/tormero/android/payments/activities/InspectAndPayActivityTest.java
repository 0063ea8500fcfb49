package com.tormero.android.payments.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormero.R;
import com.tormero.android.dto.payments.P2PPaymentTransactionData;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The seller accepted the buyer's hold offer; they meet, the buyer inspects the item and pays: the
 * server pays the seller from the hold (less its commission) and the item is sold. The screen is
 * started with the extras ActivityController.launchInspectAndPayActivity puts on its Intent.
 */
@RunWith(RobolectricTestRunner.class)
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
        String ana = logIn("ana@example.com", "ana-pass-1");
        long card = post(ana, "api/v2/payments/payment_methods/", new FormBody.Builder().add("token", "tok_visa_4242").build())
                .getAsJsonObject("data").getAsJsonObject("payment_method").get("id").getAsLong();
        String id = post(ana, "api/v2/ptppayments/v1/transaction/item/102/buyer/1", json("{\"offer_price\":\"100\"}"))
                .getAsJsonObject("data").get("transaction_id").getAsString();
        String tx = "api/v2/ptppayments/v1/transaction/" + id;
        post(ana, tx + "/buyer/make_offer", json("{\"payment_method_id\":" + card + "}"));
        post(logIn("ben@example.com", "ben-pass-1"), tx + "/seller/accept_offer", json("{}"));
        JsonObject accepted = post(ana, "api/v2/ptppayments/v1/transaction/item/102/buyer/1", json("{}")).getAsJsonObject("data");
        SignIn.as(server, "ana@example.com", "ana-pass-1");

        Activity screen = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), InspectAndPayActivity.class)
                .putExtra("itemId", 102L)
                .putExtra("p2pTransactionData", new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                        .fromJson(accepted, P2PPaymentTransactionData.class))
                .putExtra("buyerId", 1L)
                .putExtra("screenSource", "Chat"), 1);
        String text = AppRun.waitForText(screen, "Wooden dining table");
        assertTrue(text, text.contains("Wooden dining table"));
        screen.findViewById(R.id.payments_inspected_item_button).performClick();
        AppRun.settle(5);
        screen.findViewById(R.id.send_payment_button).performClick();
        AppRun.settle(20);

        JsonObject t = server.store().ptpTransactions().get(0);
        assertEquals("BUYER_COMPLETED_SALE", t.get("transaction_state").getAsString());
        assertEquals(9000, server.store().balanceCents(2));
    }

    private static RequestBody json(String body) {
        return RequestBody.create(MediaType.parse("application/json"), body);
    }

    private String logIn(String email, String password) throws Exception {
        return post(null, "api/auth/v1/login/", json("{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}"))
                .getAsJsonObject("data").getAsJsonObject("session").get("jwt_token").getAsString();
    }

    private JsonObject post(String token, String path, RequestBody body) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).post(body);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
