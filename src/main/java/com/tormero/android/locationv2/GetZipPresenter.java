/*
 * Sits between a zip/location screen and its model: it observes the model's loading stages and
 * location changes and turns them into display updates, a keyed progress dialog and the enabled
 * state of submit. It also sends user actions (typed zip, map moves, saves, the GPS button,
 * permission results) to the model. start must run before any callback that uses display, because
 * display is only set there; start subscribes to the model and stop unsubscribes. A ready-return
 * flag on the model decides whether a new location also closes the page with the result.
 */
package com.tormero.android.locationv2;

import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.model.LatLng;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.PlayServicesHelper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

public class GetZipPresenter implements GetZipContract.Presenter, GetZipContract.Model.Observer {

    /**
     * Scale for rounding coordinates to three decimals: 40.71234 * 1000 = 40712.34, which
     * Math.round turns into 40712.
     */
    public static final int THREE_DECIMAL_PLACES = 1000;
    /**
     * One key is used for both showing and dismissing, so every dismiss here targets the dialog
     * opened for the GPS lookup.
     */
    static final String GETTING_LOCATION_PROGRESS_KEY = "gettingLocation";
    /**
     * Assigned only in start, so it stays null until then.
     */
    private GetZipContract.Displayer display;

    @Inject
    GetZipContract.Model model;
    @Inject
    PlayServicesHelper playServicesHelper;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    Navigator navigator;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    EventFactory eventFactory;

    public GetZipPresenter(GetZipComponent component) {
        component.inject(this);
    }

    @Override
    public void notifyLoadingStageChange(int stage) {
        // Stage values are reported by the model
        switch (stage) {
            // The GPS lookup shows the progress dialog and blocks submit until a later stage
            // changes it.
            case GetZipModel.LoadingState.LOADING_LOCATION:
                genericDialogDisplayer.showProgressDialog(GETTING_LOCATION_PROGRESS_KEY, R.string.location_lookup_gps);
                display.disableSubmit();
                break;
            // Geocoding uses the display's own indicator, not the keyed dialog.
            case GetZipModel.LoadingState.LOADING_GEOCODE_LOCATION:
                display.showLoadingGeocodeLookup();
                display.disableSubmit();
                break;
            case GetZipModel.LoadingState.LOADED_LOCATION:
                genericDialogDisplayer.dismissProgressDialog(GETTING_LOCATION_PROGRESS_KEY);
                display.enableSubmit();
                break;
            case GetZipModel.LoadingState.LOADED_GEOCODE_LOCATION:
                genericDialogDisplayer.dismissProgressDialog(GETTING_LOCATION_PROGRESS_KEY);
                display.enableSubmit();
                break;
            case GetZipModel.LoadingState.FAILED_LOCATION:
                display.disableSubmit();
                break;
            // A failed geocode dismisses the dialog and re-enables submit, while a failed GPS
            // lookup only keeps submit disabled.
            case GetZipModel.LoadingState.FAILED_GEOCODE_LOCATION:
                genericDialogDisplayer.dismissProgressDialog(GETTING_LOCATION_PROGRESS_KEY);
                display.enableSubmit();
                break;
            // Any unknown stage dismisses the dialog, disables submit and reports a non-fatal
            // exception.
            default:
                genericDialogDisplayer.dismissProgressDialog(GETTING_LOCATION_PROGRESS_KEY);
                display.disableSubmit();
                LogHelper.eReportNonFatal(this.getClass(), new Exception("Error occurred"));
                break;
        }
    }

    @Override
    public void onGpsLocationChange(TormeRoLocation tormeRoLocation) {
        // Null GPS fixes are ignored, so the last shown position stays on screen.
        if (tormeRoLocation == null) {
            return;
        }
        display.updateGpsLocation(tormeRoLocation);
    }

    @Override
    public void onTormeRoLocationChange(TormeRoLocation tormeRoLocation, String address) {
        // A null location shows the generic error and skips both the UI update and the page
        // return.
        if (tormeRoLocation == null) {
            genericDialogDisplayer.showAppStyleError(R.string.location_generic_error_title,
                R.string.location_generic_error_message);
            return;
        }
        updateUI(tormeRoLocation, address);
        // The page closes only when the ready-return flag is set, by onSaveButtonClick(String) or
        // by onGPSButtonClick(true).
        if (model.isReadyReturn()) {
            display.returnPage(tormeRoLocation, address, model.getLocationType());
        }

    }

    @Override
    public void onLocationError(Throwable error, Location location) {
        // error and location can both be null here, as when onSaveButtonClick() finds no location.
        genericDialogDisplayer.dismissProgressDialog(GETTING_LOCATION_PROGRESS_KEY);
        display.onLocationError(error, location, model.getLocationType());
    }

    @Override
    public void start(GetZipContract.Displayer display) {
        this.display = display;
        // The stored location and address are shown before subscribing, so the screen is filled
        // even if no change arrives.
        TormeRoLocation tormeRoLocation = model.getLastTormeroLocation();
        updateUI(tormeRoLocation, model.getLocationAddress());
        model.subscribe(this);
        // The GPS button appears only when Play services report SUCCESS; otherwise the dialog
        // depends on whether the user can resolve the error.
        if (playServicesHelper.isGooglePlayServicesAvailable() == ConnectionResult.SUCCESS) {
            this.display.showGPSButton();
        } else {
            this.display.hideGPSButton();
            if (playServicesHelper.isGooglePlayUserResolvableError()) {
                display.showGooglePlayServicesErrorDialog();
            } else {
                display.showPlayServicesNotSupportedErrorDialog();
            }
        }
    }

    @Override
    public void stop() {
        model.stop();
        model.unsubscribe(this);
    }

    @Override
    public void onPostResume() {
        // The flag is cleared before the dialog is shown, so a later resume does not show it
        // again.
        if (!model.isShowPermissionRationaleDialog()) {
            return;
        }
        model.setShouldShowPermissionRationale(false);
        String locationType = model.getLocationType();

        int titleResId, messageResId, neverAskAgainTitleResId, neverAskAgainMessageResId;

        // locationType must not be null, because a switch on a String throws NullPointerException
        // for null; "device" and "search" pick their own strings and any other value uses the post
        // strings.
        switch (locationType) {
            case "device":
                titleResId = R.string.user_location_deny_title;
                messageResId = R.string.user_location_deny_message;
                neverAskAgainTitleResId = R.string.user_location_never_ask_again_title;
                neverAskAgainMessageResId = R.string.user_location_never_ask_again_message;
                break;
            case "search":
                titleResId = R.string.location_deny_title;
                messageResId = R.string.location_deny_message;
                neverAskAgainTitleResId = R.string.location_never_ask_again_title;
                neverAskAgainMessageResId = R.string.location_never_ask_again_message;
                break;
            default:
                titleResId = R.string.post_location_deny_title;
                messageResId = R.string.post_location_deny_message;
                neverAskAgainTitleResId = R.string.post_location_never_ask_again_title;
                neverAskAgainMessageResId = R.string.post_location_never_ask_again_message;
                break;
        }

        // The never-ask-again pair comes before the deny pair in this call.
        display.showRequestPermissionRationale(neverAskAgainTitleResId, neverAskAgainMessageResId,
            titleResId, messageResId);
    }

    @Override
    public void onBackPressed() {
        eventFactory.onUIEvent(navigator.getAnalyticsIdentifier(),
            "LocationBack", ElementType.Button, ActionType.Click);
    }

    @Override
    public void onZipcodeChanged(String zipcode) {
        TormeRoLocation tormeRoLocation = model.getLastTormeroLocation();
        // If the typed zip matches the current location's zip, nothing changes and no new location
        // is set.
        if (tormeRoLocation != null && StringUtils.equals(tormeRoLocation.getZip(), zipcode)) {
            return;
        }
        // Otherwise the current location is replaced by one built from the zip alone.
        model.setTormeRoLocation(new TormeRoLocation(zipcode));
    }

    @Override
    public void logZipCodeClickEvent() {
        eventFactory.onUIEvent(navigator.getAnalyticsIdentifier(), "LocationZipCode",
            ElementType.Field, ActionType.Click);
    }

    @Override
    public void onMapChanged(LatLng latlng) {
        TormeRoLocation oldTormeRoLocation = model.getLastTormeroLocation();
        // Coordinates are compared at three decimals: an old latitude of 40.7123 and a new one of
        // 40.7124 both round to 40712, so the model is not updated, but 40.7126 rounds to 40713
        // and triggers an update.
        if (oldTormeRoLocation == null
            || Math.round(oldTormeRoLocation.getLatitude() * THREE_DECIMAL_PLACES) != Math
            .round(latlng.latitude * THREE_DECIMAL_PLACES)
            || Math.round(oldTormeRoLocation.getLongitude() * THREE_DECIMAL_PLACES) != Math
            .round(latlng.longitude * THREE_DECIMAL_PLACES)) {
            model.updateTormeRoLocation(latlng);
        }
    }

    @Override
    public void onSaveButtonClick(String zipcode) {
        // Readiness is set before the location, so the following onTormeRoLocationChange can
        // return the page.
        model.setIsReadyReturn(true);
        model.setTormeRoLocation(new TormeRoLocation(zipcode));
    }

    @Override
    public void onSaveButtonClick() {
        // With no stored location this falls through to onLocationError with two nulls, which
        // dismisses the dialog and reports the error to the display.
        if (model.getLastTormeroLocation() != null) {
            display.returnPage(model.getLastTormeroLocation(), model.getLocationAddress(),
                model.getLocationType());
        } else {
            onLocationError(null, null);
        }
    }

    @Override
    public void onGPSButtonClick(boolean isNeedZipCallBack) {
        eventFactory.onUIEvent(navigator.getAnalyticsIdentifier(), "GetMyLocation",
            ElementType.Button, ActionType.Click);
        // The flag is set before the lookup, so the location change that results decides whether
        // the page returns.
        model.setIsReadyReturn(isNeedZipCallBack);
        model.updateGpsForLocation();
    }

    @Override
    public void onPermissionGranted() {
        // After a grant the rationale flag is cleared and the GPS lookup is retried.
        model.setShouldShowPermissionRationale(false);
        model.updateGpsForLocation();
    }

    @Override
    public void onPermissionDenied() {
        // A denial only sets the flag; the rationale dialog is shown on the next onPostResume.
        model.setShouldShowPermissionRationale(true);
    }

    @Override
    public TormeRoLocation getLastLocation() {
        return model.getLastTormeroLocation();
    }

    @Override
    public void onMapChangeCancelled() {
        model.cancelGeocodeLookup();
    }

    /**
     * Clears any error, sets the title only when it is non-empty, shows the location only when it
     * has a zip, and always scrolls the view up.
     */
    private void updateUI(TormeRoLocation tormeRoLocation, String title) {
        display.setErrorMsg(null);
        if (StringUtils.isNotEmpty(title)) {
            navigator.setTitle(title);
        }
        if (tormeRoLocation != null && tormeRoLocation.getZip() != null) {
            display.updateLocation(tormeRoLocation);
        }
        display.scrollViewUp();
    }
}
