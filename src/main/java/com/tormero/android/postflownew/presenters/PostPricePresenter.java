/*
 * Drives the price step of the post flow. It shows the stored price and firm-price flag, writes
 * the typed price and listing type back into the shared ItemPost, validates the price on Next and
 * picks the following step. Lifecycle and activity-result calls are passed on to a list of
 * observers. That list gets an entry, a promo sub-presenter, only when an existing post is edited,
 * so for a new post every notify loop does nothing. setDisplay must run before onViewCreated and
 * onNextClicked, which read the display field.
 */
package com.tormero.android.postflownew.presenters;

import android.content.Intent;

import com.tormero.android.dto.ItemPost;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.dagger.PostPriceComponent;
import com.tormero.android.postflow.presenter.PostPricePromoPresenter;
import com.tormero.android.postflow.utils.ItemPostValidator;
import com.tormero.android.postflownew.PostFlowCallback;
import com.tormero.android.postflownew.contracts.PostPriceContract;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostPricePresenter implements PostPriceContract.Presenter {

  private ItemPost itemPostSnapshot;
  private PostFlowCallback postFlowCallback;
  private List<PostPriceContract.PresenterObserver> observers;
  private PostPriceContract.Display display;

  @Inject
  GateHelper gateHelper;
  @Inject
  ResourceProvider resourceProvider;
  @Inject
  protected EventFactory eventFactory;

  public PostPricePresenter(ItemPost itemPost, PostFlowCallback postFlowCallback,
      PostPriceComponent component, Navigator navigator) {
    this.itemPostSnapshot = itemPost;
    this.postFlowCallback = postFlowCallback;
    // Injection has to precede the eventFactory call below, and the observer list has to exist
    // before setupSubPresenters adds to it.
    component.inject(this);
    observers = new ArrayList<>();

    navigator.setAnalyticsIdentifier(itemPost.isEdit() ? "EditItem3" : "PostItem3");
    eventFactory.onScreenViewEvent(navigator.getAnalyticsIdentifier());

    // A post without a listing type defaults to 2, the non-firm value, so setDisplay can unbox it
    // safely; the switch shows firm only for 1.
    if (itemPost.getListingType() == null) {
      itemPost.setListingType(2);
    }
    setupSubPresenters(component);
  }

  @Override
  public void setDisplay(PostPriceContract.Display display) {
    this.display = display;
    // A null price reaches initUI as null, so the field stays empty instead of showing 0.
    String price = itemPostSnapshot.getPrice() == null ? null
        : PriceFormatterUtil.priceForEdit(itemPostSnapshot.getPrice().doubleValue());

    display.initUI(postFlowCallback, price, itemPostSnapshot.getListingType().intValue() == 1);
    notifySetDisplay();
  }

  @Override
  public void onViewCreated() {
    display.onViewCreated(itemPostSnapshot.isEdit());
  }

  @Override
  public void onPriceViewFocusChanged(boolean hasFocus, String price) {
    // The price is committed only when focus leaves the field; onNextClicked reads the text again
    // anyway.
    if (!hasFocus) {
      itemPostSnapshot.setPrice(price);
    }
    notifyOnPriceViewFocusChanged(hasFocus);
  }

  @Override
  public void onFirmPriceStatusChanged(boolean isFirmPrice) {
    itemPostSnapshot.setListingType(isFirmPrice ? 1 : 2);
  }

  @Override
  public void onNextClicked() {
    // Reads the current text first, so a price typed without the field losing focus is still
    // validated.
    itemPostSnapshot.setPrice(display.getPriceText());
    // With the gate on and category id 7 the next action is DELIVERY; with the gate off, or a null
    // category, it is SHARE. Invalid input stops here after the error is shown.
    if (validateUserInput()) {
      // Category 19 skips the delivery step
      String nextAction =  (gateHelper.isPostFlowDeliveryMethodActivityEnabled()
          && (itemPostSnapshot.getCategory() != null && itemPostSnapshot.getCategory().getId() != 19)
           ?
          "DELIVERY" : "SHARE");
      postFlowCallback.onNextClicked(itemPostSnapshot, nextAction);
    }
  }

  @Override
  public void onDestroy() {
    notifyOnDestroy();
  }

  @Override
  public void onStart() {
    notifyOnStart();
  }

  @Override
  public void onStop() {
    notifyOnStop();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    notifyOnActivityResult(requestCode, resultCode, data);
  }

  private boolean validateUserInput() {
    if (!ItemPostValidator.isValidPrice(itemPostSnapshot)) {
      display.showPriceValidationError();
      return false;
    }
    return true;
  }

  private void setupSubPresenters(PostPriceComponent component) {
    if (itemPostSnapshot.isEdit()) {
      addObserver(new PostPricePromoPresenter(component, itemPostSnapshot,
          () -> display.focusOnPriceView()));
    }
  }

  private void addObserver(PostPriceContract.PresenterObserver observer) {
    observers.add(observer);
  }

  private void notifyOnPriceViewFocusChanged(boolean hasFocus) {
    for (PostPriceContract.PresenterObserver o : observers) {
      o.onPriceViewFocusChange(hasFocus);
    }
  }

  private void notifySetDisplay() {
    for (PostPriceContract.PresenterObserver o : observers) {
      // Unlike the other notify methods, this hands each observer to the display instead of
      // calling the observer.
      display.notifySetDisplay(o);
    }
  }

  private void notifyOnDestroy() {
    for (PostPriceContract.PresenterObserver o : observers) {
      o.onDestroy();
    }
  }

  private void notifyOnStart() {
    for (PostPriceContract.PresenterObserver o : observers) {
      o.onStart();
    }
  }

  private void notifyOnStop() {
    for (PostPriceContract.PresenterObserver o : observers) {
      o.onStop();
    }
  }
  private void notifyOnActivityResult(int requestCode, int resultCode, Intent data) {
    for (PostPriceContract.PresenterObserver o : observers) {
      o.onActivityResult(requestCode, resultCode, data);
    }
  }
}
