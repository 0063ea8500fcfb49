package com.tormero.android.uri;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.tormero.android.testing.AppRun;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A link to an in-person hold offer: the app answers that the feature is not available. */
@RunWith(RobolectricTestRunner.class)
public class HoldOfferLinkTest {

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
    public void holdOfferLinkSaysTheFeatureIsNotAvailable() throws Exception {
        AppRun.openLink("https://tormero.com/hold/view_offer/item/102/discussion/1/buyer/1");
        AppRun.settle(5);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        String text = AppRun.visibleText(dialog.getWindow().getDecorView(), new StringBuilder()).toString();
        assertTrue(text, text.contains("Holding an item is not available right now."));
    }
}
