package com.tormero.android.payments.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.streams.AblyProvider;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.ChannelState;
import io.ably.lib.realtime.ConnectionState;

import java.lang.reflect.Field;
import java.time.Duration;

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
 * The buyer shows the QR code of an in-person payment; the seller scans it on his phone (the server
 * tells the buyer's app on its realtime channel) and the buyer's app pays with the card on file:
 * the server's ledger takes the payment from the buyer and pays the seller. Nothing in the app
 * opens this screen yet, so the test starts it with the extras its model reads.
 */
@RunWith(RobolectricTestRunner.class)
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
        String ana = logIn("ana@example.com", "ana-pass-1");
        post(ana, "api/v2/payments/payment_methods/", new FormBody.Builder().add("token", "tok_visa_4242").build());
        String id = post(ana, "api/v2/ptppayments/v1/transaction/item/102/buyer/1", json("{\"offer_price\":\"100\"}"))
                .getAsJsonObject("data").get("transaction_id").getAsString();
        SignIn.as(server, "ana@example.com", "ana-pass-1");

        Activity screen = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), BuyerViewQRCodePayActivity.class)
                .putExtra("itemId", 102L).putExtra("buyerId", 1L).putExtra("transactionId", id), 1);
        String text = AppRun.waitForText(screen, "$100.00");
        assertTrue(text, text.contains("$100.00"));
        waitForRealtimeChannel("notification:user-1");

        post(logIn("ben@example.com", "ben-pass-1"), "api/v2/ptppayments/v1/transaction/" + id + "/seller/scanned_qr_code", json("{}"));
        for (int i = 0; i < 100 && server.store().balanceCents(2) == 0; i++) {
            AppRun.settle(1);
        }

        JsonObject t = server.store().ptpTransactions().get(0);
        assertEquals("BUYER_COMPLETED_SALE", t.get("transaction_state").getAsString());
        assertEquals(9000, server.store().balanceCents(2));
    }

    /** The app's realtime client is connected and attached to the user's channel. */
    private static void waitForRealtimeChannel(String channel) throws Exception {
        AblyProvider provider = ((TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent().ablyProvider();
        Field client = AblyProvider.class.getDeclaredField("realtime");
        client.setAccessible(true);
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AblyRealtime realtime = (AblyRealtime) client.get(provider);
            if (realtime != null && realtime.connection.state == ConnectionState.connected
                    && realtime.channels.containsKey(channel) && realtime.channels.get(channel).state == ChannelState.attached) {
                break;
            }
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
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
