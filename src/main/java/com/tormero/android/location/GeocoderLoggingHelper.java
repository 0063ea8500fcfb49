/*
 * Turns a failed Google Maps geocode response into an Exception and reports it through
 * LogHelper.eReportNonFatal under the calling class. The denied variant's message carries only the
 * response's error text, while the general one puts the status before that text.
 */
package com.tormero.android.location;

import com.tormero.android.dto.geocode.GoogleMapsGeocodeResponse;
import com.dalrevo.android.utils.LogHelper;

class GeocoderLoggingHelper
{

    static void logGoogleMapsAPIDeniedError(Class callingClass,
                                            GoogleMapsGeocodeResponse googleMapsGeocodeResponse)
    {
        String errorMessage = "Google maps geocoder API request denied: " + googleMapsGeocodeResponse
                .getErrorMessage();
        LogHelper.eReportNonFatal(callingClass, new Exception(errorMessage));
    }

    static void logGoogleMapsGeneralError(Class callingClass,
                                          GoogleMapsGeocodeResponse googleMapsGeocodeResponse)
    {
        String errorMessage = "Google maps geocoder error " + googleMapsGeocodeResponse
                .getStatus() + ": " + googleMapsGeocodeResponse.getErrorMessage();
        LogHelper.eReportNonFatal(callingClass, new Exception(errorMessage));
    }
}
