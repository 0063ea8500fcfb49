/*
 * Fetches the promotions available for a posted item and reports the outcome to every registered
 * observer. init must run first: it injects the services, stores the item and builds experiment
 * header data from three gate flags. retrievePromoData then calls the promo service on the IO
 * scheduler and delivers the response on the main thread to an inner subscriber, which is given
 * this model as its error policy. The subscriber stores the response body, passes its subscription
 * data to the global subscription helper and notifies observers. getItemActions and getUserContext
 * read that stored body and return null until one has arrived.
 */
package com.tormero.android.postflow.model;

import com.tormero.android.billing.datatype.PromoExperimentHeaderData;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.UserContext;
import com.tormero.android.dto.response.ItemActions;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.dto.AvailablePromosResponse;
import com.tormero.android.itempromo.network.ItemPromoService;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.postflow.ads.contract.PostConfirmationPromoteContract;
import com.tormero.android.postflow.dagger.PostConfirmationComponent;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AvailablePromosModel implements PostConfirmationPromoteContract.Model, INetworkErrorPolicy {

  @Inject
  ItemPromoService itemPromoService;

  @Inject
  GlobalSubscriptionHelper globalSubscriptionHelper;

  @Inject
  GateHelper gateHelper;

  /**
   * A HashSet, so adding the same observer twice registers it once, and the order in which
   * observers are notified is unspecified.
   */
  private Set<PostConfirmationPromoteContract.ModelObserver>
      modelObservers =
      new HashSet<PostConfirmationPromoteContract.ModelObserver>();

  private Item item;
  /**
   * Null until the first response arrives, and set back to null if a later response has no body.
   */
  private AvailablePromosResponse availablePromosResponse;
  /**
   * Built once in init from the gate flags and sent as headers with each promo request.
   */
  private PromoExperimentHeaderData promoExperimentHeaderData;

  @Override
  public void init(PostConfirmationComponent component, Item item) {
    component.inject(this);
    this.item = item;
    promoExperimentHeaderData = new PromoExperimentHeaderData(
        gateHelper.getAdMediationExperimentId(),
        gateHelper.sellFasterSimplificationVariant(),
        gateHelper.enableMultiItemSubscriptionPurchase());
  }

  @Override
  public void retrievePromoData() {
    // Without an item there is no id to ask about, so observers get notifyPostedItemNull instead
    // of a request.
    if (item == null) {
      notifyAPostedItemNull();
      return;
    }
    // The numeric item id is sent as a string; subscribeOn and observeOn keep the network call off
    // the main thread while callbacks land on it.
    itemPromoService.getAvailablePromos(String.valueOf(item.getId()), true,
        promoExperimentHeaderData.toHeader()).subscribeOn(
        Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AvailablePromosSubscriber(this));
  }

  @Override
  public void addObserver(PostConfirmationPromoteContract.ModelObserver observer) {
    modelObservers.add(observer);
  }

  @Override
  public void removeObserver(PostConfirmationPromoteContract.ModelObserver observer) {
    modelObservers.remove(observer);
  }

  @Override
  public ItemActions getItemActions() {
    // Null both before retrieval finishes and when the response had no body.
    if (availablePromosResponse == null) {
      return null;
    }
    return availablePromosResponse.getItemActions();
  }

  @Override
  public UserContext getUserContext() {
    if (availablePromosResponse == null) {
      return null;
    }
    return availablePromosResponse.getUserContext();
  }

  /**
   * Authentication, client and server errors all become the same observer notifyError call;
   * network and unexpected errors each have their own notification.
   */
  @Override
  public void onAuthenticationError(ErrorResponse authenticationError) {
    notifyError(authenticationError);
  }

  @Override
  public void onClientError(ErrorResponse clientError) {
    notifyError(clientError);
  }

  @Override
  public void onServerError(ErrorResponse serverError) {
    notifyError(serverError);
  }

  @Override
  public void onNetworkError(IOException e) {
    notifyNetworkError(e);
  }

  @Override
  public void onUnexpectedError(Throwable error) {
    notifyUnexpectedError(error);
  }

  private void notifyError(ErrorResponse errorResponse) {
    for (PostConfirmationPromoteContract.ModelObserver observer : modelObservers) {
      observer.notifyError(errorResponse);
    }
  }

  private void notifyNetworkError(IOException exception) {
    for (PostConfirmationPromoteContract.ModelObserver observer : modelObservers) {
      observer.notifyNetworkError(exception);
    }
  }

  private void notifyUnexpectedError(Throwable error) {
    for (PostConfirmationPromoteContract.ModelObserver observer : modelObservers) {
      observer.notifyUnexpectedError(error);
    }
  }

  private void notifyAvailablePromosRetrieved() {
    for (PostConfirmationPromoteContract.ModelObserver observer : modelObservers) {
      observer.notifyPromoDataRetrieved();
    }
  }

  private void notifyAPostedItemNull() {
    for (PostConfirmationPromoteContract.ModelObserver observer : modelObservers) {
      observer.notifyPostedItemNull();
    }
  }

  /**
   * An inner class, so it writes the outer model's response field and calls its notify methods
   * directly.
   */
  private class AvailablePromosSubscriber
      extends TormeRoNetworkSubscriber<AvailablePromosResponse> {

    AvailablePromosSubscriber(INetworkErrorPolicy policy) {
      super(policy);
    }

    /**
     * Nothing happens here; all handling of the response is in onNext.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
    }

    @Override
    public void onSuccess(AvailablePromosResponse availablePromosResponse) {

    }

    /**
     * super.onNext runs first so the base subscriber can process the raw Retrofit response before
     * the body is read.
     */
    @Override
    public void onNext(Response<AvailablePromosResponse> response) {
      super.onNext(response);
      availablePromosResponse = response.body();

      // The global subscription helper is updated only when both the body and its user context are
      // present.
      if (availablePromosResponse != null
          && availablePromosResponse.getUserContext() != null) {
        UserContext userContext = availablePromosResponse.getUserContext();

        globalSubscriptionHelper.update(userContext.getSubscriptionsToAcquire(),
            userContext.getSubscriptions());
      }
      // Observers are notified even when the body was null, so they may then read null from
      // getItemActions and getUserContext.
      notifyAvailablePromosRetrieved();
    }
  }
}
