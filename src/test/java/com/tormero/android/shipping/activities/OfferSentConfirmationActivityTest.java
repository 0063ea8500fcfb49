package com.tormero.android.shipping.activities;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.tormero.android.testing.AppRun;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The confirmation after an offer is sent tells the buyer how long the seller has to answer it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfferSentConfirmationActivityTest {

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
    public void offerSentShowsHowLongTheSellerHasToAnswer() throws Exception {
        // nothing in the app launches this screen; it is started with the extra it reads
        Activity screen = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), OfferSentConfirmationActivity.class)
                .putExtra("offerExpiryTime", "48"), 1);
        AppRun.settle();
        AppRun.shot(screen, "target/offer-sent-confirmation.png");

        assertNotNull(AppRun.waitForText(screen), AppRun.findText(screen, "The seller has 48 hours to answer your offer."));
    }
}
