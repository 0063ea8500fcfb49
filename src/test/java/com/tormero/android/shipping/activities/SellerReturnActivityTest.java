package com.tormero.android.shipping.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.ServerCalls;
import com.tormero.android.testing.SignIn;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The seller opens the return link of a sale the buyer wants to return, and accepts or declines it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SellerReturnActivityTest {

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
    public void sellerAcceptsTheReturnAndTheBuyerIsRefunded() throws Exception {
        String id = returnRequested(102, "ben@example.com", "ben-pass-1");
        Activity screen = open(id, "ben@example.com", "ben-pass-1");
        String text = AppRun.waitForText(screen, "The top is cracked");
        assertTrue(screen instanceof SellerReturnActivity);
        assertTrue(text, text.contains("Ana Lopez asked for a refund"));
        assertTrue(text, text.contains("Item price: $100") && text.contains("You were paid: $90")
                && text.contains("Refund to the buyer: $106.99"));
        AppRun.shot(screen, "target/seller-return.png");

        AppRun.tap(screen, "Accept return");
        text = AppRun.waitForText(screen, screen.getString(R.string.self_res_seller_got_it));
        assertTrue(text, text.contains(screen.getString(R.string.self_res_seller_got_it)));
        AppRun.shot(screen, "target/seller-return-accepted.png");

        assertEquals("RETURN_ACCEPTED", server.store().transaction(id).get("transaction_state").getAsString());
        assertEquals(0, server.store().balanceCents(2));
        assertEquals(0, server.store().balanceCents(0));
    }

    @Test
    public void sellerDeclinesTheReturnWithAReason() throws Exception {
        String id = returnRequested(105, "ben@example.com", "ben-pass-1");
        Activity screen = open(id, "ben@example.com", "ben-pass-1");
        AppRun.waitForText(screen, "The top is cracked");

        AppRun.tap(screen, "Decline");
        AppRun.settle(5);
        AppRun.type(screen, "Why are you declining the return?", "It left here intact");
        AppRun.shot(screen, "target/seller-return-decline.png");
        AppRun.tap(screen, "Decline");
        AppRun.settle(20);

        JsonObject t = server.store().transaction(id);
        assertEquals("RETURN_DECLINED", t.get("transaction_state").getAsString());
        assertEquals("It left here intact", t.get("decline_return_reason").getAsString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyDeclineReasonIsNotSent() throws Exception {
        String id = returnRequested(103, "chloe@example.com", "chloe-pass-1");
        Activity screen = open(id, "chloe@example.com", "chloe-pass-1");
        AppRun.waitForText(screen, "The top is cracked");

        AppRun.tap(screen, "Decline");
        AppRun.settle(5);
        AppRun.tap(screen, "Decline");
        AppRun.settle(5);

        assertNotNull(((TormeRoEditText) screen.findViewById(R.id.seller_return_decline_reason_text)).getError());
        assertEquals("RETURN_REQUESTED", server.store().transaction(id).get("transaction_state").getAsString());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void sellerReopensAnAcceptedReturnAndLaterSeesItsTimeEnded() throws Exception {
        String id = returnRequested(ServerCalls.postedItem(server, "ben@example.com", "ben-pass-1", "Oak side table", "62701"),
                "ben@example.com", "ben-pass-1");
        ServerCalls.post(server, ServerCalls.logIn(server, "ben@example.com", "ben-pass-1"), "shipping/v1/return/" + id + "/seller/accept", "{}");

        Activity screen = open(id, "ben@example.com", "ben-pass-1");
        String text = AppRun.waitForText(screen, "Refund to the buyer: $106.99");
        assertTrue(text, text.contains("Oak side table") && text.contains("Ana Lopez asked for a refund")
                && text.contains("Item damaged") && text.contains("You were paid: $90") && text.contains("What happens next"));
        AppRun.shot(screen, "target/seller-return-accepted-reopened.png");

        // the buyer's three days to send the item back pass
        JsonObject t = server.store().transaction(id);
        t.addProperty("return_accepted_at", t.get("return_accepted_at").getAsLong() - FOUR_DAYS);
        screen = open(id, "ben@example.com", "ben-pass-1");
        text = AppRun.waitForText(screen, "The buyer had 3 days to send the item back.");
        assertTrue(text, text.contains("Ana Lopez asked for a refund") && text.contains("Item damaged"));
        AppRun.shot(screen, "target/seller-return-accepted-expired.png");
    }

    @Test
    public void sellerReopensADeclinedReturn() throws Exception {
        String id = returnRequested(ServerCalls.postedItem(server, "ben@example.com", "ben-pass-1", "Pine bench", "62701"),
                "ben@example.com", "ben-pass-1");
        ServerCalls.post(server, ServerCalls.logIn(server, "ben@example.com", "ben-pass-1"), "shipping/v1/return/" + id + "/seller/decline",
                "{\"decline_return_reason\":\"It left here intact\"}");

        Activity screen = open(id, "ben@example.com", "ben-pass-1");
        String text = AppRun.waitForText(screen, "Refund declined");
        assertTrue(text, text.contains("Pine bench") && text.contains("Ana Lopez asked for a refund") && text.contains("Item damaged")
                && text.contains("Refund to the buyer: $106.99")
                && text.contains("You declined the refund. The buyer may ask for buyer protection until "));
        AppRun.shot(screen, "target/seller-return-declined-reopened.png");
    }

    @Test
    public void afterTheSellersTimeToAnswerTheReturnCanNoLongerBeAnswered() throws Exception {
        String id = returnRequested(ServerCalls.postedItem(server, "ben@example.com", "ben-pass-1", "Maple stool", "62701"),
                "ben@example.com", "ben-pass-1");
        JsonObject t = server.store().transaction(id);
        t.addProperty("return_requested_at", t.get("return_requested_at").getAsLong() - FOUR_DAYS);

        Activity screen = open(id, "ben@example.com", "ben-pass-1");
        String text = AppRun.waitForText(screen, "The time to answer has passed.");
        assertTrue(text, text.contains("Ana Lopez asked for a refund") && text.contains("Item damaged")
                && text.contains("The buyer may ask for buyer protection until "));
        assertFalse(text, text.contains("Accept return"));
        AppRun.shot(screen, "target/seller-return-requested-expired.png");

        JsonObject answer = ServerCalls.post(server, ServerCalls.logIn(server, "ben@example.com", "ben-pass-1"),
                "shipping/v1/return/" + id + "/seller/accept", "{}");
        assertEquals(409, answer.getAsJsonObject("status").get("code").getAsInt());
        assertEquals("RETURN_REQUESTED", t.get("transaction_state").getAsString());
    }

    private static final long FOUR_DAYS = 4L * 24 * 60 * 60 * 1000;

    private Activity open(String transactionId, String email, String password) throws Exception {
        SignIn.as(server, email, password);
        return AppRun.openLink("https://tormero.com/shipping/seller_return/" + transactionId, 3);
    }

    /** A shipped sale of the seller's item to Ana, who asks for a refund (straight to the server): the transaction id. */
    private String returnRequested(long itemId, String email, String password) throws Exception {
        String id = BuyerReturnActivityTest.shippedSale(server, itemId, email, password);
        ServerCalls.returnRequested(server, id, "The top is cracked");
        return id;
    }
}
