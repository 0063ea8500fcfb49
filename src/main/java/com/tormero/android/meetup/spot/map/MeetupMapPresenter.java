/*
 * Drives the meetup spot map screen, sitting between MeetupSpotModel, which holds the spot list,
 * the selection, the search state and the permission flags, and a MeetupMapContract.Displayer,
 * which draws markers, cards and buttons. As a model observer it reacts to spot-list, search-state
 * and selection changes by redrawing. As the contract's presenter it turns map and bottom-sheet
 * actions into model updates, location requests, analytics events and navigation. Most redraws run
 * updateSpots to clear and redraw every marker, then updateSelection and updateCard for the
 * selected pin and its detail card. start must run before the display paths act, and stop removes
 * the observer and any pending location request.
 */
package com.tormero.android.meetup.spot.map;

import android.Manifest;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.AutosUIEventData;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.meetup.data.SimpleLocation;
import com.tormero.android.meetup.spot.MeetupSpotComponent;
import com.tormero.android.meetup.spot.MeetupSpotHelper;
import com.tormero.android.meetup.spot.MeetupSpotModel;
import com.tormero.android.meetup.spot.rx.CenterMapOnLocationSubscriber;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.MapBoundsHelper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Almost all state lives in the shared model, so the presenter itself keeps only the display, a
 * pending location subscriber and one bottom-sheet flag.
 */
public class MeetupMapPresenter implements MeetupMapContract.Presenter,
    MeetupSpotModel.MeetupModelMapObserver {
  /**
   * Multiplies a distance in meters into miles, e.g. 2500 m × 0.0006213728 ≈ 1.55 miles.
   */
  private static final float METERS_TO_MILES = 0.0006213728f;
  /**
   * About 25 miles: 40225 × 0.0006213728 ≈ 24.995.
   */
  private static final int TWENTY_FIVE_MILES_IN_METERS = 40225;
  /**
   * Gives at least one integer digit and at most one fractional digit, with DecimalFormat's
   * default HALF_EVEN rounding: 1.553 becomes "1.6", 24.995 becomes "25" and 12.25 becomes "12.2".
   */
  private static final NumberFormat numberFormat = new DecimalFormat("#0.#");

  /**
   * Holds the one in-flight location request, so a new request or stop can unsubscribe it.
   */
  private CenterMapOnLocationSubscriber centerMapOnLocationSubscriber;
  /**
   * When true, searches without a query use the 25-mile radius, and community spot fetches get
   * false as their last argument.
   */
  private final boolean minimizeNearbySpots;
  private PermissionDialogListener permissionDialogListener;
  /**
   * Set when the map is centered on a spot picked from the bottom sheet, so that the next
   * retrieveCommunityMeetupSpots call is skipped once.
   */
  private boolean isSpotSelectedFromBottomSheet;

  @Inject Navigator navigator;

  @Inject GenericDialogDisplayer genericDialogDisplayer;
  @Inject MeetupSpotModel meetupSpotModel;
  @Inject MeetupSpotHelper meetupSpotHelper;
  @Inject ActivityController activityController;
  @Inject PermissionHelper permissionController;
  @Inject EventFactory eventFactory;
  @Inject EventRouter eventRouter;
  @Inject MapBoundsHelper mapBoundsHelper;
  @Inject LocationProvider locationProvider;
  @Inject MapDialogDisplayer mapDialogDisplayer;
  @Inject PermissionDialogHelper permissionDialogHelper;
  @Inject ResourceProvider resourceProvider;

  private MeetupMapContract.Displayer displayer;
  private EventReporter eventReporter;

  public MeetupMapPresenter(MeetupSpotComponent meetupSpotComponent, boolean minimizeNearbySpots) {
    // Injection has to come first: the fields used below (navigator, eventFactory,
    // meetupSpotModel) are null until it runs.
    meetupSpotComponent.inject(this);
    this.minimizeNearbySpots = minimizeNearbySpots;

    // The meetup id is read once here, and every later event carries this value.
    eventReporter = new EventReporter(navigator, eventFactory, meetupSpotModel.getMeetupId());
    permissionDialogListener = new PermissionDialogListener();
    // Sets the navigator's analytics identifier, which each EventReporter method reads again at
    // the time it reports.
    init();
  }

  @Override
  public void start(MeetupMapContract.Displayer displayer) {
    // The display is stored before the observer is registered, so model callbacks that check
    // displayer != null can draw.
    this.displayer = displayer;
    meetupSpotModel.addObserver(this);

    // The toolbar hides when the item pin and current-location features are disabled.
    if (meetupSpotModel.isDisableItemAndCurrentLocation()) {
      displayer.hideToolBar();
    }

    // display the request permission prompt when first loading
    if (meetupSpotModel.shouldShowRequestPermissionDialog()) {
      // On the permission path the first refreshUI is skipped, and
      // onLocationPermissionChanged(false) triggers it once the permission result comes back.
      permissionController.promptRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
      meetupSpotModel.setIsAutoCompleteVisible(false);
      displayer.hideGetMyLocation();
    } else {
      refreshUI();
    }
  }

  @Override
  public void refreshUI() {
    // The promo and the autocomplete list are never shown together.
    if(meetupSpotModel.isAutoCompleteVisible()) {
      displayer.hideCommunityMeetupSpotPromo();
    }
    // Search states other than these two leave the redo button as it is.
    if(meetupSpotModel.getSearchState() == MeetupSpotModel.SearchState.SEARCH_COMPLETED) {
      displayer.hideRedoSearchThisAreaButton();
    } else if(meetupSpotModel.getSearchState() == MeetupSpotModel.SearchState.NEW_SEARCH_POSSIBLE) {
        displayer.showRedoSearchThisAreaButton();
    }
    // With queries enabled the button picks a location, and the text depends on whether the choice
    // is sent to the API. Otherwise the screen only views a spot, so the button offers directions.
    if(meetupSpotModel.isQueryEnabled()) {
      displayer.setButtonText((meetupSpotModel.getSendToAPI()) ? R.string.meetup_send_location : R.string.meetup_select_location);
    } else {
      displayer.setButtonText(R.string.get_directions);
    }
    // The order matters: spots are redrawn before the camera fits them, and the selection is
    // restored last so that clearSpots does not erase the selected pin.
    refreshMyLocationEnabledStatus();
    updateSpots();
    fitToZoom();
    updateSelection();
  }

  @Override
  public void onMeetupSpotsChanged(List<MeetupSpot> meetupSpots) {
    // The count is rebuilt from scratch: each spot with search context 1 adds one.
    meetupSpotModel.setNumOfSearchedSpots(0);
    boolean showedSpotPromo = false;
    for (MeetupSpot spot : meetupSpots) {
      if (spot.getSearchContext() == 1) {
        meetupSpotModel.addOneToNumOfSearchedSpots();
      } else if ((spot.getSearchContext() == 2 || spot.getSearchContext() == 4) && !showedSpotPromo) {
        // Comparing the seen flag before and after the call shows whether this call actually
        // displayed the promo. The promo only appears for a context-2 spot that is on screen, so
        // the loop keeps trying on later context 2 or 4 spots until it succeeds.
        boolean alreadySeenPromo = meetupSpotModel.hasSeenCommunityMeetupSpotPromo();
        showCommunityMeetupSpotsPromo();
        showedSpotPromo = !alreadySeenPromo && meetupSpotModel.hasSeenCommunityMeetupSpotPromo();
      }
    }
    // The promo collapses the bottom sheet, so the sheet is expanded only when the promo was not
    // just shown. Example: with spots [ctx 1, ctx 2 on screen] and the promo unseen, the count is
    // 1, the promo shows and the sheet stays collapsed.
    if (meetupSpots.size() != 0 && !showedSpotPromo) {
      meetupSpotModel.expandBottomSheet();
    }
    if (displayer != null) {
      updateSpots();
      updateSelection();
      // The camera refits only for query results, and not when a recent spot was chosen, so that
      // the chosen spot keeps its framing.
      if (meetupSpotModel.hasSearchQuery() && meetupSpotModel.getMeetupSpotsCount() > 0 && !meetupSpotModel.isRecentSpotSelected()) {
          fitToZoom();
      }
    }
  }

  @Override
  public void onSearchStateChanged(int searchState) {
    if (displayer != null) {
      switch (searchState) {
        case MeetupSpotModel.SearchState.NEW_SEARCH_POSSIBLE:
          displayer.showRedoSearchThisAreaButton();
          break;
        case MeetupSpotModel.SearchState.SEARCH_COMPLETED:
          displayer.hideRedoSearchThisAreaButton();
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void onSelectedSpotIDChanged(String oldId, String newId, boolean drawIcon) {
    MeetupSpot newSpot = meetupSpotModel.getMeetupSpotByID(newId);
    // This only acts while a long-press coordinate is set. drawIcon draws the new spot at the
    // pressed position. Otherwise a change of id throws away the long-pressed spot, its marker and
    // the stored coordinate. A null newSpot passes through updateCard without effect.
    if(meetupSpotModel.getLongPressLatAndLong() != null) {
      if(drawIcon) {
        updateCard(newSpot);
        displayer.setSelectedSpot(newSpot, meetupSpotModel.getLongPressLatAndLong());
      } else if(!StringUtils.equals(oldId, newId)) {
        displayer.removeLongPressMarker();
        meetupSpotModel.removeMeetupSpotByID(oldId);
        meetupSpotModel.setLongPressLatAndLong(null);
      }
    }
  }

  @Override
  public void onSelectedPOIIDChanged(String oldId, String newId) {
    // The old POI is removed from the model only if it is still the selected spot. A null newId
    // leaves the current selection alone.
    if (oldId != null && StringUtils.equals(oldId, meetupSpotModel.getSelectedSpotID())) {
        meetupSpotModel.removeMeetupSpotByID(oldId);
    }

    if (newId != null) {
      meetupSpotModel.setSelectedSpotID(newId);
    }
  }

  @Override
  public void onLocationPermissionChanged(boolean firstCheck) {
    // The first check comes from start's own prompt, which already owns that path. Later changes,
    // for example a grant from settings, refresh the whole UI.
    if (!firstCheck) {
      refreshUI();
    }
  }

  @Override
  public boolean isLocationPermissionStateAlreadyChecked() {
    return meetupSpotModel.getLocationPermissionState() != MeetupSpotModel.LocationPermissionState.NOT_CHECKED;
  }

  @Override
  public void setLocationPermissionsStateToNotChecked() {
    // Resetting the state can change whether the my-location button applies, so the button is
    // recomputed right away.
    meetupSpotModel.setLocationPermissionsStateToNotChecked(false);
    refreshMyLocationEnabledStatus();
  }

  @Override
  public boolean isAutoCompleteActive() {
    return meetupSpotModel.isAutoCompleteVisible();
  }

  @Override
  public void hideAutoComplete() {
    // The query text is cleared before the list is hidden, so no stale query stays on display.
    meetupSpotModel.updateQueryDisplay("");
    meetupSpotModel.setIsAutoCompleteVisible(false);
  }

  @Override
  public void showPermissionPrimerIfNeeded() {
    // The flag is cleared only after a dialog is actually shown, so the primer appears at most
    // once until hideGetMyLocationOnMap sets the flag again.
    if (meetupSpotModel.shouldShowPermissionPrimer()) {
      if (meetupSpotModel.isQueryEnabled() && !permissionController.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
        // shouldShowDenyPrimer chooses between the never-ask-again dialog and the plain deny
        // dialog. Both get the same listener and analytics identifier.
        if (permissionController.shouldShowDenyPrimer(Manifest.permission.ACCESS_FINE_LOCATION)) {
          permissionDialogHelper.showDenyNeverAskAgainPermissionDialog(R.string.meetup_location_never_ask_again_title, R.string.meetup_location_never_ask_again_message, navigator.getAnalyticsIdentifier(), Manifest.permission.ACCESS_FINE_LOCATION, permissionDialogListener);
        }
        else {
          permissionDialogHelper.showDenyPermissionDialog(R.string.meetup_location_deny_title, R.string.meetup_location_deny_message, navigator.getAnalyticsIdentifier(), Manifest.permission.ACCESS_FINE_LOCATION, permissionDialogListener);
        }
        meetupSpotModel.setShouldShowPermissionPrimer(false);
      }
    }
  }

  @Override
  public void onNetworkDone() {
    // The dialog displayer is checked for null before it is used to dismiss the progress dialog.
    if (genericDialogDisplayer != null) {
      genericDialogDisplayer.dismissProgressDialog();
    }
  }

  @Override
  public void onSentSpot() {
    displayer.onSentSpot();
  }

  @Override
  public void onNearbySpotChanged(List<MeetupSpot> meetupSpots) {
    // This runs the same counting as onMeetupSpotsChanged but never expands the bottom sheet. Once
    // the promo has been seen, later calls to showCommunityMeetupSpotsPromo return at once.
    meetupSpotModel.setNumOfSearchedSpots(0);
    for (MeetupSpot spot : meetupSpots) {
      if (spot.getSearchContext() == 1) {
        meetupSpotModel.addOneToNumOfSearchedSpots();
      } else if (spot.getSearchContext() == 2 || spot.getSearchContext() == 4) {
        showCommunityMeetupSpotsPromo();
      }
    }
    if (displayer != null) {
      updateSpots();
      updateSelection();
      if(meetupSpotModel.hasSearchQuery() && meetupSpotModel.getMeetupSpotsCount() > 0 && !meetupSpotModel.isRecentSpotSelected()) {
        fitToZoom();
      }
    }
  }

  private void updateMeetupSpotsDisplay() {
    // This only handles query results. With zero results the selection and the old spots are
    // cleared first, so results from an earlier query are not redrawn.
    if (!meetupSpotModel.hasSearchQuery()) return;

    if (meetupSpotModel.getMeetupSpotsCount() == 0) {
      meetupSpotModel.setSelectedSpotID(null);
      //Since the response was 0 results just make sure all the ones from a previous query don't display
      meetupSpotModel.getMeetupSpots().clear();

      updateSpots();
      updateSelection();
      if (StringUtils.isNotEmpty(meetupSpotModel.getSelectedSpotID())) {
        show(meetupSpotModel.getMeetupSpots(), meetupSpotModel.getSelectedSpotID());
      }
    } else {
      show(meetupSpotModel.getMeetupSpots(), meetupSpotModel.getSelectedSpotID());
    }
  }

  @Override
  public void setSearchRadiusAndLocation(double latitude, double longitude, int radiusMeters) {
    // Example: with minimizeNearbySpots true and no query, a requested 5000 m radius becomes 40225
    // m. With a query, the caller's radius is kept.
    if (minimizeNearbySpots && !meetupSpotModel.hasSearchQuery()) {
      radiusMeters = TWENTY_FIVE_MILES_IN_METERS;
    }
    meetupSpotModel.setSearchRadiusAndLocation(latitude, longitude, radiusMeters);
  }

  private void updateSelection() {
    if (displayer != null) {
      // A missing or invalid selected spot drops the pin highlight instead of showing a stale
      // card.
      MeetupSpot spot = meetupSpotModel.getMeetupSpotByID(meetupSpotModel.getSelectedSpotID());
      if (meetupSpotHelper.isValidSpot(spot)) {
          updateCard(spot);
          displayer.setSelectedSpot(spot);
      } else {
          displayer.deselectPin();
      }
    }
  }

  private void updateCard(MeetupSpot spot) {
    // A null spot leaves the card as it was.
    if(spot != null) {
      if(StringUtils.equals("COMMUNITY_MEETUP_SPOT", spot.getMeetupSpotType())) {
        displayer.showCommunityMeetupSpotTextOnPinDetailCard();
      } else {
        displayer.hideCommunityMeetupSpotTextOnPinDetailCard();
      }
      int icon = meetupSpotHelper.getMeetupPinIcon(spot);
      displayer.updatePinDetailsCard(spot, icon, meetupSpotModel.isQueryEnabled());
      // Distance is shown only with permission and a known user location. The Location object
      // exists only so that distanceTo can return meters, which are then converted to miles and
      // formatted.
      if (meetupSpotModel.hasLocationPermission() && meetupSpotModel.getUserCurrentLocation() != null) {
        Location spotLocation = new Location("");
        spotLocation.setLatitude(spot.getPlace().getLat());
        spotLocation.setLongitude(spot.getPlace().getLon());
        String distance = resourceProvider.getString(R.string.meetup_search_list_distance, numberFormat.format(meetupSpotModel.getUserCurrentLocation().distanceTo(spotLocation) * METERS_TO_MILES));
        displayer.updatePinDistance(distance);
      } else {
        displayer.clearPinDistance();
      }
    }
  }


  private void updateSpots() {
    if (displayer != null) {
      // Every marker is cleared and redrawn from the model, so this also removes markers for spots
      // that were deleted.
      displayer.clearSpots();
      if(!meetupSpotModel.isDisableItemAndCurrentLocation()) {
        displayer.drawItemLocation(meetupSpotModel.getDefaultLatitude(), meetupSpotModel.getDefaultLongitude());
      }

      // When editing with a selected id but no spots loaded, the spot is fetched and a progress
      // dialog covers the wait. onNetworkDone dismisses that dialog.
      if(meetupSpotModel.isFromEdit() && meetupSpotModel.getMeetupSpotsCount() == 0 && StringUtils.isNotEmpty(meetupSpotModel.getSelectedSpotID())) {
        genericDialogDisplayer.showProgressDialog(R.string.please_wait);
        meetupSpotModel.observeMeetupSpot();
      }

      for (MeetupSpot spot : meetupSpotModel.getMeetupSpots()) {
        // The POI spot is skipped here because doPOISelect draws it through setSelectedPOI.
        if(StringUtils.equals(spot.getId(),meetupSpotModel.getPOISpotID())) {
          continue;
        }

        // The marker style depends on the search context: 3, 2 and 4 each have their own draw
        // call. 1 and 5 draw a standard marker, or a long-press marker while a long-press
        // coordinate is set. Any other context falls back to the spot type when
        // showMeetupSpotFromChat is on, and otherwise to a generic marker.
        if(spot.getSearchContext() == 3){
          displayer.drawNearbyMeetupSpot(spot);
        } else if(spot.getSearchContext() == 2) {
          displayer.drawCommunityMeetupSpot(spot);
        } else if(spot.getSearchContext() == 4) {
          displayer.drawSearchCommunityMeetupSpot(spot);
        } else if(spot.getSearchContext() == 1 || spot.getSearchContext() == 5) {
          if(meetupSpotModel.getLongPressLatAndLong() != null) {
            displayer.drawLongPressedSpot(new LatLng(spot.getPlace().getLat(), spot.getPlace().getLon()));
          } else {
            displayer.drawStandardMeetupSpot(spot);
          }
        } else if(meetupSpotModel.showMeetupSpotFromChat()) {
          if(StringUtils.equals("DEFAULT", spot.getMeetupSpotType())) {
            displayer.drawStandardMeetupSpot(spot);
            continue;
          } else if(StringUtils.equals("COMMUNITY_MEETUP_SPOT",spot.getMeetupSpotType())) {
            displayer.drawCommunityMeetupSpot(spot);
            continue;
          }
          displayer.drawGenericMeetupSpot(spot);
        } else {
          displayer.drawGenericMeetupSpot(spot);
        }
      }
    }
  }

  private void centerMapOnLocation(final boolean isMyLocation) {
    // There are three branches. With high accuracy enabled, one timed location fix is requested.
    // With permission but without high accuracy, the location settings dialog opens with the code
    // 107. With no permission, a prompt appears only if the state is still NOT_CHECKED; otherwise
    // nothing happens.
    if (meetupSpotModel.hasHighAccuracyLocationModeEnabled()) {
      deselectPOI();
      // Unsubscribing the previous request keeps only one in flight, so a late fix from an older
      // tap cannot move the camera.
      RxUtil.unsubscribeSubscription(centerMapOnLocationSubscriber);
      centerMapOnLocationSubscriber = new CenterMapOnLocationSubscriber(this, isMyLocation);
      // The fix is computed on the computation scheduler and delivered on the main thread, because
      // the subscriber drives the map.
      locationProvider.createTimedLocationShortDuration()
          .subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(centerMapOnLocationSubscriber);
    } else if (meetupSpotModel.hasLocationPermission()) {
      mapDialogDisplayer.showLocationSettingsDialog(107);
    } else if (!isLocationPermissionStateAlreadyChecked()) {
      permissionController.promptRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }
  }

  @Override
  public void stop() {
    // This undoes start: the pending location request is cancelled and model callbacks stop
    // coming.
    RxUtil.unsubscribeSubscription(centerMapOnLocationSubscriber);
    meetupSpotModel.removeObserver(this);
  }

  @Override
  public void selectSelectedMarker(MeetupSpot meetupSpot) {
    // The promo and the redo button are hidden before selecting, so neither covers the pin card. A
    // null spot skips the report and clears the selection through doSelect.
    displayer.hideCommunityMeetupSpotPromo();
    hideRedoSearchThisAreaButton();
    eventReporter.reportSpotSelected(meetupSpot);
    doSelect(meetupSpot);
  }

  private void deselectPOI() {
    // A POI spot is a temporary model entry added by doPOISelect. It is removed when any other
    // selection is made.
    if(meetupSpotModel.getPOISpotID() != null) {
      meetupSpotModel.removeMeetupSpotByID(meetupSpotModel.getPOISpotID());
      meetupSpotModel.setPOISpotID(null);
    }
  }

  @Override
  public void doPOISelect(MeetupSpot meetupSpot) {
    deselectPOI();
    boolean modifiedSelected = false;
    // Only spots missing from the model are added and marked as POI, so a tapped POI that is
    // already a search result is not deleted later. If the current POI is tapped again,
    // deselectPOI removes it first, so it is re-added and selected again.
    if(meetupSpotModel.getMeetupSpotByID(meetupSpot.getId()) == null) {
      meetupSpotModel.addMeetupSpot(meetupSpot);
      modifiedSelected = true;
      meetupSpotModel.setPOISpotID(meetupSpot.getId());
    }
    if (!StringUtils.equals(meetupSpotModel.getSelectedSpotID(), meetupSpot.getId()) || modifiedSelected) {
      meetupSpotModel.setSelectedSpotID(meetupSpot.getId());
      updateCard(meetupSpot);
      if (displayer != null) {
        displayer.setSelectedPOI(meetupSpot);
      }
    }
  }

  @Override
  public void doSelect(MeetupSpot meetupSpot) {
    deselectPOI();
    // null clears the selection and unhighlights the pin.
    if(meetupSpot == null) {
      meetupSpotModel.setSelectedSpotID(null);
      updateSelection();
      return;
    }
    boolean modifiedSelected = false;
    // A spot missing from the model is added, and every marker is redrawn so that it has a pin
    // before it is selected.
    if(meetupSpotModel.getMeetupSpotByID(meetupSpot.getId()) == null) {
      meetupSpotModel.addMeetupSpot(meetupSpot);
      updateSpots();
      modifiedSelected = true;
    }
    // The card and pin are refreshed only when the selection changes or the spot was just added,
    // so tapping the selected spot again does no work.
    if (!StringUtils.equals(meetupSpotModel.getSelectedSpotID(), meetupSpot.getId()) || modifiedSelected) {
      meetupSpotModel.setSelectedSpotID(meetupSpot.getId());
      updateCard(meetupSpot);
      if (displayer != null) {
        displayer.setSelectedSpot(meetupSpot);
      }
    }
    // Any explicit selection ends the recent-spot state, which lets refits and redo search run
    // again.
    meetupSpotModel.setRecentSpotSelected(false);
  }

  @Override
  public void onBottomSheetStateChanged(boolean show) {
    displayer.hideCommunityMeetupSpotPromo();
  }

  @Override
  public void onSpotSelectedFromBottomSheet(MeetupSpot meetupSpot) {
    updateCard(meetupSpot);
    displayer.setSelectedSpot(meetupSpot);
    // The card and pin update even when the place is missing, but the camera moves only with
    // coordinates. Only in that case is the flag set that makes the next
    // retrieveCommunityMeetupSpots call return early.
    if (meetupSpot.getPlace() != null) {
      isSpotSelectedFromBottomSheet = true;
      displayer.centerOn(meetupSpot.getPlace().getLat(), meetupSpot.getPlace().getLon(), true, false);
    }
  }

  @Override
  public void onSpotAtCurrentLocationReady(MeetupSpot meetupSpot) {
    // The spot is added and drawn on its own, without a full updateSpots redraw, then selected and
    // centered without moving to the next step.
    meetupSpotModel.addMeetupSpot(meetupSpot);
    updateCard(meetupSpot);
    displayer.drawStandardMeetupSpot(meetupSpot);
    displayer.setSelectedSpot(meetupSpot);
    if (meetupSpot.getPlace() != null) {
      displayer.centerOn(meetupSpot.getPlace().getLat(), meetupSpot.getPlace().getLon(), false, false);
    }
  }

  @Override
  public void hideCMSPromo() {
    displayer.hideCommunityMeetupSpotPromo();
  }

  @Override
  public void drawLongPressedMarker(LatLng location) {
    displayer.drawLongPressedSpot(location);
  }

  @Override
  public void onCenterOnSelectedSpot() {
    centerOnSelectedSpot();
  }

  @Override
  public void resetMyLocation() {
    // setCameraViewHasChangedFromUserInteraction(true) followed by startTimerForRedoSearchButton
    // consumes the flag at once, so this path always hides the promo and posts the delayed
    // redo-button handler.
    hideRedoSearchThisAreaButton();
    setCameraViewHasChangedFromUserInteraction(true);
    startTimerForRedoSearchButton();
    meetupSpotModel.updateSearchRadiusToDefault();
    eventReporter.reportCenterMapOnMyLocationSelected();
    // false tells the subscriber that this is not the my-location request.
    centerMapOnLocation(false);
  }

  @Override
  public void centerOnItemLocation() {
    eventReporter.reportCenterMapOnItemLocation();
    displayer.centerOn(meetupSpotModel.getDefaultLatitude(), meetupSpotModel.getDefaultLongitude(), true, false);
  }

  @Override
  public void centerOnLocation(double lat, double lon, boolean animate) {
    displayer.centerOn(lat, lon, true, animate);
  }

  @Override
  public void selectByPlaceId(String placeId) {
    displayer.hideCommunityMeetupSpotPromo();
    eventReporter.reportSelectGooglePOI();
    hideRedoSearchThisAreaButton();
    if (!meetupSpotModel.isQueryEnabled()) return;
    // The progress dialog is shown before the place is looked up and stays until onNetworkDone.
    genericDialogDisplayer.showProgressDialog(R.string.please_wait);
    meetupSpotModel.setRecentSpotSelected(false);
    meetupSpotModel.observeMeetupSpotByPlaceId(placeId);
  }

  /**
   * Clears the selection, but only when more than one spot is on the map,
   * so that a single spot stays selected.
   */
  @Override
  public void deselect() {
    if(meetupSpotModel.getMeetupSpotsCount() > 1) {
      doSelect(null);
    }
  }

  @Override
  public void refreshMyLocationEnabledStatus() {
    if (displayer == null) return;
    // The my-location button shows only with location permission and while autocomplete is hidden.
    if (meetupSpotModel.hasLocationPermission() && !meetupSpotModel.isAutoCompleteVisible()) {
      displayer.showGetMyLocation();
    } else {
      displayer.hideGetMyLocation();
    }
  }

  @Override
  public void save(BundleWrapper outState) {
    meetupSpotModel.saveToBundle(outState);
  }

  private void show(List<MeetupSpot> meetupSpots, String selectedPlaceID) {
    // With no selection, the spot is chosen automatically only when exactly one spot has search
    // context 1 or 4. Example: [A ctx 1, B ctx 3] selects A, while [A ctx 1, C ctx 4] leaves the
    // selection blank.
    if (StringUtils.isBlank(selectedPlaceID)) {
      int count = 0;
      MeetupSpot spot = null;
      for (MeetupSpot meetupSpot : meetupSpots) {
        if (meetupSpot.getSearchContext() == 1 || meetupSpot.getSearchContext() == 4) {
          ++count;
          spot = meetupSpot;
        }
      }
      if (count == 1) {
        selectedPlaceID = spot.getId();
      }
    }
    // The model's list is replaced rather than merged, and the selection is set after the new
    // spots are in place so that updateSelection can find it.
    meetupSpotModel.clearMeetups();
    meetupSpotModel.addAllToMeetupSpots(meetupSpots);
    meetupSpotModel.setSelectedSpotID(selectedPlaceID);
    updateSpots();
    updateSelection();
  }

  @Override
  public void onLocationLongPressed(LatLng location) {
    //Only replace the selected marker if it was a long pressed marker
    if(meetupSpotModel.getLongPressLatAndLong() != null) {
      // While a long press is active, the selected spot is the earlier long-pressed one. It is
      // removed so that only one long-press spot exists.
      meetupSpotModel.removeMeetupSpotByID(meetupSpotModel.getSelectedSpotID());
    }
    meetupSpotModel.setRecentSpotSelected(false);
    meetupSpotModel.setLongPressLatAndLong(location);
  }

  @Override
  public void hideBottomSheet() {
    meetupSpotModel.collapseBottomSheet();
  }

  private void showCommunityMeetupSpotsPromo() {
    boolean alreadySeenPromo = meetupSpotModel.hasSeenCommunityMeetupSpotPromo();
    // The promo shows once: after the seen flag is set it never shows again from here. If no
    // context-2 spot is on screen, the flag stays false and a later call can try again.
    if(alreadySeenPromo) {
      return;
    }
    for(MeetupSpot spot: meetupSpotModel.getMeetupSpots()) {
      if(spot.getSearchContext() == 2) {
        LatLng latLng = new LatLng(spot.getPlace().getLat(), spot.getPlace().getLon());

        // Only the first context-2 spot inside the on-screen bounds counts. The bottom sheet is
        // collapsed before the promo is shown.
        if(mapBoundsHelper.containsInScreenLatLngBounds(latLng)) {
          meetupSpotModel.collapseBottomSheet();
          meetupSpotModel.setCmsPromoIsShowing(true);
          displayer.showCommunityMeetupSpotPromo();
          meetupSpotModel.setHasSeenCommunityMeetupSpotPromo(true);
          return;
        }
      }
    }
  }

  @Override
  public void goToCommunitySpotLearnMore() {
    eventReporter.reportLearnMoreAboutCommunitySpotSelected();
    activityController.goToCommunitySpotLearnMore();
  }

  @Override
  public void showRedoSearchThisAreaButton() {
    // This only sets the model state, and onSearchStateChanged shows the button when the state is
    // NEW_SEARCH_POSSIBLE. All four conditions must hold: a query, more than one spot, no long
    // press and no recent spot selected.
    if (meetupSpotModel.hasSearchQuery() && meetupSpotModel.getMeetupSpotsCount() > 1 && meetupSpotModel.getLongPressLatAndLong() == null && !meetupSpotModel.isRecentSpotSelected()) {
        meetupSpotModel.setSearchState(MeetupSpotModel.SearchState.NEW_SEARCH_POSSIBLE);
    }
  }

  private void hideRedoSearchThisAreaButton() {
    // The state changes only once start has supplied a display.
    if (displayer != null) {
      meetupSpotModel.setSearchState(MeetupSpotModel.SearchState.SEARCH_COMPLETED);
    }
  }

  @Override
  public void onRedoSearchButtonClicked() {
    if (displayer != null) {
      // Neither onSearchStateChanged nor refreshUI changes the button for SHOULD_REDO_SEARCH.
      meetupSpotModel.setSearchState(MeetupSpotModel.SearchState.SHOULD_REDO_SEARCH);
    }
  }

  @Override
  public void setCameraViewHasChangedFromUserInteraction(boolean hasCameraViewChanged) {
    meetupSpotModel.setHasCameraViewChangedFromUserInteraction(hasCameraViewChanged);
  }

  @Override
  public void startTimerForRedoSearchButton() {
    // The flag is consumed here, so each user camera change posts at most one delayed handler.
    if (meetupSpotModel.hasCameraViewChangedFromUserInteraction()) {
      meetupSpotModel.setHasCameraViewChangedFromUserInteraction(false);
      displayer.hideCommunityMeetupSpotPromo();
      displayer.postDelayedForRedoSearchButtonHandler();
    }
  }

  private void fitToZoom() {
    // One spot is centered, and no spots centers on the default coordinates. In every other case
    // all spot positions are fitted. If there are no spots and either default coordinate is
    // exactly 0, the else branch runs and fitToZoom gets an empty list.
    if(meetupSpotModel.getMeetupSpotsCount() == 1) {
      MeetupSpot meetupSpot = meetupSpotModel.getMeetupSpots().get(0);
      displayer.centerOn(meetupSpot.getPlace().getLat(), meetupSpot.getPlace().getLon(), false, true);
    } else if (meetupSpotModel.getMeetupSpotsCount() == 0 && meetupSpotModel.getDefaultLatitude() != 0 && meetupSpotModel.getDefaultLongitude() != 0) {
      displayer.centerOn(meetupSpotModel.getDefaultLatitude(), meetupSpotModel.getDefaultLongitude(), false, true);
    } else {
      List<SimpleLocation> simpleLocations = new ArrayList<SimpleLocation>();
      for(MeetupSpot meetupSpot : meetupSpotModel.getMeetupSpots()) {
        simpleLocations.add(new SimpleLocation(meetupSpot.getPlace().getLat(), meetupSpot.getPlace().getLon()));
      }
      displayer.fitToZoom(simpleLocations);
    }
  }

  @Override
  public void centerOnSelectedSpot() {
    MeetupSpot spot = meetupSpotModel.getMeetupSpotByID(meetupSpotModel.getSelectedSpotID());
    // Centering needs a valid spot. A missing selection does nothing and reports no event.
    if (spot != null && meetupSpotHelper.isValidSpot(spot)) {
      eventReporter.reportCenterOnSelectedSpot(spot);
      displayer.centerOn(spot.getPlace().getLat(), spot.getPlace().getLon(), true, true);
    }
  }

  @Override
  public void retrieveCommunityMeetupSpots(double lat, double lon, boolean fullScreen) {
    // The fetch runs only when a recent spot is selected or meetup spots are not suppressed. In a
    // small map, a center still inside the fence bounds skips it.
    if (meetupSpotModel.isRecentSpotSelected() || !meetupSpotModel.doNotShowMeetupSpots()) {
      if (!fullScreen && mapBoundsHelper.containsInFenceLatLngBounds(new LatLng(lat, lon))) {
        return;
      }
      // The flag is cleared as it is used, so exactly one fetch after a bottom-sheet centering is
      // skipped.
      if (isSpotSelectedFromBottomSheet) {
        isSpotSelectedFromBottomSheet = false;
        return;
      }
      meetupSpotModel.observeCommunityMeetupSpotsNearCurrentLocation(lat, lon, !minimizeNearbySpots);
    }
  }

  @Override
  public void submit() {
    MeetupSpot meetupSpot = meetupSpotModel.getMeetupSpotByID(meetupSpotModel.getSelectedSpotID());
    // Submitting with nothing selected shows an error and does nothing else.
    if (meetupSpot == null) {
      genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string.selection_location_no_selection_error);
    } else {
      if(meetupSpotModel.isQueryEnabled()) {
        // Sending to the API waits behind a progress dialog for observeSuggestMeetupSpot.
        // Otherwise the spot goes straight back to the display.
        if (meetupSpotModel.getSendToAPI()) {
          eventReporter.reportSentMeetupSpotLocationToAPI(meetupSpot);
          genericDialogDisplayer.showProgressDialog(R.string.please_wait);
          meetupSpotModel.observeSuggestMeetupSpot(meetupSpot.getId());
        } else {
          eventReporter.reportUpdatedMeetupSpotLocation(meetupSpot);
          displayer.onSpotSubmitted(meetupSpot);
        }
      } else {
        String screenSource = meetupSpotModel.getScreenSource();
        // Only the analytics path depends on the screen source: these two sources send an Autos UI
        // event, and all others use the reporter. Directions open in every case.
        if ("ItemDetails".equals(screenSource) || "UserProfile".equals(screenSource)) {
          AutosUIEventData.Builder builder = new AutosUIEventData.Builder();
          builder.setSource(screenSource)
              .setScreenName(navigator.getAnalyticsIdentifier())
              .setElementName("GetDirections")
              .setElementType(ElementType.Button)
              .setActionType(ActionType.Click);
          eventRouter.onEvent(builder.build());
        } else {
          eventReporter.reportGotMeetupSpotDirections(meetupSpot);
        }
        activityController.getDirections(meetupSpot);
      }
    }
  }

  @Override
  public void hideGetMyLocationOnMap() {
    // The primer flag and permission state are reset, so the next showPermissionPrimerIfNeeded or
    // centerMapOnLocation can prompt again.
    displayer.hideGetMyLocation();
    meetupSpotModel.setShouldShowPermissionPrimer(true);
    meetupSpotModel.setLocationPermissionsStateToNotChecked(false);
  }

  private void init() {
    navigator.setAnalyticsIdentifier(meetupSpotModel.getAnalyticsScreenName());
  }

  /**
   * Wraps eventFactory.onMeetupUIEvent. The screen name is read from the navigator at each call,
   * and the meetup id is fixed. The last argument is the spot's search context, or a fixed value
   * when no spot is involved.
   */
  private static class EventReporter {

    private final Navigator navigator;
    private final EventFactory eventFactory;
    private final String meetupId;

    EventReporter(Navigator navigator, EventFactory eventFactory, String meetupId) {
      this.navigator = navigator;
      this.eventFactory = eventFactory;
      this.meetupId = meetupId;
    }

    void reportSpotSelected(MeetupSpot meetupSpot) {
      // A null spot sends no event.
      if (meetupSpot != null) {
        eventFactory.onMeetupUIEvent(
            navigator.getAnalyticsIdentifier(),
            "LocationPin",
            ElementType.Button,
            ActionType.Click,
            meetupId,
            null,
            null,
            meetupSpot.getSearchContext());
      }
    }

    void reportCenterMapOnMyLocationSelected() {
      eventFactory.onMeetupUIEvent(
          navigator.getAnalyticsIdentifier(),
          "CenterMyLocation",
          ElementType.Button,
          ActionType.Click,
          meetupId,
          null,
          null,
          -1);
    }

    void reportLearnMoreAboutCommunitySpotSelected() {
      eventFactory.onMeetupUIEvent(
          navigator.getAnalyticsIdentifier(),
          "CommunitySpotPromo",
          ElementType.View,
          ActionType.Click,
          meetupId,
          null,
          null,
          1);
    }

    void reportSentMeetupSpotLocationToAPI(MeetupSpot meetupSpot) {
      eventFactory.onMeetupUIEvent(
          navigator.getAnalyticsIdentifier(),
          "SendLocation",
          ElementType.Button,
          ActionType.Click,
          meetupId,
          null,
          null,
          meetupSpot.getSearchContext());
    }

    void reportUpdatedMeetupSpotLocation(MeetupSpot meetupSpot) {
      eventFactory.onMeetupUIEvent(
          navigator.getAnalyticsIdentifier(),
          "UpdateLocation",
          ElementType.Button,
          ActionType.Click,
          meetupId,
          null,
          null,
          meetupSpot.getSearchContext());
    }

    void reportGotMeetupSpotDirections(MeetupSpot meetupSpot) {
      eventFactory.onMeetupUIEvent(
          navigator.getAnalyticsIdentifier(),
          "GetDirections",
          ElementType.Button,
          ActionType.Click,
          meetupId,
          null,
          null,
          meetupSpot.getSearchContext());
    }

    void reportCenterOnSelectedSpot(MeetupSpot meetupSpot) {
      eventFactory.onMeetupUIEvent(
          navigator.getAnalyticsIdentifier(),
          "SelectedSpotView",
          ElementType.View,
          ActionType.Click,
          meetupId,
          null,
          null,
          meetupSpot.getSearchContext());
    }

    void reportSelectGooglePOI() {
      eventFactory.onMeetupUIEvent(
          navigator.getAnalyticsIdentifier(),
          "GooglePin",
          ElementType.Button,
          ActionType.Click,
          meetupId,
          null,
          null,
          1);
    }

    void reportCenterMapOnItemLocation() {
      eventFactory.onMeetupUIEvent(
          navigator.getAnalyticsIdentifier(),
          "CenterItemLocation",
          ElementType.Button,
          ActionType.Click,
          meetupId,
          null,
          null,
          -1);
    }
  }

  /**
   * Both deny dialogs in showPermissionPrimerIfNeeded get this listener, and neither callback
   * changes state here.
   */
  private static class PermissionDialogListener implements PermissionDialogHelper.DenyPermissionDialogListener {

    @Override
    public void onDenyNeverAskAgainClicked() {
    }

    @Override
    public void onDoItLaterClicked() {

    }
  }
}
