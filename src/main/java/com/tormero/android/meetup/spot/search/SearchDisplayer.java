/*
 * Binds the spot-search screen's views to a presenter. It looks up the toolbar, query field,
 * full-screen result list and bottom sheet, and forwards user input to the presenter. The
 * presenter calls back the display methods to change what is shown. Typing is debounced through a
 * private Handler, so the presenter hears of a query only after input pauses. Two list adapters
 * share one helper and one location wrapper: the full-screen list holds autocomplete, recent and
 * community spots, and the bottom sheet holds nearby or searched spots plus loading and error
 * rows.
 */
package com.tormero.android.meetup.spot.search;

import android.app.Activity;
import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tormero.R;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.meetup.spot.MeetupSpotHelper;
import com.tormero.android.meetup.spot.SpotActivity;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.viewholders.ErrorResult;
import com.tormero.android.viewholders.NoNetworkResult;
import com.tormero.android.viewholders.NoNetworkViewHolder;
import com.tormero.android.viewholders.Result;
import com.tormero.android.views.CustomBottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchDisplayer implements SearchContract.Displayer
{

    /**
     * Message code for a pending query change; the debounce step removes pending messages by this
     * code before queueing a new one.
     */
    private static final int MSG_QUERY_TEXT_CHANGED = 0;
    /**
     * Quiet period before a query is passed on: typing "ca" then "cat" within 500 ms cancels the
     * "ca" message, and only "cat" reaches the presenter 500 ms after the last keystroke.
     */
    private static final int MSG_QUERY_TEXT_CHANGED_DELAY_IN_MILLIS = 500;

    /**
     * Both adapters receive this reference in the constructor, so they hold whatever instance the
     * field has at that moment, which is the one made by the initializer.
     */
    @Inject
    MeetupSpotHelper helper = new MeetupSpotHelper();

    private Activity activity;
    private View clearQueryButton;
    private EditText queryView;
    private View loadingView;

    private Animation slideUp;
    private Animation slideDown;
    private View toolbarContainer;
    private View toolbarContent;
    private View toolbarDivider;
    private View backButton;

    private SearchContract.Presenter presenter;
    private Handler searchDisplayerHandler;

    private CustomBottomSheetBehavior bottomSheetBehavior;
    private MeetupSpotBottomSheetAdapter bottomSheetRecyclerViewAdapter;
    private RecyclerView bottomSheetRecyclerView;
    private View bottomSheetContainer;
    private TextView bottomSheetHeader;

    /**
     * One shared holder passed to both adapters, so a new location set through
     * setUserCurrentLocation is seen by both lists without rebuilding them.
     */
    private LocationWrapper currentLocationWrapper;
    private RecyclerView fullScreenRecyclerView;
    private MeetupSpotFullScreenAdapter fullScreenRecyclerViewAdapter;
    private View watermark;
    private boolean minimizeNearbySpots;
    private View bottomSheetHeaderContainer;
    private View chevron;

    public SearchDisplayer(SpotActivity activity, SearchContract.Presenter presenter, boolean minimizeNearbySpots) {
        this.activity = activity;
        this.minimizeNearbySpots = minimizeNearbySpots;
        currentLocationWrapper = new LocationWrapper();

        // A Handler built with no Looper argument binds to the constructing thread's Looper, so
        // the constructor has to run on a thread that has one, normally the UI thread; debounced
        // queries and the delayed exit task both run there.
        searchDisplayerHandler = new SearchDisplayerHandler();

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The toolbar is installed as the action bar before getSupportActionBar is read, otherwise
        // that call would have no toolbar to return.
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        clearQueryButton = toolbar.findViewById(R.id.clear_query);
        queryView = (EditText) toolbar.findViewById(R.id.query_term);

        loadingView = toolbar.findViewById(R.id.loading_indicator);

        toolbarContainer = activity.findViewById(R.id.toolbar_container);
        toolbarContent = toolbar.findViewById(R.id.toolbar_content);
        toolbarDivider = toolbar.findViewById(R.id.divider);
        backButton = toolbar.findViewById(R.id.back_button);

        bottomSheetHeader = activity.findViewById(R.id.meetup_bottom_sheet_header);
        watermark = activity.findViewById(R.id.google_watermark_icon);
        bottomSheetHeaderContainer = activity.findViewById(R.id.meetup_bottom_sheet_header_container);
        chevron = activity.findViewById(R.id.chevron);

        // Listeners read this field only when they fire, but it is set before the init calls so no
        // handler can see it null.
        this.presenter = presenter;

        // The init calls come last because initQueryView uses the back button, header container,
        // chevron and the other views looked up above.
        initClearQueryButton();
        initQueryView();
    }

    /**
     * Set up clear query button
     */
    @Override
    public void initClearQueryButton() {
        // Starts hidden; the presenter shows it later through showClearQueryButton.
        hideClearQueryButton();
        clearQueryButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view) {
                presenter.clearQuery();
            }
        });
    }

    /**
     * Set up text change listeners on the query box.
     */
    @Override
    public void initQueryView() {
        // Tapping the field asks the presenter for the autocomplete list rather than searching at
        // once.
        queryView.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v) {
                presenter.loadAutoComplete();
            }
        });
        queryView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cancel any pending updates from previous TextChangedEvents and
                // notify the presenter only MSG_QUERY_TEXT_CHANGED_DELAY_IN_MILLIS after the user has stopped typing.
                searchDisplayerHandler.removeMessages(MSG_QUERY_TEXT_CHANGED);
                Message msg = new Message();
                msg.what = MSG_QUERY_TEXT_CHANGED;
                msg.obj = editable.toString();
                searchDisplayerHandler.sendMessageDelayed(msg, MSG_QUERY_TEXT_CHANGED_DELAY_IN_MILLIS);
            }
        });
        queryView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed and runs an immediate,
                // non-debounced search; returning false for other actions leaves them to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.doQuerySearch(v.getText().toString());
                    TormeRoUtils.dismissKeyboard(v.getContext(), v);
                    return true;
                }
                return false;
            }
        });
        backButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                activity.onBackPressed();
            }
        });
        MeetupSpotFullScreenAdapter.MeetupFullScreenClickListener fullScreenClickListener = new MeetupSpotFullScreenAdapter.MeetupFullScreenClickListener() {
            @Override
            public void onSpotClick(MeetupSpot meetupSpot, String title) {
                presenter.selectRecentSpot(meetupSpot, title);
            }

            @Override
            public void onGetMyLocationClick() {
                presenter.getSpotsAtLocation();
            }

            @Override
            public void onCurrentQueryTextClicked(final String query) {
                presenter.onCurrentQueryClicked(query);
            }
        };

        SpotItemClickListener bottomSheetClickListener =
                new SpotItemClickListener() {
                    @Override
                    public void onSpotClick(MeetupSpot meetupSpot, String title) {
                        presenter.selectSpotFromBottomSheet(meetupSpot);
                    }
                };

        NoNetworkViewHolder.NoNetworkViewHolderListener noNetworkViewHolderListener = () -> presenter.launchWirelessSettings();

        // The full-screen list gets the click listener that handles recent spots, the my-location
        // row and the current-text row, while the bottom sheet list below only reports spot
        // selections.
        fullScreenRecyclerViewAdapter =
                new MeetupSpotFullScreenAdapter(fullScreenClickListener, helper, currentLocationWrapper, noNetworkViewHolderListener);

        bottomSheetRecyclerViewAdapter =
                new MeetupSpotBottomSheetAdapter(bottomSheetClickListener, helper, currentLocationWrapper, noNetworkViewHolderListener);

        bottomSheetContainer = activity.findViewById(R.id.bottom_sheet_container);
        bottomSheetRecyclerView = activity.findViewById(R.id.bottom_sheet_recycler_view);
        bottomSheetRecyclerView.setAdapter(bottomSheetRecyclerViewAdapter);
        // The cast assumes the sheet container's layout declares the custom behavior subclass; the
        // sheet methods rely on its extra setAllowDragging call.
        bottomSheetBehavior = (CustomBottomSheetBehavior) BottomSheetBehavior.from(bottomSheetContainer);

        fullScreenRecyclerView = activity.findViewById(R.id.full_screen_meetup_spots);
        fullScreenRecyclerView.setAdapter(fullScreenRecyclerViewAdapter);

        slideUp = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_up);
        slideDown = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_down_2);

        bottomSheetHeaderContainer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                // Only the two resting states toggle the sheet; a tap while it is dragging or
                // settling does nothing.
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
                // Dragging, expanded and hidden states all trigger the hide.
                if ((newState != BottomSheetBehavior.STATE_COLLAPSED) && (newState != BottomSheetBehavior.STATE_SETTLING)) {
                    // hide CMS promo in every state except collapsed or settling
                    presenter.hideCMSPromo();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The offset runs from 0 when collapsed to 1 when expanded, so the chevron turns
                // from 0 to 180 degrees, for example 90 degrees at half open.
                chevron.setRotation(180.0f*(slideOffset));
            }
        });

    }

    @Override
    public void showAutoComplete() {
        fullScreenRecyclerView.setVisibility(View.VISIBLE);
        fullScreenRecyclerView.startAnimation(slideUp);
        // hideAutoComplete makes the field non-focusable, so both focus flags are restored here
        // before requesting focus and raising the keyboard.
        queryView.setFocusable(true);
        queryView.setFocusableInTouchMode(true);
        queryView.requestFocusFromTouch();
        TormeRoUtils.showKeyboard(queryView);
    }

    @Override
    public void showLocationElement() {
        // Appends a my-location row to whatever the full-screen list holds; it does not clear
        // first.
        fullScreenRecyclerViewAdapter.add(new MeetupSpotFullScreenAdapter.MyLocationResult());
    }

    @Override
    public void showSpots(List<MeetupSpot> meetupSpots, List<String> attributions) {
        // Builds one flat list: community spots under their header first, then recent spots under
        // theirs, then attribution footers. For input contexts [5, 2, 7, 2] the result is
        // community header, two community rows, recent header, one recent row, footers; the spot
        // with context 7 is dropped. Each row carries its section title.
        List<Result> searchResults = new ArrayList<>();
        List<MeetupSpot> recentSpots = new ArrayList<>();
        List<MeetupSpot> communitySpots = new ArrayList<>();

        // search context 5 marks recent spots, 2 marks community spots
        for (MeetupSpot spot : meetupSpots) {
            if (spot.getSearchContext() == 5) {
                recentSpots.add(spot);
            } else if (spot.getSearchContext() == 2) {
                communitySpots.add(spot);
            }
        }

        // An empty group adds no header, so a list with no community spots starts at the recent
        // header.
        if (communitySpots.size() > 0) {
            String headerTitle = activity.getApplicationContext().getString(R.string.community_meetup_spot_item_header);
            searchResults.add(new MeetupSpotFullScreenAdapter.HeaderResult(headerTitle));
            for (int i = 0; i < communitySpots.size(); i++) {
                searchResults.add(new MeetupSpotViewHolder.MeetupSpotResult(communitySpots.get(i), headerTitle));
            }
        }

        if (recentSpots.size() > 0) {
            String headerTitle = activity.getApplicationContext().getString(R.string.meetup_spot_item_recent_header);
            searchResults.add(new MeetupSpotFullScreenAdapter.HeaderResult(headerTitle));
            for (int i = 0; i < recentSpots.size(); i++) {
                searchResults.add(new MeetupSpotViewHolder.MeetupSpotResult(recentSpots.get(i), headerTitle));
            }
        }

        // adding attribution footers to search results in the adapter list
        searchResults.add(new MeetupSpotFullScreenAdapter.GoogleAttributionFooterResult());
        // A null attribution list still yields the single fixed footer added above.
        if (attributions != null) {
            for (int i = 0; i < attributions.size(); i++) {
                searchResults.add(new MeetupSpotFullScreenAdapter.HtmlAttributionFooterResult(attributions.get(i)));
            }
        }
        // Appended in one call without clearing, so callers clear first when replacing results.
        fullScreenRecyclerViewAdapter.add(searchResults);
    }

    @Override
    public void clearAutoComplete() {
        fullScreenRecyclerViewAdapter.clear();
    }

    @Override
    public void hideAutoComplete() {
        // Hides the list, runs the slide-down, drops its rows and makes the query field
        // non-focusable until showAutoComplete re-enables it.
        fullScreenRecyclerView.setVisibility(View.GONE);
        fullScreenRecyclerView.startAnimation(slideDown);
        fullScreenRecyclerViewAdapter.clear();
        queryView.setFocusable(false);
    }

    @Override
    public void showClearQueryButton() {
        clearQueryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideClearQueryButton() {
        clearQueryButton.setVisibility(View.GONE);
    }

    @Override
    public void enableQueryView() {
        queryView.setEnabled(true);
    }

    @Override
    public void disableQueryView() {
        queryView.setEnabled(false);
    }

    @Override
    public void showNoResultsMessage() {
        // The message is formatted with the text currently in the query field, not the query the
        // search was run with.
        Toast.makeText(queryView.getContext(), queryView.getContext().getString(R.string.search_no_results_found, queryView.getText()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setQueryText(String queryText) {
        queryView.setText(queryText);
    }

    @Override
    public void exitQueryTextFocus() {
        queryView.clearFocus();
        TormeRoUtils.dismissKeyboard(queryView.getContext(), queryView);
    }

    @Override
    public void showLoadingProgressOnSearchBar() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setQueryAutoCompleteResult(String query) {
        // Replaces the list with exactly two rows: a row echoing the typed query and an
        // attribution footer.
        if (fullScreenRecyclerViewAdapter != null)
        {
            clearAutoComplete();
            fullScreenRecyclerViewAdapter.add(new MeetupSpotFullScreenAdapter.CurrentTextResult(query));
            fullScreenRecyclerViewAdapter.add(new MeetupSpotFullScreenAdapter.GoogleAttributionFooterResult());
        }
    }

    @Override
    public void setToolbarToSearchViewState() {
        // Search state gives the toolbar a white background and hides its normal content and
        // divider; setToolbarToMapViewState reverses all three changes.
        toolbarContainer.setBackgroundColor(ContextCompat.getColor(toolbarContainer.getContext(), R.color.white));
        toolbarContent.setVisibility(View.GONE);
        toolbarDivider.setVisibility(View.GONE);
    }

    @Override
    public void setToolbarToMapViewState() {
        toolbarContainer.setBackgroundColor(ContextCompat.getColor(toolbarContainer.getContext(), R.color.transparent));
        toolbarContent.setVisibility(View.VISIBLE);
        toolbarDivider.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUserCurrentLocation(Location location)
    {
        currentLocationWrapper.setLocation(location);
        // Only the full-screen list is asked to rebind here.
        if (fullScreenRecyclerViewAdapter != null) {
            fullScreenRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNearbySpots(List<MeetupSpot> spots)
    {
        // The header text and every row's section title come from the same string resource, and
        // the list is cleared first so an empty input leaves the sheet with no rows.
        bottomSheetHeader.setText(R.string.nearby_locations_header);
        bottomSheetRecyclerViewAdapter.clear();
        List<Result> searchResults = new ArrayList<>();
        String headerTitle = activity.getApplicationContext().getString(R.string.nearby_locations_header);
        for (int i = 0; i < spots.size(); i++)
        {
            searchResults.add(new MeetupSpotViewHolder.MeetupSpotResult(spots.get(i), headerTitle));
        }
        bottomSheetRecyclerViewAdapter.add(searchResults);
    }

    @Override
    public void showLoadingProgressBarOnBottomSheet()
    {
        // Clearing before adding the spinner leaves the sheet with the spinner as its only row.
        bottomSheetRecyclerViewAdapter.clear();
        bottomSheetRecyclerViewAdapter.addLoadingSpinner();
    }

    @Override
    public void showLoadingProgressBarOnFullScreenSearch()
    {
        // Unlike the bottom sheet variant, this adds the loading row without clearing existing
        // entries.
        fullScreenRecyclerViewAdapter.addLoadingDialog();
    }

    @Override
    public void hideProgressSpinners()
    {
        // Clears every loading indicator at once, on the toolbar and in both lists, whichever ones
        // are actually showing.
        loadingView.setVisibility(View.GONE);
        fullScreenRecyclerViewAdapter.removeLoadingDialog();
        bottomSheetRecyclerViewAdapter.removeLoadingSpinner();
    }

    @Override
    public void showNoNetworkErrorOnBottomSheet()
    {
        // The error variants each clear the list and add a single row, so the error replaces any
        // earlier results.
        bottomSheetRecyclerViewAdapter.clear();
        bottomSheetRecyclerViewAdapter.add(new NoNetworkResult());
    }

    @Override
    public void showErrorOnBottomSheet(String errorText)
    {
        bottomSheetRecyclerViewAdapter.clear();
        bottomSheetRecyclerViewAdapter.add(new ErrorResult(errorText));
    }

    @Override
    public void showNoNetworkErrorOnFullScreenSearch()
    {
        fullScreenRecyclerViewAdapter.clear();
        fullScreenRecyclerViewAdapter.add(new NoNetworkResult());
    }

    @Override
    public void showErrorOnFullScreenSearch(String errorText)
    {
        fullScreenRecyclerViewAdapter.clear();
        fullScreenRecyclerViewAdapter.add(new ErrorResult(errorText));
    }

    @Override
    public void clearSpotListOnFullScreenSearch()
    {
        // Calls the adapter's spot-only clear rather than clear().
        fullScreenRecyclerViewAdapter.clearSpots();
    }

    @Override
    public void showSearchResults(List<MeetupSpot> spots)
    {
        // Same construction as showNearbySpots, but with the search-result header as both the
        // sheet title and each row's section title.
        bottomSheetHeader.setText(R.string.search_result_spot_header);
        bottomSheetRecyclerViewAdapter.clear();
        List<Result> searchResults = new ArrayList<>();
        String headerTitle = activity.getApplicationContext().getString(R.string.search_result_spot_header);
        for (int i = 0; i < spots.size(); i++)
        {
            searchResults.add(new MeetupSpotViewHolder.MeetupSpotResult(spots.get(i), headerTitle));
        }
        bottomSheetRecyclerViewAdapter.add(searchResults);
    }

    @Override
    public void collapseBottomSheet()
    {
        if (bottomSheetBehavior != null)
        {
            // Turning hideable off before changing state stops the sheet from being swiped down to
            // hidden from its new resting position.
            bottomSheetBehavior.setHideable(false);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void collapseChevron() {
        chevron.setRotation(0);
    }

    @Override
    public void expandBottomSheet()
    {
        // The container may have been set GONE by hideBottomSheetContainer, and the sheet would
        // not appear without making it visible again; isShown also returns false when an ancestor
        // is hidden, in which case this call is harmless.
        if (!bottomSheetContainer.isShown())
        {
            bottomSheetContainer.setVisibility(View.VISIBLE);
        }

        if (bottomSheetBehavior != null)
        {
            bottomSheetBehavior.setHideable(false);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }



    @Override
    public void hideBottomSheet()
    {
        // Hides only the header and list inside the sheet and stops dragging through the custom
        // behavior; the container itself stays, unlike hideBottomSheetContainer.
        bottomSheetHeaderContainer.setVisibility(View.GONE);
        bottomSheetRecyclerView.setVisibility(View.GONE);
        bottomSheetBehavior.setAllowDragging(false);
    }

    @Override
    public void hideBottomSheetContainer() {
        bottomSheetContainer.setVisibility(View.GONE);
    }

    @Override
    public void exitAutoCompleteState(boolean adjustBottomSheet)
    {
        // Runs on the debounce handler after a fixed 500 ms; removeMessages for query changes does
        // not cancel this posted task. It restores the map toolbar and closes autocomplete, then
        // expands the sheet when adjustBottomSheet is true and collapses it otherwise.
        searchDisplayerHandler.postDelayed(() -> {
            setToolbarToMapViewState();
            hideAutoComplete();
            if (adjustBottomSheet) expandBottomSheet();
            else collapseBottomSheet();
        }, 500);
    }

    @Override
    public void showGoogleWatermark()
    {
        watermark.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGoogleWatermark()
    {
        watermark.setVisibility(View.GONE);
    }

    /**
     * A non-static inner class, so it can reach the presenter field; each message runs on the
     * Looper of the thread that built this displayer.
     */
    private class SearchDisplayerHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MSG_QUERY_TEXT_CHANGED:
                    // The text was captured when the message was queued, so the presenter gets the
                    // query as it stood after the last edit before the pause.
                    presenter.afterQueryTextChanged((String) msg.obj);
                    break;
                default:
                    // Any other message code goes to the base Handler's handling.
                    super.handleMessage(msg);
                    break;
            }
        }
    }
}
