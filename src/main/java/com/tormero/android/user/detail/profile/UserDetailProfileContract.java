/*
 * Defines the two-way link between the user profile detail screen's presenter and its view. The
 * view forwards user taps to Presenter methods, and the presenter pushes data and show/hide
 * changes back through Displayer. start hands the presenter the Displayer it will drive, so
 * Displayer calls are only expected between start and stop.
 */
package com.tormero.android.user.detail.profile;

import android.net.Uri;

import com.tormero.android.dto.ConnectionBanner;
import com.tormero.android.dto.RatingsAttribute;
import com.tormero.android.dto.StoreHours;
import com.tormero.android.dto.TransactionStats;
import com.tormero.android.dto.UserBadge;
import com.tormero.android.dto.UserProfileReviews;

import java.util.List;

interface UserDetailProfileContract {

    /**
     * Receives the view's taps; for example, the follow button, follower and following counts, map
     * image, website link and rating chips each call one of these.
     */
    interface Presenter {

        // presenter methods to start or stop this presenter
        void start(UserDetailProfileContract.Displayer displayer);

        void stop();

        //presenter methods to handle user click interactions
        void launchFollowersConnectionManagement();

        void launchFollowingsConnectionManagement();

        void followUser();

        void unfollowUser();

        void launchAboutReviews();

        void showMoreReviews();

        void expandOrCollapseStoreHours();

        void launchInternalMap();

        void launchExternalMap();

        void refreshUserRelationStatus();

        void launchWirelessSettings();

        void launchDealerWebsite();

        /**
         * Takes the raw attribute name, not the text shown on the chip.
         */
        void logRatingAttributeClickEvent(String ratingAttribute);

        void launchActionPath(String actionPath);
    }

    /**
     * Screen-side half of the contract; each section of the profile has a show/hide pair that the
     * presenter toggles depending on the data it has.
     */
    interface Displayer {

        void showFollowingButton();

        void showFollowButton();

        void hideFollowFollowingButton();

        void showFollowFollowingButton();

        /**
         * Makes the connections area visible, unlike updateFollowersCount, which only rewrites the
         * follower number and label.
         */
        void updateFollowersAndFollowingCount(int followers, int following);

        void updateFollowersCount(int followers);

        void showDescription(String description);

        void hideDescription();

        void showReviews(UserProfileReviews reviews);

        void hideReviews();

        void showBadges(List<UserBadge> badges);

        void hideBadges();

        /**
         * isCollapsible decides whether the store hours can be toggled by expandStoreHoursList and
         * collapseStoreHoursList afterwards.
         */
        void showDealerStoreInfo(String address, Uri mapUri, List<StoreHours> storeHoursList,
                                 boolean isCollapsible);

        void expandStoreHoursList(List<StoreHours> storeHoursList);

        void collapseStoreHoursList();

        void hideDealerStoreInfo();

        void showLoadingProgressBar();

        void displayNetworkError();

        void displayNoNetworkConnectivity();

        void removeLoadingAndErrorContainers();

        void showReviewSummary(String userTitle);

        void hideReviewSummary();

        void showRatingAttributes(List<RatingsAttribute> ratingsAttributes);

        void hideRatingAttributes();

        void showRatingAttributesEmptyState();

        void hideRatingAttributesEmptyState();

        void showTransactionStats(List<TransactionStats> transactionStats);

        void hideTransactionStats();

        void hideConnectionsBanner();

        void showConnectionsBanner();

        /**
         * Appends one banner; callers are expected to call showConnectionsBanner first, since that
         * clears earlier banners.
         */
        void addConnectionsBanner(ConnectionBanner connectionBanner);

        void showDealerWebsiteLink(String websiteUrl);

        void hideDealerWebsiteLink();
    }
}
