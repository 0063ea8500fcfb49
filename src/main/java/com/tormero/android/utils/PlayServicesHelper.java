/*
 * Wraps GoogleApiAvailability to check whether Google Play services is usable and, when the user
 * can fix the problem, to show the platform's resolution dialog. Each method queries availability
 * afresh and nothing is cached.
 */
package com.tormero.android.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesHelper
{
    private Context context;
    /**
     * Request code given to the error dialog; the activity receives the dialog's outcome under
     * this code.
     */
    private static final int GOOGLE_PLAY_SERVICES_REQUEST_CODE = 1001;

    public PlayServicesHelper(Context context)
    {
        // Keeps the application context so the helper does not retain the caller's context.
        this.context = context.getApplicationContext();
    }

    public int isGooglePlayServicesAvailable()
    {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        return googleApiAvailability.isGooglePlayServicesAvailable(context);
    }

    /**
     * Returns false both when services are available and when the error cannot be resolved by the
     * user.
     */
    public boolean isGooglePlayUserResolvableError()
    {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultStatus = apiAvailability.isGooglePlayServicesAvailable(context);
        if (resultStatus != ConnectionResult.SUCCESS)
        {
            return apiAvailability.isUserResolvableError(resultStatus);
        }
        return false;
    }

    /**
     * Shows nothing when services are available or when the error is not user-resolvable.
     */
    public void showGooglePlayServicesErrorDialog(Activity activity)
    {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(activity.getApplicationContext());
        if (result != ConnectionResult.SUCCESS)
        {
            if (googleAPI.isUserResolvableError(result))
            {
                googleAPI.getErrorDialog(activity, result, GOOGLE_PLAY_SERVICES_REQUEST_CODE).show();
            }
        }
    }
}
