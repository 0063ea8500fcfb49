/*
 * Runs per-item actions on a listing (archive, relist, mark as sold, share, rate buyer, receipt,
 * messages, view details, sell another), which start from context-menu choices or from buttons,
 * and logs analytics events for them. setItem first stores the item in currentlySelectedItem, and
 * the action methods then read it from there; setItem refuses a new item while the model is still
 * updating one. Relist, mark-sold and archive show a keyed progress dialog and hand off to
 * ItemActionsModel. The model later calls onRelistSuccess, onMarkAsSoldSuccess, onArchiveSuccess
 * or onSubscriberError, which close the dialog and then update the shared list or offer a retry.
 * The presenter observes the model only between onResume and onPause, and startPresenter must
 * supply the displayer before any menu is laid out.
 */
package com.tormero.android.itemactions;

import android.net.Uri;
import android.view.ContextMenu;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.Item;
import com.tormero.android.eventsV2.EventConstants;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.MyOffersUIEventData;
import com.tormero.android.itemactions.logging.ItemActionsLoggingHelper;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.myoffers.dto.Discussion;
import com.tormero.android.myoffers.models.MyOffersBuyingModel;
import com.tormero.android.myoffers.models.PaginatedListModel;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;

public class ItemActionsPresenter implements ItemActionsContract.Presenter {

	/**
	 * One key is used both to show and to dismiss the progress dialog, so any success or error
	 * callback closes whichever dialog relist, mark-sold or archive opened.
	 */
	private static final String PROGRESS_DIALOG_KEY = "MyOffersItemActionsController::ProgressDialog";

	/**
	 * The list shared with the screen may be null; in that case list updates are skipped and the
	 * buying menu is never laid out.
	 */
	@Nullable
	protected PaginatedListModel<Item> itemModel;
	/**
	 * This is the item every action and model callback works on, so it must be set through setItem
	 * before any of them runs.
	 */
	Item currentlySelectedItem;

	private ItemActionsModel actionsModel;
	private ItemActionsContract.Displayer displayer;
	private ActivityController activityController;
	private GenericDialogDisplayer genericDialogDisplayer;
	protected Navigator navigator;
	private ResourceProvider resourceProvider;
	protected EventRouter eventRouter;
	protected EventFactory eventFactory;
	/**
	 * It defaults to "UI_Event" and is passed to generic UI events; shouldUseMyOffersSpecialEvent
	 * also checks it to decide whether My Offers-specific events are sent instead.
	 */
	@EventConstants.EventName
	private String eventName;

	public ItemActionsPresenter(@Nullable PaginatedListModel<Item> itemModel,
			ItemActionsModel actionsModel, ActivityController activityController,
			GenericDialogDisplayer genericDialogDisplayer,
			ResourceProvider resourceProvider,
			Navigator navigator,
			EventRouter eventRouter,
			EventFactory eventFactory) {
		this.itemModel = itemModel;
		this.actionsModel = actionsModel;
		this.activityController = activityController;
		this.genericDialogDisplayer = genericDialogDisplayer;
		this.navigator = navigator;
		this.resourceProvider = resourceProvider;
		this.eventRouter = eventRouter;
		this.eventFactory = eventFactory;

		eventName = "UI_Event";
	}

	@Override
	public void setEventName(@EventConstants.EventName String eventName) {
		this.eventName = eventName;
	}

	@Override
	public void startPresenter(ItemActionsContract.Displayer displayer) {
		this.displayer = displayer;
	}

	@Override
	public void onResume() {
		// Model callbacks reach this presenter only while it is registered here, that is, between
		// resume and pause.
		actionsModel.addObserver(this);

		// If the model is holding an error that was not reported, it is shown now with the action
		// that failed, then cleared so the next resume does not show it again.
		if (actionsModel.getUnreportedError() != null) {
			onSubscriberError(actionsModel.getUnreportedError(), actionsModel.getCurrentItemAction());
			actionsModel.clearState();
		}
	}

	@Override
	public void onPause() {
		actionsModel.removeObserver(this);
	}

	@Override
	public void onStop() { }

	@Override
	public void onDestroy() { }

	@Override
	public void registerViewForContextMenu(View v, Item item) {
		// setItem returns false while an earlier action is still updating; the view then stays
		// unregistered, so no menu opens for this item.
		if (setItem(item)) {
			displayer.registerViewForContextMenu(v);
		}
	}

	@Override
	public void layoutSellingContextMenu(ContextMenu menu) {
		if (currentlySelectedItem != null) {
			// The rate option shows only when the item carries actions that allow rating; an item
			// with no actions is treated as not allowing it.
			boolean shouldShowRateBuyerOption = currentlySelectedItem.getItemActions() != null &&
					currentlySelectedItem.getItemActions().isAllowRating();

			displayer.layoutSellingContextMenu(menu, currentlySelectedItem, shouldShowRateBuyerOption);
		}
	}

	@Override
	public void layoutBuyingContextMenu(ContextMenu menu) {
		if (currentlySelectedItem != null && itemModel != null) {
			displayer.layoutBuyingContextMenu(menu, currentlySelectedItem);
		}
	}

	/**
	 * The menu id decides which action runs on the item chosen earlier in
	 * registerViewForContextMenu.
	 */
	@Override
	public boolean onItemSelected(int optionsMenuItemId) {

		if (currentlySelectedItem == null) {
			ItemActionsLoggingHelper.logNullItemReceived(this.getClass(),
					"Null item set in ItemActionsPresenter, sent on screen: "
							+ navigator.getAnalyticsIdentifier());
			return false;
		}

		// A second action is refused while the model is still busy with the first, and returning
		// false reports the selection as not handled.
		if (actionsModel.isUpdatingItem()) {
			LogHelper.w(getClass(), "Last context menu event has not yet finished, cannot open another context menu yet. Accessed by: " + navigator.getAnalyticsIdentifier());
			return false;
		}

		// The result stays true for every known id, even when the chosen action does nothing
		// (view_item off the buying tab); only unknown ids give false.
		boolean canCallback = true;
		switch (optionsMenuItemId) {
			case R.id.archive_item:
				confirmArchiveItem(true, ElementType.Option);
				break;
			case R.id.edit_item:
				editItem();
				break;
			case R.id.mask_as_sold_item:
				confirmMarkItemAsSold(true, ElementType.Option);
				break;
			case R.id.messages:
				getDiscussions();
				break;
			case R.id.rate_buyer_item:
				rateBuyer();
				break;
			case R.id.receipt_item:
				viewReceipt();
				break;
			case R.id.relist_item:
				relistItem();
				break;
			case R.id.sell_another:
				sellAnotherItemLikeThis();
				break;
			case R.id.share_item:
				shareItem(true, ElementType.Option);
				break;
			case R.id.view_item:
				goToOffer();
				break;
			default:
				canCallback = false;
				break;
		}
		return canCallback;
	}

	/**
	 * The only gate on changing the selected item: while the model is updating, the old item is
	 * kept and false is returned.
	 */
	private boolean setItem(Item item) {

		if (actionsModel.isUpdatingItem()) {
			LogHelper.w(getClass(), "Last context menu event has not yet finished, cannot open another context menu yet. Accessed by: " + navigator.getAnalyticsIdentifier());
			return false;
		}

		currentlySelectedItem = item;
		return true;
	}

	private void archiveCurrentlySelectedItem() {
		if (itemModel != null) {
			// The item is removed at its current position in the list before the selling data is
			// marked stale.
			itemModel.removeParcelableAndNotifyObservers(itemModel.getPosition(currentlySelectedItem));
		}

		EventCoordinator.setMyOffersSellingStale();
	}

	private void updateCurrentlySelectedItem(Item item) {
		if (itemModel != null) {
			// A null reply leaves the list entry unchanged and logs the item id; the selling data
			// is marked stale in both cases.
			if (item != null) {
				itemModel.updateParcelableAndNotifyObservers(item, itemModel.getPosition(currentlySelectedItem));
			} else {
				LogHelper.logDebug("Item id: " + currentlySelectedItem.getId());
				ItemActionsLoggingHelper.logNullItemReceived(getClass(), "Null item received from endpoint.");
			}
		}

		EventCoordinator.setMyOffersSellingStale();
	}

	private boolean isFromMyOffersBuyingTab() {
		// Detecting the buying tab depends on the navigator's analytics identifier being exactly
		// "MyOffersBuying".
		return navigator.getAnalyticsIdentifier().equals("MyOffersBuying");
	}

	/**
	 * Only these two event names switch on the My Offers-specific events; any other name keeps the
	 * generic onUIEvent logging.
	 */
	private boolean shouldUseMyOffersSpecialEvent() {
		return eventName.equals("MyOffersSelling_UI_Event")
				|| eventName.equals("MyOffersBuying_UI_Event");
	}

	private boolean relistItem() {
		eventFactory.onUIEvent(eventName, navigator.getAnalyticsIdentifier(), "Relist", ElementType.Option, ActionType.Click);

		// The progress dialog opens before the model call and is closed by onRelistSuccess or
		// onSubscriberError. The method returns true so the retry observable can emit it.
		genericDialogDisplayer.showProgressDialog(PROGRESS_DIALOG_KEY, resourceProvider.getString(R.string.relisting_item, currentlySelectedItem.getTitle()));
		actionsModel.relistItem(currentlySelectedItem.getId());

		return true;
	}

	@Override
	public void onRelistSuccess(Item item) {
		genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);

		LogHelper.logDebug("Relist item success");
		// The returned item replaces the list entry at the selected item's position.
		updateCurrentlySelectedItem(item);
		displayer.onOfferUpdatedSuccess();
	}

	private void rateBuyer() {
		// The rating analytics event is sent only on the two My Offers screens, but the rating
		// screen opens in every case.
		if (shouldUseMyOffersSpecialEvent()) {
			MyOffersUIEventData eventData = new MyOffersUIEventData.Builder()
					.setItemId(currentlySelectedItem.getId())
					.setScreenName(navigator.getAnalyticsIdentifier())
					.setElementName("Rate")
					.setActionType(ActionType.Click)
					.setElementType(ElementType.Button)
					.build("MyOffersSelling_UI_Event");
			eventRouter.onEvent(eventData);
		}

		rateAndSelectBuyer();
	}

	private void rateAndSelectBuyer() {
		activityController.gotoRatingScreen(
				currentlySelectedItem.getId(),
				0L,
				navigator.getAnalyticsIdentifier(),
				false,
				"transaction");
	}

	private void viewReceipt() {
		eventFactory.onUIEvent(eventName, navigator.getAnalyticsIdentifier(), "ViewReceipt", ElementType.Option, ActionType.Click);
		activityController.goToPaymentReceipt(currentlySelectedItem.getId());
	}

	/**
	 * Button callers pass false, so the first "MarkSold" event is logged only for the menu option;
	 * "ConfirmMarkSold" is logged on confirm either way.
	 */
	private void confirmMarkItemAsSold(boolean shouldLogEvent, final ElementType elementType) {

		if (shouldLogEvent) {
			eventFactory.onUIEvent(eventName, navigator.getAnalyticsIdentifier(), "MarkSold", elementType, ActionType.Click);
		}

		genericDialogDisplayer.showPositiveNegativeChoiceDialog(
				R.string.mark_as_sold_confirmation_title,
				R.string.mark_as_sold_confirmation_message,
				R.string.mark_as_sold_confirmation,
				new TormeRoDialogInterface.OnClickListener() {
					@Override
					public void onClick(TormeRoDialogInterface oudi) {
						eventFactory.onUIEvent(eventName, navigator.getAnalyticsIdentifier(), "ConfirmMarkSold", elementType, ActionType.Click);

						markItemAsSold();
						oudi.dismiss();
					}
				},
				R.string.cancel,
				new TormeRoDialogInterface.OnClickListener() {
					@Override
					public void onClick(TormeRoDialogInterface oudi) {
						oudi.dismiss();
					}
				});
	}

	private boolean markItemAsSold() {
		// The dialog stays open until onMarkAsSoldSuccess or onSubscriberError dismisses it.
		genericDialogDisplayer.showProgressDialog(PROGRESS_DIALOG_KEY, R.string.marking_item_as_sold);
		actionsModel.markItemAsSold(currentlySelectedItem.getId());
		return true;
	}

	@Override
	public void onMarkAsSoldSuccess(Item item) {
		genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);

		if (shouldUseMyOffersSpecialEvent()) {
			eventFactory.onMarkItemSoldEvent(navigator.getAnalyticsIdentifier(), item);
		}

		// A promoted inventory item opens a congratulations screen. With at least 30 listed items,
		// the first 30 minus the sold one form the carousel: if the sold item is at position 3 of
		// 45, the carousel holds 29 items. With fewer than 30 items, or no list, null is passed.
		if (ItemPromoGlobalHelper.isInventoryPromoItem(currentlySelectedItem)) {
			if (itemModel != null && itemModel.getCount() >= 30) {
				ArrayList<Item> carouselItems = new ArrayList<>(30);
				for (int i = 0; i < 30; i++) {
					if (itemModel.get(i).getId() != currentlySelectedItem.getId()) {
						carouselItems.add(itemModel.get(i));
					}
				}
				activityController.launchPromotedItemSoldCongratulationsActivity(currentlySelectedItem,
						carouselItems);
			} else {
				activityController.launchPromotedItemSoldCongratulationsActivity(currentlySelectedItem,
						null);
			}
		} else if (currentlySelectedItem.getDiscussionCount() > 0) {
			rateAndSelectBuyer();
		} else {
			if (displayer != null) {
				displayer.onOfferUpdatedSuccess();
			}
		}

		LogHelper.logDebug("Mark item as sold success");
		// The list is updated after the navigation or notice starts, on every branch.
		updateCurrentlySelectedItem(item);
	}

	private void goToOffer() {
		// View details does anything only on the buying tab.
		if (isFromMyOffersBuyingTab()) {
			eventFactory.onUIEvent(eventName, navigator.getAnalyticsIdentifier(), "ViewDetails", ElementType.Option, ActionType.Click);
			activityController.gotoItemDetail(currentlySelectedItem, navigator.getAnalyticsIdentifier());
		}
	}

	private void shareItem(boolean shouldLogEvent, ElementType elementType) {
		// On My Offers screens the special share event takes the place of the generic one, which
		// is logged only when shouldLogEvent is true.
		if (shouldUseMyOffersSpecialEvent()) {
			eventFactory.onMyOffersShareItemEvent(navigator.getAnalyticsIdentifier(), currentlySelectedItem, isFromMyOffersBuyingTab());
		} else if (shouldLogEvent) {
			eventFactory.onUIEvent(eventName, navigator.getAnalyticsIdentifier(), "Share", elementType, ActionType.Click);
		}

		// The share sheet opens only when the item has a non-empty full URL. The dealer flag is
		// false when the owner or the owner's feature attributes are missing.
		if (StringUtils.isNotEmpty(currentlySelectedItem.getGetFullUrl())) {
			activityController.shareItem(
					currentlySelectedItem.getId(),
					currentlySelectedItem.getPrice(),
					currentlySelectedItem.getTitle(),
					currentlySelectedItem.getOwner() != null
							&& currentlySelectedItem.getOwner().getFeatureAttributes() != null
							&& currentlySelectedItem.getOwner().getFeatureAttributes().isSubPrimeDealer(),
					Uri.parse(currentlySelectedItem.getGetFullUrl()),
					navigator.getAnalyticsIdentifier());
		}
	}

	private void getDiscussions() {
		// On the buying tab itemModel must be a MyOffersBuyingModel, because the code casts it to
		// one to find the chat discussion.
		DeveloperUtil.Assert(itemModel != null);
		if (isFromMyOffersBuyingTab()) {
			eventFactory.onUIEvent(eventName, navigator.getAnalyticsIdentifier(), "ViewMessages", ElementType.Option, ActionType.Click);
			Discussion discussion = ((MyOffersBuyingModel) itemModel).getDiscussion(currentlySelectedItem);
			activityController.openChatActivity(discussion.getDiscussionId(), navigator.getAnalyticsIdentifier());
		}
	}

	private void sellAnotherItemLikeThis() {
		activityController.goToPostToSellAnother(currentlySelectedItem, navigator.getAnalyticsIdentifier());
	}

	private void confirmArchiveItem(boolean shouldLogEvent, final ElementType elementType) {

		if (shouldLogEvent) {
			eventFactory.onUIEvent(eventName, navigator.getAnalyticsIdentifier(), "Archive", elementType, ActionType.Click);
		}

		// The confirmation dialog shows only off the buying tab and only when the state is neither
		// 4 nor 2; otherwise archiving starts at once.
		if (!isFromMyOffersBuyingTab() && currentlySelectedItem.getState() != 4 && currentlySelectedItem.getState() != 2) {
			genericDialogDisplayer.showPositiveNegativeChoiceDialog(
					resourceProvider.getString(R.string.archive_item_confirmation_title, currentlySelectedItem.getTitle()),
					resourceProvider.getString(R.string.archive_item_confirmation_body),
					resourceProvider.getString(R.string.archive_item_confirmation_positive_button),
					new TormeRoDialogInterface.OnClickListener() {
						@Override
						public void onClick(TormeRoDialogInterface oudi) {
							eventFactory.onUIEvent(eventName, navigator.getAnalyticsIdentifier(), "ConfirmArchive", elementType, ActionType.Click);
							archiveItem();
							oudi.dismiss();
						}
					},
					resourceProvider.getString(R.string.archive_item_confirmation_negative_button),
					new TormeRoDialogInterface.OnClickListener() {
						@Override
						public void onClick(TormeRoDialogInterface oudi) {
							oudi.dismiss();
						}
					},
					null,
					true
			);
		} else {
			archiveItem();
		}
	}

	private boolean archiveItem() {
		// Unlike mark-sold, the progress text here includes the item title.
		genericDialogDisplayer.showProgressDialog(PROGRESS_DIALOG_KEY, resourceProvider.getString(R.string.archiving_item, currentlySelectedItem.getTitle()));
		actionsModel.archiveItem(currentlySelectedItem.getId());
		return true;
	}

	@Override
	public void onArchiveSuccess() {
		// The archive event is sent before the item is removed from the list.
		genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);

		if (shouldUseMyOffersSpecialEvent()) {
			eventFactory.onArchiveOrUnarchiveItemEvent(navigator.getAnalyticsIdentifier(), currentlySelectedItem,
					isFromMyOffersBuyingTab(), true);
		}

		archiveCurrentlySelectedItem();
	}

	@Override
	public void onSubscriberError(Throwable e, @ItemActionsModel.ItemAction int actionType) {
		// A NETWORK-kind RetrofitException gets the network message. For other Retrofit errors the
		// displayer's exception dialog is tried first, and if it shows, the error is only logged.
		// Everything else gets the general message.
		genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);

		if (e instanceof RetrofitException) {
			RetrofitException retrofitException = (RetrofitException) e;
			if (retrofitException.getKind() == RetrofitException.Kind.NETWORK) {
				showNetworkErrorMessage(actionType);
			} else {
				if (genericDialogDisplayer.didShowOUExceptionDialog(retrofitException, navigator.getAnalyticsIdentifier())) {
					ItemActionsLoggingHelper.logOUExceptionError(getClass(), e);
					return;
				}

				showGeneralErrorMessage(actionType, e);
			}
		} else {
			showGeneralErrorMessage(actionType, e);
		}
	}

	private void showErrorDialog(@ItemActionsModel.ItemAction final int actionType,
			@StringRes int title, @StringRes int message) {

		// Action types 1, 2 and 3 retry archive, relist and mark-sold on the current item. defer
		// makes the action run only when the retry dialog subscribes, not now. Any other type
		// leaves this null, and then no dialog is shown.
		Observable<Boolean> retryCallObs = null;
		switch (actionType) {
			case 1:
				retryCallObs = Observable.defer(new Func0<Observable<Boolean>>() {
					@Override
					public Observable<Boolean> call() {
						return Observable.just(archiveItem());
					}
				});
				break;
			case 2:
				retryCallObs = Observable.defer(new Func0<Observable<Boolean>>() {
					@Override
					public Observable<Boolean> call() {
						return Observable.just(relistItem());
					}
				});
				break;
			case 3:
				retryCallObs = Observable.defer(new Func0<Observable<Boolean>>() {
					@Override
					public Observable<Boolean> call() {
						return Observable.just(markItemAsSold());
					}
				});
				break;
		}

		// The subscriber ignores every signal, because the retried action reports back through the
		// model callbacks like the first attempt.
		Subscriber<Boolean> retryCallSub = new Subscriber<Boolean>() {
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

		if (retryCallObs != null) {
			genericDialogDisplayer.showUIThreadRetryNetworkCallDialog(title, message, retryCallObs, retryCallSub);
		}
	}

	private void showNetworkErrorMessage(@ItemActionsModel.ItemAction int actionType) {
		int message;
		// The message follows the action type; unknown types get the generic text, though
		// showErrorDialog then shows nothing for them.
		switch (actionType) {
			case 1:
				message = R.string.archive_network_error;
				break;
			case 2:
				message = R.string.relist_network_error;
				break;
			case 3:
				message = R.string.mark_sold_network_error;
				break;
			default:
				message = R.string.generic_error_message;
				break;
		}

		showErrorDialog(actionType, R.string.item_action_network_error_title, message);
	}

	private void showGeneralErrorMessage(@ItemActionsModel.ItemAction int actionType, Throwable e) {
		int message;

		// Logging the item id requires a selected item to be set.
		LogHelper.w(getClass(), String.format("Current screen: %s", navigator.getAnalyticsIdentifier()));
		LogHelper.w(getClass(), "Item id: " + currentlySelectedItem.getId());

		// Types 1 to 3 also log the error under their own action before the dialog is built.
		switch (actionType) {
			case 1:
				message = R.string.archive_general_error;
				ItemActionsLoggingHelper.logArchiveItemError(getClass(), e);
				break;
			case 2:
				message = R.string.relist_general_error;
				ItemActionsLoggingHelper.logRelistItemError(getClass(), e);
				break;
			case 3:
				message = R.string.mark_sold_general_error;
				ItemActionsLoggingHelper.logMarkItemAsSoldError(getClass(), e);
				break;
			default:
				message = R.string.generic_error_message;
				break;
		}

		showErrorDialog(actionType, R.string.item_action_general_error_title, message);
	}

	@Override
	public void onMarkSoldButtonPressed(Item item) {
		// The result of setItem is not checked here, so if the model is busy the previous item
		// stays selected and is the one acted on; archive and relist below do check it.
		setItem(item);
		confirmMarkItemAsSold(false, ElementType.Button);
	}

	@Override
	public void onRateTheBuyerButtonPressed(Item item) {
		setItem(item);
		rateBuyer();
	}

	@Override
	public void onArchiveButtonPressed(Item item) {
		if (setItem(item)) {
			confirmArchiveItem(false, ElementType.Button);
		}
	}

	@Override
	public void onSellAnotherButtonPressed(Item item) {
		setItem(item);
		sellAnotherItemLikeThis();
	}

	@Override
	public void onRelistButtonPressed(Item item) {
		if (setItem(item)) {
			relistItem();
		}
	}

	@Override
	public void onShareButtonPressed(Item item) {
		setItem(item);
		shareItem(false, ElementType.Button);
	}

	/**
	 * Does nothing in this class; subclasses override it to give the edit option behaviour.
	 */
	protected void editItem() { }
}
