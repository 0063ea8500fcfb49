package com.tormero.android.shipping.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.tormero.android.rating.RatingActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.android.testing.ServerCalls;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The buyer opens the return link of a shipped sale and asks for a return: reason, description, refund request. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuyerReturnActivityTest {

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
    public void buyerRequestsAReturnOfAShippedSale() throws Exception {
        String transactionId = shippedSale(server, 102, "ben@example.com", "ben-pass-1");

        Activity screen = requestReturn(server, transactionId, "The top is cracked");

        JsonObject t = server.store().transaction(transactionId);
        assertEquals("RETURN_REQUESTED", t.get("transaction_state").getAsString());
        assertEquals("Item damaged", t.get("return_reason").getAsString());
        assertEquals("The top is cracked", t.get("return_reason_description").getAsString());
        String text = AppRun.waitForText(screen, "Refund: $106.99"); // the total Ana paid: 100 and 6.99 shipping
        assertTrue(text, text.contains("Item damaged") && text.contains("Asked on ") && text.contains("The seller answers by "));
        AppRun.shot(screen, "target/buyer-return-requested.png");
    }

    @Test
    public void aReturnWithoutADescriptionIsNotSent() throws Exception {
        String transactionId = shippedSale(server, 105, "ben@example.com", "ben-pass-1");

        requestReturn(server, transactionId, "");

        assertEquals("SHIPPED", server.store().transaction(transactionId).get("transaction_state").getAsString());
    }

    @Test
    public void afterSayingTheItemLooksGoodTheBuyerIsAskedToRateTheSeller() throws Exception {
        String transactionId = shippedSale(server,
                ServerCalls.postedItem(server, "ben@example.com", "ben-pass-1", "Oak side table", "62701"), "ben@example.com", "ben-pass-1");
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity screen = AppRun.openLink("https://tormero.com/shipping/buyer_return/" + transactionId, 3);
        AppRun.waitForText(screen, "The item looks good");
        AppRun.tap(screen, "The item looks good");
        AppRun.settle(20);
        assertEquals("INSPECTION_CLOSED", server.store().transaction(transactionId).get("transaction_state").getAsString());
        assertEquals(RatingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen = AppRun.openLink("https://tormero.com/shipping/buyer_return/" + transactionId, 3);
        String text = AppRun.waitForText(screen, "Rate the seller");
        assertTrue(text, text.contains("Inspect") && !text.contains("Request a return"));
        AppRun.shot(screen, "target/buyer-inspection-closed.png");
    }

    @Test
    public void afterThreeDaysTheInspectionHasEnded() throws Exception {
        String transactionId = shippedSale(server, 103, "chloe@example.com", "chloe-pass-1");
        JsonObject t = server.store().transaction(transactionId);
        t.addProperty("shipped_at", t.get("shipped_at").getAsLong() - 4L * 24 * 60 * 60 * 1000);

        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity screen = AppRun.openLink("https://tormero.com/shipping/buyer_return/" + transactionId, 3);
        String text = AppRun.waitForText(screen, "Inspection period ended");
        assertTrue(text, text.contains("The time to inspect this item has passed") && text.contains("Ended ")
                && text.contains("Rate the seller") && !text.contains("Request a return"));
        AppRun.shot(screen, "target/buyer-inspection-expired.png");
    }

    /**
     * Ana opens the return link, taps "Request a return", picks "Item damaged", types the description and taps
     * "Request refund": the return screen after the server's answer.
     */
    static Activity requestReturn(StubServer server, String transactionId, String description) throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity screen = AppRun.openLink("https://tormero.com/shipping/buyer_return/" + transactionId, 3);
        String text = AppRun.waitForText(screen, "Request a return");
        assertTrue(text, text.contains("You have 3 days to inspect"));
        AppRun.shot(screen, "target/buyer-return.png");

        AppRun.tap(screen, "Request a return");
        text = AppRun.waitForText(screen, "Item damaged");
        AppRun.shot(screen, "target/buyer-return-reasons.png");
        AppRun.tap(screen, "Item damaged");
        AppRun.waitForText(screen, "Request refund");
        AppRun.type(screen, "What is wrong with the item?", description);
        AppRun.shot(screen, "target/buyer-return-describe.png");
        AppRun.tap(screen, "Request refund");
        AppRun.settle(20);
        return screen;
    }

    /** Ana pays 100 for the seller's item, the seller accepts and ships it: the transaction id. */
    static String shippedSale(StubServer server, long itemId, String email, String password) throws Exception {
        String seller = ServerCalls.logIn(server, email, password);
        String id = ServerCalls.paidShippingOffer(server, itemId);
        ServerCalls.post(server, seller, "shipping/v1/transaction/" + id + "/seller/accept_offer", "{}");
        ServerCalls.post(server, seller, "shipping/v1/transaction/" + id + "/seller/mark_shipped", "{}");
        return id;
    }
}
