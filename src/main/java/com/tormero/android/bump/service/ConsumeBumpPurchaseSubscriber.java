package com.tormero.android.bump.service;

import com.tormero.android.bump.data.BumpPurchasePayload;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.ErrorHelper;
import com.dalrevo.android.utils.BumpPrefs;
import com.dalrevo.android.utils.LogHelper;

import org.apache.commons.lang3.StringUtils;

import retrofit.RetrofitError;

import rx.Subscriber;

/**
 * Final step of the consume-retry pipeline. For each submitted payload it logs success to both
 * trackers, clears the stored bump data and stops the service. On error it logs the failure and
 * also stops the service.
 */
class ConsumeBumpPurchaseSubscriber extends Subscriber<BumpPurchasePayload> {

    final ConsumeBumpPurchaseRetryService service;
    final BumpPrefs bumpPrefs;

    ConsumeBumpPurchaseSubscriber(ConsumeBumpPurchaseRetryService service, BumpPrefs bumpPrefs) {
        this.service = service;
        this.bumpPrefs = bumpPrefs;
    }

    @Override
    public void onCompleted() {
        //no-op
    }

    @Override
    public void onError(Throwable e) {
        LogHelper.e(getClass(), e);
        EngineeringEventTracker.getInstance().logBumpConsumeRetryApiSubmitEvent("failure");

        // Stored bump data is cleared only for a RetrofitError with a non-empty message from
        // ErrorHelper; any other error keeps it.
        if ((e instanceof RetrofitError)
                && (StringUtils.isNotEmpty(ErrorHelper.getErrorMessage((RetrofitError) e, null)))) {
            bumpPrefs.resetSubmitBumpData();
        }
        // Stops the service whatever kind of error arrived.
        service.stopService();
    }

    @Override
    public void onNext(BumpPurchasePayload payload) {
        EngineeringEventTracker.getInstance().logBumpConsumeRetryApiSubmitEvent("success");
        EventTracker.logBumpSubmittedEvent(service.getApplicationContext(), payload);
        bumpPrefs.resetSubmitBumpData();
        service.stopService();
    }
}
