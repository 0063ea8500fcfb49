/*
 * Runs the bottom navigation menu and action bar for the screens that show them. A tap on a menu
 * item is pushed into a debounced subject. Its handler logs a click event, asks the optional
 * BottomNavClickListener whether to intercept, and then opens the screen for that item.
 * setRootElement marks one item as current by swapping its icon and text color, and sets the up
 * button. The alerts item also shows a badge with the unseen count. That badge stays current
 * between start and stop, because this class registers as an observer for that span.
 * initAfterContentViewSet must run after the activity's layout is set, because the views are
 * looked up there; until then, selection and badge updates on the menu are skipped.
 */
package com.tormero.android.navigation.bottom;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.design.widget.OUBottomNavigationView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.myoffers.MyOffersActivity;
import com.tormero.android.navigation.ActionBarHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.navigation.RootElement;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.BadgeUtils;
import com.tormero.android.utils.BuildTypeHelper;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.views.HoneyBadger;
import com.dalrevo.android.utils.LogHelper;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Navigator for screens that show the bottom navigation menu
 */
public class BottomNavigator implements Navigator, UnseenNotificationCountManager.UnseenNotificationCountObserver {

    /**
     * Debounce time in milliseconds for taps on the bottom nav menu
     */
    private static final int ANIMATION_DELAY_MS = 100;

    /**
     * Hosting activity; used to look up views, load drawables and colors, and finish the screen in
     * goUp.
     */
    private BaseTormeRoActivity activity;
    /**
     * Stays null when the layout has no bottom_navigation view; setSelectionState and
     * changeNotificationCount check for this and skip the menu work.
     */
    private OUBottomNavigationView bottomNavigationView;
    private ActionBarHelper actionBarHelper;
    private ResourceProvider resourceProvider;
    private ActivityController activityController;
    private UnseenNotificationCountManager unseenNotificationCountManager;
    /**
     * Receives the id of each tapped menu item; the constructor's subscription turns those ids
     * into navigation.
     */
    private PublishSubject<Integer> menuSubject;
    /**
     * Builds the text badge that setAlertIcon attaches to the alerts item the first time it is
     * styled.
     */
    private HoneyBadger badger;

    private String analyticsName;
    /**
     * Id of the item last passed to setSelectionState, or -1 when none is selected; it stays 0
     * until setRootElement marks one. The tap handler compares it with the tapped id to tell the
     * listener whether the user tapped the item they are already on.
     */
    private int selectedMenuId;
    private BottomNavClickListener navClickListener;
    /**
     * Destination for goUp; it may carry a "parent" query parameter with the next up target, which
     * lets up navigation walk back more than one level.
     */
    private Uri upUri;
    private AttributionProvider attributionProvider;
    private final CurrentUserRepository currentUserRepository;

    public BottomNavigator(BaseTormeRoActivity activity,
                           ActionBarHelper actionBarHelper,
                           ResourceProvider resourceProvider,
                           ActivityController activityController,
                           EventRouter eventRouter,
                           UnseenNotificationCountManager unseenNotificationCountManager,
                           AttributionProvider attributionProvider,
                           CurrentUserRepository currentUserRepository) {
        // The badge helper is built from the activity so that its views use the activity's
        // context.
        this.badger = new HoneyBadger(activity);
        this.activity = activity;
        this.actionBarHelper = actionBarHelper;
        this.resourceProvider = resourceProvider;
        this.activityController = activityController;
        this.unseenNotificationCountManager = unseenNotificationCountManager;
        this.attributionProvider = attributionProvider;
        this.currentUserRepository = currentUserRepository;

        menuSubject = PublishSubject.create();
        // Only the last tap within 100 ms reaches the subscriber, so quick taps on different items
        // collapse into the final one. The default debounce operator waits on RxJava's
        // computation scheduler; the tap is then handled on the main thread.
        menuSubject.debounce(ANIMATION_DELAY_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                               @Override
                               public void call(Integer menuId) {
                                   // The click event records the analytics name held at the moment
                                   // of the tap, so setAnalyticsIdentifier should be called before
                                   // the menu is used.
                                   ClientUIEventData.Builder eventBuilder = new ClientUIEventData.Builder()
                                           .setElementType(ElementType.BottomNavMenuItem)
                                           .setActionType(ActionType.Click)
                                           .setScreenName(analyticsName);

                                   boolean intercept = false;

                                   if (navClickListener != null) {
                                       // The listener runs before any navigation, and its answer
                                       // is computed for every item. Example: tapping Home while
                                       // Home is selected passes true, and a true return keeps
                                       // Home from relaunching search.
                                       intercept = navClickListener.onNavMenuClicked(selectedMenuId == menuId);
                                   }

                                   // A menuId with no case here still logs nothing and navigates
                                   // nowhere.
                                   switch (menuId) {
                                       case R.id.nav_home:
                                           eventBuilder.setElementName("Home");
                                           eventRouter.onEvent(eventBuilder.build());
                                           if (!intercept) {
                                               activityController.launchSearchToTopOfActivityStack();
                                           }
                                           break;
                                       // Post, Alerts, My Offers and Profile launch their screens
                                       // even when the listener returned true; the intercept flag
                                       // only affects Home.
                                       case R.id.nav_post_item:
                                           eventBuilder.setElementName("Post");
                                           eventRouter.onEvent(eventBuilder.build());
                                           BottomNavigator.this.activityController.gotoPostItem("BottomNavMenuItem");
                                           break;
                                       case R.id.nav_alerts:
                                           eventBuilder.setElementName("Alerts");
                                           eventRouter.onEvent(eventBuilder.build());
                                           BottomNavigator.this.activityController.gotoAlerts();
                                           break;
                                       case R.id.nav_my_offers:
                                           eventBuilder.setElementName("MyOffers");
                                           eventRouter.onEvent(eventBuilder.build());
                                           BottomNavigator.this.activityController.launchMyOffersActivity(MyOffersActivity.SelectedTab.SELLING_TAB, null);
                                           break;
                                       case R.id.nav_profile:
                                           eventBuilder.setElementName("Profile");
                                           eventRouter.onEvent(eventBuilder.build());
                                           BottomNavigator.this.activityController.gotoMyAccountPage();
                                           break;
                                       default:
                                           break;
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // The report names the activity class when there is one, and
                                // appends the full stack trace of the throwable. It is sent as a
                                // non-fatal error rather than thrown.
                                String screenName = (activity != null) ? ("Screen: " + activity.getClass().getName()) : "Activity was null";
                                String targetName = Log.getStackTraceString(throwable);
                                LogHelper.eReportNonFatal(BottomNavigator.class, new Throwable("Exception in menuSubject.debounce(). " + screenName + "target: " + targetName));
                            }
                        });
    }

    /**
     * Our setTitle should set the actionbar's title only
     *
     * @param resId - string resource id
     */
    @Override
    public Navigator setTitle(@StringRes int resId) {
        // Only the action bar title changes; the up button is left as it was.
        actionBarHelper.setTitle(resourceProvider.getString(resId));
        return this;
    }

    @Override
    public Navigator setTitleWithoutUp(@StringRes int resId) {
        // Like setTitle, but also hides the up button, for screens reached as a root.
        actionBarHelper.setTitle(resourceProvider.getString(resId));
        actionBarHelper.disableUpButton();
        return this;
    }

    @Override
    public void initAfterContentViewSet() {
        // The toolbar must be installed before the support action bar is read on the next lines.
        // Otherwise the helper would get the bar that existed before the replacement.
        tryInitToolbar();
        tryInitBottomNav();

        actionBarHelper.setActionBar(activity.getSupportActionBar());
    }

    private void tryInitBottomNav() {
        // The cast expects the view with this id to be an OUBottomNavigationView; a layout without
        // it leaves the field null.
        bottomNavigationView = (OUBottomNavigationView) activity.findViewById(R.id.bottom_navigation);
        if (bottomNavigationView != null) {
            bottomNavigationView = (OUBottomNavigationView) activity.findViewById(R.id.bottom_navigation);
            bottomNavigationView.setOnNavigationItemSelectedListener(new OUBottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                    // The listener only queues the id, so navigation waits for the 100 ms
                    // debounce. Returning true lets the view treat the tap as a selection.
                    menuSubject.onNext(menuItem.getItemId());
                    return true;
                }
            });
        }
    }

    @Override
    public void start() {
        // From here until stop, count changes arrive through updateUnseenNotificationCount. The
        // current count is applied at once so the badge is right without waiting for the next
        // change.
        unseenNotificationCountManager.addUnseenCountObserver(this);
        changeNotificationCount(unseenNotificationCountManager.getUnseenNotificationCount());
        updateGleamStatus();
    }

    private void tryInitToolbar() {
        // This is only swapped in when the layout has a toolbar view; otherwise the activity keeps
        // its existing action bar.
        Toolbar actionBar = (Toolbar) activity.findViewById(R.id.toolbar);
        if (actionBar != null) {
            //replace action-bar
            activity.setSupportActionBar(actionBar);
        }

        View searchBar = activity.findViewById(R.id.search_bar);
        if (searchBar != null) {
            // A long press on the search bar opens the debug options screen. Returning false
            // leaves the long click unconsumed.
            searchBar.setOnLongClickListener(v -> {
                BuildTypeHelper.launchDebugOptionsActivity(activity.getApplicationContext());
                return false;
            });
        }
    }

    @Override
    public Navigator setRootElement(@RootElement int rootElement) {
        // Each root screen maps to the menu item to highlight and to an up-button state. PAYMENTS
        // highlights Profile but leaves the up button as it was. CATEGORIES_SEARCH highlights Home
        // yet shows up. Any unlisted value clears every highlight and shows up.
        switch (rootElement) {
            case RootElement.UNKNOWN:
                // leaves the selection and up button untouched
                break;
            case RootElement.HOME:
                setSelectionState(R.id.nav_home);
                actionBarHelper.disableUpButton();
                break;
            case RootElement.ALERTS:
                setSelectionState(R.id.nav_alerts);
                actionBarHelper.disableUpButton();
                break;
            case RootElement.MY_OFFERS:
                setSelectionState(R.id.nav_my_offers);
                actionBarHelper.disableUpButton();
                break;
            case RootElement.PAYMENTS:
                setSelectionState(R.id.nav_profile);
                break;
            case RootElement.MY_ACCOUNT:
                setSelectionState(R.id.nav_profile);
                actionBarHelper.disableUpButton();
                break;
            case RootElement.CATEGORIES_SEARCH:
                setSelectionState(R.id.nav_home);
                actionBarHelper.enableUpButton();
                break;
            default:
                actionBarHelper.enableUpButton();
                // No menu item has id -1, so every item is drawn unselected and selectedMenuId
                // becomes -1.
                setSelectionState(-1);
                break;
        }

        return this;
    }

    @Override
    public void setUpUri(Uri uri) {
        upUri = uri;
    }

    @Override
    public Uri getUpUri() {
        return upUri;
    }

    @Override
    public void goUp() {
        if (getUpUri() != null) {
            // The parent value is URL-decoded and handed to the activity controller as the up
            // target for the next screen. Example: an up URI whose parent parameter encodes
            // another URI gives that decoded URI to the next screen's up button.
            String parent = getUpUri().getQueryParameter("parent");
            if(!StringUtils.isEmpty(parent)){
                Uri parentUpUri = Uri.parse(Uri.decode(parent));
                activityController.setUpUri(parentUpUri);
            }

            // The action path is resolved with this screen's analytics name and the shared
            // attribution and user data, then loaded for the stored up URI.
            ActionPathController pathController =
                    new ActionPathController(activityController, getAnalyticsIdentifier(), attributionProvider, currentUserRepository);
            pathController.loadActionPath(upUri);
        }

        // The activity is finished whether or not an up URI was set, so with no URI going up
        // simply closes the screen.
        ActivityCompat.finishAfterTransition(activity);
    }

    private void setSelectionState(int menuId) {
        if (bottomNavigationView == null) {
            return;
        }

        // The first child of the navigation view is cast to its menu view, and each of that view's
        // children to an item view.
        BottomNavigationMenuView menu = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        for (int i = 0; i < menu.getChildCount(); i++) {
            BottomNavigationItemView menuItem = (BottomNavigationItemView) menu.getChildAt(i);

            // Shifting mode is turned off on every item each pass, so labels stay shown on all
            // items.
            menuItem.setShifting(false);
            switch (menuItem.getId()) {
                case R.id.nav_alerts:
                    // The alerts item is styled through setAlertIcon so that its badge is
                    // refreshed with the current unseen count along with its selection state.
                    setAlertIcon(menuId == R.id.nav_alerts, unseenNotificationCountManager.getUnseenNotificationCount(), menuItem);
                    break;
                default:
                    if (menuItem.getId() == menuId) {
                        // only the home item stays enabled while selected
                        menuItem.getItemData().setEnabled(menuItem.getId() == R.id.nav_home);
                        setSelected(true, menuItem);
                    } else {
                        setSelected(false, menuItem);
                        addGleam(menuItem);
                    }
                    break;
            }

            // The view's own checked state is cleared on each item, so the look set above (icon
            // and text color) is the only sign of selection.
            menuItem.getItemData().setChecked(false);
            menuItem.getItemData().setCheckable(false);
        }

        selectedMenuId = menuId;
    }

    private void setSelected(boolean selected, @NonNull BottomNavigationItemView nav) {
        // Assert is called on a parameter declared non-null.
        DeveloperUtil.Assert(nav != null);

        setSelectedIcon(selected, nav);
        setSelectedColor(selected, nav);
    }

    private void setSelectedColor(boolean selected, @NonNull BottomNavigationItemView nav) {
        // Selected items get green text; others get the medium grey text color.
        nav.setTextColor(selected ? ContextCompat.getColorStateList(activity, R.color.green)
                : ContextCompat.getColorStateList(activity, R.color.medium_grey_text_color));
    }

    private void setSelectedIcon(boolean selected, @NonNull BottomNavigationItemView nav) {
        DeveloperUtil.Assert(nav != null);

        // Clearing the tint list lets each drawable keep its own colors instead of the view's
        // tint.
        nav.setIconTintList(null);
        // Ids with no case here, such as alerts, keep whatever icon they already have.
        switch (nav.getId()) {
            case R.id.nav_home:
                nav.getItemData().setIcon(selected ? AppCompatResources.getDrawable(activity, R.drawable.home_selected)
                        : AppCompatResources.getDrawable(activity, R.drawable.home_unselected));
                break;
            case R.id.nav_post_item:
                nav.getItemData().setIcon(selected ? AppCompatResources.getDrawable(activity, R.drawable.post_selected)
                        : AppCompatResources.getDrawable(activity, R.drawable.post_unselected));
                break;
            case R.id.nav_my_offers:
                nav.getItemData().setIcon(selected ? AppCompatResources.getDrawable(activity, R.drawable.offers_selected)
                        : AppCompatResources.getDrawable(activity, R.drawable.offers_unselected));
                break;
            case R.id.nav_profile:
                nav.getItemData().setIcon(selected ? AppCompatResources.getDrawable(activity, R.drawable.account_selected)
                        : AppCompatResources.getDrawable(activity, R.drawable.account_unselected));
                break;
            default:
                break;
        }
    }

    // Sets the alerts icon and color for the selection state and shows the unseen count badge
    private void setAlertIcon(boolean selected, int unseenNotificationCount, @NonNull BottomNavigationItemView nav) {
        Drawable drawable;
        // As in setSelectedIcon, the tint is cleared so that the selected and unselected alert
        // drawables show their own colors.
        nav.setIconTintList(null);
        ColorStateList color;
        if (selected) {
            drawable = AppCompatResources.getDrawable(activity, R.drawable.alerts_selected);
            color = ContextCompat.getColorStateList(activity, R.color.green);
            // A selected alerts item is disabled; changeNotificationCount later reads that
            // disabled state to tell whether alerts is selected.
            nav.getItemData().setEnabled(false);
        } else {
            drawable = AppCompatResources.getDrawable(activity, R.drawable.alerts_unselected);
            // The unselected alerts label uses medium_grey, while other unselected items use
            // medium_grey_text_color.
            color = ContextCompat.getColorStateList(activity, R.color.medium_grey);
        }

        nav.setTextColor(color);
        nav.getItemData().setIcon(drawable);

        // The badge is created and attached only once. Later calls find it by its view_count id
        // and just update it.
        TextView notificationBadge = (TextView) nav.findViewById(R.id.view_count);
        if (notificationBadge == null) {
            View indicator = badger.createTextBadge(R.dimen.alert_indicator_offset_dp, HoneyBadger.BadgeLocation.TOP_RIGHT, R.id.view_count);
            nav.addView(indicator);

            notificationBadge = (TextView) indicator.findViewById(R.id.view_count);
        }

        if (unseenNotificationCount > 0) {
            // Counts above 9 are capped in the text. Example: 12 shows "9+", 3 shows "3", and 0 or
            // a negative count hides the badge.
            String displayMessage = unseenNotificationCount > 9 ? "9+" : Integer.toString(unseenNotificationCount);
            notificationBadge.setText(displayMessage);
            notificationBadge.setVisibility(View.VISIBLE);
        } else {
            notificationBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void stop() {
        // After this call the badge is no longer updated until start registers this class again.
        unseenNotificationCountManager.removeUnseenCountObserver(this);
    }

    @Override
    public String getAnalyticsIdentifier() {
        return analyticsName;
    }

    @Override
    public Navigator setAnalyticsIdentifier(String name) {
        analyticsName = name;
        return this;
    }

    /**
     * This method can be used to avoid conflicts with the integer setTitle()
     * when the caller passes a String that consists of just numbers
     *
     * @param title - a String title to display in the actionbar
     */
    @Override
    public Navigator setTitle(String title) {
        actionBarHelper.setTitle(title);
        return this;
    }


    @Override
    public Navigator setTitleWithoutUp(String title) {
        actionBarHelper.setTitle(title);
        actionBarHelper.disableUpButton();
        return this;
    }

    @Override
    public Navigator enableLogo() {
        actionBarHelper.enableLogo();
        return this;
    }

    /**
     * Restyles the alerts item with the new count, keeping its current selection state, and sets
     * the same count as the app icon badge.
     */
    private void changeNotificationCount(int count) {
        if (bottomNavigationView != null) {
            BottomNavigationMenuView menu = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
            BottomNavigationItemView item = (BottomNavigationItemView) menu.findViewById(R.id.nav_alerts);
            // A disabled alerts item means alerts is the selected item, because setAlertIcon
            // disables it only when selected.
            setAlertIcon(!item.isEnabled(), count, item);
        }

        // The app badge is set even when the screen has no bottom navigation view.
        BadgeUtils.setBadge(activity.getApplicationContext(), count);
    }

    /**
     * unseenNotificationCount observer
     */
    @Override
    public void updateUnseenNotificationCount(int count, int draftCount, int errorCount) {
        // Only the unseen count is used; the draft and error counts are ignored.
        changeNotificationCount(count);
        BadgeUtils.setBadge(activity.getApplicationContext(), count);
    }

    @Override
    public Navigator showUpWithoutTitle() {
        // Shows the up arrow with no title in the action bar.
        actionBarHelper.showUpWithoutTitle();
        return this;
    }

    @Override
    public Navigator setBottomNavClickListener(BottomNavClickListener listener) {
        // Passing null removes the listener, after which Home taps always relaunch search.
        this.navClickListener = listener;
        return this;
    }

    private void addGleam(BottomNavigationItemView menuItem) {
    }

    private void updateGleamStatus() {
    }
}
