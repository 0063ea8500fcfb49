/*
 * Connects the user-detail screen's views to its view model. It sets up a two-page ViewPager with
 * a sliding tab strip, keeps the offers tab title in step with a live item count, and drives the
 * flag/unblock menu item and the share sheets from values observed on the model. initializeTabs
 * and initializeBinding register the observers. The menu item can be attached before or after the
 * isMyItem value arrives, so shouldHideReport carries that value to an item attached later. The
 * private pager adapter creates each tab's fragment on first use and caches it in this displayer's
 * fields.
 */
package com.tormero.android.user.detail;

import android.net.Uri;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.tormero.R;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.UserProfile;
import com.tormero.android.share.ShareSheetFragment;
import com.tormero.android.uri.UriUtil;
import com.tormero.android.user.detail.myoffers.UserDetailMyOffersFragment;
import com.tormero.android.user.detail.profile.UserDetailProfileFragment;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.views.SlidingTabLayout;
import com.dalrevo.android.utils.LogHelper;

public class UserDetailDisplayer {
    /**
     * Page count returned by the adapter, and the exclusive upper bound that setInitialTab
     * accepts.
     */
    private static final int MAX_NUM_OF_TABS = 2;
    private final UriUtil uriUtil;

    /**
     * Page selected at the end of initializeTabs; it stays the profile tab unless setInitialTab
     * changes it first.
     */
    private int initialTab = UserDetailContract.UserDetailTab.PROFILE_TAB;
    private BaseTormeRoActivity activity;
    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewPager;
    private UserDetailProfileFragment profileFragment;
    private UserDetailMyOffersFragment myOffersFragment;
    private MenuItem flagUserMenuItem;
    /**
     * Holds the last isMyItem value, so a menu item attached later through setFlagUserMenuItem is
     * still hidden.
     */
    private boolean shouldHideReport;

    /**
     * The views are looked up here, so the activity must already contain sliding_tabs and
     * view_pager when this is constructed.
     */
    public UserDetailDisplayer(BaseTormeRoActivity activity, UriUtil uriUtil) {
        this.activity = activity;
        this.uriUtil = uriUtil;
        slidingTabLayout = activity.findViewById(R.id.sliding_tabs);
        viewPager = activity.findViewById(R.id.view_pager);
    }

    /**
     * Values of MAX_NUM_OF_TABS or more are ignored, so a tab of 2 keeps the earlier value. Call
     * this before initializeTabs if it should decide the first page shown.
     */
    public void setInitialTab(int tab) {
        if (tab < MAX_NUM_OF_TABS) {
            initialTab = tab;
        }
    }

    /**
     * Shows the share sheet with a profile URI built from the user id. A request that arrives
     * while isMyItem still has no value is dropped.
     */
    private void launchShareProfile(UserProfile user, Boolean isMyItem) {
        if (isMyItem != null) {
            DialogHelper.show(ShareSheetFragment.newProfileShareInstance(
                            uriUtil.createUserProfileShareUri(user.getUserId()), isMyItem,
                            user.getUserId()),
                    activity.getSupportFragmentManager());
        }
    }

    /**
     * Uses the same isMyItem gate as launchShareProfile, but shares the parsed vanity link under
     * the fixed "MyAccount" label instead of a URI built from the user id.
     */
    private void launchShareVanityProfile(String vanityLink, Boolean isMyItem) {
        if (isMyItem != null) {
            DialogHelper.show(
                    ShareSheetFragment.vanityProfileShareInstance(
                            Uri.parse(vanityLink), "MyAccount", isMyItem),
                    activity.getSupportFragmentManager());
        }
    }

    /**
     * Attaches the adapter, styles the strip, routes page selection through analytics and finally
     * selects initialTab. The item-count observer is tied to the activity's lifecycle rather than
     * to a separate owner.
     */
    void initializeTabs(UserDetailViewModel model) {
        UserDetailPagerAdapter pagerAdapter =
                new UserDetailPagerAdapter(activity.getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setDrawDividers(false);
        // Gives every position a green indicator and a light grey divider, although dividers are
        // switched off on the line above.
        slidingTabLayout.setCustomTabColorizer(
                new SlidingTabLayout.TabColorizer() {
                    @Override
                    public int getIndicatorColor(int position) {
                        return ContextCompat.getColor(
                                activity.getApplicationContext(), R.color.green);
                    }

                    @Override
                    public int getDividerColor(int position) {
                        return ContextCompat.getColor(
                                activity.getApplicationContext(), R.color.light_grey);
                    }
                });

        // The listener is registered on the tab strip rather than directly on the pager, so page
        // selection reaches the pager through onPageSelected below.
        slidingTabLayout.setOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(
                            int position, float positionOffset, int positionOffsetPixels) {
                        // do nothing
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Logs a tab event only when the navigator has an analytics identifier. A
                        // position matching neither tab constant logs nothing.
                        if (model.navigator.getAnalyticsIdentifier() != null) {
                            switch (position){
                                case UserDetailContract.UserDetailTab.MY_OFFER_TAB:
                                    model.logEvent("MyOffersTab", ElementType.Tab);
                                    break;
                                case UserDetailContract.UserDetailTab.PROFILE_TAB:
                                    model.logEvent("ProfileTab",
                                            ElementType.Tab);
                                    break;
                            }
                        }
                        // Moves the pager to the selected page whether or not an event was logged.
                        viewPager.setCurrentItem(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // do nothing
                    }
                });
        // Binds the strip to the pager after the adapter, colours and listener are set. The
        // initial page is chosen only after that.
        slidingTabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(initialTab);

        // Null counts are skipped, so the title keeps its previous text, which at first is the
        // empty-title string from getPageTitle.
        model.getItemCount().observe(activity, integer -> {
            if (integer != null) {
                updateItemCount(integer);
            }
        });

    }

    /**
     * Replaces the title of tab index 0 with the offers title string formatted with the count and
     * upper-cased. For example, a count of 5 fills the string's placeholder with 5.
     */
    private void updateItemCount(int count) {
        slidingTabLayout.updateTabTitle(0,
                activity.getString(R.string.user_detail_my_offer_tab_title, count).toUpperCase());
    }

    /**
     * A non-null id switches the item to the unblock icon and unflag title, and null switches it
     * back to flag. Nothing changes while no menu item is attached.
     */
    void setBlockToken(String blockeduserid) {
        if (blockeduserid != null && flagUserMenuItem != null) {
            flagUserMenuItem.setIcon(R.drawable.ab_unblock_icn);
            flagUserMenuItem.setTitle(R.string.action_unflag_user);

        } else if (flagUserMenuItem != null) {
            flagUserMenuItem.setIcon(R.drawable.ab_flag_icn);
            flagUserMenuItem.setTitle(R.string.action_flag_user);

        }
    }

    /**
     * If isMyItem was already true when the item arrives, the item is disabled and hidden at once.
     * Otherwise its state is left to setBlockToken and hideBlockField.
     */
    void setFlagUserMenuItem(MenuItem flagUserMenuItem) {
        this.flagUserMenuItem = flagUserMenuItem;
        if (shouldHideReport) {
            this.flagUserMenuItem.setEnabled(false);
            this.flagUserMenuItem.setVisible(false);
        }
    }

    /**
     * Registers four observers bound to the owner's lifecycle. The two share observers read
     * isMyItem's current value when they fire, so a share emitted before isMyItem is set is
     * dropped by the launch methods.
     */
    void initializeBinding(UserDetailViewModel model, LifecycleOwner owner) {
        model.getBlockToken().observe(owner, this::setBlockToken);
        model.isMyItem().observe(owner, this::hideBlockField);
        model.getVanityLinkToShare().observe(owner, vanityLink -> {
            launchShareVanityProfile(vanityLink, model.isMyItem().getValue());
        });
        model.getUserToShare().observe(owner, user -> {
            launchShareProfile(user, model.isMyItem().getValue());
        });
    }

    /**
     * Hides and disables the flag item on the user's own profile and shows it on others. The value
     * is stored even when no item is attached yet, so setFlagUserMenuItem can apply it later.
     */
    private void hideBlockField(Boolean isMyItem) {
        if (flagUserMenuItem != null) {
            flagUserMenuItem.setEnabled(!isMyItem);
            flagUserMenuItem.setVisible(!isMyItem);
        }
        shouldHideReport = isMyItem;
    }


    /**
     * getItem delegates to getFragment, which reuses the fragment instances cached in the outer
     * class's fields.
     */
    private class UserDetailPagerAdapter extends FragmentStatePagerAdapter {

        UserDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        @Override
        public int getCount() {
            return MAX_NUM_OF_TABS;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // These are the initial titles. The offers tab gets the empty-title string until
            // updateItemCount replaces the title at index 0.
            switch (position) {
                case UserDetailContract.UserDetailTab.MY_OFFER_TAB:
                    return activity.getString(R.string.user_detail_my_offer_tab_title_empty).toUpperCase();
                case UserDetailContract.UserDetailTab.PROFILE_TAB:
                    return activity.getString(R.string.user_detail_profile_tab_title).toUpperCase();
                default:
                    return null;
            }
        }

        /**
         * Creates each tab's fragment on its first request and returns the same instance
         * afterwards. An unknown position logs an exception and returns null.
         */
        private Fragment getFragment(int position) {
            switch (position) {
                case UserDetailContract.UserDetailTab.MY_OFFER_TAB:
                    if (myOffersFragment == null) {
                        myOffersFragment = UserDetailMyOffersFragment.getInstance();
                    }
                    return myOffersFragment;
                case UserDetailContract.UserDetailTab.PROFILE_TAB:
                    if (profileFragment == null) {
                        profileFragment = UserDetailProfileFragment.getInstance();
                    }
                    return profileFragment;
                default:
                    LogHelper.e(
                            getClass(), new Exception("Unknown tab selected, returning null Fragment"));
                    return null;
            }
        }
    }
}
