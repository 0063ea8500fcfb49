/*
 * Runs the actions a user can take on a single listing, from a context menu or from buttons:
 * relist, mark as sold, archive, share, rate the buyer, view the receipt or details, and sell
 * another. Each entry point first records the item through setItem, which refuses to switch items
 * while the model is still busy. The action then logs analytics, shows a progress dialog under one
 * shared key and asks the model to do the work. The model reports success or failure back through
 * the callbacks while this presenter is registered as its observer, which is between onResume and
 * onPause. Failures open a retry dialog that re-runs the same action. startPresenter must supply
 * the displayer before any menu or button handler uses it.
 */
package com.tormero.android.itemactions.oldMVP;

import android.net.Uri;
import android.view.ContextMenu;
import android.view.View;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.Item;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.MyOffersUIEventData;
import com.tormero.android.item.data.ItemState;
import com.tormero.android.itemactions.logging.ItemActionsLoggingHelper;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;

public class ItemActionsPresenter implements ItemActionsContract.Presenter {
    /**
     * One key is used for every progress dialog, so any success or error callback can dismiss
     * whichever action's dialog is open.
     */
    private static final String PROGRESS_DIALOG_KEY =
            "MyOffersItemActionsController::ProgressDialog";

    /**
     * The item that the running action and its later callbacks work on. It stays null until the
     * first accepted setItem, and it is left unchanged while the model reports an update in
     * progress.
     */
    Item currentlySelectedItem;

    private ItemActionsContract.Displayer displayer;
    private ItemActionsModel actionsModel;
    private ActivityController activityController;
    private GenericDialogDisplayer genericDialogDisplayer;
    private ResourceProvider resourceProvider;
    /**
     * Set to "UI_Event" by the constructor. Only the two My Offers names switch on the special
     * analytics events; see shouldUseMyOffersSpecialEvent.
     */
    private String eventName;

    protected Navigator navigator;
    protected EventRouter eventRouter;
    protected EventFactory eventFactory;

    public ItemActionsPresenter(ItemActionsModel actionsModel,
            ActivityController activityController, GenericDialogDisplayer genericDialogDisplayer,
            ResourceProvider resourceProvider, Navigator navigator, EventRouter eventRouter,
            EventFactory eventFactory) {
        this.actionsModel = actionsModel;
        this.activityController = activityController;
        this.genericDialogDisplayer = genericDialogDisplayer;
        this.navigator = navigator;
        this.resourceProvider = resourceProvider;
        this.eventRouter = eventRouter;
        this.eventFactory = eventFactory;
        this.eventName = "UI_Event";
    }

    @Override
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public void startPresenter(ItemActionsContract.Displayer displayer) {
        this.displayer = displayer;
    }

    @Override
    public void onResume() {
        // The observer is added before the stored error is checked, so later model callbacks also
        // reach this presenter.
        actionsModel.addObserver(this);
        // An error the model has kept as unreported is replayed here with the action that caused
        // it. clearState then empties it, so the same error is not shown again on the next resume.
        if (actionsModel.getUnreportedError() != null) {
            onSubscriberError(actionsModel.getUnreportedError(),
                    actionsModel.getCurrentItemAction());
            actionsModel.clearState();
        }
    }

     @Override
    public void onPause() {
        // Once removed, this presenter gets no model callbacks until onResume adds it back.
        actionsModel.removeObserver(this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void registerViewForContextMenu(View view, Item item) {
        // Only registers the view when the item was accepted. If an update is running, the view
        // gets no context menu for this item.
        if (setItem(item)) {
            displayer.registerViewForContextMenu(view);
        }
    }

    @Override
    public void layoutSellingContextMenu(ContextMenu menu) {
        if (currentlySelectedItem != null) {
            // A missing actions object counts as rating not allowed rather than failing.
            boolean allowRating = currentlySelectedItem.getItemActions() != null &&
                    currentlySelectedItem.getItemActions().isAllowRating();
            displayer.layoutSellingContextMenu(menu, currentlySelectedItem, allowRating);
        }
    }

    @Override
    public void layoutBuyingContextMenu(ContextMenu menu) {
        if(currentlySelectedItem != null) {
            displayer.layoutBuyingContextMenu(menu, currentlySelectedItem);
        }
    }

    /**
     * Returns false when nothing is handled: no item is selected, an earlier action is still
     * updating, or the id is unknown. Each known id returns true, including view_item when
     * goToOffer does nothing because the screen is not the buying tab.
     */
    @Override
    public boolean onItemSelected(int itemId) {
        if (currentlySelectedItem == null) {
            ItemActionsLoggingHelper.logNullItemReceived(getClass(),
                    "Null item set in ItemActionsPresenter, sent on screen: " +
                            navigator.getAnalyticsIdentifier());
            return false;
        } else if (actionsModel.isUpdatingItem()) {
            LogHelper.w(getClass(), "Last context menu event has not yet finished, cannot " +
                    "open another context menu yet. Accessed by: " +
                    navigator.getAnalyticsIdentifier());
            return false;
        }

        switch (itemId) {
            case R.id.edit_item:
                editItem();
                return true;
            case R.id.rate_buyer_item:
                rateBuyer();
                return true;
            case R.id.receipt_item:
                viewReceipt();
                return true;
            case R.id.mask_as_sold_item:
                confirmMarkItemAsSold(true, ElementType.Option);
                return true;
            case R.id.view_item:
                goToOffer();
                return true;
            case R.id.sell_another:
                sellAnotherItemLikeThis();
                return true;
            case R.id.share_item:
                shareItem(true, ElementType.Option);
                return true;
            case R.id.archive_item:
                confirmArchiveItem(true, ElementType.Option);
                return true;
            case R.id.relist_item:
                relistItem();
                return true;
            case R.id.messages:
                // Returns true, although getDiscussions has an empty body in this class.
                getDiscussions();

                return true;
            default:
                return false;
        }
    }

    /**
     * Keeps the selection fixed while the model is updating, so success and error callbacks still
     * read the item whose request is in flight. Returns false in that case so callers can stop
     * before acting.
     */
    private boolean setItem(Item item) {
        if (actionsModel.isUpdatingItem()) {
            LogHelper.w(getClass(), "Last context menu event has not yet finished, cannot " +
                    "open another context menu yet. Accessed by: " +
                    navigator.getAnalyticsIdentifier());
            return false;
        }

        currentlySelectedItem = item;
        return true;
    }

    // Marks the My Offers selling list as stale so it gets reloaded
    private void archiveCurrentlySelectedItem() {
        EventCoordinator.setMyOffersSellingStale();
    }

    // Marks the My Offers selling list as stale so it gets reloaded
    private void updateCurrentlySelectedItem(Item item) {
        EventCoordinator.setMyOffersSellingStale();
    }

    private boolean isFromMyOffersBuyingTab() {
        return navigator.getAnalyticsIdentifier().equals("MyOffersBuying");
    }

    /**
     * With the default eventName this returns false. It returns true only after setEventName has
     * been given one of these two exact names.
     */
    private boolean shouldUseMyOffersSpecialEvent() {
        return eventName.equals("MyOffersSelling_UI_Event") ||
                eventName.equals("MyOffersBuying_UI_Event");
    }

    /**
     * Logs a "Relist" click each time, whatever the entry point. It returns true so the retry
     * dialog can wrap it in Observable.just.
     */
    private boolean relistItem() {
        eventFactory.onUIEvent(eventName, navigator.getAnalyticsIdentifier(), "Relist",
                ElementType.Option, ActionType.Click);
        genericDialogDisplayer.showProgressDialog(PROGRESS_DIALOG_KEY,
                resourceProvider.getString(R.string.relisting_item, currentlySelectedItem.getTitle()));
        actionsModel.relistItem(currentlySelectedItem.getId());
        return true;
    }

    @Override
    public void onRelistSuccess(Item item) {
        // The progress dialog is dismissed before the displayer is told, so a refresh triggered by
        // onOfferUpdatedSuccess does not start with the dialog still open.
        genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);
        LogHelper.logDebug("Relist item success");
        updateCurrentlySelectedItem(item);
        displayer.onOfferUpdatedSuccess();
    }

    private void rateBuyer() {

        // The special event is always built with the "MyOffersSelling_UI_Event" name, even when
        // eventName is the buying variant. Navigation to the rating screen happens either way.
        if (shouldUseMyOffersSpecialEvent()) {
            eventRouter.onEvent(new MyOffersUIEventData.Builder()
                    .setItemId(currentlySelectedItem.getId())
                    .setScreenName(navigator.getAnalyticsIdentifier())
                    .setElementName("Rate")
                    .setActionType(ActionType.Click)
                    .setElementType(ElementType.Button)
                    .build("MyOffersSelling_UI_Event"));
        }
        rateAndSelectBuyer();
    }

    private void rateAndSelectBuyer() {
        activityController.gotoRatingScreen(currentlySelectedItem.getId(), 0L,
                navigator.getAnalyticsIdentifier(), false, "transaction");
    }

    private void viewReceipt() {
        eventFactory.onUIEvent(eventName, navigator.getAnalyticsIdentifier(),
                "ViewReceipt", ElementType.Option, ActionType.Click);
        activityController.goToPaymentReceipt(currentlySelectedItem.getId());
    }

    /**
     * logEvent is true from the context menu and false from the button. Either way the
     * "ConfirmMarkSold" event is logged when the user confirms, and the request is sent only after
     * that positive click.
     */
    private void confirmMarkItemAsSold(boolean logEvent, final ElementType elementType) {
        if (logEvent) {
            eventFactory.onUIEvent(eventName, navigator.getAnalyticsIdentifier(), "MarkSold",
                    elementType, ActionType.Click);
        }
        genericDialogDisplayer.showPositiveNegativeChoiceDialog(R.string.mark_as_sold_confirmation_title,
                R.string.mark_as_sold_confirmation_message, R.string.mark_as_sold_confirmation,
                new TormeRoDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(TormeRoDialogInterface dialog) {
                        eventFactory.onUIEvent(eventName, navigator.getAnalyticsIdentifier(),
                                "ConfirmMarkSold", elementType, ActionType.Click);
                        markItemAsSold();
                        dialog.dismiss();
                    }
                }, R.string.cancel, new TormeRoDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(TormeRoDialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Returns true so the retry dialog can re-run it through Observable.just.
     */
    private boolean markItemAsSold() {
        genericDialogDisplayer.showProgressDialog(PROGRESS_DIALOG_KEY, R.string.marking_item_as_sold);
        actionsModel.markItemAsSold(currentlySelectedItem.getId());
        return true;
    }

    @Override
    public void onMarkAsSoldSuccess(Item item) {
        // The item-specific event goes to onMarkItemSoldEvent with the item returned by the model.
        // The branching below reads currentlySelectedItem, the item as it was before the request.
        genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);
        if (shouldUseMyOffersSpecialEvent()) {
            eventFactory.onMarkItemSoldEvent(
                    navigator.getAnalyticsIdentifier(), item);
        }
        // If the item was an inventory promo or if the item had no discussions, stay on this page.
        if (!ItemPromoGlobalHelper.isInventoryPromoItem(currentlySelectedItem)) {
            if (currentlySelectedItem.getDiscussionCount() > 0) {
                rateAndSelectBuyer();
            } else {
                // The displayer is null-checked only here. Elsewhere it is assumed to be set by
                // startPresenter.
                if (displayer != null) {
                    displayer.onOfferUpdatedSuccess();
                }
            }
        }
        LogHelper.logDebug("Mark item as sold success");
        updateCurrentlySelectedItem(item);
    }

    private void goToOffer() {
        // Outside the "MyOffersBuying" screen this logs nothing and does not navigate.
        if (isFromMyOffersBuyingTab()) {
            eventFactory.onUIEvent(eventName, navigator.getAnalyticsIdentifier(),
                    "ViewDetails", ElementType.Option, ActionType.Click);
            activityController.gotoItemDetail(currentlySelectedItem,
                    navigator.getAnalyticsIdentifier());
        }
    }

    private void shareItem(boolean logEvent, final ElementType elementType) {
        // When the special event applies, it replaces the generic "Share" event and is logged even
        // if logEvent is false. The generic event is logged only for menu use on other screens.
        if (shouldUseMyOffersSpecialEvent()) {
            eventFactory.onMyOffersShareItemEvent(
                    navigator.getAnalyticsIdentifier(), currentlySelectedItem,
                    isFromMyOffersBuyingTab());
        } else if (logEvent) {
            eventFactory.onUIEvent(eventName, navigator.getAnalyticsIdentifier(), "Share",
                    elementType, ActionType.Click);
        }
        // With an empty or missing full URL nothing is shared, although the analytics event above
        // has already been logged.
        if(StringUtils.isNotEmpty(currentlySelectedItem.getFullUrl())) {
            activityController.shareItem(
                    currentlySelectedItem.getId(), currentlySelectedItem.getPrice(),
                    currentlySelectedItem.getTitle(),
                    currentlySelectedItem.getOwner() != null &&
                            currentlySelectedItem.getOwner().getFeatureAttributes() != null &&
                            currentlySelectedItem.getOwner()
                                    .getFeatureAttributes().isSubPrimeDealer(),
                    Uri.parse(currentlySelectedItem.getFullUrl()),
                    navigator.getAnalyticsIdentifier());
        }
    }

    private void sellAnotherItemLikeThis() {
        activityController.goToPostToSellAnother(currentlySelectedItem,
                navigator.getAnalyticsIdentifier());
    }

    /**
     * logEvent is false from the archive button. "ConfirmArchive" is still logged when the user
     * confirms in the dialog.
     */
    private void confirmArchiveItem(boolean logEvent, final ElementType elementType) {
        if (logEvent) {
            eventFactory.onUIEvent(eventName, navigator.getAnalyticsIdentifier(),
                    "Archive", elementType, ActionType.Click);
        }
        // Archives at once with no confirmation on the buying tab or when the item is SOLD or
        // UNLISTED. Only other states get the confirmation dialog.
        if(isFromMyOffersBuyingTab() ||
                currentlySelectedItem.getState() == ItemState.SOLD ||
                currentlySelectedItem.getState() == ItemState.UNLISTED) {
            archiveItem();
        } else {
            genericDialogDisplayer.showPositiveNegativeChoiceDialog(
                    resourceProvider.getString(R.string.archive_item_confirmation_title, currentlySelectedItem.getTitle()),
                    resourceProvider.getString(R.string.archive_item_confirmation_body),
                    resourceProvider.getString(R.string.archive_item_confirmation_positive_button),
                    new TormeRoDialogInterface.OnClickListener() {
                        @Override
                        public void onClick(TormeRoDialogInterface dialog) {
                            eventFactory.onUIEvent(eventName, navigator.getAnalyticsIdentifier(),
                                    "ConfirmArchive", elementType, ActionType.Click);
                            archiveItem();
                            dialog.dismiss();
                        }
                    },
                    resourceProvider.getString(R.string.archive_item_confirmation_negative_button),
                    new TormeRoDialogInterface.OnClickListener() {
                        @Override
                        public void onClick(TormeRoDialogInterface dialog) {
                            dialog.dismiss();
                        }
                    }, null, true);
        }
    }

    /**
     * Returns true so the retry dialog can wrap it. Retrying calls this again with the current
     * item and shows a fresh progress dialog.
     */
    private boolean archiveItem() {
        genericDialogDisplayer.showProgressDialog(PROGRESS_DIALOG_KEY,
                resourceProvider.getString(R.string.archiving_item, currentlySelectedItem.getTitle()));
        actionsModel.archiveItem(currentlySelectedItem.getId());
        return true;
    }

    @Override
    public void onArchiveSuccess() {
        genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);
        if (shouldUseMyOffersSpecialEvent()) {
            eventFactory.onArchiveOrUnarchiveItemEvent(
                    navigator.getAnalyticsIdentifier(), currentlySelectedItem,
                    isFromMyOffersBuyingTab(), true);
        }
        // The list is marked stale only after the archive event, so the event still describes the
        // selected item.
        archiveCurrentlySelectedItem();
    }

    @Override
    public void  onSubscriberError(Throwable e, @ItemActionsModel.ItemAction int lastItemAction) {
        // Dismissed first, so the error dialog is not shown over a progress dialog that stays
        // open.
        genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);

        if (e instanceof RetrofitException) {
            RetrofitException exception = (RetrofitException) e;
            // Network failures get the retry dialog with the network title and messages. Other
            // Retrofit errors first go to didShowOUExceptionDialog; if it returns true, that
            // dialog already handled the error and it is only logged.
            if (exception.getKind() == RetrofitException.Kind.NETWORK) {
                showNetworkErrorMessage(lastItemAction);
            } else if (!genericDialogDisplayer.didShowOUExceptionDialog(exception,
                    navigator.getAnalyticsIdentifier())) {
                showGeneralErrorMessage(lastItemAction, e);
            } else {
                ItemActionsLoggingHelper.logOUExceptionError(getClass(), e);
            }
        } else {
            showGeneralErrorMessage(lastItemAction, e);
        }
    }

    // Action codes: 1 = archive, 2 = relist, 3 = mark as sold
    private void showErrorDialog(@ItemActionsModel.ItemAction int lastItemAction, int titleBodyId,
            int messageId) {
        // Stays null for an unknown action code, and then no dialog is shown at all, even though
        // the caller chose a message.
        Observable networkCallObservable = null;
        switch (lastItemAction) {
            case ItemActionsModel.ItemAction.ARCHIVING_ITEM:
                // defer delays the call until the retry dialog subscribes, so archiveItem runs
                // again only when retry happens, not while the dialog is being built.
                networkCallObservable = Observable.defer(new Func0<Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call() {
                        return Observable.just(archiveItem());
                    }
                });
                break;
            // Example: a failed relist arrives with RELISTING_ITEM, so retry runs relistItem
            // again, which logs "Relist" and shows the relisting progress dialog before calling
            // the model.
            case ItemActionsModel.ItemAction.RELISTING_ITEM:
                networkCallObservable = Observable.defer(new Func0<Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call() {
                        return Observable.just(relistItem());
                    }
                });
                break;
            case ItemActionsModel.ItemAction.MARKING_ITEM_SOLD:
                networkCallObservable = Observable.defer(new Func0<Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call() {
                        return Observable.just(markItemAsSold());
                    }
                });
                break;
            default:
                break;
        }
        // This subscriber ignores every emission and error. Results of a retried action come back
        // through the model callbacks, not through this subscriber.
        Subscriber subscriber = new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

             }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {

            }
        };
        if (networkCallObservable != null) {
            genericDialogDisplayer.showUIThreadRetryNetworkCallDialog(titleBodyId, messageId,
                    networkCallObservable, subscriber);
        }
    }

    private void showNetworkErrorMessage(@ItemActionsModel.ItemAction int lastItemAction) {
        // Keeps the generic message for an unknown action. showErrorDialog then shows nothing for
        // that code anyway.
        int messageId = R.string.generic_error_message;
        switch (lastItemAction) {
            case ItemActionsModel.ItemAction.ARCHIVING_ITEM:
                messageId = R.string.archive_network_error;
                break;
            case ItemActionsModel.ItemAction.RELISTING_ITEM:
                messageId = R.string.relist_network_error;
                break;
            case ItemActionsModel.ItemAction.MARKING_ITEM_SOLD:
                messageId = R.string.mark_sold_network_error;
                break;
            default:
                break;
        }
        // Network failures always use the network error title, paired with the action-specific
        // message chosen above.
        showErrorDialog(lastItemAction, R.string.item_action_network_error_title, messageId);
    }

    private void showGeneralErrorMessage(@ItemActionsModel.ItemAction int lastItemAction,
            Throwable e) {
        // These two warnings record the screen and item for every general failure before the
        // action-specific error is logged. They read currentlySelectedItem, the item whose request
        // failed.
        LogHelper.w(getClass(), String.format("Current screen: %s", navigator.getAnalyticsIdentifier()));
        LogHelper.w(getClass(), "Item id: " + currentlySelectedItem.getId());
        // Each known action both picks its message and sends the throwable to its own logging
        // helper, so a general failure is logged once per occurrence.
        int messageId = R.string.generic_error_message;
        switch (lastItemAction) {
            case ItemActionsModel.ItemAction.ARCHIVING_ITEM:
                messageId = R.string.archive_general_error;
                ItemActionsLoggingHelper.logArchiveItemError(getClass(), e);
                break;
            case ItemActionsModel.ItemAction.RELISTING_ITEM:
                messageId = R.string.relist_general_error;
                ItemActionsLoggingHelper.logRelistItemError(getClass(), e);
                break;
            case ItemActionsModel.ItemAction.MARKING_ITEM_SOLD:
                messageId = R.string.mark_sold_general_error;
                ItemActionsLoggingHelper.logMarkItemAsSoldError(getClass(), e);
                break;
            default:
                break;
        }
        showErrorDialog(lastItemAction, R.string.item_action_general_error_title, messageId);
    }

    @Override
    public void onMarkSoldButtonPressed(Item item) {
        // Each button handler starts with this guard, so a press during a running update is
        // ignored after setItem logs its warning.
        if (!setItem(item)) return;
        // Passes false so the click event is not logged for button presses; the confirmation event
        // is still logged on positive click.
        confirmMarkItemAsSold(false, ElementType.Button);
    }

    @Override
    public void onRateTheBuyerButtonPressed(Item item) {
        if (!setItem(item)) return;
        // Rating from a button follows the same path as the context menu, including the special My
        // Offers event when it applies.
        rateBuyer();
    }

    @Override
    public void onArchiveButtonPressed(Item item) {
        if (!setItem(item)) return;
        // The archive button skips the click event. The SOLD, UNLISTED and buying-tab shortcut
        // still applies here.
        confirmArchiveItem(false, ElementType.Button);
    }

    @Override
    public void onSellAnotherButtonPressed(Item item) {
        if (!setItem(item)) return;
        // No analytics event is logged for selling another item, from either the menu or the
        // button.
        sellAnotherItemLikeThis();
    }

    @Override
    public void onRelistButtonPressed(Item item) {
        if (!setItem(item)) return;
        // Relisting from a button starts the request at once with no confirmation dialog, unlike
        // marking as sold.
        relistItem();
    }

    @Override
    public void onShareButtonPressed(Item item) {
        if (!setItem(item)) return;
        // Passing false logs the generic "Share" event only when the special My Offers event does
        // not apply.
        shareItem(false, ElementType.Button);
    }

    private void getDiscussions() {
    }

    /**
     * Called for the edit_item menu entry. It does nothing here, so subclasses supply the edit
     * behaviour.
     */
    protected void editItem() {
        //To be overridden
    }

}
