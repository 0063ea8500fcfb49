package com.tormero.android.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormero.android.chat.activities.ChatActivity;
import com.tormero.android.chat.activities.ChatJobTest;
import com.tormero.android.splash.SplashActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import com.urbanairship.AirshipReceiver;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A chat push tapped in the notification shade: the push SDK broadcasts the open, the manifest's
 * UrbanAirshipNotificationReceiver hands it to PushNotificationPresenter, which opens the chat through
 * ApplicationController and marks the alert read on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationJobTest {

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
    public void tappedChatPushOpensTheChatAndMarksTheAlertRead() throws Exception {
        long discussionId = ChatJobTest.buyerAsks(server, "ben@example.com", "ben-pass-1", 101, "Can you hold it until Friday?");
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        JsonObject alert = anasAlert(discussionId);

        Bundle push = new Bundle();
        push.putString("com.urbanairship.push.ALERT", "Ben Carter: Can you hold it until Friday?");
        push.putString("thread_id", String.valueOf(discussionId));
        push.putString("event_meta_data", alert.get("event_meta_data").getAsString());
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(AirshipReceiver.ACTION_NOTIFICATION_OPENED).addCategory("com.tormero")
                .putExtra(AirshipReceiver.EXTRA_PUSH_MESSAGE_BUNDLE, push)
                .putExtra(AirshipReceiver.EXTRA_NOTIFICATION_ID, 7));
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        Activity chat = AppRun.follow(opened);
        String text = AppRun.waitForText(chat, "Can you hold it until Friday?");
        assertTrue(chat + text, text.contains("Can you hold it until Friday?"));
        for (int i = 0; i < 50 && !anasAlert(discussionId).get("read").getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(anasAlert(discussionId).get("read").getAsBoolean());
    }

    @Test
    public void chatPushWithoutANumericThreadOpensTheSplashScreen() {
        Bundle push = new Bundle();
        push.putString("thread_id", "not-a-thread");
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(AirshipReceiver.ACTION_NOTIFICATION_OPENED).addCategory("com.tormero")
                .putExtra(AirshipReceiver.EXTRA_PUSH_MESSAGE_BUNDLE, push)
                .putExtra(AirshipReceiver.EXTRA_NOTIFICATION_ID, 8));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Ana's alert for the discussion, as her alerts inbox reads it from the server. */
    private static JsonObject anasAlert(long discussionId) throws Exception {
        OkHttpClient http = new OkHttpClient();
        JsonObject login = new JsonObject();
        login.addProperty("email", "ana@example.com");
        login.addProperty("password", "ana-pass-1");
        String token;
        try (okhttp3.Response r = http.newCall(new Request.Builder().url(server.baseUrl() + "auth/v1/login")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build()).execute()) {
            token = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonObject("session").get("jwt_token").getAsString();
        }
        try (okhttp3.Response r = http.newCall(new Request.Builder()
                .url(server.baseUrl() + "notifications/v2/user/me/notifications")
                .header("Authorization", "Bearer " + token).build()).execute()) {
            for (JsonElement e : JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonArray("notification_items")) {
                JsonObject n = e.getAsJsonObject().getAsJsonObject("notification");
                if (n.get("id").getAsLong() == discussionId) {
                    return n;
                }
            }
        }
        throw new AssertionError("no alert for discussion " + discussionId);
    }
}
