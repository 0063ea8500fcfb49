/*
 * Wraps an in-app billing helper to decide whether a listing item can take a paid bump, and to
 * buy, look up and consume the bump product. Eligibility checks read the item's bump action, its
 * timer and the stored bump preferences. Every billing call first goes through initialize, which
 * checks Play services and sets up the billing helper before the real request runs as a chained
 * Observable. The hosting screen must forward activity results to handleActivityResult, and
 * onDestroy releases the billing helper and context, so it should be the last call.
 */
package com.tormero.android.bump.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.tormero.android.bump.data.BumpPurchasePayload;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.dto.Item;
import com.tormero.android.iab.util.IabException;
import com.tormero.android.iab.util.IabHelper;
import com.tormero.android.iab.util.IabResult;
import com.tormero.android.iab.util.Purchase;
import com.tormero.android.iab.util.SkuDetails;
import com.tormero.android.providers.SystemElapsedTimeProvider;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.PlayServicesHelper;
import com.dalrevo.android.utils.BumpPrefs;
import com.dalrevo.android.utils.LogHelper;

import hirondelle.date4j.DateTime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class BumpHelper {
    /**
     * Created in the constructor and shared by every billing call; set to null by onDestroy.
     */
    IabHelper iabHelper;
    /**
     * Launching the purchase flow needs this to be an Activity, and event tracking also uses it;
     * onDestroy clears it.
     */
    Context context;
    /**
     * Supplies the current system uptime, which corrects the server timer for time passed since
     * the item's timer was serialized.
     */
    private SystemElapsedTimeProvider systemElapsedTimeProvider;
    final PlayServicesHelper playServicesHelper;

    public static final String INVALID_BUMP_PRICE = "-1";

    /**
     * Source-only retention lets these ints act as a documented set of return codes for
     * getUnableToBumpReason, with nothing kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FailedBumpReason {
        int UNKNOWN = 1;
        int PENDING_SUBMIT = 2;
        int BUMP_NOT_ENABLED_FOR_ITEM = 3;
        int ITEM_NOT_BUMPABLE = 4;
        int BUMP_FEATURE_NOT_ALLOWED = 5;
        // Currently not returned by getUnableToBumpReason
        int PENDING_CONSUME = 6;
        int BUMP_TIMER = 7;
    }

    /**
     * Builds a new billing helper for the context with debug logging off; setup itself only starts
     * when something subscribes to initialize.
     */
    public BumpHelper(Context context, SystemElapsedTimeProvider systemElapsedTimeProvider, PlayServicesHelper playServicesHelper) {
        this.context = context;
        this.systemElapsedTimeProvider = systemElapsedTimeProvider;
        iabHelper = new IabHelper(context);
        iabHelper.enableDebugLogging(false);
        this.playServicesHelper = playServicesHelper;
    }

    // Paid bump needs Play services, the feature flag, a bump action and a bump sku
    public boolean isBumpAllowed(Item item) {
        // getBumpSkuId yields "" without a bump action and can pass through a null sku, and
        // isNotEmpty rejects both; the bump action check short-circuits before the sku lookup.
        boolean result = playServicesHelper.isGooglePlayServicesAvailable() == ConnectionResult.SUCCESS &&
                LeanplumConstants.allowPaidBump &&
                null != item.getItemActions().getBumpAction() && StringUtils.isNotEmpty(getBumpSkuId(item));
        return result;
    }

    /**
     * Converts the server's next-available time into milliseconds from the given server time,
     * clamped at zero. For example, with the server at 12:00:00 and next availability at 12:00:45,
     * numSecondsFrom gives 45, so the result is 45000 ms; a time already past gives a negative
     * value that becomes 0.
     */
    private long getServerMillisRemainingUntilBump(Item item, DateTime serverDateTime) {
        long serverMillisRemaining = 0L;
        // Without a bump timer there is no time remaining
        if (null != item && null != item.getItemActions() &&
                null != item.getItemActions().getBumpAction() && null != item.getItemActions().getBumpAction().getTimer()) {
            serverMillisRemaining = serverDateTime.numSecondsFrom(item.getItemActions().getBumpAction().getTimer().getNextAvailableTime()) * 1000L;
            serverMillisRemaining = Math.max(0L, serverMillisRemaining);
        }
        return serverMillisRemaining;
    }

    // Helper to calculate the total time to show bump timer
    public long getTotalMillisRemainingUntilShowBump(Item item, DateTime serverDatetime) {
        long millisRemaining = getServerMillisRemainingUntilBump(item, serverDatetime);
        // Determine how much this is off based on system uptime and when the bump timer
        // was serialized
        long systemUptimeDelta = systemElapsedTimeProvider.elapsedTime() - item.getItemActions().getBumpAction().getTimer().getSystemUptimeAtSerialization();
        // We need to subtract that from the timer
        millisRemaining -= systemUptimeDelta;
        return millisRemaining;
    }

    /**
     * Returns "" when the item has no actions or no bump action, otherwise whatever sku the bump
     * action holds.
     */
    public String getBumpSkuId(Item item){
        String bumpSkuId = "";
        if(null != item.getItemActions() &&
                null != item.getItemActions().getBumpAction())
       {
            bumpSkuId = item.getItemActions().getBumpAction().getBumpSku();
       }
        return bumpSkuId;
    }

    /**
     * Needs all three: isBumpAllowed (platform, flag, sku), the per-item enabled switch on the
     * bump action, and bumpPrefs reporting isBumpDelivered.
     */
    public boolean isBumpable(Item item, BumpPrefs bumpPrefs) {
        return isBumpAllowed(item) &&
                item.getItemActions().getBumpAction().isEnabled() &&
                bumpPrefs.isBumpDelivered();
    }
    /**
     * Checks run in a fixed order and the first failing one wins: an undelivered bump in the
     * prefs, then a disabled bump action (split by whether its timer still has time left), then
     * the feature being disallowed, then a missing bump action. An item whose bump action is
     * enabled and allowed falls through to UNKNOWN.
     */
    public @FailedBumpReason int getUnableToBumpReason(Item item, DateTime serverDateTime, BumpPrefs bumpPrefs){
        if(!bumpPrefs.isBumpDelivered()){
            return FailedBumpReason.PENDING_SUBMIT;
        }else if (null != item.getItemActions() && null != item.getItemActions().getBumpAction()) {
            if (!item.getItemActions().getBumpAction().isEnabled()) {
                // A disabled action whose timer is 30 s away gives 30000, which is above 0, so
                // BUMP_TIMER; with no timer or an expired one the value is 0 and the result is
                // ITEM_NOT_BUMPABLE.
                long millisTillEnabled = getServerMillisRemainingUntilBump(item, serverDateTime);

                if (millisTillEnabled > 0) {
                    return FailedBumpReason.BUMP_TIMER;
                }
                return FailedBumpReason.ITEM_NOT_BUMPABLE;
            } else if (!isBumpAllowed(item)) {
                return FailedBumpReason.BUMP_FEATURE_NOT_ALLOWED ;
            }
        } else {
            return FailedBumpReason.BUMP_NOT_ENABLED_FOR_ITEM;
        }
        return FailedBumpReason.UNKNOWN;
    }

    /**
     * Subscribes only for the side effect of setting up the billing helper; results are ignored,
     * and any failure, including missing Play services, is just logged.
     */
    public void init() {
        initialize().subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogHelper.e(this.getClass(), e);
            }

            @Override
            public void onNext(Boolean result) {

            }
        });
    }

    /**
     * Three stages: emit true only when Play services report SUCCESS (otherwise an error), run the
     * billing helper's setup, then map its result to true only for response code 9 and to an
     * IabException for any other code. Each subscription re-runs the whole chain, including the
     * setup call, so every public billing method repeats it.
     */
    private Observable<Boolean> initialize() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {

            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    if (playServicesHelper.isGooglePlayServicesAvailable() == ConnectionResult.SUCCESS) {
                        subscriber.onNext(true);
                    } else {
                        subscriber.onError(new Throwable("missing google play services"));
                    }
                }
            }
        }).flatMap(new Func1<Boolean, Observable<IabResult>>() {
            @Override
            public Observable<IabResult> call(Boolean success) {

                return (success) ? iabHelper.setup() :
                        Observable.error(new Throwable("missing google play services"));
            }
        }).flatMap(new Func1<IabResult, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(IabResult iabResult) {
                if (iabResult.getResponse() == 9) {
                    return Observable.just(true);
                } else {
                    return Observable.error(new IabException(iabResult));
                }
            }

        });
    }

    /**
     * Emits the billing helper's result of launching the purchase flow with request code 15 and
     * the given payload. Only an Activity context can launch it; with any other context nothing is
     * emitted, and exceptions from the launch reach the subscriber through onError.
     */
    final Observable<IabResult> startPurchase(final String developerPayload, final String skuId) {
        return Observable.create(new Observable.OnSubscribe<IabResult>() {
            @Override
            public void call(Subscriber<? super IabResult> subscriber) {
                try {
                    Activity activity = (context != null && context instanceof Activity) ? (Activity) context : null;
                    if (null != activity) {
                        subscriber.onNext(iabHelper.launchPurchaseFlow(activity,
                                skuId,
                                15,
                                developerPayload));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Chains initialize into startPurchase, so a setup failure reaches the subscriber as an error
     * and no purchase flow starts.
     */
    public Observable<IabResult> purchase(final String developerPayload, final String skuId) {
        return initialize().flatMap(new Func1<Boolean, Observable<IabResult>>() {
            @Override
            public Observable<IabResult> call(Boolean successful) {
                if (successful) {
                    return startPurchase(developerPayload, skuId);
                }
                return Observable.empty();
            }
        });
    }

    /**
     * After setup, consumes the given purchase through the billing helper; exceptions thrown while
     * starting the consume are returned as an error Observable instead of escaping the flatMap.
     */
    public Observable<Purchase> consume(final Purchase purchase) {
        return initialize().flatMap(new Func1<Boolean, Observable<Purchase>>() {
            @Override
            public Observable<Purchase> call(Boolean success) {
                if (success) {
                    try {
                        return iabHelper.consume(purchase);
                    } catch (Exception e) {
                        return Observable.error(e);
                    }
                } else {
                    return Observable.empty();
                }
            }
        });
    }

    /**
     * After setup, queries the owned inventory and emits what it holds for the sku; an
     * IabException from the query becomes onError.
     */
    public Observable<Purchase> getBumpPendingPurchase(final String skuId) {
        return initialize().flatMap(new Func1<Boolean, Observable<Purchase>>() {
            @Override
            public Observable<Purchase> call(Boolean success) {
                if (success) {
                    try {
                        return Observable.just(iabHelper.queryInventory().getPurchase(skuId));
                    } catch (IabException e) {
                        return Observable.error(e);
                    }
                } else {
                    return Observable.empty();
                }
            }
        });
    }

    /**
     * Requests inventory with sku details for just this one sku, then emits the details found for
     * it; query failures become onError.
     */
    public Observable<SkuDetails> getBumpSkuDetails(final String bumpSkuId) {
        return initialize().flatMap(new Func1<Boolean, Observable<SkuDetails>>() {
            @Override
            public Observable<SkuDetails> call(Boolean success) {
                if (success) {
                    List<String> moreSkus = Collections.singletonList(bumpSkuId);
                    try {
                        return Observable.just(iabHelper.queryInventory(true, moreSkus, null).getSkuDetails(bumpSkuId));
                    } catch (IabException e) {
                        return Observable.error(e);
                    }
                } else {
                    return Observable.empty();
                }
            }
        });
    }

    /**
     * Disposal happens only when Play services are available, but the fields are cleared either
     * way, so no other method here should run afterwards.
     */
    public void onDestroy() {
        if (playServicesHelper.isGooglePlayServicesAvailable() == ConnectionResult.SUCCESS) {
            if (iabHelper != null) {
                iabHelper.disposeWhenFinished();
            }
        }
        iabHelper = null;
        context = null;
    }

    /**
     * Logs a bump-submitted event with the payload, using the context, which must not yet be
     * cleared by onDestroy.
     */
    public void bumpSubmittedSuccessfully(BumpPurchasePayload bumpPurchasePayload){
        EventTracker.logBumpSubmittedEvent(context, bumpPurchasePayload);
    }

    /**
     * The hosting screen forwards its activity results here so the billing helper can process
     * them; the helper's result is returned for the caller to inspect.
     */
    public IabResult handleActivityResult(int requestCode, int resultCode, Intent data){
        return iabHelper.handleActivityResult(requestCode, resultCode, data);
    }
}
