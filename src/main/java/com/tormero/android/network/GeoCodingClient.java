package com.tormero.android.network;

import android.location.Address;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormero.android.dto.geocode.GoogleMapsGeocodeAddressComponent;
import com.tormero.android.dto.geocode.GoogleMapsGeocodeResponse;
import com.tormero.android.dto.geocode.GoogleMapsGeocodeResult;
import com.dalrevo.android.utils.LogHelper;

import java.util.Locale;

/**
 * Third Party Geocoding Service Collaborator
 */
public class GeoCodingClient {

    /**
     * Returns address object with latitude and longitude
     */
    @Nullable
    public static Address reverseLookupLocation(@NonNull Double latitude, @NonNull Double longitude) {

        // Only the exact point (0, 0) is skipped; (0.0, 5.0) is still looked up. Both arguments
        // are unboxed here, so null throws.
        if (longitude != 0 || latitude != 0) {
            GoogleMapsGeocodeResponse response = GoogleMapsServiceWrapper.getReverseLookupLocation(latitude, longitude);

            // A null response or any status other than "OK" (compared ignoring case) gives null.
            if (null != response) {
                if ("OK".equalsIgnoreCase(response.getStatus())) {
                    return buildAddressObjectFromResult(response);
                }
            }
        }
        return null;
    }

    /**
     * Extracts values of the first result and assigns them to an Address object
     *
     * @param response geocode response
     * @return Address, or null if there is no result or it could not be read
     */
    private static Address buildAddressObjectFromResult(GoogleMapsGeocodeResponse response) {
        // Any result without geometry or location throws inside the try and ends up as null, never
        // as a partially filled Address.
        Address returnAddress = null;
        try {
            // Only the first result is used; later ones are ignored.
            if (response != null && response.getGeocodeResults() != null && response.getGeocodeResults().size() > 0) {
                returnAddress = new Address(Locale.getDefault());
                GoogleMapsGeocodeResult result = response.getGeocodeResults().get(0);
                // put in lat & long
                returnAddress.setLatitude((result.getGeometry().getLocation().getLat()).floatValue());
                // Coordinates pass through float, so about 7 significant digits survive:
                // 47.6062095 becomes roughly 47.60621.
                returnAddress.setLongitude((result.getGeometry().getLocation().getLng()).floatValue());
                if (result.getAddressComponents() != null) {
                    // take all the address names and pick out the ones we want; a component may have multiple types
                    for (GoogleMapsGeocodeAddressComponent addressComponent : result.getAddressComponents()) {
                        // One component can match several types. If two components carry the same
                        // type, the later one overwrites the earlier.
                        for (String type : addressComponent.getTypes()) {
                            if ("postal_code".equals(type)) {
                                // Short names are stored, so the admin area holds the abbreviated
                                // form rather than the full name.
                                returnAddress.setPostalCode(addressComponent.getShortName());
                            }
                            if ("administrative_area_level_1".equals(type)) {
                                returnAddress.setAdminArea(addressComponent.getShortName());
                            }
                            if ("locality".equals(type)) {
                                returnAddress.setLocality(addressComponent.getShortName());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The failure is logged and swallowed. Callers see only a null result.
            LogHelper.e(GeoCodingClient.class, e);
            returnAddress = null;
        }
        return returnAddress;
    }

    /**
     * @param zip zip code to look up
     * @return Address for the zip code, or null if the lookup failed
     */
    @Nullable
    public static Address lookupLocationByZip(@NonNull String zip) {
        // The zip goes to the service unchecked; an empty or malformed zip surfaces only as a
        // non-OK status.
        GoogleMapsGeocodeResponse response = GoogleMapsServiceWrapper.getLocationByZip(zip);
        if (null != response) {
            if ("OK".equalsIgnoreCase(response.getStatus())) {
                return buildAddressObjectFromResult(response);
            }
        }

        return null;
    }
}
