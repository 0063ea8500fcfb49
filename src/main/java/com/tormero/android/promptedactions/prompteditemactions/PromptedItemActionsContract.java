/*
 * Declares the four interfaces the prompted item-actions screen is split into. Displayer renders
 * screens, Presenter handles button taps and lifecycle calls, Model fetches the item and derives
 * its state and expiration data, and ModelObserver receives the model's results. Because Presenter
 * extends ModelObserver, the presenter itself can be passed to Model.addObserver and
 * removeObserver.
 */
package com.tormero.android.promptedactions.prompteditemactions;

import com.tormero.android.dto.Item;
import com.tormero.android.itemactions.oldMVP.ItemActionsModel;
import com.tormero.android.network.exceptions.RetrofitException;

/**
 * Contract class representing every method and return type available between View, Presenter, and
 * Model.
 */

class PromptedItemActionsContract {
  interface Displayer {

    void showLoadingView(boolean loadingVisible);

    void showPastExpirationDateScreen(Item item);

    void showSellerItemActionsPrompt(Item item, int promptType, String daysUntilExpirationDate,
        boolean isPastExpiredDate);

    void finishActivity();

    void showSellerAlreadyTookActionScreen(Item item);

    void setPresenter(Presenter promptedItemActionsPresenter);
  }

  interface Presenter extends ModelObserver {

    void onViewMyItemsButtonClicked();

    void onArchiveItemButtonClicked();

    void onMarkSoldButtonClicked();

    void onCloseButtonClicked();

    void onRespondToBuyersButtonClicked();

    void onViewMyArchivedItemsButtonClicked();

    void onHelpCenterLinkClicked();

    void onStart();

    void onStop();

    void onDestroy();
  }

  interface Model {
    void fetchItemInformationWithoutUserLocation();

    Item getItem();

    int getState();

    int getDaysUntilExpirationDate();

    boolean isPastExpirationDate();

    void addObserver(ModelObserver modelObserver);

    void removeObserver(ModelObserver modelObserver);

    void unsubscribe();
  }

  /**
   * Adds image-load callbacks on top of ItemActionsModel's observer methods; failures are split
   * into network errors and other errors that carry the RetrofitException.
   */
  interface ModelObserver extends ItemActionsModel.ItemActionsModelObserver{
    void onItemImageLoadSucceeded(Item item);

    void onItemImageLoadFailedWithNetworkError();

    void onItemImageLoadFailedWithGeneralError(RetrofitException retrofitException);
  }
}
