package com.tormero.android.shipping.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.android.testing.ServerCalls;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The seller declines the buyer's paid shipping offer and tells her why: the buyer is refunded, the reason kept. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShippingSellerDeclineReasonActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @Before
    public void sellerWithDeclineReasons() throws Exception {
        // the decline-reason screen is behind a remote-config gate, read from this field
        LeanplumConstants.showShippingDeclineReasons = true;
        SignIn.as(server, "ben@example.com", "ben-pass-1");
    }

    @Test
    public void sellerDeclinesWithASuggestedReason() throws Exception {
        String id = ServerCalls.paidShippingOffer(server, 102);
        Activity screen = declineReasonScreen(102);
        assertTrue(screen instanceof ShippingSellerDeclineReasonActivity);
        String text = AppRun.waitForText(screen, "The offer is too low");
        // the header names the buyer
        assertTrue(text, text.contains("Ana Lopez"));
        AppRun.shot(screen, "target/decline-reason.png");

        // the suggestion is a button around the reason's text
        AppRun.tap(screen, "The offer is too low");
        AppRun.settle(20);

        JsonObject t = server.store().transaction(id);
        assertEquals("SELLER_REJECTED_OFFER", t.get("transaction_state").getAsString());
        assertEquals("The offer is too low", t.get("decline_offer_reason").getAsString());
        assertEquals(0, server.store().balanceCents(0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyTypedReasonIsNotSent() throws Exception {
        String id = ServerCalls.paidShippingOffer(server, 105);
        Activity screen = declineReasonScreen(105);
        AppRun.waitForText(screen, "The offer is too low");

        // the user taps into the reason field: with the keyboard up the suggestions give way to Send
        AppRun.tap(AppRun.fieldIn(screen.findViewById(R.id.new_message_edit_text)));
        AppRun.keyboard(screen, true);
        AppRun.shot(screen, "target/decline-reason-typing.png");
        AppRun.tap(screen, screen.getString(R.string.shipping_decline_reason_send));

        String error = screen.getString(R.string.shipping_decline_reason_error);
        String text = AppRun.waitForText(screen, error);
        AppRun.shot(screen, "target/decline-reason-empty.png");
        assertTrue(text, text.contains(error));
        assertFalse(server.store().transaction(id).has("decline_offer_reason"));
        assertFalse(screen.isFinishing());
    }

    /** The seller opens the offer's link, taps decline and confirms: the reason screen the app opens next. */
    private Activity declineReasonScreen(long itemId) throws Exception {
        Activity accept = AppRun.openLink("https://tormero.com/shipping/view_offer/item/" + itemId + "/discussion/1/buyer/1", 3);
        AppRun.waitForText(accept, "Ana Lopez");
        AppRun.settle(10);
        AppRun.scrollTo(accept.findViewById(R.id.btn_decline));
        AppRun.tap(accept.findViewById(R.id.btn_decline));
        AppRun.settle(5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRun.tap(dialog.findViewById(R.id.dialog_pos_button));
        AppRun.settle(20);
        return AppRun.follow(shadowOf(accept).getNextStartedActivity(), 1);
    }
}
