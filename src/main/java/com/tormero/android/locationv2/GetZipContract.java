/*
 * Declares the three roles of the zip-code location screen. A Model holds and looks up the
 * location and reports to subscribed Observers. A Presenter receives user actions and drives a
 * Displayer, which changes the screen. GetZipDisplayer is the Displayer and calls the Presenter
 * from its view listeners.
 */
package com.tormero.android.locationv2;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.tormero.android.core.BaseContract;
import com.tormero.android.utils.dpo.TormeRoLocation;

public interface GetZipContract {

    /**
     * Besides lookups, the Model keeps a last location, a ready-to-return flag and a
     * permission-rationale flag, each read and set through the pairs below.
     */
    interface Model extends BaseContract.BaseModel {
        void setTormeRoLocation(TormeRoLocation tormeRoLocation);
        void updateTormeRoLocation(LatLng location);
        void updateGpsForLocation();
        void cancelGeocodeLookup();
        void subscribe(Observer observer);
        void unsubscribe(Observer observer);
        boolean isMapEnabled();
        boolean isShowPermissionRationaleDialog();
        void setShouldShowPermissionRationale(boolean showPermissionRationale);
        TormeRoLocation getLastTormeroLocation();
        boolean isReadyReturn();
        void setIsReadyReturn(boolean isReady);
        String getLocationType();
        String getLocationAddress();
        void stop();

        /**
         * Callback type taken by subscribe and unsubscribe; its onLocationError carries a Location
         * alongside the failure, as the Displayer's version does.
         */
        interface Observer {
            void onTormeRoLocationChange(TormeRoLocation location, String address);
            void onGpsLocationChange(TormeRoLocation location);
            void onLocationError(Throwable error, Location location);
            void notifyLoadingStageChange(int stage);
        }

    }

    interface Presenter {

        /**
         * Receives the Displayer that the Presenter then drives.
         */
        void start(Displayer displayer);
        void stop();

        void onZipcodeChanged(String zipcode);
        void onSaveButtonClick();
        /**
         * GetZipDisplayer calls this overload with the zip field's current text on each save
         * click.
         */
        void onSaveButtonClick(String zipcode);
        void onMapChanged(LatLng latLng);
        void onMapChangeCancelled();
        void onPostResume();
        void onBackPressed();
        /**
         * GetZipDisplayer calls this only when ACCESS_FINE_LOCATION is already granted, passing
         * its own isOneClickGps flag.
         */
        void onGPSButtonClick(boolean oneClickGps);
        void logZipCodeClickEvent();

        void onPermissionDenied();
        void onPermissionGranted();

        TormeRoLocation getLastLocation();
    }

    interface Displayer {
        /**
         * GetZipDisplayer shows the title/desc pair when the system reports no rationale is due,
         * and the short pair otherwise.
         */
        void showRequestPermissionRationale(int title, int desc, int titleShort, int descShort);
        void scrollViewUp();
        void disableSubmit();
        void enableSubmit();
        void showLoadingGeocodeLookup();
        void onLocationError(Throwable error, Location lastKnownLocation, String source);
        void setErrorMsg(String message);
        void updateLocation(TormeRoLocation location);
        void updateGpsLocation(TormeRoLocation location);
        void showPlayServicesNotSupportedErrorDialog();
        void showGooglePlayServicesErrorDialog();
        void showGPSButton();
        void hideGPSButton();
        /**
         * In GetZipDisplayer this sets the location as the activity's OK result and finishes the
         * activity.
         */
        void returnPage(TormeRoLocation location, String zipCode, String source);
    }
}
