/*
 * Binds the spot search screen's views to a presenter. It finds the toolbar, query field, bottom
 * sheet and watermark in the hosting SpotActivity. It wires click and bottom-sheet callbacks that
 * call back into the presenter, and it exposes Displayer methods the presenter uses to change what
 * is shown. Results reach the screen through MeetupSpotBottomSheetAdapter, which each show method
 * clears and refills. The user's current location sits in a LocationWrapper shared with that
 * adapter, so updating the location does not require rebuilding the adapter.
 */
package com.tormero.android.meetup.spot.search;

import android.app.Activity;
import android.location.Location;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tormero.R;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.meetup.spot.MeetupSpotHelper;
import com.tormero.android.meetup.spot.SpotActivity;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.viewholders.ErrorResult;
import com.tormero.android.viewholders.NoNetworkResult;
import com.tormero.android.viewholders.NoNetworkViewHolder;
import com.tormero.android.viewholders.Result;
import com.tormero.android.views.CustomBottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MeetupSearchDisplayer implements MeetupSearchContract.Displayer {
  private static final int MSG_QUERY_TEXT_CHANGED = 0;

  private RecyclerView bottomSheetRecyclerView;
  private EditText queryView;
  private MeetupSpotBottomSheetAdapter bottomSheetRecyclerViewAdapter;

  private LocationWrapper currentLocationWrapper;
  private CustomBottomSheetBehavior bottomSheetBehavior;
  private View clearQueryButton;
  private TextView bottomSheetHeader;
  private View bottomSheetContainer;
  private View bottomSheetHeaderContainer;
  private View backButton;
  private View loadingView;
  private Activity activity;
  private View toolbarContainer;
  private View toolbarContent;
  private View toolbarDivider;
  private View chevron;
  private View watermark;
  private MeetupSearchContract.Presenter presenter;

  /**
   * The field initializer runs before the constructor body, so the adapter built in initQueryView
   * receives this default instance. A later injectHelper call reassigns only this field, not the
   * reference already handed to the adapter.
   */
  @Inject
  MeetupSpotHelper helper = new MeetupSpotHelper();

  /**
   * Views are looked up before initQueryView runs because its listeners and callbacks use
   * backButton, bottomSheetHeaderContainer and chevron. Calling it earlier would hit null fields.
   */
  public MeetupSearchDisplayer(
      SpotActivity activity,
      MeetupSearchContract.Presenter presenter) {
    this.activity = activity;

    currentLocationWrapper = new LocationWrapper();

    // getSupportActionBar is read only after this toolbar has been installed as the activity's
    // action bar.
    Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
    activity.setSupportActionBar(toolbar);
    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);

    clearQueryButton = toolbar.findViewById(R.id.clear_query);
    queryView = (EditText) toolbar.findViewById(R.id.query_term);
    loadingView = toolbar.findViewById(R.id.loading_indicator);
    toolbarContainer = activity.findViewById(R.id.toolbar_container);
    toolbarContent = toolbar.findViewById(R.id.toolbar_content);
    backButton = toolbar.findViewById(R.id.back_button);
    bottomSheetHeader = (TextView) activity.findViewById(R.id.meetup_bottom_sheet_header);
    watermark = activity.findViewById(R.id.google_watermark_icon);
    bottomSheetHeaderContainer = activity.findViewById(R.id.meetup_bottom_sheet_header_container);
    chevron = activity.findViewById(R.id.chevron);
    this.presenter = presenter;
    initQueryView();
  }

  @Override
  public void initQueryView() {
    backButton.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onClicked(View v) {
        activity.onBackPressed();
      }
    });

    // The query string passed back by the adapter is ignored; only the tapped spot goes to the
    // presenter.
    SpotItemClickListener spotItemClickListener =
        ((meetupSpot, queryString) -> {
      presenter.selectSpotFromBottomSheet(meetupSpot);
    });

    NoNetworkViewHolder.NoNetworkViewHolderListener noNetworkClickListener = () ->
        presenter.launchWirelessSettings();

    bottomSheetRecyclerViewAdapter = new MeetupSpotBottomSheetAdapter(spotItemClickListener,
        helper, currentLocationWrapper, noNetworkClickListener);
    bottomSheetContainer = activity.findViewById(R.id.bottom_sheet_container);
    bottomSheetRecyclerView = activity.findViewById(R.id.bottom_sheet_recycler_view);
    bottomSheetRecyclerView.setAdapter(bottomSheetRecyclerViewAdapter);

    // The cast throws a ClassCastException unless the layout attaches a CustomBottomSheetBehavior
    // to the container.
    bottomSheetBehavior =
        (CustomBottomSheetBehavior) BottomSheetBehavior.from(bottomSheetContainer);
    // Clicks only toggle between the two resting states, and they route through the presenter.
    // While the sheet is dragging, settling or hidden, a click does nothing.
    bottomSheetHeaderContainer.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onClicked(View v) {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
          presenter.expandBottomSheet();
        } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
          presenter.collapseBottomSheet();
        }
      }
    });

    bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // The promo is hidden on every new state except collapsed and settling, such as expanded,
        // dragging or hidden.
        if (newState != BottomSheetBehavior.STATE_COLLAPSED &&
            newState != BottomSheetBehavior.STATE_SETTLING) {
          presenter.hideCMSPromo();
        }
      }

      @Override
      public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        // slideOffset runs from 0 when collapsed to 1 when expanded, so the chevron turns from 0
        // to 180 degrees; for example, 0.5 gives 90. Below the collapsed position, toward hidden,
        // the offset is negative and so is the rotation.
        chevron.setRotation(slideOffset * 180);
      }
    });
  }

  @Override
  public void enableMeetupSearchView() {
    // Hides the query field and back button. disableMeetupSearchView makes them visible again, but
    // with the field not editable.
    queryView.setVisibility(View.GONE);
    backButton.setVisibility(View.GONE);
  }

  @Override
  public void disableMeetupSearchView() {
    queryView.setVisibility(View.VISIBLE);
    backButton.setVisibility(View.VISIBLE);

    queryView.setEnabled(false);
  }

  @Override
  public void setQueryText(String str) {
    queryView.setText(str);
  }

  @Override
  public void setToolbarToSearchViewState() {
    toolbarContainer.setBackgroundColor(
        ContextCompat.getColor(toolbarContainer.getContext(), R.color.white));
    toolbarContent.setVisibility(View.GONE);
  }

  @Override
  public void setToolbarToMapViewState() {
    toolbarContainer.setBackgroundColor(
        ContextCompat.getColor(toolbarContainer.getContext(), R.color.transparent));
    toolbarContent.setVisibility(View.VISIBLE);
  }

  @Override
  public void setUserCurrentLocation(Location currentLocation) {
    // The adapter holds this same wrapper object, so it sees the new location without being handed
    // it again. This method does not trigger a list refresh itself.
    currentLocationWrapper.setLocation(currentLocation);
  }

  @Override
  public void showNearbySpots(List<MeetupSpot> nearbySpots) {
    // The sheet header and each row's header string come from the same resource. The list is
    // cleared before the loop, so an empty input leaves the sheet with no rows, and a null list
    // throws at size() after the old rows are already gone.
    bottomSheetHeader.setText(R.string.nearby_locations_header);
    bottomSheetRecyclerViewAdapter.clear();
    List<Result> results = new ArrayList<>();
    String header = activity.getApplicationContext().
        getString(R.string.nearby_locations_header);
    for (int i = 0; i < nearbySpots.size(); i++) {
      results.add(new MeetupSpotViewHolder.MeetupSpotResult(nearbySpots.get(i), header));
    }
    bottomSheetRecyclerViewAdapter.add(results);
  }

  @Override
  public void showLoadingProgressBarOnBottomSheet() {
    // Clearing first makes the spinner the only row in the list.
    bottomSheetRecyclerViewAdapter.clear();
    bottomSheetRecyclerViewAdapter.addLoadingSpinner();
  }

  @Override
  public void hideProgressSpinners() {
    bottomSheetRecyclerViewAdapter.removeLoadingSpinner();
  }

  @Override
  public void showNoNetworkErrorOnBottomSheet() {
    // Like the result lists, an error row replaces the whole list instead of being appended.
    bottomSheetRecyclerViewAdapter.clear();
    bottomSheetRecyclerViewAdapter.add(new NoNetworkResult());
  }

  @Override
  public void showErrorOnBottomSheet(String errorString) {
    bottomSheetRecyclerViewAdapter.clear();
    bottomSheetRecyclerViewAdapter.add(new ErrorResult(errorString));
  }

  @Override
  public void showSearchResults(List<MeetupSpot> searchResults) {
    // Same steps as showNearbySpots, but using the search-result header string.
    bottomSheetHeader.setText(R.string.search_result_spot_header);
    bottomSheetRecyclerViewAdapter.clear();
    List<Result> results = new ArrayList<>();
    String header = activity.getApplicationContext().
        getString(R.string.search_result_spot_header);
    for (int i = 0; i < searchResults.size(); i++) {
      results.add(new MeetupSpotViewHolder.MeetupSpotResult(searchResults.get(i), header));
    }
    bottomSheetRecyclerViewAdapter.add(results);
  }

  @Override
  public void collapseBottomSheet() {
    if (bottomSheetBehavior != null) {
      // Turning hideable off before changing state keeps the collapsed sheet from being swiped
      // away into the hidden state.
      bottomSheetBehavior.setHideable(false);
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
  }

  @Override
  public void collapseChevron() {
    chevron.setRotation(0);
  }

  @Override
  public void expandBottomSheet() {
    // isShown is false if the container or any ancestor is not visible, but only the container
    // itself is made visible here. After hideBottomSheetContainer, this brings the sheet back; it
    // does not undo hideBottomSheet.
    if (!bottomSheetContainer.isShown()) {
      bottomSheetContainer.setVisibility(View.VISIBLE);
    }

    if (bottomSheetBehavior != null) {
      bottomSheetBehavior.setHideable(false);
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  }

  @Override
  public void hideBottomSheet() {
    // Leaves the container on screen, unlike hideBottomSheetContainer. expandBottomSheet resets
    // only the container's visibility, so these two views stay gone after it runs.
    bottomSheetHeaderContainer.setVisibility(View.GONE);
    bottomSheetRecyclerView.setVisibility(View.GONE);
    bottomSheetBehavior.setAllowDragging(false);
  }

  @Override
  public void hideBottomSheetContainer() {
    bottomSheetContainer.setVisibility(View.GONE);
  }

  @Override
  public void showGoogleWatermark() {
    watermark.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideGoogleWatermark() {
    watermark.setVisibility(View.GONE);
  }
}
