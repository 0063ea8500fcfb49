package com.tormero.android.shipping.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.tormero.android.search.SearchActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.stubserver.StubServer;

import java.util.TimeZone;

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

    @Test
    public void theOffersEndIsTheDayItIsOnTheDevice() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            Activity promo = AppRun.openLink("https://tormero.com/payments/buyer_discounts/shipping/"
                    + "?promotion_amount=5&expires_at=2099-06-30T20:00:00.000Z", 2);
            String text = AppRun.waitForText(promo, "off your purchase");
            // 20:00 UTC on June 30 is 5:00 on July 1 in Tokyo.
            assertTrue(text, text.contains("Until Wednesday, July 1st, get $5 off an item you buy and ship."));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
