/*
 * Records the outcome of a retried bump submission. Completion logs success to both trackers and
 * marks the submit done in BumpPrefs, while failures are logged and only sometimes marked done.
 */
package com.tormero.android.bump.service;

import com.tormero.android.bump.data.BumpPurchasePayload;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.ErrorHelper;
import com.dalrevo.android.utils.BumpPrefs;
import com.dalrevo.android.utils.LogHelper;

import org.apache.commons.lang3.StringUtils;

import retrofit.RetrofitError;

import rx.Subscriber;

class BumpSubmitSubscriber extends Subscriber<BaseResponse> {

    final BumpSubmitRetryService service;
    final BumpPurchasePayload payload;
    final BumpPrefs bumpPrefs;

    BumpSubmitSubscriber(BumpSubmitRetryService service, BumpPurchasePayload payload, BumpPrefs bumpPrefs) {
        this.service = service;
        this.payload = payload;
        this.bumpPrefs = bumpPrefs;
    }

    @Override
    public void onCompleted() {
        // Runs only after the stream completes; onNext ignores the response body, so completion
        // alone counts as success.
        EngineeringEventTracker.getInstance().logBumpApiSubmitRetryEvent("success");
        EventTracker.logBumpSubmittedEvent(service.getApplicationContext(), payload);
        bumpPrefs.setBumpSubmitSucceeded();
    }

    @Override
    public void onError(Throwable e) {
        LogHelper.e(getClass(), e);
        EngineeringEventTracker.getInstance().logBumpApiSubmitRetryEvent("failure");

        // A RetrofitError for which ErrorHelper returns a non-empty message is still marked as
        // submitted. Any other failure, such as a non-Retrofit error or one with no message,
        // leaves BumpPrefs untouched.
        if ((e instanceof RetrofitError)
                && (StringUtils.isNotEmpty(ErrorHelper.getErrorMessage((RetrofitError) e, null)))) {
            bumpPrefs.setBumpSubmitSucceeded();
        }
    }

    @Override
    public void onNext(BaseResponse response) {
        //no-op
    }
}
