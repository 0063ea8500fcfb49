package com.tormero.android.chat.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormero.android.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Chat with a buyer: Ben asked about Ana's road bike; Ana opens the conversation through its link
 * (item/{id}/discussions/{id}/messages, as a push or e-mail opens it), sees Ben's message and answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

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
    public void sellerOpensTheDiscussionLinkSeesTheBuyersMessageAndAnswers() throws Exception {
        long discussionId = buyerAsks(server, "ben@example.com", "ben-pass-1", 101, "Is the bike still available?");
        SignIn.as(server, "ana@example.com", "ana-pass-1");

        Activity chat = AppRun.openLink("ouapp://tormero/item/101/discussions/" + discussionId + "/messages");
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
        String text = AppRun.waitForText(chat, "Is the bike still available?");
        assertTrue(text, text.contains("Is the bike still available?"));

        ((EditText) chat.findViewById(R.id.send_message_edit_text)).setText("Yes, come and see it.");
        chat.findViewById(R.id.send_button).performClick();
        JsonArray messages = waitForMessages(discussionId, 2);
        JsonObject answer = messages.get(1).getAsJsonObject();
        assertEquals("Yes, come and see it.", answer.get("text").getAsString());
        assertEquals((long) server.store().userIdByEmail("ana@example.com"), answer.get("sender_id").getAsLong());
    }

    /** The buyer's side, straight to the server: logs in and sends the first message about an item. */
    public static long buyerAsks(StubServer server, String email, String password, long itemId, String message) throws Exception {
        OkHttpClient http = new OkHttpClient();
        JsonObject login = new JsonObject();
        login.addProperty("email", email);
        login.addProperty("password", password);
        String token = post(server, http, "auth/v1/login", null, login).getAsJsonObject("data")
                .getAsJsonObject("session").get("jwt_token").getAsString();
        JsonObject ask = new JsonObject();
        ask.addProperty("item_id", itemId);
        ask.addProperty("message", message);
        return post(server, http, "chat/v1/buyer_messages", token, ask).getAsJsonObject("data").get("thread_id").getAsLong();
    }

    private static JsonObject post(StubServer server, OkHttpClient http, String path, String token, JsonObject body) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString()));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (okhttp3.Response response = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static JsonArray waitForMessages(long discussionId, int count) throws InterruptedException {
        JsonArray messages = new JsonArray();
        for (int i = 0; i < 100 && messages.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (JsonObject d : server.store().discussions()) {
                if (d.get("id").getAsLong() == discussionId) {
                    messages = d.getAsJsonArray("messages");
                }
            }
            Thread.sleep(50);
        }
        assertEquals(count, messages.size());
        return messages;
    }
}
