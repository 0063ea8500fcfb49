/*
 * Binds the location screen's views to a GetZipContract.Presenter and carries out the Presenter's
 * display calls. The constructor finds the zip field, scroll view, save button, GPS button and
 * separator, then wires listeners. Keyboard Done and the save button pass the field's text to the
 * Presenter. The GPS button either requests fine-location permission or, once it is granted, calls
 * the Presenter. Location errors end in an inline field error, an error dialog, or a choice to
 * accept the last known location, and returnPage ends the flow by logging, setting an OK result
 * and finishing the activity.
 */
package com.tormero.android.locationv2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.location.exceptions.InvalidZipcodeException;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.PlayServicesHelper;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.tormero.android.views.TormeRoEditText;

public class GetZipDisplayer implements GetZipContract.Displayer {

    private BaseTormeRoActivity activity;
    private ScrollView scrollView;
    private View saveLocation;
    private View gpsLocationButton;
    private TormeRoEditText zipCodeEntry;
    private View orSeparator;
    private GetZipContract.Presenter presenter;
    private PlayServicesHelper playServicesHelper;
    /**
     * True only while scrollViewUp's fullScroll runs, so focus that the scroll moves onto the zip
     * field is not tracked as the user entering it.
     */
    private boolean isScrolling;
    private PermissionHelper permissionHelper;
    private PermissionDialogHelper permissionDialogHelper;
    private final GenericDialogDisplayer genericDialogDisplayer;
    private final boolean isOneClickGps;

    public GetZipDisplayer(BaseTormeRoActivity activity, GetZipContract.Presenter presenter,
            PlayServicesHelper playServicesHelper, PermissionHelper permissionHelper,
            PermissionDialogHelper permissionDialogHelper, GenericDialogDisplayer genericDialogDisplayer,
            boolean isOneClickGps) {
        this.activity = activity;
        this.presenter = presenter;
        this.playServicesHelper = playServicesHelper;
        this.permissionHelper = permissionHelper;
        this.permissionDialogHelper = permissionDialogHelper;
        this.genericDialogDisplayer = genericDialogDisplayer;
        this.isOneClickGps = isOneClickGps;
        // Runs in the constructor, so the activity's layout must already be set; otherwise
        // findViewById returns null and wiring the listeners throws.
        initUI();
    }

    private void initUI() {
        zipCodeEntry = activity.findViewById(R.id.zipCodeEntry);
        scrollView = activity.findViewById(R.id.change_location_scroller);
        saveLocation = activity.findViewById(R.id.saveLocation);
        gpsLocationButton = activity.findViewById(R.id.getGPSLocationButton);
        orSeparator = activity.findViewById(R.id.location_or_separator);

        activity.getWindow().setBackgroundDrawable(ContextCompat
                .getDrawable(activity.getApplicationContext(), R.drawable.location_bg));

        zipCodeEntry.setOnFocusChangeListener(
                new TormeRoEditText.TormeRoFocusChangeListener(zipCodeEntry) {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        // Keeps the base listener's own focus handling before adding the tracking
                        // event.
                        super.onFocusChange(view, hasFocus);
                        if (hasFocus && !GetZipDisplayer.this.isScrolling) {
                            EventTracker.trackEvent("LocationPicker_Text-Field_enter");
                        }
                    }
                });

        zipCodeEntry.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action submits; returning false for any other action leaves the
                // default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.onZipcodeChanged(GetZipDisplayer.this.zipCodeEntry.getText().toString());
                    return true;
                }
                return false;
            }
        });

        saveLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSaveButtonClick(zipCodeEntry.getText().toString());
            }
        });

        gpsLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.trackEvent("LocationPicker_GetMyLocation-Button_click");
                // Without the permission, this tap ends after the request, and the Presenter is
                // not called.
                if (!permissionHelper
                        .isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    permissionHelper.promptRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                } else {
                    presenter.onGPSButtonClick(isOneClickGps);
                }
            }
        });

    }

    @Override
    public void showRequestPermissionRationale(int title, int desc, int titleShort, int descShort) {
        // False from ActivityCompat.shouldShowRequestPermissionRationale selects the
        // never-ask-again dialog with the full title/desc; true selects the plain deny dialog with
        // the short pair.
        boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (!shouldShowRequestPermissionRationale) {
            permissionDialogHelper.showDenyNeverAskAgainPermissionDialog(title, desc);
        } else {
            permissionDialogHelper.showDenyPermissionDialog(titleShort, descShort);
        }
    }

    @Override
    public void scrollViewUp() {
        // fullScroll runs synchronously and can move focus, so the flag brackets it exactly.
        isScrolling = true;
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        isScrolling = false;
    }

    @Override
    public void disableSubmit() {
        saveLocation.setEnabled(false);
    }

    @Override
    public void enableSubmit() {
        saveLocation.setEnabled(true);
    }

    @Override
    public void showLoadingGeocodeLookup() {
        // The progress dialog is registered under the key "gettingLocation"; nothing in this class
        // dismisses it.
        genericDialogDisplayer.showProgressDialog("gettingLocation", R.string.location_lookup_gps);
    }

    @Override
    public void onLocationError(Throwable error, Location lastKnownLocation, final String source) {
        // Unusable last location when it is null or either coordinate is exactly 0.0. For example,
        // latitude 40.7 with longitude 0.0 still takes this branch and never offers the fallback
        // dialog.
        if (lastKnownLocation == null || lastKnownLocation.getLatitude() == 0.0 || lastKnownLocation.getLongitude() == 0.0) {
            // A bad zip code is shown inline on the field; every other error gets the generic
            // dialog.
            if (error instanceof InvalidZipcodeException) {
                setErrorMsg(activity.getString(R.string.location_valid_zip_error));
            } else {
                genericDialogDisplayer.showAppStyleError(R.string.location_generic_error_title, R.string.location_generic_error_message);
            }
        } else {
            final Location location = lastKnownLocation;
            genericDialogDisplayer.showPositiveNegativeChoiceDialog(R.string.location_not_found_title,
                    R.string.location_not_found_message,
                    R.string.dialog_ok,
                    dialog -> {
                        // OK builds a result from the raw last-known Location, names its city with
                        // the unknown-location string, and passes that city as the zipCode
                        // argument.
                        TormeRoLocation tormeRoLocation = new TormeRoLocation(location);
                        tormeRoLocation.setCity(activity.getString(R.string.unknown_location));
                        returnPage(tormeRoLocation, tormeRoLocation.getCity(), source);
                    },
                    R.string.cancel,
                    dialog -> {
                        // Cancel closes the dialog and leaves the user on the field with the zip
                        // error shown.
                        dialog.dismiss();
                        setErrorMsg(activity.getString(R.string.location_valid_zip_error));
                    });
        }
    }

    @Override
    public void setErrorMsg(String message) {
        // Shows the message as the field's inline error rather than in a dialog.
        zipCodeEntry.setError(message);
    }

    @Override
    public void updateLocation(TormeRoLocation location) {
        // A null location or an empty zip both clear the field, so no earlier entry is left
        // behind.
        if (location != null) {
            if (StringUtils.isNotEmpty(location.getZip())) {
                zipCodeEntry.setText((location.getZip()));
            } else {
                zipCodeEntry.setText("");
            }
        } else {
            zipCodeEntry.setText("");
        }
    }

    @Override
    public void updateGpsLocation(TormeRoLocation location) {

    }

    @Override
    public void showPlayServicesNotSupportedErrorDialog() {
        DialogHelper.showPlayServicesNotSupportedErrorDialog(activity);
    }

    @Override
    public void showGooglePlayServicesErrorDialog() {
        playServicesHelper.showGooglePlayServicesErrorDialog(activity);
    }

    @Override
    public void showGPSButton() {
        gpsLocationButton.setVisibility(View.VISIBLE);
        orSeparator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGPSButton() {
        // INVISIBLE keeps the button's layout space, while GONE removes the separator's space
        // entirely.
        gpsLocationButton.setVisibility(View.INVISIBLE);
        orSeparator.setVisibility(View.GONE);
    }

    @Override
    public void returnPage(TormeRoLocation tormeRoLocation, String zipCode, String source) {
        // Logging comes first, and it throws on a null tormeRoLocation before any result is set.
        logEvent(tormeRoLocation, zipCode, source);
        Intent returnIntent = new Intent();
        // Callers read the result under the key "location". TormeRoLocation must be storable in an
        // Intent extra for this to compile.
        returnIntent.putExtra("location", tormeRoLocation);
        activity.setResult(Activity.RESULT_OK, returnIntent);
        // Finishes after any exit transition runs, where the platform supports one; otherwise it
        // finishes at once.
        ActivityCompat.finishAfterTransition(activity);
    }

    protected void logEvent(TormeRoLocation tormeRoLocation, String zipCode, String source) {
        // Only the exact provider "manual_zipcode_entry" counts as text entry; any other value,
        // including null, is logged as a GPS success. A null tormeRoLocation throws here.
        if (!"manual_zipcode_entry".equals(tormeRoLocation.getProvider())) {
            EventTracker.changeLocationEvent(activity.getApplicationContext(), tormeRoLocation, zipCode,
                    "LocationPicker_GetMyLocation-Button_success", source);
        } else {
            EventTracker.changeLocationEvent(activity.getApplicationContext(), tormeRoLocation, zipCode,
                    "LocationPicker_Text-Field_success", source);
        }
    }
}
