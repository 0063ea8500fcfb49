/*
 * Pairs the two roles of the meetup spot search screen. The Presenter receives user intents and
 * lifecycle calls, and the Displayer renders the query text, toolbar state, bottom-sheet list and
 * watermark. start is the only Presenter method that receives a Displayer, which is how the
 * presenter gets its view.
 */
package com.tormero.android.meetup.spot.search;

import android.location.Location;

import com.tormero.android.meetup.data.MeetupSpot;

import java.util.List;

public interface MeetupSearchContract {
  /**
   * Bottom-sheet expand and collapse appear here and again on Displayer. As
   * MeetupSearchDisplayer's header click shows, the view reports the request to the presenter,
   * which then tells the Displayer to change the sheet.
   */
  interface Presenter {
    public void start(MeetupSearchContract.Displayer meetupSearchDisplayer);
    public void stop();
    public void hideCMSPromo();
    public void retrieveUserCurrentLocation();
    public void getSpotsAtLocation();
    public void loadAutoComplete();
    public void selectSpotFromBottomSheet(MeetupSpot meetupSpot);
    public void clearQuery();
    public void launchWirelessSettings();
    public void onCurrentQueryClicked(String currentQuery);
    public void selectRecentSpot(MeetupSpot spot, String currentQuery);
    public void setLocationPermissionsStateToNotChecked();
    public void expandBottomSheet();
    public void collapseBottomSheet();
    }

  interface Displayer {
    public void initQueryView();
    public void enableMeetupSearchView();
    public void disableMeetupSearchView();
    public void setQueryText(String queryText);
    public void setToolbarToSearchViewState();
    public void setToolbarToMapViewState();
    public void setUserCurrentLocation(Location currentLocation);
    public void showNearbySpots(List<MeetupSpot> spots);
    public void showLoadingProgressBarOnBottomSheet();
    public void hideProgressSpinners();
    public void showNoNetworkErrorOnBottomSheet();
    public void showErrorOnBottomSheet(String error);
    public void showSearchResults(List<MeetupSpot> spots);
    public void collapseBottomSheet();
    public void collapseChevron();
    public void expandBottomSheet();
    public void hideBottomSheet();
    public void hideBottomSheetContainer();
    public void showGoogleWatermark();
    public void hideGoogleWatermark();
  }
}
