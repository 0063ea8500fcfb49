package com.tormero.android.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.tormero.stubserver.StubServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Set the search location: a zip typed on the location picker is geocoded by the server and handed back. */
@RunWith(RobolectricTestRunner.class)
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

    /** The picker as ActivityController.gotoChangeLocation() opens it (no cached location yet). */
    private static Activity openPicker() throws Exception {
        return AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), ChangeLocationActivity.class)
                .putExtra("location_type", "device"));
    }

    private static void saveZip(Activity screen, String zip) throws Exception {
        ((TormeRoEditText) screen.findViewById(R.id.zipCodeEntry)).setText(zip);
        screen.findViewById(R.id.saveLocation).performClick();
        AppRun.settle();
    }

    @Test
    public void aTypedZipIsGeocodedAndReturnedAsTheLocation() throws Exception {
        Activity screen = openPicker();
        saveZip(screen, "62565");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        TormeRoLocation location = shadowOf(screen).getResultIntent().getParcelableExtra("location");
        assertEquals("62565", location.getZip());
        assertEquals("Shelbyville", location.getCity());
        assertTrue(location.isUsableLocation());
    }

    @Test
    public void aZipTheGeocoderDoesNotKnowIsMarkedInvalid() throws Exception {
        Activity screen = openPicker();
        saveZip(screen, "00001");
        assertTrue(!screen.isFinishing());
        assertEquals(screen.getString(R.string.location_valid_zip_error),
                String.valueOf(((TormeRoEditText) screen.findViewById(R.id.zipCodeEntry)).getError()));
    }
}
