/*
 * Presenter for the meetup spot map screen. The view drives it through lifecycle calls, loading
 * and saving state through a bundle wrapper and stopping it. The view also starts the map and
 * search sub-presenters with their displayers and reports user actions such as picking a spot,
 * searching from the keyboard or asking for spots at the current location. The presenter exposes
 * the map camera latitude, longitude and radius, and it controls autocomplete, pins, the location
 * button and the permission primer.
 */
package com.tormero.android.meetup.spot;

import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.meetup.spot.map.MeetupMapContract$Displayer;
import com.tormero.android.meetup.spot.search.SearchContract$Displayer;
import com.tormero.android.utils.BundleWrapper;

import java.util.List;

public interface MeetupSpotMapContract$Presenter {
  void reportRecentItemSpotSelected(MeetupSpot spot);

  void load(BundleWrapper bundle);

  void save(BundleWrapper bundle);

  void stop();

  boolean isQueryEnabled();

  void startMapPresenter(MeetupMapContract$Displayer displayer);

  void startSearchPresenter(SearchContract$Displayer displayer);

  void needsToShowPrimerWhenResumed();

  void refreshGetMyLocationOnMap();

  void clearPinsOnMap();

  void hideAutoComplete();

  boolean isAutoCompleteActive();

  void hideGetMyLocationOnMap();

  void reportGetSpotsAtMyLocationSelected();

  double getMapCameraLatitude();

  double getMapCameraLongitude();

  int getMapCameraRadius();

  void reportMirroredQueryClick();

  void reportSearchFromKeyboardEnter();

  void setQueryText(String query);

  void reportSpotSelected(MeetupSpot spot);

  void showOnMap(List<MeetupSpot> spots, String nextPageToken);

  void showPermissionPrimerIfNeeded();

  void selectOnMap(MeetupSpot spot);

  void submit();
}
