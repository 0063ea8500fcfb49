package com.tormero.android.shipping.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.tormero.android.search.SearchActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The buyer's shipping discount promotion from its link: the amount, the offer's end, and shopping from it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShippingTakeoverActivityTest {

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
    public void discountPromotionShowsItsAmountAndEndAndOpensSearch() throws Exception {
        Activity promo = AppRun.openLink("https://tormero.com/payments/buyer_discounts/shipping/"
                + "?promotion_amount=5&expires_at=2099-06-30T12:00:00.000Z", 2);
        String text = AppRun.waitForText(promo, "off your purchase");
        AppRun.shot(promo, "target/shipping-discount-promo.png");
        assertTrue(promo instanceof ShippingTakeoverActivity);
        assertTrue(text, text.contains("$5 off your purchase") && text.contains("days left!"));
        assertTrue(text, text.contains("Until Tuesday, June 30th, get $5 off an item you buy and ship."));

        AppRun.tap(promo, "Start shopping");
        assertTrue(promo.isFinishing());
        assertTrue(shadowOf(promo).getNextStartedActivity().getComponent().getClassName().equals(SearchActivity.class.getName()));
    }
}
