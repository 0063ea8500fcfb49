/*
 * Runs a screen for one item that shows a header (title, price with view count, image), two action
 * buttons, an overflow menu, a paged discussion list and an optional promo footer bar. The
 * activity is the View and Adapter.Callback side of ItemDashboardContract: it builds an
 * ItemDashboardController that fetches and decides, and the controller's results come back through
 * the view methods here, while the adapter reports discussion taps and paging requests. The item
 * comes from saved state or intent extras, either as a parcelable Item or as an id to fetch, and a
 * deep-link action is run once after a successful fetch. onStart starts the controller and onStop
 * stops it and marks the dashboard stale, so the next start reloads the item. Loads show a
 * progress dialog or spinner first, and most result and error callbacks clear them through
 * stopSwipeRefreshingAndPaginationSpinner.
 */
package com.tormero.android.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dashboard.dagger.DaggerItemDashboardComponent;
import com.tormero.android.dashboard.dagger.ItemDashboardComponent;
import com.tormero.android.dashboard.dagger.ItemDashboardModule;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.fragments.dialog.TormeRoDialogFragment;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.share.ShareSheetFragment;
import com.tormero.android.utils.CountUtil;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ItemDetailHelper;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ProgressDialogCallback;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoDialogInterface;
import com.tormero.android.views.buttons.TormeRoSpecialButton;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class ItemDashboardActivity extends BaseTormeRoActivity implements SwipeRefreshLayout.OnRefreshListener,
                                                                          ItemDashboardContract.View,
                                                                          ItemDashboardContract.Adapter.Callback
{
    /**
     * Fade-in time for the promo alert bar, in milliseconds as taken by
     * ViewPropertyAnimator.setDuration.
     */
    private final int ALERT_BAR_VIEW_FADE_IN_DURATION = 100;
    /**
     * Fade-out time in milliseconds; closeAlertBar runs only when this fade ends.
     */
    private final int ALERT_BAR_VIEW_FADE_OUT_DURATION = 200;

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shared progress dialog, shown before a load in loadBundle, updateItem and onActivityResult
     * and dismissed in stopSwipeRefreshingAndPaginationSpinner.
     */
    private ProgressDialogCallback progressDialogCallback;

    /**
     * Created in onCreate; onStart, onStop, onDestroy and every callback below dereference it, so
     * they depend on onCreate having finished.
     */
    private ItemDashboardController controller;
    private ItemDashboardAdapter itemDashboardAdapter;
    /**
     * Built in inject and handed to both the controller and the adapter.
     */
    private ItemDashboardComponent itemDashboardComponent;
    private View paginationSpinner;
    /**
     * Pending deep-link action, read only in onRetrievedItemFromNetwork and cleared before it runs
     * so it fires at most once per value; it is saved across recreation but only read back when
     * the bundle carries no item.
     */
    private String itemDashboardDeeplinkAction;

    private View promoTooltip;
    private View invisibleOverlay;
    private View overflowContainer;
    private FrameLayout alertBarContainer;
    private ViewGroup alertBarView;
    private View footerSeparator;

    /**
     * -1 means no id is known; loadBundle treats both -1 and 0 as a missing item. onStart,
     * onRefresh and reloads all use this id.
     */
    private long itemId = -1;
    /**
     * Set from the bundle, a successful network response or updateItem; saved as a parcelable in
     * onSaveInstanceState.
     */
    private Item item;
    private TextView title;
    private TextView priceAndViewCount;
    private ImageView itemImage;
    private Button primaryActionButton;
    private Button secondaryActionButton;

    private Handler timerHandler;

    /**
     * These injected fields are filled by itemDashboardComponent.inject(this) in inject().
     */
    @Inject
    ImageUtil imageUtil;

    @Inject
    CurrentUserRepository currentUserRepository;

    @Inject
    Picasso picassoInstance;

    @Inject
    ResourceProvider resourceProvider;

    @Inject
    ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper;

    @Inject
    ItemPromoGlobalHelper itemPromoGlobalHelper;

    @Override
    public int getContentViewLayoutId()
    {
        // The layout must contain every id looked up in onCreate and initComponents, or the later
        // view calls fail with a null view.
        return R.layout.activity_item_dashboard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        navigator.setTitle(R.string.item_dashboard_title);
        navigator.setAnalyticsIdentifier("ItemDashboard");

        // DateUtils is built here from the injected ResourceProvider and passed to the controller.
        DateUtils dateUtils = new DateUtils(resourceProvider);

        progressDialogCallback = new ProgressDialogCallback.ProgressDialogImpl(this);

        // itemDashboardComponent and the injected fields must already be set here, since they go
        // straight into the controller; the activity is passed as the contract View that the
        // controller reports to.
        controller = new ItemDashboardController(this,
                imageUtil,
                dateUtils,
                progressDialogCallback,
                itemDashboardComponent,
                resourceProvider,
                itemPromoLogicDisplayHelper);

        // The activity fills two constructor parameters; as Adapter.Callback it receives
        // onDiscussionClick, onNewPositionFetched and onItemPerformanceClick.
        itemDashboardAdapter = new ItemDashboardAdapter(this, this, itemDashboardComponent);
        RecyclerView discussionList = findViewById(R.id.discussion_list);
        discussionList.setAdapter(itemDashboardAdapter);

        // Hidden again by stopSwipeRefreshingAndPaginationSpinner, which dereferences it without a
        // null check, so it must be set before any result arrives.
        paginationSpinner = findViewById(R.id.pagination_spinner);

        // Initialize Views
        initComponents();

        // Saved state takes priority over the intent, so a recreated activity restores the item,
        // or the id and deep-link action, it had rather than re-reading the launch extras.
        if (savedInstanceState != null)
        {
            loadBundle(savedInstanceState);
        }
        else
        {
            loadBundle(getIntent().getExtras());
        }
    }

    @Override
    public int getBaseActionMenuId()
    {
        return R.menu.empty_menu;
    }

    @Override
    protected void inject(Bundle savedInstanceState)
    {
        // The saved state is handed to the module, so objects it provides can see the restored
        // bundle.
        itemDashboardComponent = DaggerItemDashboardComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .itemDashboardModule(new ItemDashboardModule(savedInstanceState))
                .build();

        // Fills the @Inject fields of this activity from the component just built.
        itemDashboardComponent.inject(this);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Runs on every start, including returns from other screens, with whatever itemId
        // loadBundle set.
        controller.start(itemId);

        // The flag is set in onStop, so coming back to a stopped dashboard reloads the item
        // through controller.reloadItem.
        if (EventCoordinator.isItemDashBoardStale())
        {
            reloadItemIfNeeded();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result reloads the item, whatever the request code; the progress dialog is shown
        // first and dismissed when the reload reports back.
        if (resultCode == RESULT_OK)
        {
            progressDialogCallback.showProgressDialog(R.string.please_wait);
            reloadItemIfNeeded();
        }
        else if (resultCode == RESULT_CANCELED && (item == null || controller == null))
        {
            // A canceled result while the item or controller is null is sent as a non-fatal
            // report; Objects.toString writes the text null for a null argument instead of
            // throwing.
            String itemString = Objects.toString(item, "null");
            String controllerString = Objects.toString(controller, "null");
            String errorString = "Invalid state in Item Dashboard:\nitem = "
                    + itemString + "\ncontroller = " + controllerString;
            LogHelper.eReportNonFatal(ItemDashboardActivity.class, new Exception(errorString));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Only one key is written: the full item if known, else the id; loadBundle reads item
        // first and falls back to itemId with -1 as default.
        if (item != null)
        {
            outState.putParcelable("item", item);
        }
        else if (itemId != -1)
        {
            outState.putLong("itemId", itemId);
        }

        // Kept so a pending deep-link action survives recreation when only an id was saved.
        if (itemDashboardDeeplinkAction != null)
        {
            outState.putString("itemDashboardDeeplinkAction", itemDashboardDeeplinkAction);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop()
    {
        // The controller is stopped and the screen marked stale before super.onStop, so the next
        // onStart triggers a reload.
        controller.stop();
        EventCoordinator.setItemDashBoardStale();
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        if (timerHandler != null)
        {
            // A null token removes every pending callback and message on this handler.
            timerHandler.removeCallbacksAndMessages(null);
        }
        timerHandler = null;
        // Controller cleanup runs before super.onDestroy while the activity is still intact.
        controller.cleanup();
        super.onDestroy();
    }

    /* ItemDashboardContract.View */

    @Override
    public void showError()
    {
        // Used for an unsuccessful response; tapping OK finishes the activity.
        stopSwipeRefreshingAndPaginationSpinner();
        genericDialogDisplayer.showCancelableAppStyleError(R.string.generic_error_title,
                                                           R.string.generic_error_sorry_something_went_wrong,
                                                           R.string.dialog_ok,
                                                           new TormeRoDialogInterface.OnClickListener()
                                                           {
                                                               @Override
                                                               public void onClick(TormeRoDialogInterface dialog)
                                                               {
                                                                   finish();
                                                               }
                                                           });

    }

    @Override
    public void showError(RetrofitException retrofitError)
    {
        stopSwipeRefreshingAndPaginationSpinner();
        // The analytics identifier set in onCreate is passed along with the error.
        genericDialogDisplayer.showRetrofitError(retrofitError, navigator.getAnalyticsIdentifier());
    }

    @Override
    public void showNetworkErrorWithFinishListener()
    {
        stopSwipeRefreshingAndPaginationSpinner();
        // Same network message as showNetworkError, but the dialog's button finishes the activity.
        genericDialogDisplayer.showAppStyleErrorDialogWithFinishButton(R.string.network_error_title,
                                                                       R.string.network_error_message);
    }

    @Override
    public void showNetworkError()
    {
        stopSwipeRefreshingAndPaginationSpinner();
        // Leaves the activity open so the user can retry, for example by pulling to refresh.
        genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
    }

    @Override
    public void showForbiddenError()
    {
        stopSwipeRefreshingAndPaginationSpinner();
        // A forbidden item clears the pending deep-link action so it can never run; OK finishes
        // the screen.
        itemDashboardDeeplinkAction = null;
        genericDialogDisplayer.showCancelableAppStyleError(R.string.generic_error_title,
                                                           R.string.error_unable_to_view_item,
                                                           R.string.dialog_ok,
                                                           new TormeRoDialogInterface.OnClickListener()
                                                           {
                                                               @Override
                                                               public void onClick(TormeRoDialogInterface dialog)
                                                               {
                                                                   finish();
                                                               }
                                                           });
    }

    @Override
    public void onRetrievedItemFromNetwork(ItemResponse response)
    {
        stopSwipeRefreshingAndPaginationSpinner();
        // A response that is not a success falls through to showError, whose OK button finishes
        // the activity.
        if (response.isSuccess())
        {
            // The item is stored both here and in the controller before the header and promo
            // banner are built from it.
            item = response.getItem();
            controller.setItem(item);
            controller.loadHeaderUI();
            controller.handlePromoBannerUi();

            // Each known action clears the field before acting, so a later refresh does not repeat
            // it; an unknown value matches no case and is left set.
            if (StringUtils.isNotEmpty(itemDashboardDeeplinkAction))
            {
                switch (itemDashboardDeeplinkAction)
                {
                    case "archive":
                        itemDashboardDeeplinkAction = null;
                        controller.startArchiveAction();
                        break;
                    case "markAsSold":
                        itemDashboardDeeplinkAction = null;
                        controller.startMarkAsSold(item);
                        break;
                    case "itemPromoDeepLink":
                        itemDashboardDeeplinkAction = null;
                        // Promotion opens only when at least one promotion is available for the
                        // item; otherwise an error dialog explains the deep link could not be
                        // used.
                        if (itemPromoGlobalHelper.isAtLeastOnePromotionAvailable(item))
                        {
                            activityController.launchItemPromoteActivity(item, "deeplink");
                        }
                        else
                        {
                            this.genericDialogDisplayer.showAppStyleError(
                                    R.string.promote_deeplink_error_title,
                                    R.string.promote_deeplink_error_message);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        else
        {
            showError();
        }
    }

    @Override
    public void showArchiveConfirmation(Item item)
    {
        stopSwipeRefreshingAndPaginationSpinner();
        // The dialog title is formatted with the item's title and cut to one line by
        // setTruncateTitleAfterOneLine.
        DialogHelper.show(
                new TormeRoDialogFragment.Builder(getApplicationContext())
                        .setTitle(getString(R.string.archive_item_confirmation_title, item.getTitle()))
                        .setMessage(R.string.archive_item_confirmation_body)
                        .setPositiveButton(R.string.archive_item_confirmation_positive_button,
                                           new TormeRoDialogInterface.OnClickListener()
                                           {
                                               @Override
                                               public void onClick(TormeRoDialogInterface dialog)
                                               {
                                                   // Archiving starts only on the positive button; its
                                                   // success arrives later in onArchiveSuccess.
                                                   controller.archiveItem();
                                                   dialog.dismiss();
                                               }
                                           })
                        .setNegativeButton(R.string.archive_item_confirmation_negative_button,
                                           new TormeRoDialogInterface.OnClickListener()
                                           {
                                               @Override
                                               public void onClick(TormeRoDialogInterface dialog)
                                               {
                                                   dialog.dismiss();
                                               }
                                           })
                        .setTruncateTitleAfterOneLine(true)
                        .build(),
                getSupportFragmentManager());

        // Runs right after the dialog is shown, not after the user chooses, so the archive control
        // is clickable again while the dialog is open.
        controller.resetArchiveClickable();
    }

    @Override
    public void showMarkAsSoldConfirmation()
    {
        stopSwipeRefreshingAndPaginationSpinner();
        DialogHelper.show(
                new TormeRoDialogFragment.Builder(getApplicationContext())
                        .setTitle(R.string.mark_as_sold_confirmation_title)
                        .setMessage(R.string.mark_as_sold_confirmation_message)
                        .setPositiveButton(R.string.mark_as_sold_confirmation,
                                           new TormeRoDialogInterface.OnClickListener()
                                           {
                                               @Override
                                               public void onClick(TormeRoDialogInterface dialog)
                                               {
                                                   // Marking as sold starts only on the positive
                                                   // button; the negative button just dismisses.
                                                   controller.markAsSold();
                                                   dialog.dismiss();
                                               }
                                           })
                        .setNegativeButton(R.string.cancel,
                                           new TormeRoDialogInterface.OnClickListener()
                                           {
                                               @Override
                                               public void onClick(TormeRoDialogInterface dialog)
                                               {
                                                   dialog.dismiss();
                                               }
                                           })
                        .build(),
                getSupportFragmentManager());

        // As with archiving, clickability is restored as soon as the dialog is shown.
        controller.resetMarkAsSoldClickable();
    }

    /**
     * Updates the header UI with the correct text and transformed image.
     *
     * @param itemDashboardHeaderViewModel model used to update the header view
     */
    @Override
    public void updateHeaderUI(ItemDashboardHeaderViewModel itemDashboardHeaderViewModel)
    {
        title.setText(itemDashboardHeaderViewModel.getItemName());
        String price = itemDashboardHeaderViewModel.getPrice();

        int viewCount = itemDashboardHeaderViewModel.getViewCount();

        // For example price 20 with 5 views fills the price_and_view_count format with the display
        // price and the view-count string; a count of 0 or below shows the price alone.
        if (viewCount > 0)
        {
            // CountUtil gets a new ResourceProvider.Impl built from the base context rather than
            // the injected provider.
            CountUtil countUtil = new CountUtil(new ResourceProvider.Impl(getBaseContext()));
            String priceAndViewCountString = String.format(getResources().getString(R.string.price_and_view_count),
                                                           PriceFormatterUtil.priceForDisplay(price),
                                                           countUtil.getViewCountString(viewCount));
            priceAndViewCount.setText(priceAndViewCountString);
        }
        else
        {
            priceAndViewCount.setText(PriceFormatterUtil.priceForDisplay(price));
        }

        // The image is fitted, center-cropped and given rounded corners; if loading fails the
        // no-load icon is shown instead.
        picassoInstance.load(itemDashboardHeaderViewModel.getImageUri())
                .fit()
                .centerCrop()
                .transform(new RoundedCornersTransform())
                .error(R.drawable.id_alrt_noload_icn)
                .into(itemImage);
    }

    @Override
    public void updateDiscussionsUI(List<ItemDashboardDiscussionData> newDiscussions)
    {
        // Appends a fetched page to the adapter's list, unlike initDiscussionsUI, which replaces
        // the whole list.
        itemDashboardAdapter.addDiscussions(newDiscussions);
    }

    @Override
    public void initDiscussionsUI(List<ItemDashboardDiscussionData> discussions)
    {
        itemDashboardAdapter.setDiscussionsList(discussions);
    }

    @Override
    public void setupPrimaryActionButton(ItemDashboardAction primaryAction)
    {
        setupActionButton(primaryActionButton, primaryAction);
    }

    @Override
    public void setupSecondaryActionButton(ItemDashboardAction secondaryAction)
    {
        setupActionButton(secondaryActionButton, secondaryAction);
    }

    @Override
    public void showOverflowActionButtons(ItemDashboardOverflowItem[] itemDashboardOverflowItems)
    {
        // A new PopupMenu is built on each call, anchored to popup_anchor; items are added in
        // array order, each with its own click listener, and an empty array shows an empty popup.
        View anchorView = findViewById(R.id.popup_anchor);
        PopupMenu popupMenu = new PopupMenu(this, anchorView);

        for (int i = 0; i < itemDashboardOverflowItems.length; i++)
        {
            popupMenu.getMenu()
                    .add(itemDashboardOverflowItems[i].getTitle())
                    .setOnMenuItemClickListener(itemDashboardOverflowItems[i].getClickListener());
        }

        popupMenu.show();
    }

    @Override
    public void showItemShareSheet(Item item)
    {
        // The share sheet gets the item's full URL parsed as a Uri and the source name
        // ItemDashboard.
        DialogHelper.show(ShareSheetFragment.newItemShareInstance(this,
                                                                  item,
                                                                  Uri.parse(item.getFullUrl()),
                                                                  "ItemDashboard",
                                                                  null),
                          getSupportFragmentManager());

        // The share control is made clickable again as soon as the sheet is shown.
        controller.resetShareSheetClickable();
    }

    @Override
    public void onArchiveSuccess()
    {
        stopSwipeRefreshingAndPaginationSpinner();

        // Records once that the user has archived items, writing to the repository only when the
        // flag was still false; the screen then closes.
        CurrentUser currentUser = currentUserRepository.getCurrentUserData();
        if (!currentUser.getItemsArchived())
        {
            currentUser.setItemsArchived(true);
            currentUserRepository.updateCurrentUserData(currentUser);
        }

        this.finish();
    }

    @Override
    public void onRelistSuccess()
    {
        stopSwipeRefreshingAndPaginationSpinner();
        // After relisting the screen stays open and only a long toast confirms.
        Toast.makeText(this, R.string.item_dashboard_item_relisted, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showPaginationSpinner()
    {
        paginationSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopSwipeRefreshingAndPaginationSpinner()
    {
        // Dismisses the shared progress dialog as well, so most result and error paths end every
        // loading indicator in one call.
        progressDialogCallback.dismissProgressDialog();

        // The null check lets this run even when the swipe layout has not been assigned.
        if (swipeRefreshLayout != null)
        {
            swipeRefreshLayout.setRefreshing(false);
        }
        paginationSpinner.setVisibility(View.GONE);
    }

    @Override
    public void updateItem(Item item)
    {
        // Spinners are stopped and the progress dialog shown again at once; it stays up until the
        // next call to stopSwipeRefreshingAndPaginationSpinner after controller.loadUI.
        stopSwipeRefreshingAndPaginationSpinner();
        this.item = item;
        progressDialogCallback.showProgressDialog(R.string.please_wait);
        controller.loadUI();
    }

    /**
     * Initializes the promo footer in the item dashboard
     */
    @Override
    public void initPromoFooter(String title,
                                String message,
                                String buttonText,
                                ItemPromoLogicDisplayHelper.PromoFooterListener promoFooterListener)
    {
        // Builds a fresh footer each time, replacing any bar already in the container.
        setupPromoNotification(title, message, buttonText, promoFooterListener);
    }

    /**
     * Removes the promo footer
     */
    @Override
    public void removePromoFooter()
    {
        // Fades the bar out; the views are removed only when the fade ends.
        closeAlertBarWithAnimation();
    }


    @Override
    public void showOverflow()
    {
        overflowContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOverflow()
    {
        overflowContainer.setVisibility(View.GONE);
    }

    /* ItemDashboardContract.Adapter.Callback */

    @Override
    public void onDiscussionClick(ItemDashboardDiscussionData discussionData)
    {
        // Opens the chat for the tapped discussion, passing this screen's analytics identifier.
        activityController.openChatActivity(discussionData.getDiscussionId(), navigator.getAnalyticsIdentifier());
    }

    @Override
    public void onNewPositionFetched()
    {
        // Forwards the adapter's request for more discussions to the controller.
        controller.onNewPositionFetched();
    }

    @Override
    public void onItemPerformanceClick()
    {
        controller.launchItemPerformance();
    }

    /* SwipeRefreshLayout.OnRefreshListener */

    @Override
    public void onRefresh()
    {
        // Pull to refresh refetches by itemId; the result comes back in onRetrievedItemFromNetwork
        // or an error method, and each of these stops the refresh indicator.
        controller.retrieveItemFromNetwork(itemId);
    }

    /**
     * Initialize views
     */
    private void initComponents()
    {
        // A tap anywhere on the header container opens the item detail through the controller.
        findViewById(R.id.item_dashboard_header_container).setOnClickListener(view -> controller.goToItemDetail());

        title = findViewById(R.id.item_title);
        priceAndViewCount = findViewById(R.id.item_price_and_view_count);
        itemImage = findViewById(R.id.item_image);
        primaryActionButton = findViewById(R.id.primary_action_button);
        secondaryActionButton = findViewById(R.id.secondary_action_button);
        swipeRefreshLayout = findViewById(R.id.item_dashboard_swipe_refresh_layout);
        promoTooltip = findViewById(R.id.tooltip);
        invisibleOverlay = findViewById(R.id.invisible_view);

        // The overlay covers the screen with the tooltip, so a tap anywhere hides both.
        invisibleOverlay.setOnClickListener(view -> setPromoTooltipVisibility(View.GONE));

        View overflowButton = findViewById(R.id.overflow_action_button);
        overflowContainer = findViewById(R.id.overflow_container);
        footerSeparator = findViewById(R.id.notification_separator);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.green);
        // Opening the overflow also hides any visible promo tooltip.
        overflowButton.setOnClickListener(view -> {
            controller.showPopupMenu();
            setPromoTooltipVisibility(View.GONE);
        });
        alertBarContainer = findViewById(R.id.alert_bar_container);

    }

    /**
     * Load a given bundle of arguments. Will retrieve an item from the network if the item is not passed in.
     *
     * @param inputBundle a bundle as described
     */
    private void loadBundle(Bundle inputBundle)
    {
        // Cleared first so a value from an earlier bundle is not kept; it is only read back in the
        // id branch below.
        itemDashboardDeeplinkAction = null;
        item = inputBundle.getParcelable("item");

        if (item != null)
        {
            // itemId is taken from the item so onStart, onRefresh and reloads work the same as for
            // an id-only launch.
            itemId = item.getId();
            controller.setItem(item);
            // The progress dialog is shown before the controller builds the UI from the item
            // passed in.
            progressDialogCallback.showProgressDialog(R.string.please_wait);
            controller.initUIWithItem(item);
        }
        else
        {
            // A bundle without itemId yields -1, which leads to the missing-item dialog.
            itemId = inputBundle.getLong("itemId", -1);

            if (inputBundle.containsKey("itemDashboardDeeplinkAction"))
            {
                itemDashboardDeeplinkAction = inputBundle.getString("itemDashboardDeeplinkAction");
            }

            // An id of 0 or the -1 fallback shows the missing-item dialog. Every other value is
            // fetched from the network.
            if (itemId != 0 && itemId != -1)
            {
                controller.retrieveItemFromNetwork(itemId);
            }
            else
            {
                showMissingItemDialog();
            }
        }
    }

    private void reloadItemIfNeeded()
    {
        // Reloads by the current itemId; the controller decides whether a reload is done.
        controller.reloadItem(itemId);
    }

    private void showMissingItemDialog()
    {
        // Shown when no usable id was given; its button finishes the activity.
        genericDialogDisplayer.showAppStyleErrorDialogWithFinishButton(R.string.network_generic_error_title,
                                                                       R.string.network_generic_error_message);
    }

    private void setupActionButton(Button button, ItemDashboardAction action)
    {
        // A title resource of 0 means the action has nothing to show, so the button is hidden and
        // keeps its old listener.
        if (action.getTitle() == 0)
        {
            button.setVisibility(View.GONE);
        }
        else
        {
            button.setText(action.getTitle());
            button.setOnClickListener(action.getClickListener());
            button.setVisibility(View.VISIBLE);

            // 1 = filled green style, 2 = bordered grey style
            switch (action.getButtonStyle())
            {
                // A style matching neither case leaves the button's background and text color as
                // they were.
                case ItemDashboardController.ButtonStyle.GREEN:
                    button.setBackgroundResource(R.drawable.green_rounded_selector);
                    // ContextCompat.getColor resolves the color resource to a color int for
                    // setTextColor.
                    button.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                    break;
                case ItemDashboardController.ButtonStyle.GRAY:
                    button.setBackgroundResource(R.drawable.grey_rounded_selector);
                    button.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.medium_grey));
                    break;
            }
        }
    }

    private void setPromoTooltipVisibility(int visibility)
    {

        // Determine which tooltip message to display before revealing the tooltip
        if (visibility == View.VISIBLE)
        {
            // The tooltip text is only replaced when the footer should show; otherwise the
            // layout's own text stays.
            TextView tooltipText = promoTooltip.findViewById(R.id.promo_text);
            if (itemPromoLogicDisplayHelper.shouldShowPromoteFooterInItemDashboard(item))
            {
                tooltipText.setText(R.string.item_promo_tooltip);
            }

        }

        // Tooltip and overlay always share visibility, so the overlay's tap handler can dismiss
        // the tooltip.
        promoTooltip.setVisibility(visibility);

        invisibleOverlay.setVisibility(visibility);
    }

    // REGION Promo Footer

    private void setupPromoNotification(
            String title,
            String message,
            String buttonText,
            ItemPromoLogicDisplayHelper.PromoFooterListener promoFooterListener)
    {
        // Old views are removed first so only one footer bar is shown at a time.
        alertBarContainer.removeAllViews();
        alertBarContainer.setVisibility(View.VISIBLE);
        inflatePromoBottomBar(title, message, buttonText, promoFooterListener);
    }

    private void inflatePromoBottomBar(
            String title,
            String message,
            String buttonText,
            ItemPromoLogicDisplayHelper.PromoFooterListener promoFooterListener)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // With attachToRoot true, inflate returns the root, so alertBarView refers to
        // alertBarContainer and the fades and findViewById calls below act on the container.
        alertBarView = (ViewGroup) layoutInflater.inflate(R.layout.alert_bar_promote, alertBarContainer, true);
        // Fades the bar in to full opacity.
        startAlertBarWithAnimation();
        TextView msgTitle = alertBarView.findViewById(R.id.msg_title);
        TextView msgContent = alertBarView.findViewById(R.id.msg_content);
        msgTitle.setText(title);
        msgContent.setText(message);
        TormeRoSpecialButton tormeRoSpecialButton = alertBarView.findViewById(R.id.promote);
        tormeRoSpecialButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v)
            {
                // The promote tap is handed to the listener passed to initPromoFooter.
                promoFooterListener.onPromoteButtonClick();
            }
        });

        tormeRoSpecialButton.setText(buttonText);

        View closeButton = alertBarView.findViewById(R.id.close);
        closeButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v)
            {
                promoFooterListener.onCloseButtonClick();
                // The close button's listener is removed after the first tap so repeated taps do
                // not call onCloseButtonClick again.
                v.setOnClickListener(null);
                closeAlertBarWithAnimation();
            }
        });

    }

    private void startAlertBarWithAnimation()
    {
        // With no bar inflated yet, nothing is animated, so removePromoFooter before
        // initPromoFooter does nothing.
        if (alertBarView != null)
        {
            alertBarView.animate()
                    .alpha(1f)
                    .setDuration(ALERT_BAR_VIEW_FADE_IN_DURATION)
                    .setListener(null)
                    .start();
        }
    }

    private void closeAlertBarWithAnimation()
    {
        if (alertBarView != null)
        {
            alertBarView.animate()
                    .alpha(0f)
                    .setDuration(ALERT_BAR_VIEW_FADE_OUT_DURATION)
                    .setListener(new AnimatorListenerAdapter()
                    {
                        @Override
                        public void onAnimationEnd(Animator animation)
                        {
                            // Runs only when the fade-out ends, so the views stay in place for the
                            // whole animation.
                            closeAlertBar();
                        }
                    })
                    .start();
        }
    }


    private void closeAlertBar()
    {
        // Empties and hides the container and hides the footer separator as well.
        alertBarContainer.removeAllViews();
        alertBarContainer.setVisibility(View.GONE);
        footerSeparator.setVisibility(View.GONE);
        ItemDetailHelper.isSold(item);
    }

    // ENDREGION
}
