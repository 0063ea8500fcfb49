package com.tormero.android.location;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.stubserver.StubServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/** The location picker keeps a ZIP the server's geocoder does not know and says so (a known one: SortAndFilterActivityTest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeLocationActivityTest {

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
    public void aZipTheGeocoderDoesNotKnowIsMarkedInvalid() throws Exception {
        // as ActivityController.gotoChangeLocation() opens it
        Activity screen = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), ChangeLocationActivity.class)
                .putExtra("location_type", "device"));
        AppRun.type(screen, "ZIP code", "00001");
        AppRun.tap(screen.findViewById(R.id.saveLocation));
        String text = AppRun.waitForText(screen, "Enter a valid ZIP code");
        assertTrue(!screen.isFinishing());
        AppRun.shot(screen, "target/change-location-invalid.png");
        assertTrue(text, text.contains("Enter a valid ZIP code"));
    }
}
