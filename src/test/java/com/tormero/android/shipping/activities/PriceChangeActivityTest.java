package com.tormero.android.shipping.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** From buy-and-ship the buyer changes her offer: the server reprices the transaction and the screen shows the new total. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PriceChangeActivityTest {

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
    public void signIn() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
    }

    @Test
    public void buyerLowersHerOfferAndSeesTheNewTotal() throws Exception {
        Activity buyAndShip = AppRun.openLink("https://tormero.com/shipping/view_offer/item/102/discussion/1/buyer/1", 3);
        String before = AppRun.waitForText(buyAndShip, "126.99");
        // no card on file: the card row asks for one
        assertTrue(before, before.contains("Add a payment method"));
        AppRun.shot(buyAndShip, "target/price-change.png");
        AppRun.tap(buyAndShip.findViewById(R.id.price_change));
        Intent toPrice = shadowOf(buyAndShip).getNextStartedActivityForResult().intent;
        Activity screen = AppRun.follow(toPrice, 1);
        assertTrue(screen instanceof PriceChangeActivity);

        AppRun.type(screen, "Price", "100");
        AppRun.tap(screen.findViewById(R.id.confirmation_button));
        AppRun.settle(20);
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        shadowOf(buyAndShip).receiveResult(toPrice, shadow.getResultCode(), shadow.getResultIntent());
        String text = AppRun.waitForText(buyAndShip, "106.99");

        assertEquals(100.0, transaction(102).get("buyer_offer_price").getAsDouble(), 0.001);
        assertTrue(text, text.contains("$100.00"));
    }

    @Test
    public void anEmptyPriceIsRefusedOnTheScreen() throws Exception {
        Activity buyAndShip = AppRun.openLink("https://tormero.com/shipping/view_offer/item/105/discussion/1/buyer/1", 3);
        AppRun.waitForText(buyAndShip, "156.99");
        AppRun.tap(buyAndShip.findViewById(R.id.price_change));
        Activity screen = AppRun.follow(shadowOf(buyAndShip).getNextStartedActivityForResult().intent, 1);

        AppRun.type(screen, "Price", "");
        AppRun.tap(screen.findViewById(R.id.confirmation_button));
        AppRun.settle(5);

        View popup = screen.findViewById(R.id.price_change_error_pop_up);
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals(screen.getString(R.string.make_offer_empty_price_error),
                ((TextView) popup.findViewById(R.id.error_popup_text)).getText().toString());
        assertFalse(screen.isFinishing());
        assertEquals(150.0, transaction(105).get("buyer_offer_price").getAsDouble(), 0.001);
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
