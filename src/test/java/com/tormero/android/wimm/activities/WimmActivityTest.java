package com.tormero.android.wimm.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormero.android.activities.DeeplinkRouterActivity;
import com.tormero.android.testing.ScreenRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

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

/** Where is my money: the seller opens the payment's link and sees what the server paid out. */
@RunWith(RobolectricTestRunner.class)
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

        Activity screen = open("https://tormero.com/shipping/payment/" + paymentId + "/wimm");
        String text = ScreenRun.waitForText(screen, "Payment sent");

        assertTrue(screen instanceof WimmActivity);
        assertTrue(text, text.contains("Payment sent"));
        assertTrue(text, text.contains("90.00"));
    }

    @Test
    public void anotherUsersPaymentIsRefusedWithTheServersMessage() throws Exception {
        long paymentId = acceptedSale(105);
        SignIn.as(server, "chloe@example.com", "chloe-pass-1");

        Activity screen = open("https://tormero.com/shipping/payment/" + paymentId + "/wimm");
        ScreenRun.settle(20);

        StringBuilder dialog = new StringBuilder();
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                ScreenRun.visibleText(f.getView(), dialog);
            }
        }
        assertTrue(screen instanceof WimmActivity);
        assertTrue(dialog.toString(), dialog.toString().contains("This payment does not exist."));
        assertFalse(ScreenRun.visibleText(screen.getWindow().getDecorView(), new StringBuilder()).toString()
                .contains("Payment sent"));
    }

    private Activity open(String link) throws Exception {
        return ScreenRun.follow(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkRouterActivity.class), 3);
    }

    /** Ana pays 100 for Ben's item and Ben accepts: the payment id of that sale. */
    private long acceptedSale(long itemId) throws Exception {
        String buyer = logIn("ana@example.com", "ana-pass-1");
        String seller = logIn("ben@example.com", "ben-pass-1");
        String id = post(buyer, "shipping/v1/transaction/item/" + itemId + "/buyer/1", "{\"offer_price\":\"100\"}")
                .getAsJsonObject("data").get("transaction_id").getAsString();
        post(buyer, "shipping/v1/transaction/" + id + "/buyer/make_offer", "{\"payment_method_token\":\"tok_4242\"}");
        post(seller, "shipping/v1/transaction/" + id + "/seller/accept_offer", "{}");
        for (JsonObject t : server.store().transactions()) {
            if (id.equals(t.get("transaction_id").getAsString())) {
                return t.get("payment_id").getAsLong();
            }
        }
        throw new AssertionError("no transaction " + id);
    }

    private JsonObject post(String token, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "api/v2/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private String logIn(String email, String password) throws Exception {
        return post(null, "../auth/v1/login/", "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}")
                .getAsJsonObject("data").getAsJsonObject("session").get("jwt_token").getAsString();
    }
}
