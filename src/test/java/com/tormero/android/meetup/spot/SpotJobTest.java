package com.tormero.android.meetup.spot;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormero.android.testing.ScreenRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Meetup spots: the spot screen as ActivityController.sendMeetupSpot opens it from the chat's meetup card
 * (the meetup of Ben and Ana's bike, as the card fetched it) shows the server's spots near the item.
 */
@RunWith(RobolectricTestRunner.class)
public class SpotJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    /** The meetup of an item and its buyer, fetched straight from the server as the buyer. */
    private static JsonObject meetup(String email, String password, long itemId, long buyerId) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = server.baseUrl() + "api/v2/";
        try (Response login = http.newCall(new Request.Builder().url(base + "login/")
                .post(new FormBody.Builder().add("email", email).add("password", password).build()).build()).execute()) {
            String token = JsonParser.parseString(login.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("user").get("token").getAsString();
            try (Response m = http.newCall(new Request.Builder()
                    .url(base + "meetup/v1/meetup/?buyer_id=" + buyerId + "&item_id=" + itemId)
                    .header("X-OU-AUTH-TOKEN", token).build()).execute()) {
                return JsonParser.parseString(m.body().string()).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("meetup");
            }
        }
    }

    @Ignore("blocked: the spots are fetched by the map presenter, which SpotActivity starts only once the Google"
            + " MapView hands over its GoogleMap; under Robolectric the MapView has no Play services and never does")
    @Test
    public void spotScreenShowsNearbySpots() throws Exception {
        JsonObject meetup = meetup("ben@example.com", "ben-pass-1", 101L, 2L);
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Bundle params = new Bundle();
        params.putString("MeetupModel::MeetupId", meetup.get("id").getAsString());
        params.putString("MeetupModel::StateHash", meetup.get("state_hash").getAsString());
        params.putDouble("MeetupModel::DefaultLatitude", 39.80);
        params.putDouble("MeetupModel::DefaultLongitude", -89.64);
        params.putBoolean("MeetupModel:EnableQuery", true);
        params.putBoolean("MeetupModel::EnableApi", true);
        Activity screen = ScreenRun.follow(new Intent(RuntimeEnvironment.getApplication(), SpotActivity.class)
                .putExtra("SpotActivity::OUBundle", params), 1);
        String text = ScreenRun.waitForText(screen, "Springfield Public Library");
        assertTrue(text, text.contains("Springfield Public Library"));
    }
}
