package com.tormero.android.shipping.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.ServerCalls;
import com.tormero.android.testing.SignIn;
import com.tormero.android.utils.StateUtil;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.stubserver.StubServer;

import okhttp3.FormBody;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The buyer opens buy-and-ship for a shippable item, enters an address and pays with her stored card into escrow. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuyAndShipActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start().useAsApiBase();
        // a card Ana stored earlier (adding one goes through Stripe)
        ServerCalls.post(server, ServerCalls.logIn(server, "ana@example.com", "ana-pass-1"), "payments/payment_methods",
                new FormBody.Builder().add("type", "1").add("token", "tok_visa_4242").build());
    }

    @Before
    public void signIn() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @Test
    public void buyerEntersAnAddressAndPaysIntoEscrow() throws Exception {
        Activity screen = AppRun.openLink("https://tormero.com/shipping/view_offer/item/102/discussion/1/buyer/1", 3);
        String text = AppRun.waitForText(screen, "4242");
        assertTrue(screen instanceof BuyAndShipActivity);
        assertTrue(text, text.contains("Wooden dining table"));

        AppRun.shot(screen, "target/buy-and-ship.png");
        enterAddress(screen, "Ana Lopez");

        AppRun.tap(screen.findViewById(R.id.checkout_button));
        AppRun.settle(20);

        JsonObject t = transaction(102);
        assertEquals("BUYER_MADE_OFFER", t.get("transaction_state").getAsString());
        assertEquals("98101", t.getAsJsonObject("buyer_address").get("zip").getAsString());
        assertEquals(12699, server.store().balanceCents(0));
    }

    @Test
    public void confirmingWithoutAnAddressChargesNothing() throws Exception {
        Activity screen = AppRun.openLink("https://tormero.com/shipping/view_offer/item/105/discussion/1/buyer/1", 3);
        AppRun.waitForText(screen, "4242");
        AppRun.tap(screen.findViewById(R.id.checkout_button));
        AppRun.settle(10);

        assertFalse(screen.isFinishing());
        assertEquals("CREATED", transaction(105).get("transaction_state").getAsString());
    }

    @Test
    public void anAddressWithAShortZipIsNotSent() throws Exception {
        Activity screen = AppRun.openLink("https://tormero.com/shipping/view_offer/item/103/discussion/1/buyer/1", 3);
        AppRun.waitForText(screen, "4242");
        AppRun.scrollTo(screen.findViewById(R.id.address_selector));
        AppRun.tap(screen.findViewById(R.id.address_selector));
        Activity address = AppRun.follow(shadowOf(screen).getNextStartedActivityForResult().intent, 1);
        fillAddress(address, "Ana Lopez", "981");
        AppRun.tap(address, "Save");
        AppRun.settle(10);

        assertNotNull(((TormeRoEditText) address.findViewById(R.id.zipcode)).getError());
        assertFalse(address.isFinishing());
        assertFalse(transaction(103).has("buyer_address"));
    }

    @Test
    public void buyerChoosesAnotherStoredCard() throws Exception {
        ServerCalls.post(server, ServerCalls.logIn(server, "ana@example.com", "ana-pass-1"), "payments/payment_methods",
                new FormBody.Builder().add("type", "1").add("token", "tok_mastercard_4444").build());
        Activity screen = AppRun.openLink("https://tormero.com/shipping/view_offer/item/103/discussion/1/buyer/1", 3);
        AppRun.waitForText(screen, "4242");
        AppRun.scrollTo(screen.findViewById(R.id.credit_card_selector));
        AppRun.tap(screen.findViewById(R.id.credit_card_selector));
        Intent toCards = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity cards = AppRun.follow(toCards, 1);
        String text = AppRun.waitForText(cards, "4444");
        AppRun.shot(cards, "target/payment-methods.png");
        assertTrue(text, text.contains("4242") && text.contains("Default") && text.contains("MasterCard"));

        ListView list = cards.findViewById(R.id.cardsList);
        View row = AppRun.findText(list, "MasterCard");
        list.performItemClick(row, list.getPositionForView(row), 0); // the user taps the row
        AppRun.settle(20);
        assertTrue(cards.isFinishing());
        shadowOf(screen).receiveResult(toCards, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertTrue(AppRun.waitForText(screen, "4444").contains("4444"));
        assertTrue(transaction(103).toString(), transaction(103).toString().contains("4444"));
    }

    /** The user fills the address form and picks WA in the state list. */
    static void fillAddress(Activity address, String name, String zip) {
        AppRun.type(address, "Full name", name);
        AppRun.type(address, "Street address", "1 Pine St");
        AppRun.type(address, "City", "Seattle");
        Spinner state = address.findViewById(R.id.state);
        assertTrue(AppRun.isDrawn(state));
        for (int i = 1; i < state.getCount(); i++) {
            if ("WA".equals(((StateUtil.State) state.getAdapter().getItem(i)).getPostcode())) {
                state.setSelection(i);
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppRun.type(address, "ZIP code", zip);
    }

    /** The user taps the address row, fills the address form and saves it: back on the screen with the result. */
    static void enterAddress(Activity screen, String name) throws Exception {
        AppRun.scrollTo(screen.findViewById(R.id.address_selector));
        AppRun.tap(screen.findViewById(R.id.address_selector));
        Intent toAddress = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity address = AppRun.follow(toAddress, 1);
        fillAddress(address, name, "98101");
        AppRun.shot(address, "target/address.png");
        AppRun.tap(address, "Save");
        AppRun.settle(20);
        ShadowActivity shadowAddress = shadowOf(address);
        assertTrue(address.isFinishing());
        shadowOf(screen).receiveResult(toAddress, shadowAddress.getResultCode(), shadowAddress.getResultIntent());
        AppRun.settle(5);
    }

    private JsonObject transaction(long itemId) {
        for (JsonObject t : server.store().transactions()) {
            if (t.get("item_id").getAsLong() == itemId) {
                return t;
            }
        }
        throw new AssertionError("no transaction for item " + itemId);
    }
}
