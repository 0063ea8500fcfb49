/*
 * Runs a dashboard screen for one listed item: a header with title, price, optional view count and
 * image, a list of discussions, up to two action buttons, an overflow popup menu, and a bump
 * banner that is either a call to action or a live countdown. The activity only holds view
 * references and the current item plus server time. It hands all decisions to an
 * ItemDashboardController, which pushes results back through the nested controller callback. The
 * item arrives either as a parcel in the launch or saved bundle, or as an id that is fetched from
 * the network. Bump purchases are delegated to a BumpController that shares the same BumpHelper
 * and prefs.
 */
package com.tormero.android.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.tormero.android.adapters.ItemDashboardAdapter;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.bump.utils.BumpController;
import com.tormero.android.bump.utils.BumpDialogCallback;
import com.tormero.android.bump.utils.BumpHelper;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.controller.ItemDashboardController;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.fragments.dialog.BumpConfirmationDialogFragment;
import com.tormero.android.fragments.dialog.TormeRoDialogFragment;
import com.tormero.android.iab.util.Purchase;
import com.tormero.android.providers.SystemElapsedTimeProvider;
import com.tormero.android.share.ShareSheetFragment;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.CountUtil;
import com.tormero.android.utils.CurrencyInputFilter;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ItemDetailHelper;
import com.tormero.android.utils.PlayServicesHelper;
import com.tormero.android.utils.ProgressDialogCallback;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.views.CountdownTextHelper;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.BumpPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.picasso.Picasso;

import hirondelle.date4j.DateTime;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

import retrofit.RetrofitError;

public class ItemDashboardActivity extends BaseTormeRoActivity
        implements SwipeRefreshLayout.OnRefreshListener, BumpController.BumpCallback, BumpConfirmationDialogFragment
        .BumpConfirmationButtonListener {

    /**
     * View references assigned in initComponents. The nested controller callback reads and writes
     * them through its activity reference, so they must be set before any callback fires.
     */
    ImageView itemImage;
    FrameLayout alertBarContainer;
    TextView title;
    TextView priceAndViewCount;
    Button primaryActionButton;
    Button secondaryActionButton;
    SwipeRefreshLayout swipeRefreshLayout;
    View bumpFooterSeparator;
    View overflowContainer;

    ItemDashboardAdapter itemDashboardAdapter;
    BumpController bumpController;
    BumpPrefs bumpPrefs;
    ItemDashboardController controller;

    /**
     * A null item means nothing has been loaded yet. In that case itemId, when valid, is what gets
     * saved and restored.
     */
    Item item;
    /**
     * -1 is the "no id" sentinel. loadBundle also treats 0 as missing.
     */
    private long itemId = -1L;
    /**
     * When true, every finish() path, including error dialogs and a successful archive, first
     * opens the offers screen.
     */
    private boolean isExternal;
    /**
     * Server-side reference time passed to the controller and the bump calls. It is saved as its
     * string form so loadBundle can parse it back.
     */
    DateTime serverTime;

    /**
     * Set to the result of inflate with attachToRoot true, which is the container itself rather
     * than the inflated child. Fade animations therefore act on alertBarContainer.
     */
    private ViewGroup alertBarView;
    private View bumpTooltip;
    /**
     * Shown and hidden together with bumpTooltip so that a tap anywhere outside the tooltip
     * dismisses it.
     */
    private View invisibleOverlay;

    /**
     * Construction order matters: bumpHelper must exist before both controllers receive it, and
     * controller must exist before loadBundle calls into it. initComponents also calls
     * bumpHelper.init, so it has to follow the helper's creation.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_dashboard);
        bumpPrefs = BumpPrefs.init(getApplicationContext());

        TormeRoApplication application = (TormeRoApplication) getApplication();

        ImageUtil imageUtil = new ImageUtil(getApplicationContext());

        bumpHelper = new BumpHelper(this, new SystemElapsedTimeProvider.Impl(), new
                PlayServicesHelper(getApplicationContext()));

        // The anonymous callback reads bumpController and controller only when invoked. Those
        // fields, assigned just below, are therefore in place before any bump dialog can call
        // back.
        BumpDialogCallback.Impl bumpDialogCallback = new BumpDialogCallback.Impl(this, new BumpDialogCallback.Impl
                .Callback() {

            @Override
            public void consumeAndSubmitBump(Purchase purchase) {
                bumpController.consumeAndSubmitBump(purchase);
            }

            @Override
            public void resetBumpClickable() {
                controller.resetBumpClickable();
            }

            @Override
            public void refresh() {
                controller.reloadItem(true);

            }

        });
        ProgressDialogCallback.ProgressDialogImpl progressDialogCallback = new ProgressDialogCallback
                .ProgressDialogImpl(this);
        bumpController = new BumpController(this, bumpDialogCallback, progressDialogCallback,
                BumpPrefs.init(getApplicationContext()), bumpHelper, imageUtil, application.getNetworkComponent());

        controller = new ItemDashboardController(new ItemDashboardActivityControllerCallbackImpl(this),
                imageUtil, bumpHelper, application.getNetworkComponent(), activityController,
                bumpPrefs, bumpController, progressDialogCallback);

        // Setup and set adapter for the discussion list
        itemDashboardAdapter = new ItemDashboardAdapter(this, new ItemDashboardAdapterCallbackImpl(this));
        ((RecyclerView) findViewById(R.id.item_dashboard_discussion_list)).setAdapter(itemDashboardAdapter);

        initComponents();

        // Saved state wins over the intent. This lets a recreated activity reuse the item and
        // server time stored in onSaveInstanceState instead of refetching.
        if (savedInstanceState != null) {
            loadBundle(savedInstanceState);
        } else {
            loadBundle(getIntent().getExtras());
        }
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.menu_base;
    }

    /**
     * Wires views and listeners. The click handlers look up controller at click time, so they rely
     * on onCreate having created it first.
     */
    private void initComponents() {
        // Setup Item Layout Click listener
        findViewById(R.id.header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.goToItemDetail();
            }
        });

        title = (TextView) findViewById(R.id.item_title);
        priceAndViewCount = (TextView) findViewById(R.id.item_price_and_view_count);
        itemImage = (ImageView) findViewById(R.id.item_image);
        primaryActionButton = (Button) findViewById(R.id.primary_action_button);
        secondaryActionButton = (Button) findViewById(R.id.secondary_action_button);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.item_dashboard_swipe_refresh_layout);
        bumpTooltip = findViewById(R.id.bump_tooltip);

        // Set click listener for invisible overlay
        invisibleOverlay = findViewById(R.id.invisible_overlay);
        // Tapping the full-screen overlay only hides the tooltip and overlay; it triggers no bump
        // action.
        invisibleOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBumpTooltipVisibility(View.GONE);
            }
        });

        View overflowButton = findViewById(R.id.overflow_button);
        overflowContainer = findViewById(R.id.overflow_container);
        bumpFooterSeparator = findViewById(R.id.bump_action_separator);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.tormero_green);

        // Opening the overflow menu also dismisses the bump tooltip so the two never overlap.
        overflowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.showPopupMenu();
                setBumpTooltipVisibility(View.GONE);
            }
        });

        bumpHelper.init();
        alertBarContainer = (FrameLayout) this.findViewById(R.id.alert_bar_fragment_container);
    }

    /**
     * The bundle is dereferenced directly, so callers must pass a non-null one. A present "item"
     * parcel renders locally at once; otherwise the id path fetches the item from the network.
     */
    private void loadBundle(Bundle bundle) {
        item = bundle.getParcelable("item");
        if (item != null) {
            String serverTimeString = bundle.getString("serverTime");
            // Cleared first so that a value left over from an earlier load is never reused when
            // the new bundle has no time.
            serverTime = null;
            try {
                // A missing or empty string skips parsing. A parse exception is swallowed, and
                // both cases leave serverTime null for the fallback below.
                if (StringUtils.isNotEmpty(serverTimeString)) {
                    serverTime = new DateTime(serverTimeString);
                }
            } catch (Exception e) {
                // Unparseable time; fall back to the current time below
            }
            if (serverTime == null) {
                // Falls back to the device clock in UTC, so bump timing is then measured against
                // local time rather than the server's.
                serverTime = DateTime.now(TimeZone.getTimeZone("UTC"));
            }

            controller.setItemAndServerTime(item, serverTime);
            controller.loadUI(true /* isLocalRefresh */);
        } else {
            itemId = bundle.getLong("itemId", -1L);
            isExternal = bundle.getBoolean("activity_started_externally");

            // For example, extras with no "itemId" key yield the default -1, and an id of 0 is
            // rejected the same way; both show the not-found dialog, which finishes the activity.
            if (itemId != 0 && itemId != -1L) {
                controller.retrieveItemFromNetwork(itemId);
            } else {
                showMissingItemDialog();
            }
        }
    }

    /**
     * Stores whichever of item or id is known, never both. The item wins, so the restored activity
     * takes the local-render path in loadBundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (item != null) {
            outState.putParcelable("item", item);
        } else if (itemId != -1L) {
            outState.putLong("itemId", itemId);
            outState.putBoolean("activity_started_externally",
                    isExternal);
        }

        if (serverTime != null) {
            outState.putString("serverTime", serverTime.toString());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.my_item_dashboard_page_title);
        }
    }

    /**
     * Bump purchase results are consumed first. After that, any result other than RESULT_OK is
     * ignored for every request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * if the purchase can be handled we're done
         */
        if (bumpController.handledBumpPurchase(requestCode, resultCode, data)
                || resultCode != RESULT_OK) {
            return;
        }
        // For request code 13, a result carrying an "item" extra triggers a controller reload.
        // Without that extra, the screen is rebuilt from the original launch extras through
        // loadBundle.
        if (requestCode == 13) {
            if (data != null && data.hasExtra("item")) {
                data.getParcelableExtra("item");
                controller.reloadItem(true);
            } else {
                loadBundle(getIntent().getExtras());
            }
        } else if (requestCode == 11) {
            controller.reloadItem(true);

        }
    }

    /**
     * Pending countdown ticks are removed so the runnable cannot call the controller after
     * destruction. Nulling bumpHelper makes the late fade-out callback in closeAlertBar skip its
     * tooltip check.
     */
    @Override
    protected void onDestroy() {
        bumpHelper.onDestroy();
        bumpHelper = null;
        bumpController = null;
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        timerHandler = null;
        super.onDestroy();
    }

    @Override
    public String getAnalyticsScreenName() {
        return "ItemDashboard";
    }


    /**
     * Tooltip and overlay always change visibility together; the overlay exists only while the
     * tooltip is shown.
     */
    final void setBumpTooltipVisibility(int visibility) {
        bumpTooltip.setVisibility(visibility);
        invisibleOverlay.setVisibility(visibility);
    }

    private void showMissingItemDialog() {
        genericDialogDisplayer.showAppStyleErrorDialogWithFinishButton(R.string.title_item_not_found,
                R.string.msg_item_not_found);
    }

    @Override
    public void finish() {
        if (isExternal) {
            activityController.launchMyOffersActivity();
        }
        super.finish();
    }

    /**
     * Pull-to-refresh reloads only the discussions. The spinner is stopped later through the
     * callback's stopSwipeRefreshing.
     */
    @Override
    public void onRefresh() {
        controller.retrieveDiscussionList(false);
    }

    @Override
    public void onBumpButtonPressed(String productId) {
        bumpController.bumpItem(serverTime, productId);
    }

    @Override
    public void reloadItem() {
        controller.reloadItem(false);
    }


    // Bump Functionality
    BumpHelper bumpHelper;
    CountdownTextHelper countdownTextHelper;
    Handler timerHandler;
    long millisTimeFooterCounterStarted;

    /**
     * The listener detaches itself before closing, so repeated taps during the 200 ms fade cannot
     * restart the close animation or log the event twice.
     */
    private View.OnClickListener bumpBannerCloseBtnListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            EventTracker.trackEvent("ItemDashboard_BumpBanner_X-Button_click");
            v.setOnClickListener(null);
            closeAlertBar();
        }
    };

    /**
     * Replaces whatever banner the container holds with the bump call-to-action. A pending
     * countdown handler is not touched here.
     */
    final void inflateBumpNotification() {
        alertBarContainer.removeAllViews();
        alertBarContainer.setVisibility(View.VISIBLE);
        alertBarView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout
                .layout_bump_alert, alertBarContainer, true);
        final View bumpFooterButton = alertBarView.findViewById(R.id.bump_button);

        // Because alertBarView is the container, this brings it back to full opacity after an
        // earlier closeAlertBar fade to 0. Clearing the listener drops closeAlertBar's end
        // callback, which would otherwise remove the new banner when it fired.
        alertBarView.animate()
                .alpha(1f)
                .setDuration(100)
                .setListener(null);

        // The listener is removed while startBump runs and restored afterwards, so a click
        // arriving during the call finds no handler.
        bumpFooterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.trackEvent("ItemDashboard_Bump-Button_click");
                bumpFooterButton.setOnClickListener(null);
                bumpController.startBump(item, serverTime);
                bumpFooterButton.setOnClickListener(this);
            }
        });

        View alertCloseBtn = alertBarView.findViewById(R.id.bump_alert_close_btn);
        alertCloseBtn.setOnClickListener(bumpBannerCloseBtnListener);
        EventTracker.trackEvent("ItemDashboard_BumpBanner_view");

    }

    /**
     * Does nothing until a banner has been inflated at least once. Otherwise it fades the
     * container out over 200 ms and only then clears it and hides the separator.
     */
    final void closeAlertBar() {
        if (alertBarView != null) {
            alertBarView.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            alertBarContainer.removeAllViews();
                            alertBarContainer.setVisibility(View.GONE);
                            bumpFooterSeparator.setVisibility(View.GONE);
                            boolean isItemSold = ItemDetailHelper.isSold(item);
                            // The tooltip appears at most once per install, since the pref is set
                            // before showing it. It also requires an unsold, bumpable item and a
                            // live bumpHelper.
                            if (!bumpPrefs.getBumpActionTooltipShown() && !isItemSold && bumpHelper != null
                                    && bumpHelper.isBumpable(item, bumpPrefs)) {
                                bumpPrefs.setBumpActionTooltipShown();
                                setBumpTooltipVisibility(View.VISIBLE);
                            }
                        }
                    });
        }

    }

    /**
     * Shows the countdown banner and starts ticking from timeRemaining milliseconds. Any earlier
     * ticks are cancelled first so two runnables never update the same text.
     */
    final void inflateBumpTimerNotification(final long timeRemaining) {
        alertBarContainer.removeAllViews();
        alertBarContainer.setVisibility(View.VISIBLE);
        alertBarView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout
                .layout_bump_timer_alert, alertBarContainer, true);
        alertBarView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.bump_fade_in));
        ViewStub countdownView = (ViewStub) alertBarView.findViewById(R.id.bump_timer_remaining);
        countdownTextHelper = new CountdownTextHelper(countdownView, 20, 10)
                .setUnitHr("HOURS")
                .setUnitMin("MINS")
                .setUnitSec("SEC");

        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }

        alertBarView.animate()
                .alpha(1f)
                .setDuration(100)
                .setListener(null);

        startFooterBumpTimer(timeRemaining);

        View alertCloseBtn = alertBarView.findViewById(R.id.bump_alert_close_btn);
        alertCloseBtn.setOnClickListener(bumpBannerCloseBtnListener);
        EventTracker.trackEvent("ItemDashboard_BumpBannerCountdown_view");
    }

    /**
     * Records the wall-clock start and posts a self-rescheduling runnable on the timer handler.
     * Because new Date() is used, changing the device clock shifts the displayed time.
     */
    private void startFooterBumpTimer(final long timeRemaining) {
        if (timerHandler == null) {
            timerHandler = new Handler();
        } else {
            timerHandler.removeCallbacksAndMessages(null);
        }

        // Initialize timer values
        millisTimeFooterCounterStarted = new Date().getTime();

        // The first tick is posted without delay, so the countdown text appears immediately.
        timerHandler.post(new Runnable() {
            @Override
            public void run() {
                long now = new Date().getTime();
                long millisElapsed = now - millisTimeFooterCounterStarted;

                // Count down the time left
                long timeLeft = timeRemaining - millisElapsed;

                if (timeLeft > 0) {
                    countdownTextHelper.setTime(timeLeft);
                    // Schedule the next tick at the next minute or second boundary
                    if (timeLeft > CountdownTextHelper.timeUnitSwitchOver()) {
                        long diff = (timeLeft / 60000L) * 60000L;
                        timerHandler.postDelayed(this, timeLeft - diff + 1);
                    } else {
                        // Below the switch-over, ticks align to seconds. For example, timeLeft
                        // 4300 gives diff 4000 and a delay of 301 ms.
                        long diff = (timeLeft / 1000L) * 1000L;
                        timerHandler.postDelayed(this, timeLeft - diff + 1);
                    }
                } else if (!isFinishing()) {
                    // The timer ran out; reload the item to refresh the layout
                    controller.reloadItem(false);
                }
            }
        });
    }

    /**
     * Receives every view update from the controller and applies it to the held activity. Being
     * static, it reaches activity state only through this explicit reference.
     */
    private static class ItemDashboardActivityControllerCallbackImpl implements
            ItemDashboardController.Callback {
        final ItemDashboardActivity activity;

        ItemDashboardActivityControllerCallbackImpl(ItemDashboardActivity activity) {
            this.activity = activity;
        }

        /**
         * Item-not-found dialog whose single button closes the screen.
         */
        @Override
        public void showError() {
            DialogHelper.show(new TormeRoDialogFragment.Builder(activity.getApplicationContext())
                            .setTitle(R.string.error_dialog_title)
                            .setMessage(R.string.error_item_not_found)
                            .setNeutralButton(R.string.dialog_ok_button_text, new TormeRoDialogInterface
                                    .OnClickListener() {
                                @Override
                                public void onClick(TormeRoDialogInterface dialog) {
                                    activity.finish();
                                }
                            })
                            .build()
                    , activity.getSupportFragmentManager());
        }

        /**
         * serverTime is taken from the status before the success check, so it is updated even when
         * the call fails. On success, only the header and alert bar are loaded here, not the full
         * loadUI.
         */
        @Override
        public void onRetrievedItemFromNetwork(@NonNull ItemResponse itemResponse) {
            activity.serverTime = itemResponse.getStatus().getServerTime();
            if (itemResponse.isSuccess()) {
                activity.item = itemResponse.getItem();
                activity.serverTime = itemResponse.getStatus().getServerTime();

                activity.controller.setItemAndServerTime(activity.item, activity.serverTime);
                activity.controller.loadHeaderUI();
                activity.controller.loadAlertBar();
            } else {
                showError();
            }
        }

        /**
         * Uses the message derived from the Retrofit error, or the generic text when none is
         * available. Unlike the other error dialogs, this one leaves the activity open.
         */
        @Override
        public void showError(RetrofitError retrofitError) {
            String errorMessage = ErrorHelper.getErrorMessage(retrofitError, activity.getString(R.string
                    .error_generic_issue));
            DialogHelper.showDialog(activity, R.string.error_dialog_title, errorMessage);
        }

        @Override
        public void showForbiddenError() {
            DialogHelper.show(new TormeRoDialogFragment.Builder(activity.getApplicationContext())
                            .setTitle(R.string.error_dialog_title)
                            .setMessage(R.string.error_not_item_seller)
                            .setNeutralButton(R.string.dialog_ok_button_text, new TormeRoDialogInterface
                                    .OnClickListener() {
                                @Override
                                public void onClick(TormeRoDialogInterface dialog) {
                                    activity.finish();
                                }
                            })
                            .build()
                    , activity.getSupportFragmentManager());
        }

        @Override
        public void showArchiveConfirmation(final Item item) {
            DialogHelper.show(new TormeRoDialogFragment.Builder(activity.getApplicationContext())
                            .setTitle(String.format("%s %s", activity.getString(R.string.archive), item.getTitle()))
                            .setMessage(R.string.archive_item_descriptor)
                            .setPositiveButton(2131296472, new TormeRoDialogInterface.OnClickListener() {
                                @Override
                                public void onClick(TormeRoDialogInterface dialog) {
                                    activity.controller.archiveItem();
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.cancel, new TormeRoDialogInterface.OnClickListener() {
                                @Override
                                public void onClick(TormeRoDialogInterface dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .build()
                    , activity.getSupportFragmentManager());
            activity.controller.resetArchiveClickable();
        }

        @Override
        public void showMarkAsSoldConfirmation() {
            DialogHelper.show(new TormeRoDialogFragment.Builder(activity.getApplicationContext())
                            .setTitle(R.string.mark_as_sold)
                            .setMessage(R.string.mark_as_sold_item_descriptor)
                            .setPositiveButton(R.string.ok, new TormeRoDialogInterface.OnClickListener() {
                                @Override
                                public void onClick(TormeRoDialogInterface dialog) {
                                    activity.controller.markAsSold();
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.cancel_string, new TormeRoDialogInterface.OnClickListener() {
                                @Override
                                public void onClick(TormeRoDialogInterface dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .build()
                    , activity.getSupportFragmentManager());
            activity.controller.resetMarkAsSoldClickable();
        }

        @Override
        public void updateHeaderUI(ItemDashboardController.HeaderViewModel headerViewModel) {
            activity.title.setText(headerViewModel.getItemName());

            Double price = Double.valueOf(headerViewModel.getPrice());
            int viewCount = headerViewModel.getViewCount();
            boolean shouldDisplayItemViewCount = LeanplumConstants.displayItemViewCountAD;

            if (shouldDisplayItemViewCount && viewCount > 0) {
                activity.priceAndViewCount.setText(String.format(activity.getResources().getString(R.string
                                .item_dashboard_price_and_view_count_format),
                        CurrencyInputFilter.getCurrencyFormatInstance().format(price),
                        new CountUtil(new ResourceProvider.Impl(activity.getBaseContext())).getViewCountString(viewCount)));
            } else {
                activity.priceAndViewCount.setText(CurrencyInputFilter.getCurrencyFormatInstance().format(price));
            }

            // Loads the header image fitted and center-cropped with rounded corners, and shows the
            // placeholder drawable if loading fails.
            Picasso.get()
                    .load(headerViewModel.getImageUri())
                    .fit()
                    .centerCrop()
                    .transform(new RoundedCornersTransform())
                    .error(R.drawable.bulk_item_placeholder)
                    .into(activity.itemImage);
        }

        @Override
        public void updateDiscussionsUI(List<ItemDashboardController.DiscussionsViewModel> discussionsViewModels) {
            activity.itemDashboardAdapter.setDiscussionsList(discussionsViewModels);
            activity.itemDashboardAdapter.notifyDataSetChanged();
        }

        @Override
        public void setupPrimaryActionButton(ItemDashboardController.ItemDashboardAction primaryButtonViewModel) {
            setupActionButton(activity.primaryActionButton, primaryButtonViewModel);
        }

        @Override
        public void setupSecondaryActionButton(ItemDashboardController.ItemDashboardAction secondaryButtonViewModel) {
            setupActionButton(activity.secondaryActionButton, secondaryButtonViewModel);
        }

        /**
         * A title of 0 hides the button and leaves its old text and listener in place. Since the
         * same Button is reused, a style value other than 1 or 2 keeps whatever background and
         * color the previous call set.
         */
        private void setupActionButton(Button actionButton, ItemDashboardController.ItemDashboardAction
                actionButtonViewModel) {
            if (actionButtonViewModel.getTitle() == 0) {
                actionButton.setVisibility(View.GONE);
                return;
            }

            actionButton.setText(actionButtonViewModel.getTitle());
            actionButton.setOnClickListener(actionButtonViewModel.getClickListener());
            actionButton.setVisibility(View.VISIBLE);

            // 1: primary style, 2: alert style
            switch (actionButtonViewModel.getButtonStyle()) {
                case 1:
                    actionButton.setBackgroundResource(R.drawable.bg_button_green_selectable);
                    actionButton.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color
                            .white_22));
                    break;
                case 2:
                    actionButton.setBackgroundResource(R.drawable.bg_button_red_selectable);
                    actionButton.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color
                            .red));
                    break;
            }
        }

        @Override
        public void showOverflowActionButtons(ItemDashboardController.ItemDashBoardOverflowItem[] overflowMenuItemList) {
            View targetView = activity.findViewById(2131820872);
            PopupMenu popup = new PopupMenu(activity, targetView);
            for (int i = 0; i < overflowMenuItemList.length; ++i) {
                MenuItem menuItem = popup.getMenu().add(overflowMenuItemList[i].getTitle());
                menuItem.setOnMenuItemClickListener(overflowMenuItemList[i].getClickListener());
            }
            popup.show();
        }

        @Override
        public void showItemShareSheet(Uri shareUri) {
            DialogHelper.show(
                    ShareSheetFragment.newItemShareInstance(shareUri,
                            "ItemDashboard")
                    , activity.getSupportFragmentManager());
            activity.controller.resetShareSheetClickable();
        }

        @Override
        public void onArchiveSuccess() {
            SharedUserPrefs prefs = SharedUserPrefs.init(activity.getApplicationContext());
            if (!prefs.isItemsArchived()) {
                prefs.setItemsArchived(true);
            }
            activity.finish();
        }

        @Override
        public void onRelistSuccess() {
            Toast.makeText(activity, R.string.relist_toast_message, Toast.LENGTH_LONG).show();
        }

        @Override
        public void stopSwipeRefreshing() {
            if (activity.swipeRefreshLayout != null && activity.swipeRefreshLayout.isRefreshing()) {
                activity.swipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void updateItem(Item returnItem, DateTime returnTime, boolean isLocalRefresh) {
            activity.item = returnItem;
            activity.serverTime = returnTime;
            activity.controller.setItemAndServerTime(returnItem, returnTime);
            activity.controller.loadUI(isLocalRefresh);
        }

        @Override
        public void initTimer(long timeRemaining) {
            activity.inflateBumpTimerNotification(timeRemaining);
        }

        @Override
        public void initBumpNotification() {
            activity.inflateBumpNotification();
        }

        @Override
        public void removeBumpFooter() {
            activity.closeAlertBar();
        }

        @Override
        public void hideOverflow() {
            activity.overflowContainer.setVisibility(View.GONE);
        }

        @Override
        public void showOverflow() {
            activity.overflowContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forwards a tapped discussion's chat id to the chat screen; no other adapter events are
     * handled.
     */
    private static class ItemDashboardAdapterCallbackImpl implements ItemDashboardAdapter.Callback {
        final ItemDashboardActivity activity;

        ItemDashboardAdapterCallbackImpl(ItemDashboardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(long chatId) {
            activity.activityController.openChatActivity(chatId);
        }
    }

}
