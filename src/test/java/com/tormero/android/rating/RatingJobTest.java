package com.tormero.android.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RatingBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormero.R;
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
 * Rate a user after a sale: Ben asked Ana about her bike on the server; Ana opens the rating screen as
 * ActivityController.gotoRatingScreen does, picks Ben, gives four stars, picks one of the server's words for
 * four stars, adds her own and submits; the share prompt that follows a good rating shows.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class RatingJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start().useAsApiBase();
        buyerAsks("ben@example.com", "ben-pass-1", 101L);
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    /** Another user's first message over an item, sent straight to the server. */
    static void buyerAsks(String email, String password, long itemId) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = server.baseUrl() + "api/v2/";
        try (Response login = http.newCall(new Request.Builder().url(base + "login/")
                .post(new FormBody.Builder().add("email", email).add("password", password).build()).build()).execute()) {
            String token = JsonParser.parseString(login.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("user").get("token").getAsString();
            JsonObject message = new JsonObject();
            message.addProperty("item_id", itemId);
            message.addProperty("message", "Is this still available?");
            http.newCall(new Request.Builder().url(base + "chat/v1/buyer_messages/").header("X-OU-AUTH-TOKEN", token)
                    .post(RequestBody.create(MediaType.parse("application/json"), message.toString())).build())
                    .execute().close();
        }
    }

    @Test
    public void sellerRatesTheBuyerWithAttributesAndAComment() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RatingActivity.class)
                .putExtra("ratingSituation", "transaction").putExtra("ratedUserId", 0L).putExtra("itemId", 101L)
                .putExtra("screenSource", "test").putExtra("isFullScreenTakeover", false);
        Activity screen = AppRun.follow(intent, 1);
        String text = AppRun.waitForText(screen, "Who bought your item?");
        assertTrue(text, text.contains("Ben\n"));
        AppRun.tap(screen, "Ben");
        AppRun.settle(2);
        AppRun.tap(screen.findViewById(R.id.select_rate_buyer_button));
        AppRun.settle(5);
        RatingBar stars = screen.findViewById(R.id.rating_profile_rating_bar);
        assertTrue(AppRun.isDrawn(stars));
        stars.setRating(4f);
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 4f, true); // as a tap on the fourth star reports it
        AppRun.settle(2);
        AppRun.shot(screen, "target/rating-stars.png");
        assertTrue(AppRun.waitForText(screen, "Sold for $180").contains("Sold for $180"));
        AppRun.tap(screen, "Friendly"); // the server's words for four stars
        AppRun.tap(screen, "Anything else?");
        AppRun.type(AppRun.fieldIn(screen.findViewById(R.id.rating_attributes_custom_edit_text)),
                "Quick pickup");
        AppRun.tap(screen.findViewById(R.id.rating_submit_button));
        for (int i = 0; i < 40 && server.store().ratings().isEmpty(); i++) AppRun.settle(1);
        assertEquals(AppRun.waitForText(screen, null), 1, server.store().ratings().size());
        JsonObject rating = server.store().ratings().get(0);
        assertEquals(2L, rating.get("rated_user_id").getAsLong());
        assertEquals(4, rating.get("rating").getAsInt());
        assertEquals("[\"Friendly\",\"Quick pickup\"]", rating.get("selected_attributes").toString());

        // four stars or more: the app asks the seller to share it, and "No thanks" closes that screen
        Activity invite = AppRun.follow(shadowOf(screen).getNextStartedActivity(), 1);
        String shown = AppRun.waitForText(invite, "Congrats on your sale!");
        AppRun.shot(invite, "target/rating-invite.png");
        assertTrue(shown, shown.contains("Congrats on your sale!") && shown.contains("Tell your friends and neighbors!"));
        AppRun.tap(invite, "No thanks");
        assertTrue(invite.isFinishing());
    }
}
