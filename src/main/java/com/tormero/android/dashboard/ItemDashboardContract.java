/*
 * Declares the interfaces that split the item dashboard into a view, a model, a controller and the
 * list adapter, with nested Observer and Callback interfaces carrying results and events back. The
 * model takes observers through addObserver and removeObserver, and its request methods return
 * void, so outcomes arrive through Observer methods rather than return values. The adapter reports
 * row clicks through its Callback. As ItemDashboardAdapter shows, the adapter also calls
 * onNewPositionFetched when a row near the end of the list is bound.
 */
package com.tormero.android.dashboard;

import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.myoffers.dto.DiscussionsResponse;
import com.tormero.android.network.exceptions.RetrofitException;

import java.util.List;

public class ItemDashboardContract {

  public interface View {

    void setupPrimaryActionButton(ItemDashboardAction action);

    void setupSecondaryActionButton(ItemDashboardAction action);

    void initDiscussionsUI(List<ItemDashboardDiscussionData> discussions);

    void updateDiscussionsUI(List<ItemDashboardDiscussionData> discussions);

    void onRelistSuccess();

    void onArchiveSuccess();

    void showMarkAsSoldConfirmation();

    void showArchiveConfirmation(Item item);

    void showItemShareSheet(Item item);

    void showForbiddenError();

    void showError(RetrofitException exception);

    void showError();

    void showNetworkError();

    void showNetworkErrorWithFinishListener();

    void updateHeaderUI(ItemDashboardHeaderViewModel headerViewModel);

    void updateItem(Item item);

    void showOverflow();

    void hideOverflow();

    void showPaginationSpinner();

    void stopSwipeRefreshingAndPaginationSpinner();

    void showOverflowActionButtons(ItemDashboardOverflowItem[] items);

    void initPromoFooter(
        String promoTitle,
        String promoSubtitle,
        String promoButtonTitle,
        ItemPromoLogicDisplayHelper.PromoFooterListener promoFooterListener);

    void removePromoFooter();

    void onRetrievedItemFromNetwork(ItemResponse itemResponse);
  }

  public interface Model {

    /**
     * Callbacks come mostly as success and failure pairs matching the model's requests. Pagination
     * instead has onPaginateDiscussionSuccess and removePaginationSpinner, with no failure method.
     */
    public interface Observer {

      void onReloadItemSuccess(Item item);

      void onReloadItemFailure(Throwable throwable);

      void onMarkAsSoldSuccess();

      void onMarkAsSoldFailure(Throwable throwable);

      void onArchiveItemSuccess();

      void onArchiveItemFailure(Throwable throwable);

      void onItemAndDiscussionSuccess(
          ItemResponse itemResponse, DiscussionsResponse discussionsResponse);

      void onItemAndDiscussionFailure(Throwable throwable);

      void onPaginateDiscussionSuccess(DiscussionsResponse response);

      void removePaginationSpinner();

      void onRetrieveDiscussionSuccess(DiscussionsResponse discussionsResponse);

      void onRetrieveDiscussionFailure(Throwable throwable);

      void onRelistSuccess();

      void onRelistFailure(Throwable throwable);
    }

    void markAsSold(long itemId);

    void archiveItem(long itemId);

    void getItemAndDiscussionList(long itemId);

    /**
     * Paging parameters are passed as strings and the item id is given on each call, unlike
     * Controller.onNewPositionFetched, which takes no arguments.
     */
    void onNewPositionFetched(long itemId, String offset, String limit, String filter);

    void retrieveDiscussionList(long itemId);

    void reloadItem(long itemId);

    void relist(long itemId);

    void addObserver(ItemDashboardContract.Model.Observer observer);

    void removeObserver(ItemDashboardContract.Model.Observer observer);
  }

  /**
   * Only start, retrieveItemFromNetwork and reloadItem take an item id. startMarkAsSold, setItem
   * and initUIWithItem take an Item object instead.
   */
  public interface Controller {

    void start(long itemId);

    void stop();

    void cleanup();

    void startArchiveAction();

    void resetArchiveClickable();

    void startMarkAsSold(Item item);

    void resetMarkAsSoldClickable();

    void markAsSold();

    void archiveItem();

    void loadUI();

    void handlePromoBannerUi();

    void showPopupMenu();

    void resetShareSheetClickable();

    void retrieveItemFromNetwork(long itemId);

    void initUIWithItem(Item item);

    void retrieveDiscussionList();

    void onNewPositionFetched();

    void setItem(Item item);

    void loadHeaderUI();

    void goToItemDetail();

    void launchItemPerformance();

    void reloadItem(long itemId);
  }

  public interface Adapter {

    /**
     * In ItemDashboardAdapter, addDiscussions appends and notifies only the inserted range, while
     * setDiscussionsList replaces the list and redraws everything.
     */
    void addDiscussions(List<ItemDashboardDiscussionData> discussions);

    void setDiscussionsList(List<ItemDashboardDiscussionData> discussions);

    /**
     * Takes a SellerTipType value. The adapter keeps it for the empty-state row and refreshes that
     * row if it is showing.
     */
    void setSellerTip(@DiscussionsResponse.SellerTipType int sellerType);

    /**
     * ItemDashboardAdapter passes one Callback to its discussion and performance view holders, and
     * calls onNewPositionFetched itself when a bound row is near the end of the list.
     */
    interface Callback {

      void onDiscussionClick(ItemDashboardDiscussionData discussion);

      void onItemPerformanceClick();

      void onNewPositionFetched();
    }
  }
}
