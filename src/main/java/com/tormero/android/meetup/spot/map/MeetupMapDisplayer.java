/*
 * Drives the map screen for picking a meetup spot: it wires the activity's views and the
 * GoogleMap's listeners to the presenter, and the presenter calls back into these methods to draw
 * markers, move the camera and fill the details card. The constructor must run first, since it
 * injects the helpers and looks up every view. setMap must follow before any method that touches
 * the map. Each camera-idle event turns the visible width into a search radius for the presenter
 * and may fetch community spots and start the delayed redo-search button through a shared Handler.
 * The current selection is held in selectedMarker and a long-press pin in longPressedMarker.
 */
package com.tormero.android.meetup.spot.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.SphericalUtil;
import com.tormero.R;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.meetup.data.SimpleLocation;
import com.tormero.android.meetup.spot.MeetupSpotComponent;
import com.tormero.android.meetup.spot.MeetupSpotHelper;
import com.tormero.android.meetup.spot.SpotActivity;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.MapBoundsHelper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

import java.util.List;

import javax.inject.Inject;

public class MeetupMapDisplayer implements MeetupMapContract.Displayer {

  /**
   * Wait in milliseconds before redoSearchRunnable runs after
   * postDelayedForRedoSearchButtonHandler posts it.
   */
  private static final int DELAY_MILLIS = 2000;

  /**
   * Radius in metres of the circle drawn around the item location by drawItemLocation.
   */
  private static final int ITEM_LOCATION_RADIUS_IN_METERS = 850;

  private static final float DEFAULT_MEETUP_MAP_ZOOM = 8f;

  /**
   * Bottom-sheet peek height in dp when no details card is shown; with a card and isCAVisible this
   * amount is added on top of the card's height.
   */
  private static final int BOTTOM_SHEET_PEEK_HEIGHT_DP = 40;

  /**
   * Pixel padding kept around the bounds in fitToZoom's newLatLngBounds; computed once in the
   * constructor from the map_padding dimension.
   */
  private final int MAP_PADDING_PX;
  /**
   * Zoom that centerOn applies after a user button press; other calls keep the camera's current
   * zoom.
   */
  private float defaultMapZoom;

  /**
   * Null until setMap runs; fitToZoom checks for this and returns early, while the other map
   * methods assume it is set.
   */
  private GoogleMap map;
  /**
   * Marker for the current selection, added by doSetSelectedSpotOnMap and removed on deselect, on
   * a long press or when a new selection replaces it.
   */
  private Marker selectedMarker;
  /**
   * Pin added on a long press; removeLongPressMarker removes it and resets the field to null.
   */
  private Marker longPressedMarker;
  private PinCreator pinCreator;
  private MeetupMapContract.Presenter presenter;
  private SpotActivity activity;

  /**
   * True when the latest camera move started from a user gesture; the idle listener starts the
   * redo-search timer only in that case.
   */
  private boolean isUserInteraction;

  @Inject MeetupSpotHelper meetupSpotHelper;
  @Inject ResourceProvider resourceProvider;
  @Inject MapBoundsHelper mapBoundsHelper;

  private View meetupLocationDetailsContainer;

  private TextView nameView;
  private TextView locationView;
  private TextView distanceView;
  private ImageView thumbnailView;
  private ImageView thumbnailBackground;
  private TormeRoPrimaryButton submitBtn;
  private View communitySpotPromo;
  private View spot;
  private View pin;
  private View selectedSpotCMSText;
  private View toolbarContainer;
  private View toolbarDivider;
  private View getMyLocationBtn;
  private View itemLocation;
  private BottomSheetBehavior bottomSheetBehavior;
  private View redoSearchButton;
  /**
   * Runs on the main looper and posts redoSearchRunnable after DELAY_MILLIS; a click on the redo
   * button removes pending posts.
   */
  private Handler redoSearchHandler;
  private Runnable redoSearchRunnable;

  public MeetupMapDisplayer(
      SpotActivity activity,
      MeetupSpotComponent component,
      MeetupMapContract.Presenter presenter) {
    defaultMapZoom = 12.93f;
    // Fills the three @Inject fields; it must come before resourceProvider is read for
    // MAP_PADDING_PX just below.
    component.inject(this);
    this.activity = activity;
    // The dimension is read as a float and truncated to int, then passed to dpToPx.
    MAP_PADDING_PX = DeveloperUtil
        .dpToPx(activity, (int) resourceProvider.getDimension(R.dimen.map_padding));
    this.presenter = presenter;
    // Bound to the main looper, so the delayed runnable can change views on the UI thread.
    redoSearchHandler = new Handler(activity.getMainLooper());
    pinCreator = new PinCreator(activity);
    // Tapping the details card asks the presenter to recentre on the selected spot.
    meetupLocationDetailsContainer = activity.findViewById(R.id.meetup_location_details);
    meetupLocationDetailsContainer.setOnClickListener(new ThrottleClickListener() {
          @Override public void onClicked(View v) {
            presenter.centerOnSelectedSpot();
          }
        });

    nameView = (TextView) activity.findViewById(R.id.name);
    locationView = (TextView) activity.findViewById(R.id.location);
    distanceView = (TextView) activity.findViewById(R.id.distance);
    thumbnailView = (ImageView) activity.findViewById(R.id.thumbnail);
    thumbnailBackground = (ImageView) activity.findViewById(R.id.thumbnail_background);
    submitBtn = (TormeRoPrimaryButton) activity.findViewById(R.id.submit);
    communitySpotPromo = activity.findViewById(R.id.safe_spot_intro);
    spot = activity.findViewById(R.id.spot);
    pin = activity.findViewById(R.id.pin);
    selectedSpotCMSText = activity.findViewById(R.id.community_meetup_spot);
    toolbarContainer = activity.findViewById(R.id.toolbar_content);
    toolbarDivider = activity.findViewById(R.id.divider);
    getMyLocationBtn = activity.findViewById(R.id.gps);
    // The custom gps view stands in for the map's own location button, which setMap turns off.
    getMyLocationBtn.setOnClickListener(new ThrottleClickListener() {
      @Override public void onClicked(View view) {
        presenter.resetMyLocation();
      }
    });
    itemLocation = activity.findViewById(R.id.item_location);
    itemLocation.setOnClickListener(new ThrottleClickListener() {
      @Override public void onClicked(View view) {
        presenter.centerOnItemLocation();
      }
    });
    submitBtn.setOnClickListener(new ThrottleClickListener() {
      @Override public void onClicked(View v) {
        presenter.submit();
      }
    });
    // Behaviour of the bottom-sheet container; its peek height is adjusted when the details card
    // is shown or hidden.
    bottomSheetBehavior = BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet_container));
    communitySpotPromo.setOnClickListener(new ThrottleClickListener() {
      @Override public void onClicked(View v) {
        presenter.goToCommunitySpotLearnMore();
      }
    });
    redoSearchButton = activity.findViewById(R.id.redo_search_here);
    redoSearchButton.setOnClickListener(new ThrottleClickListener() {
      @Override public void onClicked(View v) {
        // Cancels a pending delayed show, so the button does not come back after the search has
        // just been redone.
        redoSearchHandler.removeCallbacks(redoSearchRunnable);
        presenter.onRedoSearchButtonClicked();
      }
    });

    // Assigned only after the redo listener is set; it runs when
    // postDelayedForRedoSearchButtonHandler posts it.
    redoSearchRunnable = () -> presenter.showRedoSearchThisAreaButton();
  }

  @Override
  public void onSpotSubmitted(MeetupSpot spot) {
    // With a spot, the result carries it under the "MeetupModel::ReturnedSpot" key; with null no
    // result is set and the activity only finishes.
    if (spot != null) {
      Intent intent = new Intent();
      intent.putExtra("MeetupModel::ReturnedSpot", spot);
      activity.setResult(Activity.RESULT_OK, intent);
    }
    activity.finish();
  }

  @Override
  public void onSentSpot() {
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }

  @Override
  public void setMap(GoogleMap map) {

    this.map = map;
    // Hides the built-in button; the gps view calls presenter.resetMyLocation instead.
    this.map.getUiSettings().setMyLocationButtonEnabled(false);

    this.map.setOnMarkerClickListener(marker -> {
      // Spot markers carry their MeetupSpot as tag, so the cast hands it to the presenter;
      // untagged markers pass null. Returning true consumes the click, so the map's default marker
      // behaviour does not run.
      presenter.selectSelectedMarker((MeetupSpot) marker.getTag());
      return true;
    });

    this.map.setOnMapClickListener(latLng -> {
      // Tapping empty map hides the promo and clears the selection.
      hideCommunityMeetupSpotPromo();
      presenter.deselect();
    });

    this.map.setOnCameraMoveStartedListener(reason -> {
      // Only REASON_GESTURE counts as user interaction; moves started by the app, such as from
      // centerOn or fitToZoom, clear the flag.
      presenter.setCameraViewHasChangedFromUserInteraction(
          reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
      if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
        presenter.hideBottomSheet();
        isUserInteraction = true;
      } else {
        isUserInteraction = false;
      }
    });

    this.map.setOnCameraIdleListener(() -> {
      // The search radius is half the distance between the two near (bottom) corners of the
      // visible region, i.e. half the visible width at the bottom edge; e.g. 4000 m across gives
      // 2000 m.
      LatLng target = this.map.getCameraPosition().target;
      double lat1 = this.map.getProjection().getVisibleRegion().nearLeft.latitude;
      double lon1 = this.map.getProjection().getVisibleRegion().nearLeft.longitude;
      double lat2 = this.map.getProjection().getVisibleRegion().nearRight.latitude;
      double lon2 = this.map.getProjection().getVisibleRegion().nearRight.longitude;
      float[] distances = new float[1];
      Location.distanceBetween(lat1, lon1, lat2, lon2, distances);
      // Truncated to whole metres.
      int searchDiagLength = (int) distances[0];
      int searchRadius = searchDiagLength / 2;
      presenter
          .setSearchRadiusAndLocation(target.latitude, target.longitude, searchDiagLength / 2);

      VisibleRegion region = this.map.getProjection().getVisibleRegion();

      // Corners of the region's latLngBounds become the screen bounds kept by mapBoundsHelper.
      LatLng topleftLatLng = region.latLngBounds.southwest;
      LatLng bottomRightLatLng = region.latLngBounds.northeast;

      mapBoundsHelper.setScreenLatLngBounds(new LatLngBounds(topleftLatLng, bottomRightLatLng));
      // The fence is rebuilt and spots refetched only when the helper reports that the centre or
      // zoom needs it.
      if (mapBoundsHelper.isFenceLatLngBoundsUpdateNeeded(target,
          this.map.getCameraPosition().zoom)) {
        // A corner at distance (r/2)·√2 on bearings 225 and 45 lies r/2 south-west and north-east
        // of the centre, so the fence is a square r wide; e.g. r = 2000 gives about 1414 m and
        // corners 1000 m away on each axis. r/2 is integer division.
        double distance = (searchRadius / 2) * Math.sqrt(2);
        LatLng southwestFence = SphericalUtil.computeOffset(target, distance, 225);
        LatLng northeastFence = SphericalUtil.computeOffset(target, distance, 45);
        mapBoundsHelper.setFenceBounds(new LatLngBounds(southwestFence, northeastFence),
            this.map.getCameraPosition().zoom);
        presenter
            .retrieveCommunityMeetupSpots(target.latitude, target.longitude, true);

        // The redo-search timer starts only for gesture-driven moves.
        if (isUserInteraction) {
          presenter.startTimerForRedoSearchButton();
        }
      }
    });
  }

  @Override
  public void setButtonText(int stringResource) {
    submitBtn.setText(stringResource);
  }

  @Override
  public void enableLongClickSelectLocation() {
    // Each long press removes the previous long-press pin and the selected marker before reporting
    // the new point to the presenter.
    this.map.setOnMapLongClickListener(latLng -> {
      // allow long press for other location and change mark
      removeLongPressMarker();
      // clear existing selection marker
      if (selectedMarker != null) {
        selectedMarker.remove();
      }

      presenter.onLocationLongPressed(latLng);
    });
  }

  @Override
  public void centerOn(double latitude, double longitude, boolean animate, boolean isUserBtnPress) {
    // A latitude or longitude of exactly 0.0 counts as no location, and the camera does not move.
    if (latitude != 0.0 && longitude != 0.0) {

      LatLng point = new LatLng(latitude, longitude);
      // A button press resets zoom to defaultMapZoom (12.93); otherwise the current zoom is kept.
      float zoomLevel = isUserBtnPress ? defaultMapZoom : map.getCameraPosition().zoom;

      CameraPosition position = CameraPosition.builder().target(point).zoom(zoomLevel).build();

      if (animate) {
        this.map.animateCamera(CameraUpdateFactory.newCameraPosition(position));
      } else {
        this.map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
      }
    }
  }

  @Override
  public void fitToZoom(List<SimpleLocation> locations) {
    // Nothing happens before setMap or without a list; an empty list also leaves the camera alone.
    if (map == null || locations == null) {
      return;
    }

    LatLngBounds.Builder builder = LatLngBounds.builder();
    boolean hasPoints = false;

    if (locations.size() > 0) {
      hasPoints = true;
    }

    for (int i = 0; i < locations.size(); i++) {
      SimpleLocation thisLoc = locations.get(i);
      builder.include(new LatLng(thisLoc.getLat(), thisLoc.getLon()));
    }

    if (hasPoints) {
      LatLngBounds bounds = builder.build();
      // One location, or several identical ones, give zero-size bounds; instead of fitting bounds
      // the camera jumps to that point at zoom 13.
      if (bounds.southwest.equals(bounds.northeast)) {
        LatLng basePoint = new LatLng(bounds.southwest.latitude, bounds.southwest.longitude);
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(basePoint, 13);
        this.map.moveCamera(update);
      } else {
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, MAP_PADDING_PX);
        this.map.animateCamera(update);
      }

      // Fitting counts as a programmatic view change for the presenter.
      presenter.setCameraViewHasChangedFromUserInteraction(false);
    }
  }

  @Override
  public void showGetMyLocation() {
    // Turns on the map's own location layer; the Maps API requires location permission for this
    // call.
    map.setMyLocationEnabled(true);
    getMyLocationBtn.setVisibility(View.VISIBLE);
    ((LinearLayout) itemLocation).setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
  }

  @Override
  public void hideGetMyLocation() {
    getMyLocationBtn.setVisibility(View.GONE);
    ((LinearLayout) itemLocation).setGravity(Gravity.CENTER);
  }

  @Override
  public void hideToolBar() {
    toolbarContainer.setVisibility(View.GONE);
    toolbarDivider.setVisibility(View.GONE);
  }

  @Override
  public void updatePinDetailsCard(MeetupSpot nearByMeetupSpot, int drawable, boolean isCAVisible) {
    // The card is made visible first and the peek height is set in post, so getHeight returns the
    // laid-out height; e.g. a 120 px card with 40 dp = 80 px gives 200 px when isCAVisible, 120 px
    // otherwise.
    meetupLocationDetailsContainer.setVisibility(View.VISIBLE);
    meetupLocationDetailsContainer.post(() -> {
      bottomSheetBehavior.setPeekHeight(isCAVisible ? DeveloperUtil.dpToPx(activity
              .getApplicationContext(), BOTTOM_SHEET_PEEK_HEIGHT_DP)
              + meetupLocationDetailsContainer.getHeight() : meetupLocationDetailsContainer
              .getHeight());
    });

    // A missing place or empty text sets "" so the previous spot's text is not left behind; the
    // name below follows the same rule.
    if (nearByMeetupSpot.getPlace() != null
        && StringUtils.isNotEmpty(nearByMeetupSpot.getPlace().getFormattedAddress())) {
      locationView.setText(nearByMeetupSpot.getPlace().getFormattedAddress());
    } else {
      locationView.setText("");
    }

    if (nearByMeetupSpot.getPlace() != null && StringUtils
        .isNotEmpty(nearByMeetupSpot.getPlace().getName())) {
      nameView.setText(nearByMeetupSpot.getPlace().getName());
    } else {
      nameView.setText("");
    }

    // drawable is a resource id; it is wrapped so a tint can be applied below.
    Drawable icon = DrawableCompat.wrap(
            ContextCompat.getDrawable(thumbnailView.getContext(), drawable));
    // Search-context values 4 and 2 select fixed community-spot backgrounds; any other value uses
    // the background the helper pairs with the icon.
    if (nearByMeetupSpot.getSearchContext() == 4) {
      thumbnailBackground.setImageResource(R.drawable.ic_selected_community_meetup_spot);
    } else if (nearByMeetupSpot.getSearchContext() == 2) {
      thumbnailBackground.setImageResource(R.drawable.ic_community_meetup_spot);
    } else {
      thumbnailBackground.setImageDrawable(ContextCompat
              .getDrawable(thumbnailBackground.getContext(),
                      meetupSpotHelper.getNearbySpotBackground(drawable)));
    }

    // mutate keeps the white tint from changing other users of the same drawable.
    DrawableCompat.setTint(icon.mutate(), ContextCompat
            .getColor(thumbnailView.getContext(), R.color.white));
    thumbnailView.setImageDrawable(icon);
  }

  @Override
  public void deselectPin() {
    meetupLocationDetailsContainer.setVisibility(View.GONE);
    // With the card gone, the peek height drops back to the fixed 40 dp.
    bottomSheetBehavior.setPeekHeight(DeveloperUtil.dpToPx(activity.getApplicationContext(),
            BOTTOM_SHEET_PEEK_HEIGHT_DP));
    locationView.setText("");
    nameView.setText("");
    distanceView.setText("");
    if (selectedMarker != null) {
      selectedMarker.remove();
    }

    selectedMarker = null;
  }

  @Override
  public void updatePinDistance(String distanceString) {
    distanceView.setText(distanceString);
  }

  @Override
  public void clearPinDistance() {
    distanceView.setText("");
  }

  @Override
  public void clearSpots() {
    // Removes every marker and circle on the map, the item-location circle included.
    map.clear();
  }

  @Override
  public void drawStandardMeetupSpot(MeetupSpot meetupSpot) {
    // Invalid spots are skipped; anchor .5,.5 centres the pin bitmap on the place's coordinates.
    if (meetupSpotHelper.isValidSpot(meetupSpot)) {
      MarkerOptions markerOptions = new MarkerOptions()
          .title(meetupSpot.getPlace().getName())
          .icon(BitmapDescriptorFactory.fromBitmap(pinCreator
              .getBitmap(meetupSpotHelper.getMeetupPinIcon(meetupSpot), R.drawable
                  .meetups_pin_circle, R.color.white)))
          .anchor(.5f, .5f)
          .position(new LatLng(meetupSpot.getPlace().getLat(), meetupSpot.getPlace().getLon()));
      Marker marker = this.map.addMarker(markerOptions);
      // The tag lets the marker click listener hand this spot back to the presenter.
      marker.setTag(meetupSpot);
    }
  }

  @Override
  public void drawLongPressedSpot(LatLng latLng) {
    MarkerOptions markerOptions = new MarkerOptions()
        .icon(BitmapDescriptorFactory.fromBitmap(pinCreator
            .getBitmap(R.drawable.meetups_default_icn, R.drawable.meetups_pin_circle, R.color.white)))
        .anchor(.5f, .5f)
        .position(latLng);
    // Not tagged, so tapping this pin passes null to presenter.selectSelectedMarker.
    longPressedMarker = this.map.addMarker(markerOptions);
  }

  @Override
  public void drawSearchCommunityMeetupSpot(MeetupSpot meetupSpot) {
    if (meetupSpotHelper.isValidSpot(meetupSpot)) {
      MarkerOptions markerOptions = new MarkerOptions()
          .title(meetupSpot.getPlace().getName())
          .icon(BitmapDescriptorFactory.fromBitmap(pinCreator
              .getBitmap(meetupSpotHelper.getMeetupPinIcon(meetupSpot),
                  R.drawable.ic_selected_community_meetup_spot, R.color.white)))
          .anchor(.5f, .5f)
          .position(new LatLng(meetupSpot.getPlace().getLat(), meetupSpot.getPlace().getLon()));
      Marker marker = this.map.addMarker(markerOptions);
      marker.setTag(meetupSpot);
    }
  }

  @Override
  public void drawCommunityMeetupSpot(MeetupSpot meetupSpot) {
    if (meetupSpotHelper.isValidSpot(meetupSpot)) {
      Bitmap pinIcon = pinCreator.getBitmap(meetupSpotHelper.getMeetupPinIcon(meetupSpot),
          R.drawable.ic_community_meetup_spot, R.color.white);
      MarkerOptions markerOptions = new MarkerOptions()
          .title(meetupSpot.getPlace().getName())
          .icon(BitmapDescriptorFactory.fromBitmap(pinIcon))
          .anchor(.5f, .5f)
          .position(new LatLng(meetupSpot.getPlace().getLat(), meetupSpot.getPlace().getLon()));
      Marker marker = this.map.addMarker(markerOptions);
      marker.setTag(meetupSpot);
    }
  }

  @Override
  public void drawNearbyMeetupSpot(MeetupSpot meetupSpot) {
    if (meetupSpotHelper.isValidSpot(meetupSpot)) {
      int nearbyMeetupIcon = meetupSpotHelper.getNearbyPinIcon(meetupSpot);
      Bitmap pinIcon = pinCreator.getBitmap(nearbyMeetupIcon,
          meetupSpotHelper.getNearbySpotBackground(nearbyMeetupIcon), R.color.white);
      MarkerOptions markerOptions = new MarkerOptions()
          .title(meetupSpot.getPlace().getName())
          .icon(BitmapDescriptorFactory.fromBitmap(pinIcon))
          .anchor(.5f, .5f)
          .position(new LatLng(meetupSpot.getPlace().getLat(), meetupSpot.getPlace().getLon()));
      Marker marker = this.map.addMarker(markerOptions);
      marker.setTag(meetupSpot);
    }
  }

  @Override
  public void drawGenericMeetupSpot(MeetupSpot genericlSpot) {
    // Unlike the other draw methods, no isValidSpot check runs, so the spot's place must be
    // non-null.
    Bitmap pinIcon = pinCreator.getBitmap(R.drawable.meetups_default_icn,
        R.drawable.nearby_default_spots_circle, R.color.white);
    MarkerOptions markerOptions = new MarkerOptions()
        .title(genericlSpot.getPlace().getName())
        .icon(BitmapDescriptorFactory.fromBitmap(pinIcon))
        .anchor(.5f, .5f)
        .position(new LatLng(genericlSpot.getPlace().getLat(),
            genericlSpot.getPlace().getLon()));
    Marker marker = this.map.addMarker(markerOptions);
    marker.setTag(genericlSpot);
  }

  @Override
  public void setSelectedSpot(MeetupSpot meetupSpot) {
    // A null position places the marker at the place's own coordinates.
    setSelectedSpot(meetupSpot, null);
  }

  @Override
  public void setSelectedSpot(MeetupSpot meetupSpot, LatLng position) {
    // The tag is set only when a marker was actually added for a valid spot.
    if (doSetSelectedSpotOnMap(meetupSpot, position)) {
      selectedMarker.setTag(meetupSpot);
    }
  }

  @Override
  public void setSelectedPOI(MeetupSpot meetupSpot) {
    // The POI marker gets no tag, so tapping it passes null to the presenter.
    doSetSelectedSpotOnMap(meetupSpot, null);
  }

  @Override
  public void showCommunityMeetupSpotPromo() {
    // Three animations start together: the promo slides down while the spot scales and the pin
    // translates.
    Animation animateSafeSpotIn = AnimationUtils
        .loadAnimation(communitySpotPromo.getContext(), R.anim.slide_down);
    Animation animateSpotIn =
        AnimationUtils.loadAnimation(spot.getContext(), R.anim.spot_promo_scale);
    Animation animatePinIn =
        AnimationUtils.loadAnimation(pin.getContext(), R.anim.pin_promo_translate);
    communitySpotPromo.setVisibility(View.VISIBLE);
    communitySpotPromo.startAnimation(animateSafeSpotIn);
    spot.startAnimation(animateSpotIn);
    pin.startAnimation(animatePinIn);
  }

  @Override
  public void hideCommunityMeetupSpotPromo() {
    communitySpotPromo.setVisibility(View.GONE);
  }

  @Override
  public void showCommunityMeetupSpotTextOnPinDetailCard() {
    selectedSpotCMSText.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideCommunityMeetupSpotTextOnPinDetailCard() {
    selectedSpotCMSText.setVisibility(View.GONE);
  }

  @Override
  public void removeLongPressMarker() {
    if (longPressedMarker != null) {
      longPressedMarker.remove();
      longPressedMarker = null;
    }
  }

  @Override
  public void showRedoSearchThisAreaButton() {
    // Guard keeps a visible button from replaying its fade-in on every call.
    if (redoSearchButton.getVisibility() != View.VISIBLE) {
      Animation showRedoSearchBtn = AnimationUtils
          .loadAnimation(redoSearchButton.getContext(), R.anim.fadein);
      redoSearchButton.setVisibility(View.VISIBLE);
      redoSearchButton.startAnimation(showRedoSearchBtn);
    }
  }

  @Override
  public void hideRedoSearchThisAreaButton() {
    if (redoSearchButton.getVisibility() == View.VISIBLE) {
      Animation hideRedoSearchBtn = AnimationUtils
          .loadAnimation(redoSearchButton.getContext(), R.anim.fadeout);
      redoSearchButton.setVisibility(View.GONE);
      redoSearchButton.startAnimation(hideRedoSearchBtn);
    }
  }

  @Override
  public void postDelayedForRedoSearchButtonHandler() {
    // Each call posts another run; a redo click removes all that are pending.
    redoSearchHandler.postDelayed(redoSearchRunnable, DELAY_MILLIS);
  }

  @Override
  public void drawItemLocation(double latitude, double longitude) {
    LatLng center = new LatLng(latitude, longitude);
    // A green-filled circle of ITEM_LOCATION_RADIUS_IN_METERS around the point, with a 2-pixel
    // outline.
    CircleOptions circleOptions = new CircleOptions()
        .center(center)
        .radius((double) ITEM_LOCATION_RADIUS_IN_METERS)
        .fillColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.green_overlay))
        .strokeColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.green))
        .strokeWidth(2);
    map.addCircle(circleOptions);
  }

  /**
   * The old selection marker is removed even when the new spot is invalid, which leaves no
   * selection marker; the return value says whether one was added.
   */
  private boolean doSetSelectedSpotOnMap(MeetupSpot meetupSpot, LatLng position) {
    boolean isValidSpot = meetupSpotHelper.isValidSpot(meetupSpot);
    if (selectedMarker != null) { // clear existing selection marker
      this.selectedMarker.remove();
    }

    if (isValidSpot) {
      // An explicit position takes precedence over the place's coordinates; the title comes from
      // the place either way.
      MarkerOptions markerOptions = position == null
          ? new MarkerOptions()
          .title(meetupSpot.getPlace().getName())
          .position(new LatLng(meetupSpot.getPlace().getLat(), meetupSpot.getPlace().getLon()))
          : new MarkerOptions()
              .title(meetupSpot.getPlace().getName())
              .position(position);
      selectedMarker = this.map.addMarker(markerOptions);
    }

    return isValidSpot;
  }
}
