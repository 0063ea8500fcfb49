/*
 * Declares the two sides of the My Offers tab. The presenter is driven by lifecycle, scroll,
 * follow and navigation events, and the displayer renders items, paginated loading or error rows,
 * follow buttons, and empty or offline states.
 */
package com.tormero.android.user.detail.myoffers;

import androidx.annotation.StringRes;

import com.tormero.android.dto.Item;

import java.util.List;

/**
 * Contract for the My Offers tab of the user detail page.
 */
public interface UserDetailMyOffersContract {
    /**
     * Bundle key under which the parcelled model is saved; the module reads it back to reuse a
     * restored model.
     */
    String EXTRA_MODEL_PARCELABLE = "UserDetailMyOffersContract::UserDetailMyOffersModel";

    interface Presenter {
        void start();

        void onItemListScrolled(int firstVisiblePosition, int visibleChildCount);

        void followUser();

        void unfollowUser();

        void launchItemDetail(Item item);

        void launchWirelessSettings();

        void launchItemPost();

        void refreshUserRelationStatus();

        void cleanup();
    }

    interface Displayer {
        void appendPaginatedLoading();

        void removePaginatedLoading();

        void appendPaginatedError(String error);

        void hideFollowButtonSection();

        void showFollowButtonSection();

        void showFollowButton();

        void showFollowingButton();

        void displayNetworkError(@StringRes int errorId);

        void displayNoNetworkConnectivity();

        /**
         * displayItem receives a full list with a count, while displayAdditionalItem passes only
         * the newly loaded items.
         */
        void displayItem(List<Item> items, int initialLoadAmount);

        void displayAdditionalItem(List<Item> newItems);

        void showLoadingProgressBar();

        void displayNoItemsEmptyStateWithAction();

        void displayNoItemsEmptyState();
    }
}
