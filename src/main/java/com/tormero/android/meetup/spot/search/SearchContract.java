/*
 * Declares the two halves of a spot-search screen: Presenter takes user actions such as query
 * edits, searches, location requests and bottom-sheet selections, and Displayer lists the view
 * changes the presenter can order, covering the toolbar and query field, auto-complete, the map
 * bottom sheet and a full-screen result list. start is the only Presenter method that receives a
 * Displayer, so a presenter gets its view through start rather than at construction.
 */
package com.tormero.android.meetup.spot.search;

import android.location.Location;

import com.tormero.android.meetup.data.MeetupSpot;

import java.util.List;

public interface SearchContract {
    /**
     * Methods that carry search text take it as a String. selectRecentSpot is the only one that
     * takes both a spot and the query it was picked under.
     */
    interface Presenter {
        void start(Displayer displayerInterface);
        void stop();
        void launchWirelessSettings();
        void retrieveUserCurrentLocation();
        void clearQuery();
        void loadAutoComplete();
        void hideCMSPromo();
        void doQuerySearch(String query);
        void afterQueryTextChanged(String query);
        void onCurrentQueryClicked(String query);
        void setLocationPermissionsStateToNotChecked();
        void selectSpotFromBottomSheet(MeetupSpot meetupSpot);
        void getSpotsAtLocation();
        /**
         * These are presenter-side entry points. The Displayer methods with the same names are the
         * view operations the presenter can call in turn.
         */
        void expandBottomSheet();
        void collapseBottomSheet();
        void selectRecentSpot(MeetupSpot spot, String query);
    }

    /**
     * Nine of these methods take an argument: text, a location, an error message, spot lists or
     * the empty flag. The rest are plain show, hide, enable or reset commands.
     */
    interface Displayer {
        void setToolbarToMapViewState();
        void setToolbarToSearchViewState();
        void setQueryText(String text);
        void showLoadingProgressOnSearchBar();
        void setQueryAutoCompleteResult(String result);
        void disableQueryView();
        void enableQueryView();
        void hideGoogleWatermark();
        void showGoogleWatermark();
        void exitQueryTextFocus();
        void collapseBottomSheet();
        void expandBottomSheet();
        void showSpots(List<MeetupSpot> nearbySpots, List<String> nearbySpotImage);
        void setUserCurrentLocation(Location location);
        void showLocationElement();

        void initQueryView();
        void showNoNetworkErrorOnBottomSheet();
        void hideBottomSheet();
        void showErrorOnBottomSheet(String errorMessage);
        void hideProgressSpinners();
        void showLoadingProgressBarOnFullScreenSearch();
        void showNearbySpots(List<MeetupSpot> nearbySpots);
        void showLoadingProgressBarOnBottomSheet();
        void exitAutoCompleteState(boolean empty);

        void collapseChevron();
        void hideBottomSheetContainer();
        void showAutoComplete();
        void hideAutoComplete();
        void hideClearQueryButton();
        void showClearQueryButton();
        void showSearchResults(List<MeetupSpot> searchResults);
        void showErrorOnFullScreenSearch(String errorMessage);
        void showNoResultsMessage();
        void showNoNetworkErrorOnFullScreenSearch();
        void clearAutoComplete();
        void initClearQueryButton();
        void clearSpotListOnFullScreenSearch();
    }
}
