/*
 * Resolves coordinates, a LatLng or a zip code to an Address, then wraps it in a TormeRoLocation
 * as an RxJava 1 Observable. The input is validated first. The device Geocoder then runs
 * synchronously at the moment retrieveAddress or create is called, not on subscription. Only when
 * the device lookup misses is a GoogleMapsService Observable returned, and
 * GeocodeResponseToAddressMapFunc turns its response into an Address or null. retrieveGeocodeData
 * instead defers the device lookup until subscription and has no web fallback.
 */
package com.tormero.android.location;

import android.location.Address;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.geocode.GoogleMapsGeocodeResponse;
import com.tormero.android.location.exceptions.InvalidZipcodeException;
import com.tormero.android.network.GoogleMapsService;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;

import dagger.Provides;

import java.util.regex.Pattern;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Resolves coordinates or a zip code to an TormeRoLocation. The device Geocoder is tried first,
 * and the Google Maps service is called only when it finds nothing.
 */
public class GeocoderLocationProvider
{
    /**
     * Five digits with an optional hyphen and four more: "12345" and "12345-6789" pass, while
     * "1234" and "12345-67" do not.
     */
    private static final String VALID_ZIPCODE_REGEX = "^\\d{5}(-\\d{4})?$";
    /**
     * Components filter for the zip request; for example, "12345" becomes
     * "postal_code:12345|country:US".
     */
    private final static String COMPONENTS_VALUE_FORMAT = "postal_code:%1$s|country:US";
    /**
     * %s renders each double through Double.toString, so 40.5 and -74.25 become "40.5,-74.25" with
     * a dot separator in any locale.
     */
    private final static String LAT_LONG_VALUE_FORMAT = "%1$s,%2$s";

    private GeocodeUtils geocodeUtils;
    private GoogleMapsService googleMapsService;

    public GeocoderLocationProvider(GeocodeUtils geocodeUtils, GoogleMapsService googleMapsService)
    {
        this.geocodeUtils = geocodeUtils;
        this.googleMapsService = googleMapsService;
    }

    /**
     * Never emits a null TormeRoLocation. When no Address is found, including a null from the web
     * fallback, the location is built from the raw coordinates alone. A 0,0 location arrives as an
     * error instead.
     */
    public Observable<TormeRoLocation> create(final Location androidLocation)
    {
       return retrieveAddress(androidLocation).map(new Func1<Address, TormeRoLocation>()
       {
            @Override
            public TormeRoLocation call(Address address)
            {
                TormeRoLocation userLocation;
                if(address != null)
                {
                    userLocation = new TormeRoLocation(address, androidLocation);
                }
                else
                {
                    userLocation = new TormeRoLocation(androidLocation);
                }
                return userLocation;
            }
        });
    }

    /**
     * Emits null when neither lookup finds an address. Otherwise the location carries no android
     * Location and is tagged with the manual zip entry provider. A malformed zip arrives as
     * InvalidZipcodeException.
     */
    public Observable<TormeRoLocation> create(final String zip)
    {
        return retrieveAddress(zip).map(new Func1<Address, TormeRoLocation>()
        {
            @Override
            public TormeRoLocation call(Address address)
            {
                TormeRoLocation userLocation = null;
                if(address != null)
                {
                    userLocation = new TormeRoLocation(address, null);
                    userLocation.setProvider("manual_zipcode_entry");
                }
                return userLocation;
            }
        });
    }

    public Observable<Address> retrieveAddress(LatLng latLng)
    {
        // retrieveAddress reads only the coordinates, so the provider name is just a label.
        Location location = new Location("unknown");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return retrieveAddress(location);
    }

    public Observable<Address> retrieveAddress(Location location)
    {
        // Only exactly 0,0 is rejected, and as an error emitted through the Observable rather than
        // thrown. Any other point, however close to zero, is looked up.
        if(location.getLatitude() == 0f && location.getLongitude() == 0f)
        {
            return Observable.error(new Exception("invalid location"));
        }
        Address address = geocodeUtils.getAddressFromLatLong(location);
        if(address != null)
        {
            return Observable.just(address);
        }
        else
        {
            // A response that is not OK maps to a null item rather than an error.
            Observable<GoogleMapsGeocodeResponse> response = googleMapsService.getReverseLookupLocationByLatLong(
                    String.format(LAT_LONG_VALUE_FORMAT, location.getLatitude(), location.getLongitude()));
            return response.map(new GeocodeResponseToAddressMapFunc());
        }
    }

    private Observable<Address> retrieveAddress(String zipCode)
    {
        // Validation comes before any lookup, so a zip like "1234" never reaches the Geocoder or
        // the web service.
        if(!Pattern.matches(VALID_ZIPCODE_REGEX, zipCode))
        {
            return Observable.error(new InvalidZipcodeException());
        }
        Address address = geocodeUtils.getAddressFromZipCode(zipCode);
        if(address != null)
        {
            return Observable.just(address);
        }
        else
        {
            Observable<GoogleMapsGeocodeResponse> response = googleMapsService.getReverseLookupLocationByZip(
                    String.format(COMPONENTS_VALUE_FORMAT, zipCode));
            return response.map(new GeocodeResponseToAddressMapFunc());
        }
    }

    /**
     * The work runs inside Observable.create, so the device lookup happens on each subscription,
     * on the subscribing thread. The foreign location's source becomes the Location provider name.
     * On a miss, the input object itself is emitted unchanged, with no web fallback. Exactly one
     * item is emitted, then completion, and BUFFER mode holds that item until it is requested.
     */
    public Observable<TormeRoLocation> retrieveGeocodeData(final TormeRoLocation foreignLocation)
    {
        return Observable.create(new Action1<Emitter<TormeRoLocation>>()
        {
            @Override
            public void call(Emitter<TormeRoLocation> emitter)
            {
                Location location = new Location(foreignLocation.getSource());
                location.setLatitude(foreignLocation.getLatitude());
                location.setLongitude(foreignLocation.getLongitude());
                Address address = geocodeUtils.getAddressFromLatLong(location);
                TormeRoLocation userLocation;
                if(address != null)
                {
                    userLocation = new TormeRoLocation(address, location);
                }
                else
                {
                    userLocation = foreignLocation;
                }
                emitter.onNext(userLocation);
                emitter.onCompleted();

            }
        }, Emitter.BackpressureMode.BUFFER);

    }

    /**
     * Inner rather than static so it can reach geocodeUtils. Only an "OK" status, in any case, is
     * converted, and even then the Address is null if the results are empty or cannot be read.
     * Other statuses are reported, REQUEST_DENIED separately from the rest, and map to null. A
     * null response maps to null without any report.
     */
    private class GeocodeResponseToAddressMapFunc implements Func1<GoogleMapsGeocodeResponse, Address>
    {
        @Override
        public Address call(GoogleMapsGeocodeResponse googleMapsGeocodeResponse)
        {
            if(googleMapsGeocodeResponse != null &&
                    "OK".equalsIgnoreCase(googleMapsGeocodeResponse.getStatus()))
            {
                return geocodeUtils.buildAddressObjectFromResult(googleMapsGeocodeResponse);
            }
            else
            {
                if (googleMapsGeocodeResponse != null) {
                    if (StringUtils.equalsIgnoreCase(googleMapsGeocodeResponse.getStatus(), "REQUEST_DENIED"))
                    {
                        GeocoderLoggingHelper.logGoogleMapsAPIDeniedError
                                (GeocoderLocationProvider.class, googleMapsGeocodeResponse);
                    } else
                    {
                        GeocoderLoggingHelper.logGoogleMapsGeneralError
                                (GeocoderLocationProvider.class, googleMapsGeocodeResponse);
                    }
                }
                return null;
            }
        }
    }

    /**
     * ApplicationScope makes the component keep one provider for its whole lifetime.
     */
    @dagger.Module
    public static class GeocoderLocationProviderModule
    {
        @ApplicationScope
        @Provides
        GeocoderLocationProvider geocoderLocationProvider(GeocodeUtils geocodeUtils,
                                                          GoogleMapsService googleMapsService)
        {
            return new GeocoderLocationProvider(geocodeUtils, googleMapsService);
        }
    }
}
