/*
 * Fetches a pending takeover from the server for a signed-in user and opens it as an action path.
 * checkForTakeovers runs only when SystemMessagePrefs flags a takeover as needed, and it clears
 * that flag once the request ends with data or an error. A finished fetch is therefore not
 * repeated until the flag is set again. When a takeover with an action path arrives, its receipt
 * is acknowledged to the server and the path is loaded with extra query parameters.
 */
package com.tormero.android.utils;

import android.net.Uri;

import androidx.annotation.VisibleForTesting;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.AcknowledgeTakeoverPayload;
import com.tormero.android.dto.SystemMessageResponse;
import com.tormero.android.dto.Takeover;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.UserService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.uri.ActionPathController;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SystemMessagePrefs;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TakeoverHelper {
  @VisibleForTesting private static final String ACKNOWLEDGE_TAKEOVER_PAYLOAD_TYPE = "takeover";
  /**
   * Takeover type value "seller_rates_buyer"; takeovers of this type get ratings_is_takeover=true
   * added to their path.
   */
  @VisibleForTesting static String TYPE_RATING_FOR_SELLER = "seller_rates_buyer";

  private Subscription takeoverSubscription;
  private Subscription acknowledgeTakeoverSubscription;

  private UserService userService;
  private UserUtilProvider userUtilProvider;
  private ActionPathController actionPathController;
  private SystemMessagePrefs systemMessagePrefs;

  /**
   * Builds the ActionPathController with the screen source TakeOver, which is used for all
   * takeover navigation. The remaining arguments are passed through to the other constructor.
   */
  public TakeoverHelper(ActivityController activityController,
      UserService userService,
      UserUtilProvider userUtilProvider,
      SystemMessagePrefs systemMessagePrefs,
      GateHelper gateHelper,
      AttributionProvider attributionProvider) {
    this(new ActionPathController(activityController, "TakeOver", attributionProvider), userService, userUtilProvider, systemMessagePrefs, gateHelper);
  }

  /**
   * Takes a ready-made controller instead of building one, so the controller can be supplied
   * directly.
   */
  @VisibleForTesting TakeoverHelper(ActionPathController actionPathController, UserService userService,
      UserUtilProvider userUtilProvider, SystemMessagePrefs systemMessagePrefs, GateHelper gateHelper) {
    this.actionPathController = actionPathController;
    this.userService = userService;
    this.userUtilProvider = userUtilProvider;
    this.systemMessagePrefs = systemMessagePrefs;
  }

  public void checkForTakeovers() {
    // Returns early when no user is signed in or no takeover is flagged, and leaves the flag as it
    // is.
    if (!userUtilProvider.isLoggedIn() || !systemMessagePrefs.isTakeoverNeeded()) {
      return;
    }

    // Cancels any fetch still in flight, so two responses cannot both open a takeover.
    RxUtil.unsubscribeSubscription(takeoverSubscription);

    // Both arguments are passed as null. The request runs on the io scheduler, and its callbacks,
    // including loading the action path, run on the main thread.
    takeoverSubscription = userService.getSystemMessage(null, null).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SystemMessageResponse>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable throwable) {
            // The flag is cleared on failure too, so a failed fetch is not retried until the flag
            // is set again.
            systemMessagePrefs.setTakeoverNeeded(false);
            LogHelper.eReportNonFatal(this.getClass(), new Exception(throwable));
          }

          @Override
          public void onNext(SystemMessageResponse systemMessageResponse) {
            // The flag is cleared before the payload is checked, so a response without a takeover
            // still counts as handled.
            systemMessagePrefs.setTakeoverNeeded(false);
            if (systemMessageResponse == null || systemMessageResponse.getTakeover() == null) {
              return;
            }
            displayTakeover(systemMessageResponse.getTakeover());
          }
        });
  }

  /**
   * Cancels only the pending fetch. An acknowledgement already sent keeps its own subscription.
   */
  public void stop() {
    RxUtil.unsubscribeSubscription(takeoverSubscription);
  }

  private void displayTakeover(Takeover takeover) {
    // Nothing is acknowledged or opened when the takeover has no action path.
    if (takeover.getTakeoverActionPathUri() == null) {
      return;
    }
    // Receipt is acknowledged before navigation, whether or not loading the path later succeeds.
    acknowledgeTakeoverReceived(takeover);

    // Example: a dismissible takeover of type seller_rates_buyer gets ratings_is_takeover=true,
    // screenSource=TakeOver and isDismissible=true appended, in that order. Any other type gets
    // only the last two.
    Uri.Builder uriBuilder = takeover.getTakeoverActionPathUri().buildUpon();
    if (TYPE_RATING_FOR_SELLER.equals(takeover.getTakeoverType())) {
      uriBuilder.appendQueryParameter("ratings_is_takeover", "true");
    }
    uriBuilder.appendQueryParameter("screenSource", "TakeOver");
    uriBuilder.appendQueryParameter("isDismissible", String.valueOf(takeover.isDismissible()));
    actionPathController.loadActionPath(uriBuilder.build());
  }

  private void acknowledgeTakeoverReceived(Takeover takeover) {
    // A newer acknowledgement cancels an older one that is still pending.
    RxUtil.unsubscribeSubscription(acknowledgeTakeoverSubscription);
    acknowledgeTakeoverSubscription = userService.acknowledgeTakeoverReceived(
        new AcknowledgeTakeoverPayload(takeover.getUuid(), ACKNOWLEDGE_TAKEOVER_PAYLOAD_TYPE))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseResponse>() {
          @Override
          public void onCompleted() { }

          @Override
          public void onError(Throwable error) {
            LogHelper.eReportNonFatal(this.getClass(), new Exception(error));
          }

          @Override
          public void onNext(BaseResponse response) {
          }
        });
  }
}
