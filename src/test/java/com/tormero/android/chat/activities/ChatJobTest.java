package com.tormero.android.chat.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormero.android.R;
import com.tormero.android.database.currentuser.CurrentUserDB;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.ServerCalls;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Chat about an item: the buyer asks from the item screen and then sees the conversation; the seller opens it through
 * its link (item/{id}/discussions/{id}/messages, as a push or e-mail opens it), sees the buyer's message and answers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** The signed-in user's database is a static instance; a test's application must not see an earlier one's. */
    @Before
    public void forgetEarlierUserDatabase() {
        CurrentUserDB.Companion.setINSTANCE(null);
    }

    @Test
    public void buyerAsksFromTheItemScreenAndThenSeesTheConversation() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity detail = AppRun.openLink("ouapp://tormero.com/item/detail/104");
        AppRun.waitForText(detail, "Winter jacket, size M");
        AppRun.tap(detail, "Ask");
        Activity chat = AppRun.follow(shadowOf(detail).getNextStartedActivity());
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
        AppRun.waitForText(chat, chat.getString(R.string.send_a_message_title));
        AppRun.shot(chat, "target/chat-ask.png");
        EditText ask = AppRun.findField(chat.getWindow().getDecorView(), chat.getString(R.string.ask_suggested_response_message_hint));
        assertNotNull("no ask field", ask);
        AppRun.tap(ask);
        AppRun.keyboard(chat, true);
        AppRun.type(ask, "Does the jacket have a hood?");
        AppRun.shot(chat, "target/chat-ask-typed.png");
        AppRun.tap(chat.findViewById(R.id.send_button_new_ask));
        AppRun.keyboard(chat, false);

        long discussionId = waitForDiscussion(104, server.store().userIdByEmail("ben@example.com"));
        assertEquals("Does the jacket have a hood?", waitForMessages(discussionId, 1).get(0).getAsJsonObject().get("text").getAsString());
        // The ask form closes with "Message sent"; back on the item, Ask opens the conversation the server now has.
        for (int i = 0; i < 50 && !chat.isFinishing(); i++) AppRun.settle(1);
        assertTrue(chat.isFinishing());
        assertEquals(chat.getString(R.string.send_message_success), ShadowToast.getTextOfLatestToast());
        // The seller answers; the buyer's question (sent from this app) is drawn above the answer.
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "Yes, it zips off.");
        ServerCalls.post(server, ServerCalls.logIn(server, "ana@example.com", "ana-pass-1"), "chat/v1/discussions/" + discussionId, answer.toString());
        AppRun.tap(detail, "Ask");
        Activity conversation = AppRun.follow(shadowOf(detail).getNextStartedActivity());
        String text = AppRun.waitForText(conversation, "Yes, it zips off.");
        AppRun.shot(conversation, "target/chat-buyer-conversation.png");
        assertDrawnInOrder(conversation, "Does the jacket have a hood?", "Yes, it zips off.");
        assertNotNull("no message field", AppRun.findField(conversation.getWindow().getDecorView(),
                conversation.getString(R.string.chat_message_hint)));
    }

    @Test
    public void sellerOpensTheDiscussionLinkSeesTheBuyersMessageAndAnswers() throws Exception {
        long discussionId = buyerAsks(server, "ben@example.com", "ben-pass-1", 101, "Is the bike still available?");
        SignIn.as(server, "ana@example.com", "ana-pass-1");

        Activity chat = AppRun.openLink("ouapp://tormero/item/101/discussions/" + discussionId + "/messages");
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
        String text = AppRun.waitForText(chat, "Is the bike still available?");
        assertTrue(text, text.contains("Is the bike still available?") && text.contains("$180"));

        String answer = "Yes, the tyres are new and the chain was re-greased twice. Thursday 6:30 works for me.";
        AppRun.type(chat, chat.getString(R.string.chat_message_hint), answer);
        AppRun.tap(chat.findViewById(R.id.send_button));
        JsonObject sent = waitForMessages(discussionId, 2).get(1).getAsJsonObject();
        assertEquals(answer, sent.get("text").getAsString());
        assertEquals((long) server.store().userIdByEmail("ana@example.com"), sent.get("sender_id").getAsLong());

        AppRun.waitForText(chat, answer);
        AppRun.shot(chat, "target/chat-seller.png");
        TextView bubble = AppRun.findText(chat, answer);
        assertNotNull("own message not drawn", bubble);
        Rect onWindow = new Rect();
        bubble.getGlobalVisibleRect(onWindow);
        assertTrue("own message cut: " + onWindow, onWindow.left >= 0 && onWindow.width() == bubble.getWidth()
                && onWindow.right <= chat.getWindow().getDecorView().getWidth());

        // The buyer writes twice more; the seller's chat draws them below the answer.
        buyerAsks(server, "ben@example.com", "ben-pass-1", 101, "Great, see you then.");
        buyerAsks(server, "ben@example.com", "ben-pass-1", 101, "I'll bring cash.");
        Activity again = AppRun.openLink("ouapp://tormero/item/101/discussions/" + discussionId + "/messages");
        AppRun.waitForText(again, "I'll bring cash.");
        AppRun.shot(again, "target/chat-seller-later.png");
        assertDrawnInOrder(again, "Is the bike still available?", answer, "Great, see you then.", "I'll bring cash.");
        // Ben has read past the answer (he wrote after it): its row carries the seen mark.
        View answerRow = (View) AppRun.findText(again, answer).getParent().getParent();
        assertTrue("answer not marked seen", AppRun.isDrawn(answerRow.findViewById(R.id.message_seen_state)));
    }

    @Test
    public void buyerCallsTheSellerFromTheChatThroughTheNumberTheServerIssued() throws Exception {
        long discussionId = buyerAsks(server, "ben@example.com", "ben-pass-1", 103, "Are the headphones wireless?");
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        Activity chat = AppRun.openLink("ouapp://tormero/item/103/discussions/" + discussionId + "/messages");
        AppRun.waitForText(chat, "Are the headphones wireless?");
        View expand = chat.findViewById(R.id.expand_button);
        if (AppRun.isDrawn(expand)) {
            AppRun.tap(expand);
            AppRun.settle(2);
        }
        AppRun.shot(chat, "target/chat-call.png");
        AppRun.tap(chat.findViewById(R.id.chat_footer_click_to_call));
        Intent dial = null;
        for (int i = 0; i < 50 && dial == null; i++) {
            AppRun.settle(1);
            dial = shadowOf(chat).getNextStartedActivity();
            if (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) {
                dial = null;
            }
        }
        assertNotNull("no dialer", dial);
        assertTrue(dial.getData().toString(), dial.getData().getPath().contains("1555"));
    }

    /** Each text is drawn, each below the one before it. */
    private static void assertDrawnInOrder(Activity chat, String... texts) {
        int[] at = new int[2];
        int above = Integer.MIN_VALUE;
        for (String text : texts) {
            TextView bubble = AppRun.findText(chat, text);
            assertNotNull("not drawn: " + text, bubble);
            bubble.getLocationInWindow(at);
            assertTrue("drawn out of order: " + text, at[1] > above);
            above = at[1];
        }
    }

    @Test
    public void buyerAsksWithATappedSuggestionUnderTheSellersNameTownAndThePrice() throws Exception {
        // Ana moved: she set her location by ZIP (as the app's settings send it)
        ServerCalls.put(server, ServerCalls.logIn(server, "ana@example.com", "ana-pass-1"), "user/me/location/",
                new okhttp3.FormBody.Builder().add("zip_code", "60601").build());
        SignIn.as(server, "chloe@example.com", "chloe-pass-1");
        Activity detail = AppRun.openLink("ouapp://tormero.com/item/detail/101");
        AppRun.waitForText(detail, "Road bike, 54 cm frame");
        AppRun.tap(detail, "Ask");
        Activity chat = AppRun.follow(shadowOf(detail).getNextStartedActivity());
        String text = AppRun.waitForText(chat, "Is this still available?");
        AppRun.shot(chat, "target/chat-ask-suggestions.png");
        assertTrue(text, text.contains("Ana") && text.contains("Chicago, IL") && text.contains("$180")
                && text.contains("What condition is it in?"));
        assertNotNull("ask field squeezed", AppRun.findField(chat.getWindow().getDecorView(),
                chat.getString(R.string.ask_suggested_response_message_hint)));
        AppRun.tap(chat, "Is this still available?");

        long discussionId = waitForDiscussion(101, server.store().userIdByEmail("chloe@example.com"));
        assertEquals("Is this still available?", waitForMessages(discussionId, 1).get(0).getAsJsonObject().get("text").getAsString());
    }

    /** The buyer's side, straight to the server: logs in and sends the first message about an item. */
    public static long buyerAsks(StubServer server, String email, String password, long itemId, String message) throws Exception {
        JsonObject ask = new JsonObject();
        ask.addProperty("item_id", itemId);
        ask.addProperty("message", message);
        return ServerCalls.post(server, ServerCalls.logIn(server, email, password), "chat/v1/buyer_messages", ask.toString())
                .getAsJsonObject("data").get("thread_id").getAsLong();
    }

    private static long waitForDiscussion(long itemId, long buyerId) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            for (JsonObject d : server.store().discussions()) {
                if (d.get("item_id").getAsLong() == itemId && d.get("buyer_id").getAsLong() == buyerId) {
                    return d.get("id").getAsLong();
                }
            }
            AppRun.settle(1);
        }
        throw new AssertionError("no discussion on the server");
    }

    private static JsonArray waitForMessages(long discussionId, int count) throws InterruptedException {
        JsonArray messages = new JsonArray();
        for (int i = 0; i < 100 && messages.size() < count; i++) {
            for (JsonObject d : server.store().discussions()) {
                if (d.get("id").getAsLong() == discussionId) {
                    messages = d.getAsJsonArray("messages");
                }
            }
            AppRun.settle(1);
        }
        assertEquals(count, messages.size());
        return messages;
    }
}
