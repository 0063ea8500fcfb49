package com.tormero.android.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.location.Address;

import com.google.gson.Gson;
import com.tormero.android.dto.geocode.GoogleMapsGeocodeResponse;
import com.tormero.stubserver.StubServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Setting the search location by zip: the geocoding answer becomes the address the app keeps. */
@RunWith(RobolectricTestRunner.class)
public class GeocodeUtilsTest {

    private final StubServer server = StubServer.start();
    private final GeocodeUtils geocodeUtils = new GeocodeUtils(RuntimeEnvironment.getApplication());

    @After
    public void tearDown() {
        server.shutdown();
    }

    private GoogleMapsGeocodeResponse lookUp(String query) throws Exception {
        // the path and parameters GoogleMapsService asks for
        Request request = new Request.Builder()
                .url(server.baseUrl() + "maps/api/geocode/json?sensor=true&" + query).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), GoogleMapsGeocodeResponse.class);
        }
    }

    @Test
    public void aKnownZipGivesItsTownAndState() throws Exception {
        Address address = geocodeUtils.buildAddressObjectFromResult(lookUp("components=postal_code:62565|country:US"));
        assertEquals("62565", address.getPostalCode());
        assertEquals("Shelbyville", address.getLocality());
        assertEquals("IL", address.getAdminArea());
        assertEquals(39.4064, address.getLatitude(), 0.001);
    }

    @Test
    public void coordinatesGiveTheNearestPlace() throws Exception {
        Address address = geocodeUtils.buildAddressObjectFromResult(lookUp("latlng=39.80,-89.64"));
        assertEquals("62701", address.getPostalCode());
    }

    @Test
    public void anUnknownZipGivesNoAddress() throws Exception {
        GoogleMapsGeocodeResponse response = lookUp("components=postal_code:00000|country:US");
        assertEquals("ZERO_RESULTS", response.getStatus());
        assertNull(geocodeUtils.buildAddressObjectFromResult(response));
    }
}
