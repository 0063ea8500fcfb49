/*
 * Converts between coordinates, zip codes and android Address objects, and turns a TormeRoLocation
 * into display text. The two device lookups call the platform Geocoder synchronously and return
 * null when it finds nothing or throws IOException, so callers can treat null as a signal to try
 * another source. buildAddressObjectFromResult builds an Address from a parsed Google Maps geocode
 * response. generateLocationText and hasValidLocationText apply the same city, state and zip
 * priority, so they agree.
 */
package com.tormero.android.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.tormero.R;
import com.tormero.android.dto.geocode.GoogleMapsGeocodeAddressComponent;
import com.tormero.android.dto.geocode.GoogleMapsGeocodeResponse;
import com.tormero.android.dto.geocode.GoogleMapsGeocodeResult;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.dalrevo.android.utils.LogHelper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocodeUtils
{
    /**
     * Used to build each Geocoder and to resolve the city and state format string.
     */
    private Context context;

    public GeocodeUtils(Context context)
    {
        this.context = context;
    }

    /**
     * Reverse-geocodes to at most one result and returns it. It returns null when no Geocoder
     * backend is present, the list is empty or the lookup throws IOException. The location must be
     * non-null, since its coordinates are read directly.
     */
    public Address getAddressFromLatLong(Location location)
    {
        Address address = null;
        try
        {
            if (Geocoder.isPresent())
            {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                List<Address> addresses = geocoder.getFromLocation(
                        location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && addresses.size() > 0)
                {
                    address = addresses.get(0);
                }
            }
        }
        catch (IOException e)
        {
            LogHelper.e(getClass(), e);
        }
        return address;
    }

    /**
     * Forward-geocodes the zip text, asking for up to three candidates, and returns the first that
     * has a latitude and a country code of "us" or "usa" in any case. For example, candidates [a
     * Canadian match, a US match without latitude, a US match with latitude] yield the third. If
     * none qualify or an IOException occurs, the result is null.
     */
    public Address getAddressFromZipCode(String zipCode)
    {
        Geocoder geocoder = new Geocoder(context);
        Address address = null;
        try
        {
            List<Address> addresses = geocoder.getFromLocationName(zipCode, 3);

            if (addresses != null && !addresses.isEmpty())
            {
                // loop through the list of addresses and return the first one in the US
                for (Address curr : addresses)
                {
                   if (curr.hasLatitude() &&
                          ("us".equalsIgnoreCase(curr.getCountryCode())
                                  || "usa".equalsIgnoreCase(curr.getCountryCode())))
                   {
                       address = curr;
                       break;
                   }
                }
            }
        }
        catch (IOException e)
        {
            LogHelper.e(getClass(), e);
        }
        return address;

    }

    /**
     * Picks display text by priority. City plus state goes through the city_state_format resource,
     * with city and abbreviated state as its two arguments; otherwise the city alone, otherwise
     * the zip, otherwise defaultLocationText. A null location also gets the default. For example,
     * city "Austin" with an empty state gives "Austin", and an empty city with zip "78701" gives
     * "78701".
     */
    public String generateLocationText(TormeRoLocation userLocation, String defaultLocationText)
    {
        String locationText = defaultLocationText;
        if (userLocation != null)
        {
            String city = userLocation.getCity();
            String state = userLocation.getAbbreviatedStateName();

            if (StringUtils.isNotEmpty(city) && StringUtils.isNotEmpty(state))
            {
                locationText = this.context.getString(R.string.city_state_format, city, state);
            }
            else if(StringUtils.isNotEmpty(city))
            {
                locationText = city;
            }
            else if(StringUtils.isNotEmpty(userLocation.getZip()))
            {
                locationText = userLocation.getZip();
            }
        }
        return locationText;
    }

    /**
     * True exactly when generateLocationText would not fall back to its default: a non-null
     * location with a non-empty city, or failing that a non-empty zip. Its branches mirror
     * generateLocationText and must change together with it.
     */
    public boolean hasValidLocationText(TormeRoLocation userLocation)
    {
        boolean locationTextIsValid = false;
        if (userLocation != null)
        {
            String city = userLocation.getCity();
            String state = userLocation.getAbbreviatedStateName();

            if (StringUtils.isNotEmpty(city) && StringUtils.isNotEmpty(state))
            {
                locationTextIsValid = true;
            }
            else if(StringUtils.isNotEmpty(city))
            {
                locationTextIsValid = true;
            }
            else if(StringUtils.isNotEmpty(userLocation.getZip()))
            {
                locationTextIsValid = true;
            }
        }
        return locationTextIsValid;
    }

    /**
     * Reads only the first result and returns null for a null response or an empty result list.
     * Coordinates pass through floatValue, so they keep only float precision. Each component type
     * is tested on its own, so one component can fill several fields, and a later component with
     * the same type overwrites an earlier one. Any exception, such as a missing geometry or a null
     * types list, discards the partly built address and returns null.
     */
    Address buildAddressObjectFromResult(GoogleMapsGeocodeResponse geocodeResponseDTO)
    {
        Address address = null;
        if (geocodeResponseDTO != null)
        {
            try
            {
                if (geocodeResponseDTO.getGeocodeResults() != null &&
                        geocodeResponseDTO.getGeocodeResults().size() > 0)
                {
                    Address builtAddress = new Address(Locale.getDefault());
                    GoogleMapsGeocodeResult result = geocodeResponseDTO.getGeocodeResults().get(0);

                    builtAddress.setLatitude(result.getGeometry().getLocation().getLat().floatValue());
                    builtAddress.setLongitude(result.getGeometry().getLocation().getLng().floatValue());

                    if (result.getAddressComponents() != null)
                    {
                        for (GoogleMapsGeocodeAddressComponent component : result.getAddressComponents())
                        {
                            for (String type : component.getTypes())
                            {
                                if ("postal_code".equals(type))
                                {
                                    builtAddress.setPostalCode(component.getShortName());
                                }
                                if ("administrative_area_level_1".equals(type))
                                {
                                    builtAddress.setAdminArea(component.getShortName());
                                }
                                if ("locality".equals(type))
                                {
                                    builtAddress.setLocality(component.getShortName());
                                }
                            }
                        }
                    }
                    address = builtAddress;
                }
            }
            catch (Exception e)
            {
                LogHelper.e(getClass(), e);
            }
        }
        return address;
    }
}
