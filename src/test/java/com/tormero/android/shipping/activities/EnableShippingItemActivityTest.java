package com.tormero.android.shipping.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The seller turns on shipping for a posted item from its link: a parcel size picked, saved, the server holds it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnableShippingItemActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start().useAsApiBase();
        AppRun.startUpLoadRanOn(null); // the start-up load stores the server's parcel sizes
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @After
    public void signOut() throws Exception {
        SignIn.out();
        AppRun.startUpLoadRanOn(null);
    }

    @Test
    public void sellerPicksAParcelSizeAndTurnsShippingOn() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity screen = AppRun.openLink("https://tormero.com/item/104/edit/shipping", 2);
        String text = AppRun.waitForText(screen, "Medium");
        assertTrue(screen instanceof EnableShippingItemActivity);
        assertTrue(text, text.contains("Winter jacket, size M") && text.contains("$40"));
        assertTrue(text, text.contains("Sellers pay a 10% fee"));

        AppRun.tap(screen, "Save"); // no parcel size yet
        assertTrue(AppRun.waitForText(screen, "Choose a weight range").contains("Choose a weight range"));
        assertFalse(item(104).has("shipping_parcel_id"));

        AppRun.tap(screen, "Medium");
        AppRun.shot(screen, "target/enable-shipping.png");
        AppRun.settle(6); // the button takes one tap each half second
        AppRun.tap(screen, "Save");
        AppRun.settle(20);

        JsonObject item = item(104);
        assertTrue(item.get("shipping_enabled").getAsBoolean());
        assertEquals("medium", item.get("shipping_parcel_id").getAsString());
        View done = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String confirmation = AppRun.visibleText(done, new StringBuilder()).toString();
        assertTrue(confirmation, confirmation.contains(screen.getString(R.string.shipping_confirmation_subtitle_shipping)));
        AppRun.tapText(done, "Done");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anItemWithoutAPhotoShowsItsParcelSizes() throws Exception {
        server.store().item(101).add("photos", new JsonArray()); // listed without a photo
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity screen = AppRun.openLink("https://tormero.com/item/101/edit/shipping", 2);
        String text = AppRun.waitForText(screen, "Medium");
        assertTrue(text, text.contains("Road bike, 54 cm frame") && text.contains("Medium"));
    }

    private JsonObject item(long id) {
        return server.store().items().stream().filter(i -> i.get("id").getAsLong() == id).findFirst().get();
    }
}
