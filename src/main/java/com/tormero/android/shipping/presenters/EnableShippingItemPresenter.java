/*
 * Runs the screen where a seller turns on shipping for an existing item. The model fetches the
 * item, and the seller picks a weight range. The seller commission comes from a JSON string kept
 * in ItemPostPropertiesPrefs, which is parsed into postingShippingInfo. On save, the weight is
 * validated, and when the seller pays, the price is checked against the shipping costs before the
 * model is asked to enable shipping. A failed price check opens a two-button dialog with this
 * presenter as its listener: one button sets the price to break-even, the other switches to the
 * buyer paying. If fetching the item hits a network error, the presenter listens for connectivity
 * and fetches again once the network is back.
 */
package com.tormero.android.shipping.presenters;

import com.google.gson.Gson;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemWeightRange;
import com.tormero.android.dto.PostingShippingInfo;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.fragments.dialog.TormeRoDualNeutralButtonsFragment;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.NetworkState;
import com.tormero.android.shipping.dagger.EnableShippingItemComponent;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.shipping.displayers.EnableShippingItemDisplayer;
import com.tormero.android.shipping.models.EnableShippingItemModel;
import com.tormero.android.shipping.util.ShippingPriceCostsUtil;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.NetworkConnectivityHelper;
import com.tormero.android.utils.NetworkConnectivityListener;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;

import javax.inject.Inject;

public class EnableShippingItemPresenter
    implements EnableShippingItemModel.EnableShippingModelObserver, NetworkConnectivityListener,
    TormeRoDualNeutralButtonsFragment.OUNeutralButtonsFragmentClickListener {

  @Inject
  ActivityController activityController;
  @Inject
  Navigator navigator;
  @Inject
  GenericDialogDisplayer genericDialogDisplayer;
  @Inject
  NetworkConnectivityHelper networkConnectivityHelper;
  @Inject
  EnableShippingItemModel model;
  @Inject
  ResourceProvider resourceProvider;
  @Inject
  Gson gson;
  @Inject
  EventFactory eventFactory;
  @Inject
  ShippingInfoModel shippingInfoModel;
  @Inject
  ImageUtil imageUtil;

  /**
   * Set only in updateDisclaimerAndCommissionRate and read by onGetItemSuccess and the price
   * validation; it stays null when the prefs hold no shipping info.
   */
  PostingShippingInfo postingShippingInfo;
  private EnableShippingItemDisplayer displayer;
  private final ItemPostPropertiesPrefs itemPostPropertiesPrefs;
  /**
   * Written when a price check fails and read by the top dialog button, so that button applies the
   * price computed in the last failed check.
   */
  private double breakEvenItemPrice;

  public EnableShippingItemPresenter(EnableShippingItemComponent component,
      ItemPostPropertiesPrefs itemPostPropertiesPrefs) {
    this.itemPostPropertiesPrefs = itemPostPropertiesPrefs;
    // Must run before the next line, because shippingInfoModel is one of the injected fields.
    component.inject(this);
    shippingInfoModel.initializeAndRefreshPostingShippingInfo();
  }

  public void setDisplayer(EnableShippingItemDisplayer displayer) {
    this.displayer = displayer;
  }

  public void onStart() {
    // Runs before model.onStart so postingShippingInfo is parsed before the item can arrive in
    // onGetItemSuccess.
    updateDisclaimerAndCommissionRate();
    model.onStart(this);
  }

  public void onStop() {
    model.onStop(this);
  }

  @Override
  public void onFetchItemInProgress() {
    displayer.showLoadingProgressDialog();
  }

  @Override
  public void onEnablingItemForShippingInProgress() {
    displayer.showEnableShippingLoadingSpinner();
  }

  @Override
  public void onEnableShippingSuccess() {
    displayer.hideEnableShippingLoadingSpinner();
    Item item = model.getItem();
    Image image = imageUtil.getThumbnailImage(item);
    // A missing thumbnail is passed on as a null URI rather than skipped.
    displayer.showSuccessDialogTrackItemEditEventAndFinishActivity(item, model.getWeightRange().getImageDisplayText(),
        image != null ? image.getUri() : null);
  }

  @Override
  public void onErrorState() {
    displayer.hideLoadingProgressBar();
    displayer.hideEnableShippingLoadingSpinner();
    // A non-empty message from the server is shown under the generic title; otherwise the generic
    // network title and message are used.
    if (StringUtils.isNotEmpty(model.getApiErrorMsg())) {
      genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, model.getApiErrorMsg());
    } else {
      genericDialogDisplayer.showAppStyleError(R.string.network_generic_error_title,
          R.string.network_generic_error_message);
    }
  }

  @Override
  public void onErrorState(ErrorResponse errorResponse) {
    displayer.hideEnableShippingLoadingSpinner();
    genericDialogDisplayer.showErrorResponseDialog(errorResponse);
  }

  @Override
  public void onNetworkError() {
    displayer.hideLoadingProgressBar();
    genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
    // Starts listening so onNetworkStateChanged can retry the fetch when connectivity returns.
    networkConnectivityHelper.startListeningToNetworkState(this);
  }

  @Override
  public void onEnableShippingNetworkError() {
    displayer.hideEnableShippingLoadingSpinner();
    genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
  }

  @Override
  public void onGetItemSuccess() {
    if (model.getItem() != null) {
      displayer.hideLoadingProgressBar();
      Item item = model.getItem();
      Image image = imageUtil.getThumbnailImage(item);
      displayer.updateItemInfo(item.getTitle(), image != null ? image.getUri() : null,
          PriceFormatterUtil.priceForDisplay(item.getPrice()));
      displayer.updateShippingInfo(postingShippingInfo.getRanges());
      if (model.getWeightRange() != null) {
        displayer.setSelectedWeightRange(model.getWeightRange().getId());
      }
    }
  }

  @Override
  public void onNetworkStateChanged(NetworkState state) {
    // Refetches only when the network is ACTIVE and no item has loaded yet; other states, or a
    // later change after a successful load, do nothing.
    if (state == NetworkState.ACTIVE && model.getItem() == null) {
      model.fetchItem();
    }
  }

  @Override
  public void onTopNeutralButtonClicked() {
    // Only updates the stored and shown price; it does not save, so the seller has to press save
    // again, which re-runs validation with the new price.
    model.setPrice(breakEvenItemPrice);
    displayer.updateItemPrice(breakEvenItemPrice);
    eventFactory
        .onButtonClickEditFlowUIEvent(navigator, model.getItem().getId(),
            "InvalidFreeShippingPriceChangePriceButton");
  }

  @Override
  public void onBottomNeutralButtonClicked() {
    // Passes false, which the button's event label ties to the buyer paying, so the next save
    // skips the seller cost check.
    model.setWhoPaysForShipping(false);
    eventFactory
        .onButtonClickEditFlowUIEvent(navigator, model.getItem().getId(),
            "InvalidFreeShippingPriceBuyerPaysButton");
  }

  public void launchTermsOfService() {
    activityController.goToTerms(false);
  }

  public void launchShippingPolicyWebview() {
    activityController.gotoSellerShippingWebview();
  }

  public void onItemWeightSelected(ItemWeightRange itemWeightRange) {
    // Clears the weight error that hasValidationErrors shows when no range was chosen.
    model.setItemWeightRange(itemWeightRange);
    displayer.hideItemWeightError();
    eventFactory.onEditFlowUIEvent(navigator, model.getItem().getId(), "ShippingParcelListItem",
        ElementType.ListItem, ActionType.Click);
  }

  public void onItemWeightDeselected(String itemWeightText) {
    // With the range cleared, the next save stops at the weight check.
    model.setItemWeightRange(null);
  }

  public void enableItemForShipping() {
    // On a failed check, hasValidationErrors has already shown either the weight error or the loss
    // dialog, so neither the event nor the save is sent.
    if (!hasValidationErrors()) {
      eventFactory.onButtonClickEditFlowUIEvent(navigator, model.getItem().getId(), "Save");
      model.enableShippingForTheItem();
    }
  }

  private void updateDisclaimerAndCommissionRate() {
    displayer.updateDisclaimer();

    String shippingInfoJson = itemPostPropertiesPrefs.getShippingInfo();

    // An empty stored string hides the commission row and leaves postingShippingInfo as it was.
    if (StringUtils.isEmpty(shippingInfoJson)) {
      displayer.hideCommissionRateContainer();
    } else {
      // A null parse result or a blank rate hides the row, the same as an empty string does.
      postingShippingInfo = gson.fromJson(shippingInfoJson, PostingShippingInfo.class);
      if (postingShippingInfo != null &&
          StringUtils.isNotBlank(postingShippingInfo.getShippingSellerCommissionRate())) {
        displayer.updateCommissionRate(postingShippingInfo.getShippingSellerCommissionRate());
      } else {
        displayer.hideCommissionRateContainer();
      }
    }
  }

  private boolean hasValidationErrors() {
    if (model.getWeightRange() == null) {
      displayer.showItemWeightError();
      return true;
    } else if (model.isSellerPayingForShipping()) {
      // When the seller pays for shipping, the price must cover the shipping costs
      double itemPrice;
      // A price set earlier, for example by the break-even button, takes precedence over the
      // item's stored price string.
      if (model.getUpdatedPrice() != null) {
        itemPrice = model.getUpdatedPrice();
      } else {
        itemPrice = Double.parseDouble(model.getItem().getPrice());
      }
      double sellerShippingCost = ShippingPriceCostsUtil
          .calculateTotalShippingCosts(postingShippingInfo, model.getWeightRange().getId(), itemPrice);
      // A price of 10.00 with costs of 12.50 gives -2.50, so the dialog opens; a price exactly
      // equal to the costs gives 0 and passes.
      if ((itemPrice - sellerShippingCost) < 0) {
        breakEvenItemPrice = ShippingPriceCostsUtil
            .calculateBreakEvenItemPrice(postingShippingInfo, model.getWeightRange().getId());
        showSellerLossDialog(sellerShippingCost, breakEvenItemPrice);
        return true;
      }
    }
    return false;
  }

  /**
   * The first message shows the shipping cost and the second the break-even price; the button
   * clicks come back to this presenter through onTopNeutralButtonClicked and
   * onBottomNeutralButtonClicked.
   */
  private void showSellerLossDialog(double sellerShippingCost, double breakEvenItemPrice) {
    final String priceFormat = resourceProvider.getString(R.string.shipping_price_lower_than_cost_error,
        PriceFormatterUtil.priceForDisplay(sellerShippingCost));
    final String message2 = resourceProvider
        .getString(R.string.shipping_price_error_update_price, PriceFormatterUtil.priceForDisplay(breakEvenItemPrice));
    genericDialogDisplayer.showDualNeutralButtonsDialog(R.string.shipping_price_error_title, priceFormat, message2,
        R.string.shipping_price_error_buyer_pays, this);
  }
}
