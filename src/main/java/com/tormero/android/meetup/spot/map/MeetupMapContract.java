/*
 * Defines the presenter/displayer contract for the meetup-spot map screen. The presenter receives
 * its Displayer through start and decides what is shown, while the displayer draws the markers,
 * moves the camera and toggles the buttons, cards and promos. Several actions come in pairs across
 * the two sides, such as the redo-search button and the my-location control. The presenter names
 * them as requests, and the displayer carries them out on the view.
 */
package com.tormero.android.meetup.spot.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.meetup.data.SimpleLocation;
import com.tormero.android.utils.BundleWrapper;

import java.util.List;

public interface MeetupMapContract {
    interface Presenter {
        /**
         * The displayer passed here is the one every later presenter call works against.
         */
        void start(Displayer displayer);
        void stop();
        void refreshUI();
        void showPermissionPrimerIfNeeded();
        void refreshMyLocationEnabledStatus();

        void submit();
        void selectByPlaceId(String placeId);
        void resetMyLocation();
        void hideGetMyLocationOnMap();
        void hideAutoComplete();
        void setCameraViewHasChangedFromUserInteraction(boolean cameraViewHasChangedFromUserInteraction);
        void setLocationPermissionsStateToNotChecked();
        void hideBottomSheet();
        boolean isLocationPermissionStateAlreadyChecked();
        boolean isAutoCompleteActive();
        void save(BundleWrapper dataBundle);
        void selectSelectedMarker(MeetupSpot spot);
        void centerOnSelectedSpot();
        void centerOnLocation(double latittude, double longittude, boolean applyBias);
        void centerOnItemLocation();
        void retrieveCommunityMeetupSpots(double latitude, double longitude, boolean bootstrapSearch);
        void setSearchRadiusAndLocation(double latitude, double longitude, int radius);
        void deselect();
        void onRedoSearchButtonClicked();
        void showRedoSearchThisAreaButton();
        void startTimerForRedoSearchButton();
        void onLocationLongPressed(LatLng latLng);
        void goToCommunitySpotLearnMore();
    }

    interface Displayer {
        /**
         * Receives the GoogleMap instance from the Maps SDK that the draw and center calls below
         * act on.
         */
        void setMap(GoogleMap map);

        void setButtonText(int stringResId);

        void setSelectedSpot(MeetupSpot meetupSpot);

        /**
         * Same as the one-argument form but also carries the search location coordinates.
         */
        void setSelectedSpot(MeetupSpot meetupSpot, LatLng selectedSearchLocationCoordinates);

        void setSelectedPOI(MeetupSpot poi);

        void clearSpots();

        void drawStandardMeetupSpot(MeetupSpot spot);

        void drawNearbyMeetupSpot(MeetupSpot spot);

        void drawGenericMeetupSpot(MeetupSpot spot);

        void drawCommunityMeetupSpot(MeetupSpot spot);

        void drawSearchCommunityMeetupSpot(MeetupSpot spot);

        void drawItemLocation(double latitude, double longitude);

        void deselectPin();

        /**
         * Distance arrives as an int here, whereas updatePinDistance takes text that is already
         * formatted.
         */
        void updatePinDetailsCard(MeetupSpot spot, int distance, boolean initialLocationServiceLaunch);

        void enableLongClickSelectLocation();

        void clearPinDistance();

        void updatePinDistance(String distance);

        void showGetMyLocation();

        void hideGetMyLocation();

        /**
         * The two flags let the caller mark the first centering and ask for the user-location bias
         * separately.
         */
        void centerOn(double centerLatitude, double centerLongitude, boolean isInitialCentering,
                      boolean useUserLocationBias);

        void drawLongPressedSpot(LatLng latLng);

        void removeLongPressMarker();

        /**
         * Takes plain SimpleLocation coordinates rather than MeetupSpot objects.
         */
        void fitToZoom(List<SimpleLocation> communityMeetupSpots);

        void onSpotSubmitted(MeetupSpot spot);

        void onSentSpot();

        void showRedoSearchThisAreaButton();

        void hideRedoSearchThisAreaButton();

        /**
         * Display-side counterpart of the presenter's startTimerForRedoSearchButton.
         */
        void postDelayedForRedoSearchButtonHandler();

        void hideToolBar();

        void hideCommunityMeetupSpotTextOnPinDetailCard();

        void showCommunityMeetupSpotTextOnPinDetailCard();

        void showCommunityMeetupSpotPromo();

        void hideCommunityMeetupSpotPromo();
    }
}
