/*
 * Runs a seller's dashboard for one item. It holds the current item and server time, and from the
 * item's sold, unlisted, payment and rating state it decides which action buttons and overflow
 * entries the screen shows. It hands view models and actions to a Callback that the screen
 * implements. Archive, mark-as-sold, relist and discussion requests report back through small
 * retrofit callback classes into the controller's on* methods, while item reloads and the combined
 * item-plus-discussions fetch use RxJava subscriptions observed on the Android main thread. Click
 * listeners read the controller's fields when tapped and use boolean flags to ignore repeat taps
 * until the screen resets them.
 */
package com.tormero.android.controller;

import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import android.view.MenuItem;
import android.view.View;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.bump.utils.BumpController;
import com.tormero.android.bump.utils.BumpHelper;
import com.tormero.android.dto.ArchiveResponse;
import com.tormero.android.dto.Discussion;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.dto.response.DiscussionsResponse;
import com.tormero.android.network.ItemServiceWrapper;
import com.tormero.android.network.MessagingServiceWrapper;
import com.tormero.android.network.NetworkComponent;
import com.tormero.android.network.UserServiceWrapper;
import com.tormero.android.tracker.EventTrackerWrapper;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ItemDetailHelper;
import com.tormero.android.utils.ProgressDialogCallback;
import com.dalrevo.android.utils.BumpPrefs;
import com.dalrevo.android.utils.LogHelper;

import hirondelle.date4j.DateTime;

import org.apache.commons.lang3.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class ItemDashboardController {

    /**
     * Sentinel id: retrieveItemFromNetwork treats it as "no item" and shows an error instead of
     * fetching.
     */
    public static final long INVALID_ID = -1L;

    /**
     * Popup menu codes returned by getPopupMenuType and dispatched in showPopupMenu; each name
     * lists the overflow entries that variant builds, and any unmatched value falls to
     * share-and-archive through the switch default.
     */
    public static final int POPUP_MENU_TYPE_ARCHIVE = 1;
    public static final int POPUP_MENU_TYPE_VIEW_RECEIPT_AND_ARCHIVE = 2;
    public static final int POPUP_MENU_TYPE_SHARE_AND_ARCHIVE = 3;
    public static final int POPUP_MENU_TYPE_RELIST_AND_ARCHIVE = 4;
    public static final int POPUP_MENU_TYPE_BUMP_AND_SHARE_AND_ARCHIVE = 5;

    /**
     * Action button codes from getActionButtonType; loadHeaderUI's default branch handles
     * MARK_AS_SOLD_AND_EDIT, so any unexpected value also gets the mark-sold and edit pair.
     */
    public static final int ACTION_BUTTON_TYPE_RATE_BUYER = 1;
    public static final int ACTION_BUTTON_TYPE_VIEW_RECEIPT = 2;
    public static final int ACTION_BUTTON_TYPE_SOLD = 3;
    public static final int ACTION_BUTTON_TYPE_MARK_AS_SOLD_AND_EDIT = 4;

    /**
     * Current item and server clock, replaced by setItemAndServerTime and by reloadItem's onNext.
     * The item may be null, which loadUI, loadHeaderUI and goToItemDetail turn into showError;
     * serverTime feeds the bump timing in loadAlertBar and the bump overflow item.
     */
    Item item;
    DateTime serverTime;

    @Inject
    EventTrackerWrapper eventTrackerWrapper;

    @Inject
    MessagingServiceWrapper messageServiceWrapper;

    @Inject
    UserServiceWrapper userServiceWrapper;

    @Inject
    ItemServiceWrapper itemServiceWrapper;

    /**
     * Tap guards: each listener clears its flag on the first accepted click and ignores later taps
     * until the screen calls the matching reset method. The archive flag is shared by the archive
     * button and the archive overflow entry, so using one blocks the other as well.
     */
    boolean isMarkAsSoldClickable = true;
    boolean isArchiveClickable = true;
    boolean isBumpClickable = true;
    boolean isShareSheetClickable = true;

    Callback callback;
    private ImageUtil imageUtil;
    private BumpHelper bumpHelper;
    private BumpPrefs bumpPrefs;
    BumpController bumpController;
    ActivityController activityController;

    /**
     * Shared by every request path: the start methods show the progress dialog and the on* result
     * handlers or Rx subscribers dismiss it.
     */
    ProgressDialogCallback progressDialogCallback;


    public ItemDashboardController(Callback callback, ImageUtil imageUtil,
            BumpHelper bumpHelper, NetworkComponent networkComponent,
            ActivityController activityController,BumpPrefs bumpPrefs,
            BumpController bumpController, ProgressDialogCallback progressDialogCallback) {

        this.callback = callback;
        this.imageUtil = imageUtil;
        this.activityController = activityController;
        // Injection runs before any network method can be called, so the wrapper fields are set
        // for the rest of the controller's life.
        networkComponent.inject(this);
        this.bumpHelper = bumpHelper;
        this.bumpPrefs = bumpPrefs;
        this.bumpController = bumpController;
        this.progressDialogCallback = progressDialogCallback;
    }

    /**
     * Only stores the values and refreshes nothing; call loadUI or loadHeaderUI afterwards to
     * redraw.
     */
    public void setItemAndServerTime(Item item, DateTime serverTime) {
        this.item = item;
        this.serverTime = serverTime;
    }

    /**
     * Builds the header from the current item, then sets up the action buttons for the item's
     * state; a null item only triggers showError.
     */
    public void loadHeaderUI() {
        if (item == null) {
            callback.showError();
            return;
        }

        // When imageUtil finds no thumbnail, the header model carries a null Uri rather than
        // failing.
        Image image = imageUtil.getThumbnailImage(item);
        Uri imageUri = null;
        if (image != null) {
            imageUri = image.getUri();
        }
        HeaderViewModel headerViewModel = new HeaderViewModel(imageUri, item.getTitle(),
                item.getPrice(), item.getViewCountOverall());
        callback.updateHeaderUI(headerViewModel);
        // Maps the action code to a button setup; SOLD gets the archive-only primary button with
        // the overflow hidden.
        switch (getActionButtonType()) {
            case ACTION_BUTTON_TYPE_RATE_BUYER:
                setupActionButtonAsRateBuyer();
                break;
            case ACTION_BUTTON_TYPE_VIEW_RECEIPT:
                setupActionButtonAsViewReceipt();
                break;
            case ACTION_BUTTON_TYPE_SOLD:
                setupActionButtonAsArchive();
                break;
            default:
                setupActionButtonAsSoldAndEdit();
                break;
        }
    }

    /**
     * Needs a non-null item because it reads item.getId(). The dialog is shown only for
     * network-triggered loads, and DiscussionListCallback dismisses it through onDiscussionsUpdate
     * or onDiscussionsUpdateFailed.
     */
    public void retrieveDiscussionList(boolean isRetrievedFromNetwork) {
        if (isRetrievedFromNetwork) {
            progressDialogCallback.showProgressDialog(2131296998);
        }
        messageServiceWrapper.getItemDiscussions(item.getId(), new DiscussionListCallback(this));
    }

    /**
     * Converts each discussion into a DEFAULT row model. For example, 3 discussions give 3 rows,
     * while 0 discussions give a single EMPTY_PLACEHOLDER row, so the list always receives at
     * least one entry.
     */
    private void loadDiscussionListUI(@NonNull List<Discussion> discussions) {
        List<DiscussionsViewModel> discussionListViewModel =
                new ArrayList<>(discussions.size());
        for (int i = 0; i < discussions.size(); i++) {
            Discussion discussion = discussions.get(i);
            discussionListViewModel.add(new DiscussionsViewModel(discussion));
        }

        if (discussionListViewModel.isEmpty()) {
            discussionListViewModel.add(new DiscussionsViewModel());
        }

        callback.updateDiscussionsUI(discussionListViewModel);
    }

    /**
     * First match wins. An unlisted item gets relist even if it is also sold. A sold item keeps
     * the archive-only menu unless it is a paid order whose actions allow rating: orderId 42 with
     * rating allowed gives VIEW_RECEIPT_AND_ARCHIVE, while orderId 0 stays ARCHIVE. A listed,
     * unsold item gets bump only when bumpHelper allows it.
     */
    private int getPopupMenuType() {
        int type = POPUP_MENU_TYPE_ARCHIVE;

        if (isUnListed(item)) {
            type = POPUP_MENU_TYPE_RELIST_AND_ARCHIVE;
        } else if (isSold()) {
            // Both checks require orderId > 0, and the second also needs a sold item whose item
            // actions allow rating.
            if (isPaymentTransaction() && isSoldNotRatedPaymentTransaction()) {
                type = POPUP_MENU_TYPE_VIEW_RECEIPT_AND_ARCHIVE;
            }
        } else {
            if (bumpHelper.isBumpAllowed(item)) {
                type = POPUP_MENU_TYPE_BUMP_AND_SHARE_AND_ARCHIVE;
            } else {
                type = POPUP_MENU_TYPE_SHARE_AND_ARCHIVE;
            }
        }

        return type;
    }

    /**
     * Logs the overflow tap before building the menu that fits the item's current state.
     */
    public void showPopupMenu() {
        eventTrackerWrapper.trackEvent("ItemDashboard_Overflow-Button_click");
        switch (getPopupMenuType()) {
            case POPUP_MENU_TYPE_ARCHIVE:
                showOverflowMenuAsArchive();
                break;
            case POPUP_MENU_TYPE_VIEW_RECEIPT_AND_ARCHIVE:
                showOverflowMenuAsViewReceiptAndArchive();
                break;
            case POPUP_MENU_TYPE_RELIST_AND_ARCHIVE:
                showOverflowMenuAsRelistAndArchive();
                break;
            case POPUP_MENU_TYPE_BUMP_AND_SHARE_AND_ARCHIVE:
                showOverflowMenuAsBumpAndShareAndArchive();
                break;
            default:
                showOverflowMenuAsShareAndArchive();
                break;
        }
    }

    /**
     * First match wins. Rating allowed beats everything. Otherwise any orderId > 0 shows the
     * receipt, even for an unsold item: an unsold item with orderId 5 gets VIEW_RECEIPT. A sold
     * item without an order gets the archive button, and everything else gets mark-as-sold plus
     * edit.
     */
    private int getActionButtonType() {
        int type;
        if (isViewRateBuyer()) {
            type = ACTION_BUTTON_TYPE_RATE_BUYER;
        } else if (isViewReceipt() && !isViewRateBuyer()) {
            type = ACTION_BUTTON_TYPE_VIEW_RECEIPT;
        } else if (isSold()) {
            type = ACTION_BUTTON_TYPE_SOLD;
        } else {
            type = ACTION_BUTTON_TYPE_MARK_AS_SOLD_AND_EDIT;
        }

        return type;
    }

    /**
     * Listed item: green mark-as-sold button, gray edit button, overflow visible.
     */
    private void setupActionButtonAsSoldAndEdit() {
        callback.setupPrimaryActionButton(createMarkAsSoldAction());
        callback.setupSecondaryActionButton(createEditAction());
        callback.showOverflow();
    }

    /**
     * Rating state: green rate-buyer button with an empty gray secondary slot.
     */
    private void setupActionButtonAsRateBuyer() {
        callback.setupPrimaryActionButton(createRateBuyerAction());
        callback.setupSecondaryActionButton(createBlankAction());
        callback.showOverflow();
    }

    /**
     * Receipt state: gray view-receipt button with an empty secondary slot.
     */
    private void setupActionButtonAsViewReceipt() {
        callback.setupPrimaryActionButton(createViewReceiptAction());
        callback.setupSecondaryActionButton(createBlankAction());
        callback.showOverflow();
    }

    /**
     * The only button setup that hides the overflow menu.
     */
    private void setupActionButtonAsArchive() {
        callback.setupPrimaryActionButton(createArchiveAction());
        callback.setupSecondaryActionButton(createBlankAction());
        callback.hideOverflow();
    }

    private boolean isUnListed(Item item) {
        return ItemDetailHelper.isUnListed(item);
    }

    private boolean isPaymentTransaction() {
        // A positive orderId marks a payment transaction; 0 or a negative value means none.
        // Callers must ensure item is non-null.
        return item.getOrderId() > 0;
    }

    private boolean isSold() {
        return ItemDetailHelper.isSold(item);
    }

    private boolean isViewRateBuyer() {
        // A null item-actions object counts as rating not allowed.
        return (ItemDetailHelper.isSold(item) && item.getItemActions() != null && item.getItemActions().isAllowRating());
    }

    private boolean isViewReceipt() {
        // Checks item for null before reading the order id, unlike isPaymentTransaction.
        return (item != null && isPaymentTransaction());
    }

    /**
     * True only for a sold item paid through an order whose actions still allow rating.
     */
    private boolean isSoldNotRatedPaymentTransaction() {
        return isPaymentTransaction() && isViewRateBuyer();
    }

    private void showOverflowMenuAsShareAndArchive() {
        // The overflow arrays are built each time the menu opens; their listeners read the
        // controller's item and flags at click time, not at build time.
        ItemDashBoardOverflowItem[] items = {
                getShareOverflowItemAction(),
                getArchiveOverflowItemAction()
        };
        callback.showOverflowActionButtons(items);
    }

    private void showOverflowMenuAsBumpAndShareAndArchive() {
        ItemDashBoardOverflowItem[] items = {
                getBumpOverflowItemAction(),
                getShareOverflowItemAction(),
                getArchiveOverflowItemAction()
        };
        callback.showOverflowActionButtons(items);
    }

    private void showOverflowMenuAsArchive() {
        ItemDashBoardOverflowItem[] items = {
                getArchiveOverflowItemAction()
        };
        callback.showOverflowActionButtons(items);
    }

    private void showOverflowMenuAsRelistAndArchive() {
        ItemDashBoardOverflowItem[] items = {
                getRelistOverflowItemAction(),
                getArchiveOverflowItemAction()
        };
        callback.showOverflowActionButtons(items);
    }

    private void showOverflowMenuAsViewReceiptAndArchive() {
        ItemDashBoardOverflowItem[] items = {
                getViewReceiptOverflowItemAction(),
                getArchiveOverflowItemAction()
        };
        callback.showOverflowActionButtons(items);
    }

    /**
     * Title 0 and a null listener make an empty placeholder for the secondary button slot.
     */
    private ItemDashboardAction createBlankAction() {
        return new ItemDashboardAction(0, ButtonStyle.GRAY, null);
    }

    /**
     * Main entry after an item is set. A null item shows an error and stops there. Otherwise the
     * header is drawn at once, the discussion fetch starts asynchronously, and the bump alert bar
     * is set up.
     */
    public void loadUI(boolean isRetrievedFromNetwork) {
        if (item == null) {
            callback.showError();
            return;
        }

        if (isRetrievedFromNetwork) {
            progressDialogCallback.showProgressDialog(2131296998);
        }
        loadHeaderUI();
        retrieveDiscussionList(isRetrievedFromNetwork);
        loadAlertBar();
    }

    /**
     * Three outcomes: a bumpable item shows the bump notification; reason 7 starts a countdown,
     * for example 3600000 remaining millis passed to initTimer; any other reason removes the bump
     * footer.
     */
    public void loadAlertBar() {
        if (bumpHelper.isBumpable(item, bumpPrefs)) {
            callback.initBumpNotification();
            return;
        } else {
            final int reason = bumpHelper.getUnableToBumpReason(item, serverTime, bumpPrefs);
            // 7: bumped recently, show the countdown until the next bump
            if (reason == 7) {
                final long totalMillisRemain =
                        bumpHelper.getTotalMillisRemainingUntilShowBump(item, serverTime);
                callback.initTimer(totalMillisRemain);
                return;
            }
        }
        callback.removeBumpFooter();
    }

    /**
     * The green button only opens a confirmation; markAsSold sends the actual request. The flag
     * stays false until resetMarkAsSoldClickable is called.
     */
    @NonNull
    private ItemDashboardAction createMarkAsSoldAction() {
        return new ItemDashboardAction(
                2131296675,
                ButtonStyle.GREEN,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null && isMarkAsSoldClickable) {
                            eventTrackerWrapper.trackEvent("ItemDashboard_MarkSold-Button_click");
                            isMarkAsSoldClickable = false;
                            callback.showMarkAsSoldConfirmation();
                        }
                    }
                });
    }

    /**
     * Opens the item editor for the current item; no tap guard, so repeated taps each navigate.
     */
    @NonNull
    private ItemDashboardAction createEditAction() {
        return new ItemDashboardAction(
                2131296674,
                ButtonStyle.GRAY,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null) {
                            eventTrackerWrapper.trackEvent("ItemDashboard_Edit-Button_click");
                            activityController.gotoUpdateItem(
                                    item, 13);
                        }
                    }
                });
    }

    /**
     * Navigates to buyer selection so the seller can rate; the item check runs at click time.
     */
    @NonNull
    private ItemDashboardAction createRateBuyerAction() {
        return new ItemDashboardAction(
                2131296676,
                ButtonStyle.GREEN,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null) {
                            eventTrackerWrapper
                                    .trackEvent("ItemDashboard_RateBuyer-Button_click");
                            activityController.gotoSelectBuyer(item);
                        }
                    }
                });
    }

    /**
     * Opens the payment receipt for the item id.
     */
    @NonNull
    private ItemDashboardAction createViewReceiptAction() {
        return new ItemDashboardAction(
                2131296678,
                ButtonStyle.GRAY,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null) {
                            eventTrackerWrapper
                                    .trackEvent("ItemDashboard_ViewReceipt-Button_click");
                            activityController.goToPaymentReceipt(item.getId());
                        }
                    }
                });
    }

    /**
     * Unlike the archive overflow entry, this button archives at once with no confirmation,
     * whether or not the item is sold.
     */
    @NonNull
    private ItemDashboardAction createArchiveAction() {
        return new ItemDashboardAction(
                2131296465,
                ButtonStyle.GRAY,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null && isArchiveClickable) {
                            eventTrackerWrapper.trackEvent("ItemDashboard_Archive-Option_click");
                            isArchiveClickable = false;
                            archiveItem();
                        }
                    }
                });
    }

    /**
     * The listener's parameter is named item and shadows the field, so the controller's item is
     * reached through ItemDashboardController.this; its full URL is parsed into the Uri for the
     * share sheet.
     */
    private ItemDashBoardOverflowItem getShareOverflowItemAction() {
        return new ItemDashBoardOverflowItem(
                2131296685,
                new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (ItemDashboardController.this.item != null && isShareSheetClickable) {
                            eventTrackerWrapper.trackEvent("ItemDashboard_Share-Option_click");
                            isShareSheetClickable = false;
                            callback.showItemShareSheet(
                                    Uri.parse(ItemDashboardController.this.item.getGetFullUrl()));
                        }
                        // Returning true marks the menu click as handled, even when the guard
                        // rejected it.
                        return true;
                    }
                });
    }

    private ItemDashBoardOverflowItem getArchiveOverflowItemAction() {
        return new ItemDashBoardOverflowItem(
                2131296682,
                new MenuItem.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Here item is the controller field, because this listener's parameter is
                        // menuItem.
                        if (item != null && isArchiveClickable) {
                            eventTrackerWrapper.trackEvent("ItemDashboard_Archive-Option_click");
                            isArchiveClickable = false;
                            // Sold items archive immediately; for unsold ones the screen's
                            // confirmation decides, and isArchiveClickable stays false until
                            // resetArchiveClickable.
                            if (ItemDetailHelper.isSold(ItemDashboardController.this.item)) {
                                // Sold items are archived right away
                                archiveItem();
                            } else {
                                // Unsold items need a confirmation first
                                callback.showArchiveConfirmation(item);
                            }
                        }
                        return true;
                    }
                });
    }

    private ItemDashBoardOverflowItem getBumpOverflowItemAction() {
        return new ItemDashBoardOverflowItem(
                2131296683,
                new MenuItem.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Guarded only by the flag; the item and serverTime are read as they are
                        // at click time and passed to the bump flow.
                        if (isBumpClickable) {
                            eventTrackerWrapper.trackEvent("ItemDashboard_Bump-Option_click");
                            isBumpClickable = false;
                            bumpController.startBump(ItemDashboardController.this.item, serverTime);
                        }
                        return true;
                    }
                });
    }

    private ItemDashBoardOverflowItem getViewReceiptOverflowItemAction() {
        return new ItemDashBoardOverflowItem(
                2131296686,
                new MenuItem.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        if (item != null) {
                            eventTrackerWrapper
                                    .trackEvent("ItemDashboard_ViewReceipt-Option_click");
                            activityController.goToPaymentReceipt(item.getId());
                        }
                        return true;
                    }
                });
    }

    private ItemDashBoardOverflowItem getRelistOverflowItemAction() {
        return new ItemDashBoardOverflowItem(
                2131296684,
                new MenuItem.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        if (item != null) {
                            eventTrackerWrapper.trackEvent("ItemDashboard_Relist-Option_click");
                            // The result comes back through RelistItemCallback to onRelistSuccess
                            // or onRelistFailed.
                            itemServiceWrapper.relistItem(item.getId(),
                                    new RelistItemCallback(ItemDashboardController.this));
                        }
                        return true;
                    }
                });
    }

    /**
     * Shows the dialog and fetches the item and its discussions together, unless the id is the
     * INVALID_ID sentinel.
     */
    public void retrieveItemFromNetwork(long itemId) {
        if (itemId == INVALID_ID) {
            callback.showError();
        } else {
            progressDialogCallback.showProgressDialog(2131296998);
            getItemAndDiscussionList(itemId);
        }
    }

    /**
     * Logs the tap before checking the item; it passes the owner's id and a source tag along to
     * item detail.
     */
    public void goToItemDetail() {
        eventTrackerWrapper.trackEvent("ItemDashboard_ItemDetail-Button_click");
        if (item != null) {
            activityController.gotoItemDetail(item.getId(), "ItemDashboard",
                    item.getOwner().getId());
        } else {
            callback.showError();
        }
    }

    /**
     * Called by DiscussionListCallback and by the zip subscriber. It always dismisses the dialog
     * and stops swipe refresh first, so the spinner ends on every outcome. A null response, an
     * unsuccessful response or a null discussion list gives a generic error, while an empty list
     * gives the placeholder row.
     */
    final void onDiscussionsUpdate(DiscussionsResponse response) {
        progressDialogCallback.dismissProgressDialog();
        callback.stopSwipeRefreshing();
        if (response == null || !response.isSuccess() || response.getDiscussions() == null) {
            callback.showError();
        } else {
            loadDiscussionListUI(response.getDiscussions());
        }
    }


    /**
     * Failed discussion fetch: same cleanup as onDiscussionsUpdate, then the error details go to
     * the screen.
     */
    final void onDiscussionsUpdateFailed(RetrofitError error) {
        progressDialogCallback.dismissProgressDialog();
        callback.stopSwipeRefreshing();
        callback.showError(error);
    }

    /**
     * Failure path for mark-as-sold requests.
     */
    final void onItemUpdateFailed(RetrofitError error) {
        progressDialogCallback.dismissProgressDialog();
        callback.showError(error);
    }

    /**
     * Flags selling data stale through EventCoordinator, then reloads the item so updateItem gets
     * its new sold state.
     */
    final void onMarkAsSoldSuccess() {
        EventCoordinator.setMyOffersSellingStale();
        reloadItem(true);
    }

    /**
     * Archive succeeded: flags selling data stale, closes the dialog and lets the screen react.
     */
    final void onArchiveSuccess() {
        EventCoordinator.setMyOffersSellingStale();
        progressDialogCallback.dismissProgressDialog();
        callback.onArchiveSuccess();
    }

    final void onArchiveFailed(RetrofitError error) {
        progressDialogCallback.dismissProgressDialog();
        callback.showError(error);
    }

    /**
     * Order: stale flag, dialog dismissal, screen notice, then a reload so the screen receives the
     * relisted item.
     */
    final void onRelistSuccess() {
        EventCoordinator.setMyOffersSellingStale();
        progressDialogCallback.dismissProgressDialog();
        callback.onRelistSuccess();
        reloadItem(true);
    }

    final void onRelistFailed(RetrofitError error) {
        progressDialogCallback.dismissProgressDialog();
        callback.showError(error);
    }

    /**
     * Needs a non-null item. The dialog shown here is closed by onArchiveSuccess or
     * onArchiveFailed; isArchiveClickable is not reset by either.
     */
    public void archiveItem() {
        progressDialogCallback.showProgressDialog(2131296998);
        itemServiceWrapper.archiveItem(item.getId(), new ArchiveCallback(this));
    }

    /**
     * Needs a non-null item; success reloads the item and failure goes to onItemUpdateFailed.
     */
    public void markAsSold() {
        progressDialogCallback.showProgressDialog(2131296998);
        itemServiceWrapper.markItemAsSold(item.getId(), new MarkAsSoldCallback(this));
    }

    /**
     * The reset methods re-enable the guarded listeners once the screen has finished with the
     * dialog or sheet they opened.
     */
    public void resetMarkAsSoldClickable() {
        isMarkAsSoldClickable = true;
    }

    public void resetArchiveClickable() {
        isArchiveClickable = true;
    }

    public void resetBumpClickable() {
        isBumpClickable = true;
    }

    public void resetShareSheetClickable() {
        isShareSheetClickable = true;
    }

    /**
     * zip waits for both the item and the discussions and emits a single combined response. If
     * either source errors, onError runs and onNext never does. Work subscribes on the io
     * scheduler and results are observed on the Android main thread, where the UI callbacks run.
     */
    private void getItemAndDiscussionList(long itemId) {
        progressDialogCallback.showProgressDialog(2131296998);
        Observable.zip(userServiceWrapper.getMyListedItemWithId(itemId),
                messageServiceWrapper.getItemDiscussions(itemId),
                new Func2<ItemResponse, DiscussionsResponse, ItemDashBoardResponse>() {
                    @Override
                    public ItemDashBoardResponse call(ItemResponse itemResponse,
                            DiscussionsResponse discussionsResponse) {
                        return new ItemDashBoardResponse(ItemDashboardController.this,
                                itemResponse, discussionsResponse);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ItemDashBoardResponse>() {
                    @Override
                    public void onCompleted() {
                        progressDialogCallback.dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable error) {
                        LogHelper.e(getClass(), new Exception(error));
                        progressDialogCallback.dismissProgressDialog();
                        // Only an HTTP 403 response maps to showForbiddenError; errors without a
                        // response, other statuses and non-retrofit errors give the generic error.
                        if (error instanceof RetrofitError
                                && ((RetrofitError) error).getResponse() != null
                                && ((RetrofitError) error).getResponse().getStatus()
                                == 403) {
                            callback.showForbiddenError();
                        } else {
                            callback.showError();
                        }
                    }

                    @Override
                    public void onNext(ItemDashBoardResponse response) {
                        // The screen receives the item response first, then the discussions are
                        // rendered through the same path used for single discussion fetches.
                        callback.onRetrievedItemFromNetwork(response.itemResponse);
                        onDiscussionsUpdate(response.discussionsResponse);
                    }
                });
    }

    /**
     * Needs a non-null item for its id. On success it replaces item and serverTime from the
     * response and hands them to updateItem with the caller's flag. Errors show retrofit details
     * when available, otherwise a generic error. It never touches the progress dialog.
     */
    public void reloadItem(final boolean isRetrievedFromNetwork) {
        long itemId = item.getId();
        userServiceWrapper.getMyListedItemWithId(itemId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ItemResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        LogHelper.e(getClass(), error);
                        if (error instanceof RetrofitError) {
                            callback.showError((RetrofitError) error);
                        } else {
                            callback.showError();
                        }
                    }

                    @Override
                    public void onNext(ItemResponse response) {
                        item = response.getItem();
                        serverTime = response.getStatus().getServerTime();
                        callback.updateItem(
                                item, serverTime, isRetrievedFromNetwork);
                    }
                });
    }

    /**
     * Implemented by the dashboard screen; the controller pushes every view change through it and
     * never touches views directly.
     */
    public interface Callback {
        void updateHeaderUI(HeaderViewModel headerViewModel);

        void stopSwipeRefreshing();

        void initBumpNotification();

        void initTimer(long totalMillisRemain);

        void updateItem(Item item, DateTime serverTime, boolean isRetrievedFromNetwork);

        void updateDiscussionsUI(List<DiscussionsViewModel> discussionsViewModels);

        void showError();

        void showError(RetrofitError error);

        void showForbiddenError();

        void setupPrimaryActionButton(ItemDashboardAction itemDashboardAction);

        void setupSecondaryActionButton(ItemDashboardAction itemDashboardAction);

        void showOverflow();

        void hideOverflow();

        void showOverflowActionButtons(ItemDashBoardOverflowItem[] items);

        void showMarkAsSoldConfirmation();

        void showArchiveConfirmation(Item item);

        void showItemShareSheet(Uri getFullUrl);

        void onArchiveSuccess();

        void onRetrievedItemFromNetwork(@NonNull ItemResponse itemResponse);

        void removeBumpFooter();

        void onRelistSuccess();
    }

    /**
     * Forwards the archive result to the controller; as a static class it holds only the
     * controller it is given.
     */
    static class ArchiveCallback implements retrofit.Callback<ArchiveResponse> {

        final ItemDashboardController controller;

        ArchiveCallback(ItemDashboardController controller) {
            this.controller = controller;
        }

        @Override
        public void success(ArchiveResponse archiveResponse, Response response) {
            controller.onArchiveSuccess();
        }

        @Override
        public void failure(final RetrofitError error) {
            controller.onArchiveFailed(error);
        }
    }

    /**
     * Source-only annotation for int parameters that must hold GREEN or GRAY; nothing checks it at
     * run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonStyle {

        public static final int GREEN = 1;
        public static final int GRAY = 2;
    }

    /**
     * Routes discussion fetch results into onDiscussionsUpdate or onDiscussionsUpdateFailed.
     */
    static class DiscussionListCallback implements retrofit.Callback<DiscussionsResponse> {

        final ItemDashboardController controller;

        DiscussionListCallback(ItemDashboardController controller) {
            this.controller = controller;
        }

        @Override
        public void success(DiscussionsResponse discussionsResponse, Response response) {
            controller.onDiscussionsUpdate(discussionsResponse);
        }

        @Override
        public void failure(RetrofitError error) {
            controller.onDiscussionsUpdateFailed(error);
        }
    }

    /**
     * Flattened, immutable row for the discussion list: every string is non-null and empty when
     * data is missing, and profileImage may be null.
     */
    public static class DiscussionsViewModel {

        /**
         * View types, so the adapter can tell a real row from the empty-list placeholder.
         */
        public static final int EMPTY_PLACEHOLDER = 2;
        public static final int DEFAULT = 1;

        private final Uri profileImage;
        private final String name;
        private final String price;
        private final String message;
        private final String date;

        private final int viewType;

        /**
         * Stays 0 for the placeholder, which has no discussion behind it.
         */
        private long discussionId;

        public long getDiscussionId() {
            return this.discussionId;
        }

        /**
         * Placeholder row used when an item has no discussions.
         */
        public DiscussionsViewModel() {
            profileImage = null;
            name = "";
            message = "";
            date = "";
            price = "";
            viewType = EMPTY_PLACEHOLDER;
        }

        /**
         * Each field falls back to empty or null when any link in its chain is null or its string
         * is empty; for example, a buyer with no profile gives a null image but still keeps a
         * non-empty first name.
         */
        public DiscussionsViewModel(@NonNull Discussion discussion) {
            this.viewType = DEFAULT;
            this.discussionId = discussion.getId();
            if (discussion.getBuyer() != null && discussion.getBuyer().getGetProfile() != null
                    && StringUtils.isNotEmpty(discussion.getBuyer().getGetProfile().getAvatarSquare())) {
                profileImage = Uri.parse(discussion.getBuyer().getGetProfile().getAvatarSquare());
            } else {
                profileImage = null;
            }

            if (discussion.getBuyer() != null &&
                    StringUtils.isNotEmpty(discussion.getBuyer().getFirstName())) {
                name = discussion.getBuyer().getFirstName();
            } else {
                name = "";
            }

            if (discussion.getLastMessage() != null &&
                    StringUtils.isNotEmpty(discussion.getLastMessage().getMessage())) {
                message = discussion.getLastMessage().getMessage();
            } else {
                message = "";
            }

            if (StringUtils.isNotEmpty(discussion.getLastPostDateAgo())) {
                date = discussion.getLastPostDateAgo();
            } else {
                date = "";
            }

            if (discussion.getCurrentBuyRequest() != null &&
                    StringUtils.isNotEmpty(discussion.getCurrentBuyRequest().getOffer())) {
                price = discussion.getCurrentBuyRequest().getOffer();
            } else {
                price = "";
            }
        }

        public String getDate() {
            return date;
        }

        public String getMessage() {
            return message;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public Uri getProfileImage() {
            return profileImage;
        }

        public int getViewType() {
            return viewType;
        }
    }

    /**
     * Immutable header data; imageUri is null when the item has no thumbnail.
     */
    public static class HeaderViewModel {

        private final Uri imageUri;
        private final String itemName;
        private final String price;
        private final int viewCount;

        public HeaderViewModel(Uri imageUri, String itemName, String price, int viewCount) {
            this.imageUri = imageUri;
            this.itemName = itemName;
            this.price = price;
            this.viewCount = viewCount;
        }

        public Uri getImageUri() {
            return imageUri;
        }

        public String getItemName() {
            return itemName;
        }

        public String getPrice() {
            return price;
        }

        public int getViewCount() {
            return viewCount;
        }
    }

    /**
     * One overflow menu entry: a string resource title plus the listener run when it is tapped.
     */
    public static class ItemDashBoardOverflowItem {

        @StringRes
        private final int title;

        private MenuItem.OnMenuItemClickListener clickListener;

        public ItemDashBoardOverflowItem(@StringRes int title, MenuItem.OnMenuItemClickListener clickListener) {
            this.title = title;
            this.clickListener = clickListener;
        }

        public MenuItem.OnMenuItemClickListener getClickListener() {
            return clickListener;
        }

        @StringRes
        public int getTitle() {
            return title;
        }
    }

    /**
     * Carries both zip results, plus the controller, to the subscriber's onNext.
     */
    static class ItemDashBoardResponse {
        final ItemDashboardController controller;
        ItemResponse itemResponse;
        DiscussionsResponse discussionsResponse;

        public ItemDashBoardResponse(ItemDashboardController controller, ItemResponse itemResponse,
                DiscussionsResponse discussionsResponse) {
            this.controller = controller;
            this.itemResponse = itemResponse;
            this.discussionsResponse = discussionsResponse;
        }
    }

    /**
     * One action button: string resource title, ButtonStyle value and click listener; the blank
     * variant uses title 0 and a null listener.
     */
    public static class ItemDashboardAction {

        @StringRes
        private final int title;
        private final int buttonStyle;
        private View.OnClickListener clickListener;

        public ItemDashboardAction(@StringRes int title, @ButtonStyle int buttonStyle,
                View.OnClickListener clickListener) {
            this.title = title;
            this.clickListener = clickListener;
            this.buttonStyle = buttonStyle;
        }

        @StringRes
        public int getTitle() {
            return title;
        }

        @ButtonStyle
        public int getButtonStyle() {
            return buttonStyle;
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }
    }

    /**
     * Routes the mark-as-sold result to onMarkAsSoldSuccess or onItemUpdateFailed; the response
     * body is not read.
     */
    static class MarkAsSoldCallback implements retrofit.Callback<ItemResponse> {

        final ItemDashboardController controller;

        MarkAsSoldCallback(ItemDashboardController controller) {
            this.controller = controller;
        }

        @Override
        public void success(ItemResponse itemResponse, Response response) {
            controller.onMarkAsSoldSuccess();
        }

        @Override
        public void failure(RetrofitError error) {
            controller.onItemUpdateFailed(error);
        }
    }

    /**
     * Routes the relist result to onRelistSuccess or onRelistFailed; the response body is not
     * read.
     */
    static class RelistItemCallback implements retrofit.Callback<ItemResponse> {

        final ItemDashboardController controller;

        RelistItemCallback(ItemDashboardController controller) {
            this.controller = controller;
        }

        @Override
        public void success(ItemResponse itemResponse, Response response) {
            controller.onRelistSuccess();
        }

        @Override
        public void failure(RetrofitError error) {
            controller.onRelistFailed(error);
        }
    }
}
