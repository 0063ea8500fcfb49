/*
 * Runs the item dashboard screen for one listing. It holds the current Item and turns its sold,
 * unlisted, payment and promotion state into header data, primary and secondary action buttons and
 * an overflow menu on the View. User actions such as mark as sold, archive, relist and discussion
 * paging go to an ItemDashboardModel that the constructor builds, and results come back through
 * the Observer methods. Those methods dismiss progress dialogs, update the view and sometimes
 * reload the item. Shared mutable state includes the item, the discussion paging cursors, the
 * per-action click guards and the engagement flag.
 */
package com.tormero.android.dashboard;

import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.billing.datatype.PromoExperimentHeaderData;
import com.tormero.android.dashboard.dagger.ItemDashboardComponent;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.BuyRequest;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.UserContext;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.business.api.ItemAndCategoryAPIEventData;
import com.tormero.android.eventsV2.data.event.ui.ItemDashboardUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.myoffers.dto.Discussion;
import com.tormero.android.myoffers.dto.DiscussionsResponse;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.ArchiveService;
import com.tormero.android.network.UserService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.postflow.utils.EditStartingController;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.DeveloperUtilWrapper;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ItemDetailHelper;
import com.tormero.android.utils.ProgressDialogCallback;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.LogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class ItemDashboardController implements ItemDashboardContract.Controller,
  ItemDashboardContract.Model.Observer {

  @Inject
  ActivityController activityController;

  @Inject
  EventFactory eventFactory;

  @Inject
  EventRouter eventRouter;

  @Inject
  DeveloperUtilWrapper developerUtilWrapper;

  @Inject
  GenericDialogDisplayer genericDialogDisplayer;

  @Inject
  GateHelper gateHelper;

  @Inject
  Navigator navigator;

  @Inject
  ResourceProvider resourceProvider;

  @Inject
  ItemViewMyOffersService itemViewMyOffersService;

  @Inject
  GlobalSubscriptionHelper globalSubscriptionHelper;

  @Inject
  com.tormero.android.network.ChatService chatService;

  @Inject
  ArchiveService archiveService;

  @Inject
  UserService userService;

  @Inject
  ItemService itemService;

  @Inject
  CurrentUserRepository currentUserRepository;

  @Inject
  ItemPromoGlobalHelper itemPromoGlobalHelper;

  /**
   * The screen this controller drives; every UI change, including error dialogs and footers, goes
   * through it.
   */
  private ItemDashboardContract.View callback;
  private ProgressDialogCallback progressDialogCallback;

  /**
   * Built in the constructor from the injected services rather than injected itself, so it exists
   * only after injection has run.
   */
  private ItemDashboardContract.Model model;

  /**
   * Its onStop and onDestroy are forwarded from stop and cleanup, so it must be created before
   * either lifecycle call can happen.
   */
  private EditStartingController editStartingController;

  /**
   * The same helper instance is also handed to the model, so the model and this controller share
   * promo display decisions.
   */
  private ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper;

  private ImageUtil imageUtil;
  private DateUtils dateUtils;

  /**
   * Paging cursors written by loadDiscussionResponse. They remain null until a discussion page
   * with at least one entry has been read, and an empty page leaves them unchanged.
   */
  private String beforeTimestamp;
  private String afterTimestamp;

  /**
   * The item currently shown. Many methods (retrieveDiscussionList, archiveItem, markAsSold,
   * onNewPositionFetched) call getId on it without a null check, so it must be set first.
   */
  private Item item;

  /**
   * Double-tap guards: each is set false when its action starts and stays false until the matching
   * reset method runs. A second tap in between is ignored.
   */
  private boolean isMarkAsSoldClickable = true;
  private boolean isArchiveClickable = true;
  private boolean isShareSheetClickable = true;

  // When false, the header shows -1 instead of the item's overall view count
  private boolean shouldShowOrganicViewCount = true;



  /**
   * Sentinel passed to retrieveItemFromNetwork to mean there is no item to fetch; it shows an
   * error instead of making a request.
   */
  public static final long INVALID_ID = -1;

  /**
   * Values returned by getActionButtonType and dispatched in loadHeaderUI; unknown values fall
   * through to the mark-as-sold-and-edit layout.
   */
  public static final int ACTION_BUTTON_TYPE_RATE_BUYER = 1;
  public static final int ACTION_BUTTON_TYPE_VIEW_RECEIPT = 2;
  public static final int ACTION_BUTTON_TYPE_SOLD = 3;
  public static final int ACTION_BUTTON_TYPE_MARK_AS_SOLD_AND_EDIT = 4;

  /**
   * Source-only int constants used as the style argument of ItemDashboardAction.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ButtonStyle {
    int GRAY = 2;
    int GREEN = 1;
  }

  /**
   * Values returned by getPopupMenuType; showPopupMenu sends unknown values to the
   * share-and-archive menu.
   */
  public static final int POPUP_MENU_TYPE_ARCHIVE = 1;
  public static final int POPUP_MENU_TYPE_VIEW_RECEIPT_AND_ARCHIVE = 2;
  public static final int POPUP_MENU_TYPE_SHARE_AND_ARCHIVE = 3;
  public static final int POPUP_MENU_TYPE_RELIST_AND_ARCHIVE = 4;
  public static final int POPUP_MENU_TYPE_PROMOTION_AND_SHARE_AND_ARCHIVE = 5;

  /**
   * Decides in onMarkAsSoldSuccess whether the rating screen opens; it is set from discussion
   * responses.
   */
  private boolean isItemEngaged = false;

  /**
   * The order of steps matters here. The injection call must come before the model is built,
   * because the model constructor takes injected services such as archiveService and gateHelper.
   * Read before that call, they would be null.
   */
  public ItemDashboardController(ItemDashboardContract.View callback, ImageUtil imageUtil,
    DateUtils dateUtils, ProgressDialogCallback progressDialogCallback,
    ItemDashboardComponent itemDashboardComponent, ResourceProvider resourceProvider,
    ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper) {
    this.callback = callback;
    this.imageUtil = imageUtil;
    this.dateUtils = dateUtils;
    this.progressDialogCallback = progressDialogCallback;

    itemDashboardComponent.inject(this);

    // PromoExperimentHeaderData gets null plus the current sell-faster variant from gateHelper,
    // read once at construction.
    this.model = new ItemDashboardModel(archiveService, itemService, chatService, userService,
      itemViewMyOffersService, eventFactory, itemPromoLogicDisplayHelper,
      new PromoExperimentHeaderData(null,
        gateHelper.sellFasterSimplificationVariant()));
    this.itemPromoLogicDisplayHelper = itemPromoLogicDisplayHelper;

    // The reload lambda reads this.item when it runs, not when it is created, so this.item must be
    // set by then.
    this.editStartingController = new EditStartingController(genericDialogDisplayer,
      activityController, itemViewMyOffersService, resourceProvider,
      () -> this.model.reloadItem(this.item.getId()), gateHelper);
  }

  @Override
  public void start(long itemId) {
    model.addObserver(this);

    // reload the item if a forced refresh was requested
    if (EventCoordinator.isItemDashboardForcedRefreshRequired()) {
      // The refresh flag is marked as triggered, and the old promo footer is removed, before the
      // reload starts.
      EventCoordinator.setItemDashboardRefreshTriggered();
      this.callback.removePromoFooter();
      this.reloadItem(itemId);
    }
  }

  @Override
  public void cleanup() {
    editStartingController.onDestroy();
  }

  @Override
  public void stop() {
    editStartingController.onStop();
    model.removeObserver(this);
  }

  @Override
  public void setItem(Item item) {
    this.item = item;
  }

  @Override
  public void initUIWithItem(Item item) {
    this.loadUI();
  }

  @Override
  public void loadHeaderUI() {
    boolean noError = true;
    if (item == null) {
      noError = false;

      callback.showError();
    } else {
      Image image = this.imageUtil.getThumbnailImage(item);
      Uri imageUri  = image == null ? null : image.getUri();

      ItemDashboardHeaderViewModel viewModel = new ItemDashboardHeaderViewModel(imageUri,
        this.item.getTitle(), this.item.getPrice(),
        shouldShowOrganicViewCount ? this.item.getViewCountOverall() : -1);
      this.callback.updateHeaderUI(viewModel);
    }

    if(noError) {
      // The default case and MARK_AS_SOLD_AND_EDIT share the same branch, so any unexpected type
      // still gets a usable layout.
      int actionButtonType = getActionButtonType();
      switch (actionButtonType) {
        case ACTION_BUTTON_TYPE_RATE_BUYER: setupActionButtonAsRateBuyer(); break;
        case ACTION_BUTTON_TYPE_VIEW_RECEIPT: setupActionButtonAsViewReceipt(); break;
        case ACTION_BUTTON_TYPE_SOLD: setupActionButtonAsSellAnotherAndArchive(); break;
        case ACTION_BUTTON_TYPE_MARK_AS_SOLD_AND_EDIT: default: setupActionButtonAsSoldAndEdit(); break;
      }
    }
  }


  @Override
  public void onNewPositionFetched() {
    callback.showPaginationSpinner();
    model.onNewPositionFetched(this.item.getId(), this.beforeTimestamp,
      this.beforeTimestamp, this.afterTimestamp);
  }

  @Override
  public void launchItemPerformance() {
    if (item != null) {
      ItemDashboardUIEventData.Builder builder = new ItemDashboardUIEventData.Builder();
      builder.setItemid(item.getId()).setScreenName("ItemDashboard")
        .setElementName("ItemPerformance")
        .setElementType(ElementType.Button).setActionType(ActionType.Show);
      eventRouter.onEvent(builder.build());

      activityController.launchItemPerformanceActivity(item);
    } else {
      LogHelper.eReportNonFatal(ItemDashboardController.class,
        new Exception("Invalid state in Item Dashboard:\nitem = "
          + Objects.toString(item, "null")));
    }
  }

  @Override
  public void retrieveDiscussionList() {
    model.retrieveDiscussionList(this.item.getId());
  }

  @Override
  public void showPopupMenu() {

    eventFactory.onUIEvent("ItemDashboard_UI_Event",
      "ItemDashboard", "Overflow",
      ElementType.Button, ActionType.Click);

    switch (getPopupMenuType()) {
      case POPUP_MENU_TYPE_ARCHIVE: showOverflowMenuAsArchive(); break;
      case POPUP_MENU_TYPE_VIEW_RECEIPT_AND_ARCHIVE: showOverflowMenuAsViewReceiptAndArchive(); break;
      case POPUP_MENU_TYPE_RELIST_AND_ARCHIVE: showOverflowMenuAsRelistAndSellAnotherAndArchive(); break;
      case POPUP_MENU_TYPE_PROMOTION_AND_SHARE_AND_ARCHIVE: showOverflowMenuAsPromoteAndShareAndArchive(); break;
      case POPUP_MENU_TYPE_SHARE_AND_ARCHIVE:
      default: showOverflowMenuAsShareAndArchive(); break;
    }
  }

  @Override public void handlePromoBannerUi() {
    // Builds the footer text from string resources. ItemPromoLogicDisplayHelper decides whether it
    // is allowed and shows or hides it through PromoFooterDisplayImplm, which forwards to the
    // view.
    ItemPromoLogicDisplayHelper.PromoFooterDisplayData footerData = new ItemPromoLogicDisplayHelper.PromoFooterDisplayData(
        resourceProvider.getString(R.string.item_promo_btm_bar_title),
        resourceProvider.getString(R.string.item_promo_btm_bar_content),
        resourceProvider.getString(R.string.item_promo_btm_bar_btn_text)
    );
    itemPromoLogicDisplayHelper.showPromoFooterIfAllowed(
      0, item, new PromoFooterDisplayImplm(), footerData, navigator.getAnalyticsIdentifier());
  }

  @Override
  public void retrieveItemFromNetwork(long itemId) {
    if (itemId == INVALID_ID) {
      callback.showError();
    } else {
      progressDialogCallback.showProgressDialog(R.string.please_wait);

      // we know we will have to refresh, reset it
      EventCoordinator.setItemDashboardRefreshTriggered();

      // kick off request
      this.model.getItemAndDiscussionList(itemId);
    }
  }

  @Override
  public void goToItemDetail() {
    eventFactory.onUIEvent("ItemDashboard_UI_Event",
      "ItemDashboard", "ItemDetail",
      ElementType.Button, ActionType.Click);

    if (this.item != null) {
      this.activityController.gotoItemDetail(this.item, "ItemDashboard");
    } else {
      this.callback.showError();
    }
  }

  @Override
  public void resetMarkAsSoldClickable() {
    this.isMarkAsSoldClickable = true;
  }

  @Override
  public void resetArchiveClickable() {
    this.isArchiveClickable = true;
  }

  @Override
  public void resetShareSheetClickable() {
    this.isShareSheetClickable = true;
  }

  @Override
  public void startMarkAsSold(Item item) {
    if (item == null || !isMarkAsSoldClickable) {
      return;
    }

    eventFactory.onUIEvent("ItemDashboard_UI_Event",
      "ItemDashboard", "MarkSold",
      ElementType.Button, ActionType.Click);

    this.isMarkAsSoldClickable = false;
    this.callback.showMarkAsSoldConfirmation();
  }

  @Override
  public void startArchiveAction() {
    if (item == null || !isArchiveClickable) {
      return;
    }

    eventFactory.onUIEvent("ItemDashboard_UI_Event",
      "ItemDashboard", "Archive",
      ElementType.Option, ActionType.Click);

    this.isArchiveClickable = false;

    if (ItemDetailHelper.isSold(item)) {
      archiveItem();
    } else {
      this.callback.showArchiveConfirmation(item);
    }
  }


  @Override
  public void loadUI() {

    progressDialogCallback.dismissProgressDialog();

    if (item == null) {
      callback.showError();
    } else {
      loadHeaderUI();
      retrieveDiscussionList();
      handlePromoBannerUi();
    }
  }

  @Override
  public void reloadItem(long itemId) {
    this.model.reloadItem(itemId);
  }

  @Override
  public void archiveItem() {
    progressDialogCallback.showProgressDialog(R.string.please_wait);

    this.model.archiveItem(this.item.getId());
  }

  @Override
  public void markAsSold() {
    progressDialogCallback.showProgressDialog(R.string.please_wait);

    this.model.markAsSold(this.item.getId());
  }

  // ItemDashboardContract.Model.Observer interface methods

  @Override
  public void onReloadItemSuccess(Item item) {
    this.item = item;
    this.callback.updateItem(item);
  }

  @Override
  public void onReloadItemFailure(Throwable t) {
    progressDialogCallback.dismissProgressDialog();

    if (t instanceof RetrofitException) {
      RetrofitException e = (RetrofitException) t;

      if (e.getKind() == RetrofitException.Kind.NETWORK){
        callback.showNetworkError();
      } else {
        callback.showError(e);
      }
    }
  }

  @Override
  public void onArchiveItemSuccess() {
    if (gateHelper.areArchivedTooltipChangesEnabled()) {
      CurrentUser currentUser = currentUserRepository.getCurrentUserData();
      currentUser.setViewedArchiveHelp(false);
      currentUserRepository.updateCurrentUserData(currentUser);
    }
    EventCoordinator.setMyOffersSellingStale();
    progressDialogCallback.dismissProgressDialog();
    callback.onArchiveSuccess();
  }

  @Override
  public void onArchiveItemFailure(Throwable t) {
    progressDialogCallback.dismissProgressDialog();

    if (t instanceof RetrofitException) {
      RetrofitException e = (RetrofitException) t;

      if (e.getKind() == RetrofitException.Kind.NETWORK){
        this.callback.showNetworkError();
      } else {
        this.callback.showError(e);
      }
    }
  }

  @Override
  public void onMarkAsSoldSuccess() {
    progressDialogCallback.dismissProgressDialog();

    EventCoordinator.setMyOffersSellingStale();
    ItemAndCategoryAPIEventData.Builder builder = new ItemAndCategoryAPIEventData.Builder();
    builder.setItemId(item.getId()).setCategoryId(item.getCategory().getId()).setAPIResult("success");
    eventRouter.onEvent(builder.build("Api_Mark_Sold_Event"));

    progressDialogCallback.showProgressDialog(R.string.please_wait);
    this.model.reloadItem(this.item.getId());

    if (ItemPromoGlobalHelper.isInventoryPromoItem(this.item)) {
      activityController.launchPromotedItemSoldCongratulationsActivity(this.item, null);
    } else if (isItemEngaged) {
      activityController.gotoRatingScreen(this.item.getId(), 0,
        navigator.getAnalyticsIdentifier(), false, "transaction");
    }
  }

  @Override
  public void onMarkAsSoldFailure(Throwable throwable) {
    progressDialogCallback.dismissProgressDialog();

    if (throwable instanceof RetrofitException) {
      RetrofitException e = (RetrofitException) throwable;

      if (e.getKind() == RetrofitException.Kind.NETWORK){
        this.callback.showNetworkError();
      } else {
        this.callback.showError(e);
      }
    }
  }

  @Override
  public void onItemAndDiscussionSuccess(ItemResponse itemResponse,
                                         DiscussionsResponse discussionsResponse) {
    progressDialogCallback.dismissProgressDialog();

    UserContext userContext = itemResponse.getUserContext();
    if (userContext != null) {
      globalSubscriptionHelper.update(userContext.getSubscriptionsToAcquire(),
        userContext.getSubscriptions());
    } else {
      globalSubscriptionHelper.invalidateCache();
    }

    this.callback.onRetrievedItemFromNetwork(itemResponse);
    this.onRetrieveDiscussionSuccess(discussionsResponse);
  }

  @Override
  public void onItemAndDiscussionFailure(Throwable throwable) {
    progressDialogCallback.dismissProgressDialog();
    this.callback.stopSwipeRefreshingAndPaginationSpinner();

    if (throwable == null) {
      ItemDashboardLoggingHelper.logResponseSubscriberError(this.getClass(), throwable);
      this.callback.showError();
    } else if (throwable instanceof RetrofitException) {
      RetrofitException e = (RetrofitException) throwable;
      if (e.getResponse() != null && e.getResponse().code() == 403) {
        this.callback.showForbiddenError();
      } else if (e.getKind() == RetrofitException.Kind.NETWORK) {
        this.callback.showNetworkErrorWithFinishListener();
      } else {
        ItemDashboardLoggingHelper.logResponseSubscriberError(this.getClass(), throwable);
        this.callback.showError();
      }
    } else {
      ItemDashboardLoggingHelper.logResponseSubscriberError(this.getClass(), throwable);
      this.callback.showError();
    }
  }

  @Override
  public void onRelistSuccess() {
    EventCoordinator.setMyOffersSellingStale();
    progressDialogCallback.dismissProgressDialog();
    callback.onRelistSuccess();
    progressDialogCallback.showProgressDialog(R.string.please_wait);
    this.model.reloadItem(this.item.getId());
  }

  @Override
  public void onRelistFailure(Throwable throwable) {
    progressDialogCallback.dismissProgressDialog();

    if (throwable instanceof RetrofitException) {
      RetrofitException e = (RetrofitException) throwable;

      this.callback.showError(e);
    }
  }

  @Override
  public void onPaginateDiscussionSuccess(DiscussionsResponse discussionsResponse) {
    progressDialogCallback.dismissProgressDialog();
    this.callback.stopSwipeRefreshingAndPaginationSpinner();
    // Engagement found on earlier pages is kept; a page with discussions marks the item as
    // engaged. A non-null but unsuccessful response shows nothing and leaves the list as it
    // was.
    if (discussionsResponse != null) {
      if (discussionsResponse.isSuccess() && discussionsResponse.getDiscussions()
        != null) {
        List<ItemDashboardDiscussionData> discussionDataList =
          loadDiscussionResponse(discussionsResponse);
        this.callback.updateDiscussionsUI(discussionDataList);
        this.isItemEngaged |= !discussionsResponse.getDiscussions().isEmpty();
      }
    } else {
      this.callback.showError();
    }
  }

  @Override
  public void onRetrieveDiscussionSuccess(DiscussionsResponse discussionsResponse) {
    progressDialogCallback.dismissProgressDialog();
    this.callback.stopSwipeRefreshingAndPaginationSpinner();
    // A full load resets engagement: it is true only when this response holds at least one
    // discussion, and onMarkAsSoldSuccess reads it to decide on the rating screen.
    this.isItemEngaged = false;
    if (discussionsResponse != null) {
      if (discussionsResponse.isSuccess() && discussionsResponse.getDiscussions()
        != null){
        List<ItemDashboardDiscussionData> discussionDataList =
          loadDiscussionResponse(discussionsResponse);
        this.callback.initDiscussionsUI(discussionDataList);
        this.isItemEngaged = !discussionsResponse.getDiscussions().isEmpty();
      }
    } else {
      this.callback.showError();
    }
  }

  @Override
  public void onRetrieveDiscussionFailure(Throwable throwable) {
    progressDialogCallback.dismissProgressDialog();
    this.callback.stopSwipeRefreshingAndPaginationSpinner();

    LogHelper.e(getClass(), throwable);

    if (throwable instanceof RetrofitException) {
      RetrofitException e = (RetrofitException) throwable;

      this.callback.showError(e);
    } else {
      this.callback.showError();
    }
  }

  @Override
  public void removePaginationSpinner() {
    this.callback.stopSwipeRefreshingAndPaginationSpinner();
  }

  /**
   * Builds one row per discussion, in the order received. Each row's buy request and buyer are
   * looked up by stringified id; for example, currentBuyRequestId 42 looks up key "42". A missing
   * key gives a null entry in the row. For three discussions, beforeTimestamp takes index 2's
   * cursor and afterTimestamp takes index 0's.
   */
  private List<ItemDashboardDiscussionData> loadDiscussionResponse(DiscussionsResponse discussionsResponse) {

    List<Discussion> discussions = discussionsResponse.getDiscussions();
    List<ItemDashboardDiscussionData> dataList = new ArrayList<>(discussions.size());
    Discussion discussion;
    ItemDashboardDiscussionData data;

    BuyRequest buyRequest;
    Person traderReference;

    for (int i = 0; i < discussions.size(); i++) {
      discussion = discussions.get(i);

      // Get Discussion Data attributes
      buyRequest = discussionsResponse.getBuyRequestMap().get(
        String.valueOf(discussion.getCurrentBuyRequestId()));
      traderReference = discussionsResponse.getUsersMap().get(
        String.valueOf(discussion.getBuyerId()));

      // Get Discussion Data
      data = new ItemDashboardDiscussionData(discussion, traderReference, buyRequest, dateUtils);
      dataList.add(data);
    }

    if (discussions.size() >0) {
      // keep the oldest and newest last post date cursors for the paginator.
      this.beforeTimestamp = discussions.get(discussions.size() - 1).getLastPostDateCursor();
      this.afterTimestamp = discussions.get(0).getLastPostDateCursor();
    }

    return dataList;
  }

  /**
   * The checks are applied in order of precedence. Unlisted wins and gives the relist menu. A sold
   * item gives the archive menu unless it is a payment (orderId > 0) that still allows rating,
   * which gives view receipt and archive. An unsold item gets the promote menu when the promote
   * footer applies, and share otherwise. For example, a sold item with orderId 7 and rating
   * allowed gives VIEW_RECEIPT_AND_ARCHIVE. The item must be non-null.
   */
  private int getPopupMenuType() {
    boolean isPromoted = itemPromoLogicDisplayHelper.shouldShowPromoteFooterInItemDashboard(item);
    return isUnListed(item)?
        POPUP_MENU_TYPE_RELIST_AND_ARCHIVE :
        isSold() ? (!isPaymentTransaction()?
          POPUP_MENU_TYPE_ARCHIVE :
          isSoldNotRatedPaymentTransaction() ?
            POPUP_MENU_TYPE_VIEW_RECEIPT_AND_ARCHIVE : POPUP_MENU_TYPE_ARCHIVE) :
          isPromoted ?POPUP_MENU_TYPE_PROMOTION_AND_SHARE_AND_ARCHIVE :
            POPUP_MENU_TYPE_SHARE_AND_ARCHIVE;
  }

  /**
   * Rate buyer is checked first, then view receipt, then sold. A receipt only needs orderId > 0,
   * so an unsold item with an order still gets VIEW_RECEIPT. A sold item with orderId 0 and no
   * rating gets SOLD.
   */
  private int getActionButtonType() {
    return isViewRateBuyer() ?
        ACTION_BUTTON_TYPE_RATE_BUYER : isViewReceipt() && !isViewRateBuyer() ?
          ACTION_BUTTON_TYPE_VIEW_RECEIPT : isSold()?
            ACTION_BUTTON_TYPE_SOLD:
            ACTION_BUTTON_TYPE_MARK_AS_SOLD_AND_EDIT;
  }

  private void setupActionButtonAsSoldAndEdit() {
    callback.setupPrimaryActionButton(createMarkAsSoldAction());
    callback.setupSecondaryActionButton(createEditAction());
    callback.showOverflow();
  }

  private void setupActionButtonAsRateBuyer() {
    callback.setupPrimaryActionButton(createRateBuyerAction());
    callback.setupSecondaryActionButton(createBlankAction());
    callback.showOverflow();
  }

  private void setupActionButtonAsViewReceipt() {
    callback.setupPrimaryActionButton(createViewReceiptAction());
    callback.setupSecondaryActionButton(createBlankAction());
    callback.showOverflow();
  }

  /**
   * This is the only layout that hides the overflow; archive moves onto the secondary button
   * instead.
   */
  private void setupActionButtonAsSellAnotherAndArchive() {
    callback.setupPrimaryActionButton(createSellAnotherAction());
    callback.setupSecondaryActionButton(createArchiveAction());
    callback.hideOverflow();
  }

  /**
   * Each overflow menu ends with sell another and archive, and the array order is the order handed
   * to the view.
   */
  private void showOverflowMenuAsShareAndArchive() {
    ItemDashboardOverflowItem items[] = {
        getShareOverflowItemAction(),
        getSellAnotherItemAction(),
        getArchiveOverflowItemAction()
    };
    callback.showOverflowActionButtons(items);
  }

  private void showOverflowMenuAsPromoteAndShareAndArchive() {
    ItemDashboardOverflowItem items[] = {
        getPromoteOverFlowItemAction(),
        getShareOverflowItemAction(),
        getSellAnotherItemAction(),
        getArchiveOverflowItemAction()
    };
    callback.showOverflowActionButtons(items);
  }

  private void showOverflowMenuAsArchive() {
    ItemDashboardOverflowItem items[] = {
        getSellAnotherItemAction(),
        getArchiveOverflowItemAction()
    };
    callback.showOverflowActionButtons(items);
  }

  private void showOverflowMenuAsRelistAndSellAnotherAndArchive() {
    ItemDashboardOverflowItem items[] = {
        getRelistOverflowItemAction(),
        getSellAnotherItemAction(),
        getArchiveOverflowItemAction()
    };
    callback.showOverflowActionButtons(items);
  }

  private void showOverflowMenuAsViewReceiptAndArchive() {
    ItemDashboardOverflowItem items[] = {
        getViewReceiptOverflowItemAction(),
        getSellAnotherItemAction(),
        getArchiveOverflowItemAction()
    };
    callback.showOverflowActionButtons(items);
  }

  /**
   * Fills the secondary slot with label resource 0 and a null listener.
   */
  private ItemDashboardAction createBlankAction() {
    return new ItemDashboardAction(0,
      ButtonStyle.GRAY,
      null);
  }

  /**
   * Requires the item to be sold and its item actions to be present and allow rating; missing
   * actions count as not allowed.
   */
  private boolean isViewRateBuyer() {
    return (ItemDetailHelper.isSold(this.item)
      && this.item.getItemActions() != null
      && this.item.getItemActions().isAllowRating());
  }

  private boolean isSoldNotRatedPaymentTransaction() {
    return isPaymentTransaction() && isViewRateBuyer();
  }

  private boolean isViewReceipt() {
    return this.item != null && isPaymentTransaction();
  }

  /**
   * An orderId of 0 or less means the item has no payment transaction. This dereferences item, so
   * callers must ensure it is non-null.
   */
  private boolean isPaymentTransaction() {
    return item.getOrderId() > 0;
  }

  private boolean isSold() {
    return ItemDetailHelper.isSold(this.item);
  }

  private boolean isUnListed(Item item) {
    return ItemDetailHelper.isUnListed(item);
  }

  /**
   * The listener reads the item field at click time, so a reload between setup and click acts on
   * the newer item.
   */
  private ItemDashboardAction createMarkAsSoldAction() {
    View.OnClickListener lMarkAsSold = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startMarkAsSold(item);
      }
    };
    return new ItemDashboardAction(
      R.string.item_dashboard_action_button_mark_as_sold,
      ButtonStyle.GREEN,
      lMarkAsSold);

  }

  /**
   * Opening the editor goes through editStartingController, whose reload callback refreshes the
   * model afterwards.
   */
  private ItemDashboardAction createEditAction() {
    View.OnClickListener lEdit = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (item != null) {

          eventFactory.onUIEvent("ItemDashboard_UI_Event",
            "ItemDashboard", "Edit",
            ElementType.Button, ActionType.Click);

          editStartingController.gotoUpdateItem(item, "ItemDashboard");
        }
      }
    };
    return new ItemDashboardAction(
      R.string.item_dashboard_action_button_edit,
      ButtonStyle.GRAY,
      lEdit);
  }

  private ItemDashboardAction createRateBuyerAction() {
    View.OnClickListener lRatingScreen = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (item != null) {

          eventFactory.onUIEvent("ItemDashboard_UI_Event",
            "ItemDashboard", "RateBuyer",
            ElementType.Button, ActionType.Click);

          activityController.gotoRatingScreen(item.getId(), 0,
            navigator.getAnalyticsIdentifier(), false, "transaction");
        }
      }
    };
    return new ItemDashboardAction(
      R.string.item_dashboard_action_button_rate_buyer,
      ButtonStyle.GREEN,
      lRatingScreen);
  }

  private ItemDashboardAction createViewReceiptAction() {
    View.OnClickListener lViewReceipt = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (item != null) {
          eventFactory.onUIEvent("ItemDashboard_UI_Event",
            "ItemDashboard", "ViewReceipt",
            ElementType.Button, ActionType.Click);

          activityController.goToPaymentReceipt(item.getId());
        }
      }
    };
    return new ItemDashboardAction(
      R.string.item_dashboard_action_button_view_receipt,
      ButtonStyle.GRAY,
      lViewReceipt);
  }


  /**
   * Reuses startArchiveAction, so the same guard and the sold-item shortcut apply to both the
   * button and the menu entry.
   */
  private ItemDashboardAction createArchiveAction() {
    View.OnClickListener lArchive = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startArchiveAction();
      }
    };
    return new ItemDashboardAction(
      R.string.archive,
      ButtonStyle.GRAY,
      lArchive);
  }

  /**
   * Logged as a Button here, while the overflow menu version logs the same action as a ListItem.
   */
  private ItemDashboardAction createSellAnotherAction() {
    View.OnClickListener lSellAnother = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (item != null) {
          ItemDashboardUIEventData.Builder builder = new ItemDashboardUIEventData.Builder();
          builder.setItemid(item.getId()).setScreenName("ItemDashboard")
            .setElementName("SellAnother")
            .setElementType(ElementType.Button).setActionType(ActionType.Click);
          eventRouter.onEvent(builder.build());

          activityController
            .goToPostToSellAnother(item, "ItemDashboard");
        }
      }
    };
    return new ItemDashboardAction(R.string.sell_another_menu_item,
      ButtonStyle.GREEN,
      lSellAnother);
  }

  /**
   * Shares the isShareSheetClickable guard; resetShareSheetClickable must run before it can open
   * again. It returns true so the click counts as handled even when ignored.
   */
  private ItemDashboardOverflowItem getShareOverflowItemAction() {
    MenuItem.OnMenuItemClickListener listener = new MenuItem.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {

        if (item != null && isShareSheetClickable) {

          eventFactory.onUIEvent("ItemDashboard_UI_Event",
            "ItemDashboard", "Share",
            ElementType.Option, ActionType.Click);

          isShareSheetClickable = false;
          callback.showItemShareSheet(item);
        }
        return true;
      }
    };
    return new ItemDashboardOverflowItem(R.string.item_dashboard_overflow_menu_share,
      listener);
  }

  private ItemDashboardOverflowItem getSellAnotherItemAction() {
    MenuItem.OnMenuItemClickListener listener = new MenuItem.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {
        if (item != null) {

          ItemDashboardUIEventData.Builder builder = new ItemDashboardUIEventData.Builder();
          builder.setItemid(item.getId()).setScreenName("ItemDashboard")
            .setElementName("SellAnother")
            .setElementType(ElementType.ListItem).setActionType(ActionType.Click);
          eventRouter.onEvent(builder.build());

          activityController
            .goToPostToSellAnother(item, "ItemDashboard");
        }
        return true;
      }
    };
    return new ItemDashboardOverflowItem(R.string.sell_another_menu_item,
      listener);
  }

  /**
   * Unlike the other entries, it logs no event and has no null check on item.
   */
  private ItemDashboardOverflowItem getPromoteOverFlowItemAction() {
    MenuItem.OnMenuItemClickListener listener = new MenuItem.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {
        activityController.launchItemPromoteActivity(item, navigator.getAnalyticsIdentifier());
        return true;
      }
    };
    return new ItemDashboardOverflowItem(R.string.item_dashboard_overflow_menu_promote, listener);
  }

  private ItemDashboardOverflowItem getArchiveOverflowItemAction() {
    MenuItem.OnMenuItemClickListener listener = new MenuItem.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {
        startArchiveAction();
        return true;
      }
    };
    return new ItemDashboardOverflowItem(R.string.item_dashboard_overflow_menu_archive,
      listener);
  }

  private ItemDashboardOverflowItem getViewReceiptOverflowItemAction() {
    MenuItem.OnMenuItemClickListener listener = new MenuItem.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {
        if (item != null) {
          eventFactory.onUIEvent("ItemDashboard_UI_Event",
            "ItemDashboard", "ViewReceipt",
            ElementType.Option, ActionType.Click);

          activityController.goToPaymentReceipt(item.getId());
        }
        return true;
      }
    };
    return new ItemDashboardOverflowItem(R.string.item_dashboard_overflow_menu_view_receipt,
      listener);
  }

  /**
   * Calls the model directly; onRelistSuccess then reloads the item.
   */
  private ItemDashboardOverflowItem getRelistOverflowItemAction() {
    MenuItem.OnMenuItemClickListener listener = new MenuItem.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {
        model.relist(item.getId());
        return true;
      }
    };
    return new ItemDashboardOverflowItem(R.string.item_dashboard_overflow_menu_relist, listener);
  }

  /**
   * A non-static inner class so it can reach the outer callback. It turns the promo helper's show
   * and hide requests into view footer calls.
   */
  public class PromoFooterDisplayImplm implements ItemPromoLogicDisplayHelper.PromoFooterDisplay {

    @Override
    public void showPromoFooter(String title, String content, String buttonText,
        ItemPromoLogicDisplayHelper.PromoFooterListener listener) {
      callback.initPromoFooter(title, content, buttonText, listener);
    }

    @Override
    public void hidePromoFooter() {
      callback.removePromoFooter();
    }
  }

}
