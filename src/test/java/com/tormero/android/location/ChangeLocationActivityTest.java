package com.tormero.android.location;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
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
        // the error is drawn under the field, not over its first line
        int[] field = new int[2];
        int[] error = new int[2];
        EditText zip = AppRun.findField(screen.getWindow().getDecorView(), "ZIP code");
        zip.getLocationOnScreen(field);
        AppRun.findText(screen, "Enter a valid ZIP code").getLocationOnScreen(error);
        assertTrue("error top " + error[1] + " above field bottom " + (field[1] + zip.getHeight()),
                error[1] >= field[1] + zip.getHeight());
    }
}
