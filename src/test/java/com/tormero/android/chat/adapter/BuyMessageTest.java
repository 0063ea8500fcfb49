package com.tormero.android.chat.adapter;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tormero.android.chat.activities.ChatActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.ServerCalls;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;

/**
 * The buy message: Ben offers $150 for Ana's road bike; in Ana's conversation (incoming row) the server's buy message
 * shows with its parameters (chat_buy_message_offer_price_key, chat_buy_message_item_key) filled in. Ben's own row
 * (outgoing) is read by MakeOfferJobTest, whose chat opens over the offer he made.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyMessageTest {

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
    public void theSellerSeesTheOfferedPriceAndTheItemInTheBuyMessage() throws Exception {
        String ben = ServerCalls.logIn(server, "ben@example.com", "ben-pass-1");
        ServerCalls.post(server, ben, "item/101/offer/", new FormBody.Builder().add("offer", "150").build());
        long discussionId = server.store().offers().get(0).get("discussion_id").getAsLong();
        SignIn.as(server, "ana@example.com", "ana-pass-1");

        Activity chat = AppRun.openLink("ouapp://tormero/item/101/discussions/" + discussionId + "/messages");
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
        String text = AppRun.waitForText(chat, "Offered $150.00 for Road bike, 54 cm frame");
        assertTrue(text, text.contains("Offered $150.00 for Road bike, 54 cm frame"));
    }
}
