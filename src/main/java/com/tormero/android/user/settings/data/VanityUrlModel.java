/*
 * Manages a user's vanity URL through the vanity link service, covering creating one, fetching the
 * current one and checking whether a typed one is available, and sends every outcome to the
 * registered observers. Each operation first unsubscribes its previous subscriber, then builds a
 * fresh one whose error policy routes failures to observer callbacks. Requests run on the io
 * scheduler and results arrive on the Android main thread. Availability checks are debounced
 * through a shared Handler, and creating a URL cancels any check still waiting to run.
 */
package com.tormero.android.user.settings.data;

import android.os.Handler;

import com.google.gson.JsonObject;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.network.UserVanityService;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.user.dto.CreateVanityLinkResponse;
import com.tormero.android.user.dto.VanityLinkResponse;
import com.tormero.android.user.settings.vanityurlpreferences.VanityUrlPreferencesContract;
import com.tormero.android.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VanityUrlModel implements VanityUrlPreferencesContract.Model {

  public static final String VANITY_URL_KEY = "vanity_url";
  public static final String TYPE_ID_KEY = "type_id";

  /**
   * Debounce window: a check is sent only if no other availability check or create call arrives
   * within these 750 ms.
   */
  private static final long VANITY_URL_AVAILABILITY_CHECK_DELAY_MS = 750;
  /**
   * Sent as the type_id string, so a small business sends "1" and an individual sends "2".
   */
  private static final int TYPE_SMALL_BUSINESS = 1;
  private static final int TYPE_INDIVIDUAL = 2;

  private UserVanityService vanityService;
  private CurrentUserRepository currentUserRepository;
  private boolean isSmallBusiness;
  /**
   * Created on the first availability check and bound to the Looper of that thread; it stays null
   * until then, which is why createVanityUrl checks for null.
   */
  private Handler checkVanityAvailabilityHandler;
  /**
   * Observers are notified in registration order; the list accepts duplicates, so an observer
   * added twice is called twice.
   */
  private List<Observer> observers = new ArrayList<>();
  private UpdateVanityUrlSubscriber updateVanitySubscriber;
  private FetchVanityUrlSubscriber fetchVanitySubscriber;
  private CheckVanityAvailabilitySubscriber checkVanitySubscriber;

  public VanityUrlModel(
      UserVanityService vanityService,
      CurrentUserRepository currentUserRepository,
      boolean isSmallBusiness) {
    this.vanityService = vanityService;
    this.currentUserRepository = currentUserRepository;
    this.isSmallBusiness = isSmallBusiness;
  }

  public void createVanityUrl(String vanityUrl) {
    // Drops a pending delayed availability check so it cannot fire after a create request has been
    // sent.
    if (checkVanityAvailabilityHandler != null) {
      checkVanityAvailabilityHandler.removeCallbacksAndMessages(null);
    }

    // Cancels a create request still in flight so only the newest request reports to observers.
    RxUtil.unsubscribeSubscription(updateVanitySubscriber);

    // Response errors and thrown errors each go to the matching onVanityUpdateError overload, so a
    // failed create reaches observers through onVanityUrlUpdateFailed.
    updateVanitySubscriber =
        new UpdateVanityUrlSubscriber(
            new TormeRoNetworkErrorPolicy.Builder()
                .setDefaultResponseErrorHandler(this::onVanityUpdateError)
                .setDefaultThrowableErrorHandler(this::onVanityUpdateError)
                .build());

    JsonObject object = new JsonObject();
    object.addProperty(VANITY_URL_KEY, vanityUrl);
    object.addProperty(TYPE_ID_KEY, String.valueOf(isSmallBusiness ? TYPE_SMALL_BUSINESS : TYPE_INDIVIDUAL));

    vanityService
        .createVanityLink(object)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(updateVanitySubscriber);
  }

  private void onVanityUpdateError(Throwable e) {
    for (Observer observer : observers) {
      observer.onVanityUrlUpdateFailed(e);
    }
  }

  private void onVanityUpdateError(ErrorResponse errorResponse) {
    for (Observer observer : observers) {
      observer.onVanityUrlUpdateFailed(errorResponse);
    }
  }

  public void checkVanityAvailability(String vanityUrl) {

    RxUtil.unsubscribeSubscription(checkVanitySubscriber);

    checkVanitySubscriber =
        new CheckVanityAvailabilitySubscriber(
            new TormeRoNetworkErrorPolicy.Builder()
                .setClientErrorHandler(this::onVanityAvailabilityCheckError)
                .setDefaultResponseErrorHandler(this::onVanityAvailabilityCheckError)
                .setDefaultThrowableErrorHandler((e) -> onVanityAvailabilityCheckError(null))
                .build());

    // Each call removes the previously posted check, which makes this a debounce: typing abcd and
    // then abcde within 750 ms leaves only the check for abcde.
    if (checkVanityAvailabilityHandler != null) {
      checkVanityAvailabilityHandler.removeCallbacksAndMessages(null);
    } else {
      checkVanityAvailabilityHandler = new Handler();
    }

    // Shorter input still cancels the pending check above but posts nothing, so observers get no
    // callback for it.
    if (vanityUrl.length() > 2) { // Don't start checking vanity unless the input is > 2 chars
      // The lambda reads the checkVanitySubscriber field when it runs, not when it is posted; the
      // cancel above keeps that field matched to this vanityUrl.
      Runnable runnable =
          () ->
              vanityService
                  .checkVanityLinkAvailability(vanityUrl)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(checkVanitySubscriber);

      checkVanityAvailabilityHandler.postDelayed(
          runnable, VANITY_URL_AVAILABILITY_CHECK_DELAY_MS);
    }
  }

  private void onVanityAvailabilityCheckError(ErrorResponse errorResponse) {
    for (Observer observer : observers) {
      observer.onVanityAvailabilityCheckFailed(errorResponse);
    }
  }

  /**
   * A client error counts as having no vanity URL and is reported as onVanityUrlFetched(null); a
   * thrown error reaches onVanityUrlFetchFailed with the exception, and any other response error
   * reaches it with null.
   */
  @Override
  public void fetchVanityUrl() {

    RxUtil.unsubscribeSubscription(fetchVanitySubscriber);

    fetchVanitySubscriber =
        new FetchVanityUrlSubscriber(
            new TormeRoNetworkErrorPolicy.Builder()
            .setClientErrorHandler((errorResponse) -> onVanityUrlLoaded(null))
            .setDefaultThrowableErrorHandler(this::onVanityFetchFailed)
            .setDefaultResponseErrorHandler((errorResponse) -> onVanityFetchFailed(null))
            .build());

    vanityService
        .getUserVanityLinks(String.valueOf(currentUserRepository.getUserId()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(fetchVanitySubscriber);
  }

  private void onVanityFetchFailed(Throwable e) {
    for (Observer observer : observers) {
      observer.onVanityUrlFetchFailed(e);
    }
  }

  @Override
  public void subscribe(Observer observer) {
    observers.add(observer);
  }

  @Override
  public void unsubscribe(Observer observer) {
    observers.remove(observer);
  }

  /**
   * Public, and reached with null for the client-error case as well as with a real URL from a
   * successful fetch.
   */
  public void onVanityUrlLoaded(String vanityUrl) {
    for (Observer observer : observers) {
      observer.onVanityUrlFetched(vanityUrl);
    }
  }

  private class FetchVanityUrlSubscriber extends TormeRoNetworkSubscriber<VanityLinkResponse> {

    FetchVanityUrlSubscriber(INetworkErrorPolicy networkErrorPolicy) {
      super(networkErrorPolicy);
    }

    @Override
    public void onSuccess(VanityLinkResponse vanityLinkResponse) {
      // A missing or empty link list ends the fetch with no observer callback at all, unlike a
      // client error, which reports null; otherwise only the first link is used.
      if (vanityLinkResponse.getUserBranchLinks() == null
          || vanityLinkResponse.getUserBranchLinks().size() == 0) {
        return;
      }
      String vanityUrl = vanityLinkResponse.getUserBranchLinks().get(0);
      onVanityUrlLoaded(vanityUrl);
    }
  }

  /**
   * Any successful response, whose body is empty, counts as the URL being available;
   * unavailability can only arrive through the error policy.
   */
  private class CheckVanityAvailabilitySubscriber
      extends TormeRoNetworkSubscriber<EmptyResponse> {

    public CheckVanityAvailabilitySubscriber(INetworkErrorPolicy networkErrorPolicy) {
      super(networkErrorPolicy);
    }

    @Override
    public void onSuccess(EmptyResponse response) {
      for (Observer observer : observers) {
        observer.onVanityAvailable();
      }
    }
  }

  private class UpdateVanityUrlSubscriber
      extends TormeRoNetworkSubscriber<CreateVanityLinkResponse> {

    UpdateVanityUrlSubscriber(INetworkErrorPolicy networkErrorPolicy) {
      super(networkErrorPolicy);
    }

    @Override
    public void onSuccess(CreateVanityLinkResponse addUserVanityLinkResponse) {
      for (Observer observer : observers) {
        observer.onVanityUrlUpdateSuccess(addUserVanityLinkResponse.getBranchLink());
      }
    }
  }

}
