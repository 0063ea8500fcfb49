/*
 * Binds the profile detail layout under a parent view and carries out the presenter's show/hide
 * requests. The constructor looks up every view at once and wires the static click targets, such
 * as the follower counts, website link and the about-reviews span, to presenter calls. The
 * Displayer methods then fill and toggle sections, rebuilding child views on each call so repeated
 * calls do not stack old content. Store hours share state across calls: showDealerStoreInfo
 * records the base row count and the toggle button that expandStoreHoursList and
 * collapseStoreHoursList later rely on, so it must run before either.
 */
package com.tormero.android.user.detail.profile;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.ConnectionBanner;
import com.tormero.android.dto.RatingsAttribute;
import com.tormero.android.dto.StoreHours;
import com.tormero.android.dto.TransactionStats;
import com.tormero.android.dto.UserBadge;
import com.tormero.android.dto.UserProfileReviews;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.ConnectionBannerViewHelper;
import com.tormero.android.views.NonUnderliningClickableSpan;
import com.tormero.android.views.TormeRoFlowLayout;
import com.tormero.android.views.buttons.TormeRoButton;
import com.tormero.android.views.buttons.TormeRoFlatButton;
import com.tormero.android.views.buttons.TormeRoSelectionControl;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UserDetailProfileDisplayerImpl implements UserDetailProfileContract.Displayer {
    /**
     * Counts below this are shown as digits, and counts of this or more are shown as the fixed
     * label below; for example 99 becomes "99" and 150 becomes "100+".
     */
    private static final int MAX_ALLOWED_RATINGS_ATTRIBUTE_COUNT = 100;
    private static final String MAX_DISPLAYED_RATINGS_ATTRIBUTE_COUNT = "100+";
    /**
     * Every click listener set up here calls back into this presenter.
     */
    private final UserDetailProfilePresenter presenter;
    private TextView followerCount;
    private TextView followerLabel;
    private TextView followingCount;
    private TextView aboutUsDescriptionTextView;
    private TormeRoButton followButton;
    private View followersContainer;
    private View followingContainer;
    private View aboutUsContainer;
    private View reviewsContainer;
    private View badgesContainer;
    private View reviewSummaryContainer;
    private TormeRoFlowLayout transactionStatsContainer;
    private TormeRoFlowLayout ratingAttributes;
    private TextView reviewSummaryLabel;
    private TextView reviewSummaryEmptyStateText;
    private View connectionsContainer;
    private LinearLayout connectionsBannerContainer;
    private View loadingContainer;
    private View noNetworkContainer;
    private TextView noNetworkErrorText;
    private TormeRoFlatButton noNetworkActionButton;
    private View networkErrorContainer;
    private TextView networkErrorText;
    /**
     * Shared image loader for the map image and handed to the review and badge adapters and to the
     * banner helper.
     */
    private Picasso picassoInstance;
    private TextView websiteLinkText;
    private View parentView;
    /**
     * Assigned only in showDealerStoreInfo; expandStoreHoursList and collapseStoreHoursList
     * dereference it, so they need that call first.
     */
    private View storeHoursCollapseExpandButton;
    private View dealerStoreInfoContainer;
    private LinearLayout dayContainer;
    private LinearLayout hourContainer;
    /**
     * Row count in hourContainer right after showDealerStoreInfo built the base list; collapsing
     * trims both columns back to this index. It fits dayContainer too, because addOpeningHours
     * always adds one view to each column per hour entry.
     */
    private int initialChildCount;

    /**
     * All views are looked up at once, so parentView must already hold the inflated layout with
     * every id used below.
     */
    public UserDetailProfileDisplayerImpl(View parentView, UserDetailProfilePresenter presenter,
                                          Picasso picassoInstance) {
        this.parentView = parentView;
        this.presenter = presenter;
        this.picassoInstance = picassoInstance;
        initializeComponents();
    }


    /**
     * Initialize components by finding the view reference and setting up click listeners
     * to pass the signal to the presenter.
     */
    private void initializeComponents() {
        followerCount = (TextView) parentView.findViewById(R.id.followers_count);
        followerLabel = (TextView) parentView.findViewById(R.id.followers);
        followingCount = (TextView) parentView.findViewById(R.id.following_count);
        followersContainer = parentView.findViewById(R.id.followers_container);
        followingContainer = parentView.findViewById(R.id.following_container);
        followButton = (TormeRoButton) parentView.findViewById(R.id.follow_button);
        aboutUsDescriptionTextView = (TextView) parentView.findViewById(R.id.about_us_description);
        aboutUsContainer = parentView.findViewById(R.id.user_detail_about_container);
        reviewsContainer = parentView.findViewById(R.id.user_detail_review);
        badgesContainer = parentView.findViewById(R.id.badges_layout);
        reviewSummaryContainer = parentView.findViewById(R.id.reviews_summary);
        transactionStatsContainer =
                parentView.findViewById(R.id.transaction_stats_container);
        ratingAttributes = parentView.findViewById(R.id.attributes_container);
        reviewSummaryLabel = reviewSummaryContainer.findViewById(R.id.header);
        reviewSummaryEmptyStateText =
                reviewSummaryContainer.findViewById(R.id.empty_state_text);
        connectionsContainer = parentView.findViewById(R.id.connections_summary);
        connectionsBannerContainer = parentView.findViewById(R.id.user_detail_connections_banner);
        loadingContainer = parentView.findViewById(R.id.user_detail_loading);
        noNetworkContainer = parentView.findViewById(R.id.user_detail_no_network);
        noNetworkErrorText = noNetworkContainer.findViewById(R.id.error_text);
        noNetworkActionButton = noNetworkContainer.findViewById(R.id.network_settings);
        networkErrorContainer = parentView.findViewById(R.id.user_detail_network_error);
        networkErrorText = networkErrorContainer.findViewById(R.id.error_text);
        dealerStoreInfoContainer = parentView.findViewById(R.id.user_detail_dealer_info_container);
        dayContainer = parentView.findViewById(R.id.day_container);
        hourContainer = parentView.findViewById(R.id.hour_container);
        websiteLinkText = parentView.findViewById(R.id.website_link);

        // The badges header is hidden once here and never shown again by this class, even when
        // showBadges makes the badge list visible.
        parentView.findViewById(R.id.badges_header).setVisibility(View.GONE);
        String reviewSummaryEmptyStateTextString =
                parentView.getResources().getString(R.string.user_detail_review_summary_empty_state);
        String aboutReviewsString =
                parentView.getResources().getString(R.string.user_detail_review_summary_about_reviews);
        // Finds where the about-reviews phrase sits inside the empty-state sentence so only that
        // phrase is made clickable; for example, a phrase starting at 16 with length 13 gives a
        // span over 16 to 29. The phrase must occur in the sentence, since indexOf returns -1
        // otherwise and setSpan rejects a negative start.
        int reviewSummaryTextStartIndex = reviewSummaryEmptyStateTextString.indexOf(aboutReviewsString);
        int reviewSummaryTextEndIndex = reviewSummaryTextStartIndex + aboutReviewsString.length();
        SpannableString reviewSummaryText = new SpannableString(reviewSummaryEmptyStateTextString);
        NonUnderliningClickableSpan clickableSpan = new NonUnderliningClickableSpan() {
            @Override
            public void onClick(View widget) {
                presenter.launchAboutReviews();
            }
        };
        reviewSummaryText.setSpan(clickableSpan, reviewSummaryTextStartIndex, reviewSummaryTextEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        reviewSummaryEmptyStateText.setText(reviewSummaryText);
        // Without a link movement method, the TextView does not pass taps to the clickable span
        // and the about-reviews link does nothing.
        reviewSummaryEmptyStateText.setMovementMethod(LinkMovementMethod.getInstance());

        followersContainer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchFollowersConnectionManagement();
            }
        });

        followingContainer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchFollowingsConnectionManagement();
            }
        });

        websiteLinkText.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchDealerWebsite();
            }
        });
    }


    /**
     * Modifies follow button to Follow Following state
     */
    @Override
    public void showFollowingButton() {
        followButton.setText(R.string.following);
        followButton.setChecked(true);
        followButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.unfollowUser();
            }
        });
    }

    /**
     * Modifies the follow button to Follow state
     */
    @Override
    public void showFollowButton() {
        followButton.setText(R.string.follow);
        followButton.setChecked(false);
        followButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.followUser();
            }
        });
    }

    @Override
    public void hideFollowFollowingButton() {
        followButton.setVisibility(View.GONE);
    }

    @Override
    public void showFollowFollowingButton() {
        followButton.setVisibility(View.VISIBLE);
    }

    /**
     * Update followers and followings count for user
     *
     * @param followersCount
     * @param followingsCount
     */
    @Override
    public void updateFollowersAndFollowingCount(int followersCount, int followingsCount) {
        connectionsContainer.setVisibility(View.VISIBLE);
        followerCount.setText(String.valueOf(followersCount));
        followerLabel.setText(
                followerLabel.getResources()
                        .getQuantityString(R.plurals.user_detail_followers, followersCount));
        followingCount.setText(String.valueOf(followingsCount));
        followerCount
                .setTextColor(ContextCompat.getColor(followerCount.getContext(), R.color.green_text_color));
        followingCount
                .setTextColor(ContextCompat.getColor(followerCount.getContext(), R.color.green_text_color));
    }

    /**
     * Update follower count for user
     *
     * @param followersCount
     */
    @Override
    public void updateFollowersCount(int followersCount) {
        followerCount.setText(String.valueOf(followersCount));
        followerLabel.setText(
                followerLabel.getResources()
                        .getQuantityString(R.plurals.user_detail_followers, followersCount));
    }

    /**
     * Sets and dispays description for seller
     *
     * @param description
     */
    @Override
    public void showDescription(String description) {
        aboutUsContainer.setVisibility(View.VISIBLE);
        aboutUsDescriptionTextView.setText(description);
    }

    /**
     * Hides Description view
     */
    @Override
    public void hideDescription() {
        aboutUsContainer.setVisibility(View.GONE);
    }

    /**
     * Sets and shows reviews module
     *
     * @param userProfileReviews
     */
    @Override
    public void showReviews(UserProfileReviews userProfileReviews) {
        reviewsContainer.setVisibility(View.VISIBLE);
        TextView reviewHeader = reviewsContainer.findViewById(R.id.reviews_header);
        reviewHeader.setText(userProfileReviews.getTitle());

        TextView ratingsValue = reviewsContainer.findViewById(R.id.ratings_value);
        ratingsValue.setText(String.valueOf(userProfileReviews.getAverage()));

        RatingBar ratingBar = reviewsContainer.findViewById(R.id.ratings_bar);
        ratingBar.setRating(userProfileReviews.getAverage());

        View moreReviewsLayout = reviewsContainer.findViewById(R.id.more_reviews);
        moreReviewsLayout.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.showMoreReviews();
            }
        });

        RecyclerView reviewsRecyclerView = reviewsContainer.findViewById(R.id.reviews_recycler_view);
        // Nested scrolling is turned off so the list scrolls with the surrounding layout instead
        // of on its own, and fixed size tells the RecyclerView that adapter changes do not resize
        // it.
        reviewsRecyclerView.setNestedScrollingEnabled(false);
        reviewsRecyclerView.setHasFixedSize(true);
        UserDetailProfileReviewsAdapter reviewsAdapter =
                new UserDetailProfileReviewsAdapter(userProfileReviews.getUserReviews(), picassoInstance);
        reviewsRecyclerView.setAdapter(reviewsAdapter);
    }

    /**
     * Hides reviews module
     */
    @Override
    public void hideReviews() {
        reviewsContainer.setVisibility(View.GONE);
    }

    /**
     * Sets and show user badges
     *
     * @param badges
     */
    @Override
    public void showBadges(List<UserBadge> badges) {
        badgesContainer.setVisibility(View.VISIBLE);
        RecyclerView badgesRecyclerView = badgesContainer.findViewById(R.id.badges_recycler_view);
        badgesRecyclerView.setNestedScrollingEnabled(false);
        badgesRecyclerView.setHasFixedSize(true);
        UserDetailBadgesAdapter badgesAdapter = new UserDetailBadgesAdapter(badges, picassoInstance);
        badgesRecyclerView.setAdapter(badgesAdapter);
    }

    /**
     * Hides badges modules
     */
    @Override
    public void hideBadges() {
        badgesContainer.setVisibility(View.GONE);
    }

    /**
     * Sets dealer info and shows it
     */
    @Override
    public void showDealerStoreInfo(String address, Uri mapUri, List<StoreHours> storeHoursList,
                                    boolean isCollapsible) {
        dealerStoreInfoContainer.setVisibility(View.VISIBLE);

        TextView addressTextView = dealerStoreInfoContainer.findViewById(R.id.address);
        addressTextView.setText(address);

        dayContainer.removeAllViews();
        hourContainer.removeAllViews();
        addOpeningHours(storeHoursList);
        // Example: two days, the first with two hour ranges and the second with one, give three
        // rows per column, so initialChildCount becomes 3.
        initialChildCount = hourContainer.getChildCount();

        ImageView mapImage = dealerStoreInfoContainer.findViewById(R.id.map_view);
        picassoInstance.load(mapUri)
                .centerCrop()
                .fit()
                .into(mapImage);
        mapImage.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchInternalMap();
            }
        });

        storeHoursCollapseExpandButton = dealerStoreInfoContainer.findViewById(R.id.view_more);
        View openingHoursContainer = dealerStoreInfoContainer.findViewById(R.id.opening_hours_container);
        // The same listener goes on both the arrow button and the whole hours block, so a tap on
        // either asks the presenter to toggle.
        if (isCollapsible) {
            storeHoursCollapseExpandButton.setVisibility(View.VISIBLE);
            ThrottleClickListener viewMoreOnClickListener = new ThrottleClickListener() {
                @Override
                public void onClicked(View v) {
                    presenter.expandOrCollapseStoreHours();
                }
            };
            storeHoursCollapseExpandButton.setOnClickListener(viewMoreOnClickListener);
            openingHoursContainer.setOnClickListener(viewMoreOnClickListener);
        } else {
            // Listeners are cleared so a toggle wired by an earlier collapsible call does not stay
            // active on a non-collapsible store.
            storeHoursCollapseExpandButton.setVisibility(View.GONE);
            storeHoursCollapseExpandButton.setOnClickListener(null);
            openingHoursContainer.setOnClickListener(null);
        }
    }

    /**
     * Hides dealer info
     */
    @Override
    public void hideDealerStoreInfo() {
        dealerStoreInfoContainer.setVisibility(View.GONE);
    }

    /**
     * Expands the opening hours list when user clicks view more button
     */
    @Override
    public void expandStoreHoursList(List<StoreHours> storeHoursList) {
        addOpeningHours(storeHoursList);
        storeHoursCollapseExpandButton.animate().rotation(180).start();
    }

    /**
     * Collapses the opening hours list when user clicks view less button
     */
    @Override
    public void collapseStoreHoursList() {
        // Removes everything past the base rows; with initialChildCount 3 and 7 rows after
        // expanding, it removes 4 views starting at index 3. If nothing was appended, the count is
        // 0 and no views are removed.
        dayContainer.removeViews(initialChildCount, dayContainer.getChildCount() - initialChildCount);
        hourContainer.removeViews(initialChildCount, hourContainer.getChildCount() - initialChildCount);
        storeHoursCollapseExpandButton.animate().rotation(0).start();
    }

    /**
     * Shows loading progress bar
     */
    @Override
    public void showLoadingProgressBar() {
        loadingContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Shows network error
     */
    @Override
    public void displayNetworkError() {
        loadingContainer.setVisibility(View.GONE);
        networkErrorContainer.setVisibility(View.VISIBLE);
        networkErrorText.setText(R.string.user_detail_profile_network_error);
    }

    /**
     * Show no network connectivity
     */
    @Override
    public void displayNoNetworkConnectivity() {
        // Besides showing the message, it wires the action button to open the wireless settings
        // through the presenter, replacing any earlier listener.
        loadingContainer.setVisibility(View.GONE);
        noNetworkContainer.setVisibility(View.VISIBLE);
        noNetworkErrorText.setText(R.string.user_detail_profile_no_connectivity);
        noNetworkActionButton.setText(R.string.user_detail_profile_no_connectivity_action);
        noNetworkActionButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchWirelessSettings();
            }
        });
    }

    /**
     * Hide redundant loading and error containers
     */
    @Override
    public void removeLoadingAndErrorContainers() {
        loadingContainer.setVisibility(View.GONE);
        networkErrorContainer.setVisibility(View.GONE);
        noNetworkContainer.setVisibility(View.GONE);
    }

    @Override
    public void showReviewSummary(String userTitle) {
        reviewSummaryContainer.setVisibility(View.VISIBLE);
        reviewSummaryLabel.setText(userTitle);
    }

    @Override
    public void hideReviewSummary() {
        reviewSummaryContainer.setVisibility(View.GONE);
    }

    @Override
    public void showRatingAttributes(List<RatingsAttribute> ratingsAttributes) {
        ratingAttributes.removeAllViews();
        ratingAttributes.setVisibility(View.VISIBLE);
        for (final RatingsAttribute ratingsAttribute : ratingsAttributes) {
            TormeRoSelectionControl ratingAttribute =
                    new TormeRoSelectionControl(ratingAttributes.getContext(), 1);
            ratingAttribute.setText(getFormattedRatingAttributeName(ratingAttributes.getContext(), ratingsAttribute));
            ratingAttribute.setChecked(true);
            ratingAttribute.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View v) {
                    presenter.logRatingAttributeClickEvent(ratingsAttribute.getAttributeName());
                }
            });
            ratingAttributes.addView(ratingAttribute);
        }
    }

    @Override
    public void hideRatingAttributes() {
        ratingAttributes.setVisibility(View.GONE);
    }

    @Override
    public void showRatingAttributesEmptyState() {
        reviewSummaryEmptyStateText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRatingAttributesEmptyState() {
        reviewSummaryEmptyStateText.setVisibility(View.GONE);
    }

    @Override
    public void showTransactionStats(List<TransactionStats> transactionStats) {
        transactionStatsContainer.removeAllViews();
        transactionStatsContainer.setVisibility(View.VISIBLE);
        View pretextView =
                LayoutInflater.from(parentView.getContext())
                        .inflate(R.layout.transaction_stats_pretext,
                                transactionStatsContainer, false);
        transactionStatsContainer.addView(pretextView);
        for (TransactionStats transactionStat : transactionStats) {
            // This local variable hides the field of the same name, which is why the field is
            // reached through this. below. Inflating with attachToRoot false applies the
            // container's layout params but leaves adding the row to the explicit addView.
            LinearLayout transactionStatsContainer =
                    (LinearLayout) LayoutInflater.from(parentView.getContext())
                            .inflate(R.layout.user_detail_transaction_stats_layout,
                                    this.transactionStatsContainer, false);
            TextView statsValue = transactionStatsContainer.findViewById(R.id.value);
            TextView statsName = transactionStatsContainer.findViewById(R.id.name);
            statsValue.setText(transactionStat.getStatsValue());
            statsName.setText(transactionStat.getStatsName());
            this.transactionStatsContainer.addView(transactionStatsContainer);
        }
    }

    @Override
    public void hideTransactionStats() {
        // Clears the rows as well as hiding them, so a later showTransactionStats starts empty
        // either way.
        transactionStatsContainer.removeAllViews();
        transactionStatsContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideConnectionsBanner() {
        connectionsBannerContainer.removeAllViews();
        connectionsBannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void showConnectionsBanner() {
        // Clears earlier banners so the addConnectionsBanner calls that follow build the list
        // afresh.
        connectionsBannerContainer.removeAllViews();
        connectionsBannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void addConnectionsBanner(ConnectionBanner connectionBanner) {
        // The helper builds the banner view; any action path it reports is passed straight to the
        // presenter.
        ConnectionBannerViewHelper connectionBannerViewHelper =
                new ConnectionBannerViewHelper(connectionsBannerContainer, connectionBanner,
                        actionPath -> presenter.launchActionPath(actionPath), picassoInstance);
        connectionsBannerContainer.addView(connectionBannerViewHelper.getConnectionBannerView());
    }

    @Override
    public void showDealerWebsiteLink(String websiteUrl) {
        websiteLinkText.setText(websiteUrl);
        websiteLinkText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDealerWebsiteLink() {
        websiteLinkText.setVisibility(View.GONE);
    }

    /**
     * Adds one day view and one hour view per hour entry, so the two columns stay row-aligned.
     * Only the first entry of a day shows the day name; later entries get an empty day cell. For
     * example, a day with hours "9-12" and "14-18" yields day cells of the day name and "" beside
     * the two hour cells.
     */
    private void addOpeningHours(List<StoreHours> storeHoursList) {
        LayoutInflater inflater = LayoutInflater.from(parentView.getContext());
        for (int i = 0; i < storeHoursList.size(); i++) {
            for (int j = 0; j < storeHoursList.get(i).getHours().size(); j++) {
                TextView dayView = (TextView) inflater.inflate(R.layout.opening_hours_view, null);
                TextView hourView = (TextView) inflater.inflate(R.layout.opening_hours_view, null);
                if (j > 0) {
                    dayView.setText("");
                } else {
                    dayView.setText(storeHoursList.get(i).getDay());
                }
                hourView.setText(storeHoursList.get(i).getHours().get(j));
                dayContainer.addView(dayView);
                hourContainer.addView(hourView);
            }
        }
    }

    /**
     * A count of zero or less returns the bare name; otherwise the name and the display count go
     * into the formatted string resource, e.g. count 42 gives "42" and count 150 gives "100+".
     */
    private String getFormattedRatingAttributeName(Context context,
                                                   RatingsAttribute ratingsAttribute) {
        if (ratingsAttribute.getCount() <= 0) {
            return ratingsAttribute.getAttributeName();
        }
        String ratingCount =
                ratingsAttribute.getCount() < MAX_ALLOWED_RATINGS_ATTRIBUTE_COUNT ? Integer
                        .toString(ratingsAttribute.getCount()) : MAX_DISPLAYED_RATINGS_ATTRIBUTE_COUNT;
        return context.getString(R.string.user_detail_rating_attributes_with_count,
                ratingsAttribute.getAttributeName(), ratingCount);
    }
}
