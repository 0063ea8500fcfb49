/*
 * Mediates between the item-feed screen, its Displayer and the Model: user actions are forwarded
 * to the model, and the model's observer callbacks become dialogs, refresh-indicator changes and
 * displayer updates. setDisplayer must be called before any callback or click handler runs, since
 * most of them dereference the displayer. Loading states map to a progress dialog tagged with the
 * activity's simple class name, and errors offer a retry that runs a reset fetch again.
 */
package com.tormero.android.itemfeed;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.Item;
import com.tormero.android.item.data.PromotedTileData;
import com.tormero.android.search.results.ActionBannerSearchResult;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.utils.GenericDialogDisplayer;

import java.util.List;

public class ItemFeedPresenter implements ItemFeedContract.Presenter {
    protected GenericDialogDisplayer genericDialogDisplayer;
    private ItemFeedContract.Model model;
    private ItemFeedContract.Displayer displayer;
    private ItemFeedActivity activity;
    private static final String ITEM_FEED_ACTIVITY_TAG = ItemFeedActivity.class.getSimpleName();
    private ActivityController activityController;
    /**
     * Checked in onResultsLoaded; it stays false until set, so by default no end-of-feed banner is
     * added.
     */
    private boolean shouldShowEndOfFeedButton;

    ItemFeedPresenter(ItemFeedActivity activity,
                      ItemFeedContract.Model model,
                      GenericDialogDisplayer genericDialogDisplayer,
                      ActivityController activityController) {
        this.model = model;
        this.activity = activity;
        this.activityController = activityController;
        this.genericDialogDisplayer = genericDialogDisplayer;
    }

    @Override
    public void setShouldShowEndOfFeedButton(boolean shouldShowEndOfFeedButton) {
        this.shouldShowEndOfFeedButton = shouldShowEndOfFeedButton;
    }

    @Override
    public void onSearchAlertRemoved() {
        displayer.logSearchAlertRemoved(getSearchTerm());
        activity.finish();
    }

    @Override
    public void onManageSearchAlertsClicked() {
        displayer.logManageSearchAlertsClick(getSearchTerm());
        activityController.launchManageSearchAlertsActivity();
    }

    @Override
    public void onEndOfFeedButtonClicked() {
        activityController.launchSearchToTopOfActivityStack();
        activity.finish();
    }

    @Override
    public void setLoadingState(ItemFeedContract.LoadingState state) {
        // LOADING only shows the dialog. ERROR and READY both stop the refresh indicator and
        // dismiss that same tagged dialog, and ERROR then offers retry or cancel, where cancel
        // finishes the activity.
        switch (state) {
            case LOADING:
                genericDialogDisplayer.showProgressDialog(
                        ITEM_FEED_ACTIVITY_TAG,
                        R.string.loading);
                break;
            case ERROR:
                displayer.setRefreshing(false);
                genericDialogDisplayer.dismissProgressDialog(ITEM_FEED_ACTIVITY_TAG);
                genericDialogDisplayer.showPositiveNegativeChoiceDialog(
                        R.string.network_generic_error_title,
                        R.string.network_generic_error_message,
                        R.string.network_error_retry,
                        (oudi) -> {
                            oudi.dismiss();
                            // Retry passes true so the loading dialog shows again and the
                            // exhausted-cursor check is skipped.
                            fetchResults(true);
                        },
                        R.string.cancel,
                        (oudi) -> activity.finish());
                break;
            case READY:
                displayer.setRefreshing(false);
                genericDialogDisplayer.dismissProgressDialog(ITEM_FEED_ACTIVITY_TAG);
                break;
        }
    }

    @Override
    public void onTitleChanged(String title) {
        displayer.onTitleChanged(title);
    }

    @Override
    public void onResultsLoaded(List<SearchResult> results, boolean hasNoMoreResults, boolean isEmpty) {
        // With the flag set, a last page of 12 results becomes 13 with the banner, while a
        // completely empty feed gets no banner. The list passed in is modified in place before the
        // displayer sees it.
        if (shouldShowEndOfFeedButton && hasNoMoreResults && !isEmpty) {
            results.add(new ActionBannerSearchResult("end_of_feed", "action_banner"));
        }

        displayer.onResultsLoaded(results, isEmpty);
    }

    @Override
    public String getAnalyticsIdentifier() {
        return activity.getAnalyticsIdentifier();
    }

    @Override
    public void fetchResults(boolean isLoading) { model.fetchResults(isLoading); }

    /**
     * setQuery resets the model's cursor first, so this fetch begins the new query at its first
     * page.
     */
    @Override
    public void fetchResults(String query, boolean isLoading) {
        model.setQuery(query);
        model.fetchResults(isLoading);
    }

    @Override
    public void refreshResults() {
        model.refreshResults();
    }

    @Override
    public String getSearchTerm() {
        return model.getQuery();
    }

    @Override
    public String getCuratedType() {
        return model.getCuratedType();
    }

    @Override
    public String getSessionId() {
        return model.getSessionId();
    }

    @Override
    public void onItemSelected(Item singleItem, int position, String tag) {
        displayer.gotoItemDetailFromItemSelected(
                singleItem,
                position,
                model.getSearchKey(position),
                model.getIsInShopNationwideMode(),
                tag);
    }

    @Override
    public void onPromotedItemSelected(Item singleItem, int position, PromotedTileData promotedData, String tag) {
        displayer.gotoItemDetailFromPromotedItemSelected(
                singleItem,
                position,
                promotedData,
                model.getSearchKey(position),
                model.getIsInShopNationwideMode(),
                tag);
    }

    @Override
    public void onLoadMoreRequested(int position) {
        // The position is not used; false keeps the loading dialog hidden and lets the model stop
        // once the cursor is blank.
        model.fetchResults(false);
    }


    @Override
    public void setDisplayer(ItemFeedContract.Displayer displayerView) {
        this.displayer = displayerView;
    }
}
