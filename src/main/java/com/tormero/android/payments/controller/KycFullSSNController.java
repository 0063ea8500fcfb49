/*
 * Checks a full SSN typed as three dashed groups, submits it through PaymentService.submitIdentity
 * and reports to the Callback. submit uses unformatSSN as a shape check and reports invalid_ssn
 * when the check fails. Otherwise it shows the progress dialog and starts the request on the io
 * scheduler. PaymentIdentityResponseSubscriber receives the result on the main thread and goes
 * through onSubmitSuccess or onSubmitFailure, each of which hides the dialog first; cleanup
 * unsubscribes any pending request.
 */
package com.tormero.android.payments.controller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.tormero.R;
import com.tormero.android.dto.InformationNeeded;
import com.tormero.android.dto.payments.PaymentIdentityResponse;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.payments.dagger.PaymentComponent;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KycFullSSNController
{
    private Callback callback;
    @Inject
    PaymentService paymentService;
    /**
     * The latest request's subscriber, replaced on each valid submit.
     */
    private PaymentIdentityResponseSubscriber paymentIdentityResponseSubscriber;

    /**
     * Request results reach these methods on the main thread; errorSSN is called on the thread
     * that called submit.
     */
    public interface Callback
    {
        void errorSSN(@StringRes int message);
        void showProgressDialog(@StringRes int message);
        void hideProgressDialog();
        void error(RetrofitException error, @StringRes int defaultError);

        void onSubmitSuccess(@Nullable List<InformationNeeded> informationNeeded);
    }

    public KycFullSSNController(Callback callback,  @NonNull PaymentComponent paymentComponent)
    {
        this.callback = callback;
        paymentComponent.inject(this);
    }

    public void submit(@Nullable String ssn)
    {
        EventTracker.trackEvent("KYCFullSSN_Submit-Button_click");

        // Only whether the result is non-null matters here; any input that passes yields nine
        // characters.
        String unformattedSsn = unformatSSN(ssn);
        if (StringUtils.isNotEmpty(unformattedSsn)) {
            callback.showProgressDialog(R.string.please_wait);
            Map<String, String> map = new HashMap<>();
            // The map carries ssn exactly as passed in, dashes included; the unformatted string
            // serves only for the check above.
            map.put("ssn", ssn);
            // Unsubscribes an earlier request so that only the newest response reaches the
            // Callback.
            RxUtil.unsubscribeSubscription(paymentIdentityResponseSubscriber);
            paymentIdentityResponseSubscriber = new PaymentIdentityResponseSubscriber();
            Observable<PaymentIdentityResponse> paymentIdentityResponseObservable = paymentService.submitIdentity(map);
            paymentIdentityResponseObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(paymentIdentityResponseSubscriber);
        } else {
            callback.errorSSN(R.string.invalid_ssn);
        }
    }

    @Nullable
    private String unformatSSN(@Nullable String ssn)
    {
        //sample ssn: 123-12-1234
        if (ssn == null) return null;
        if (ssn.length() != 11) return null;//Expected length is 11 characters

        // Only the two dash positions are checked, not whether the other characters are digits.
        if (ssn.charAt(3) != '-' || ssn.charAt(6) != '-') {
            return null;
        }
        // Drops both dashes: "123-12-1234" becomes "123121234".
        return ssn.substring(0, 3) + ssn.substring(4, 6) + ssn.substring(7, 11);
    }

    /**
     * Only hides the dialog; a pending request keeps running.
     */
    public void clearData(){
        callback.hideProgressDialog();
    }

    public void cleanup(){
        RxUtil.unsubscribeSubscription(paymentIdentityResponseSubscriber);
    }

    private void onSubmitSuccess(List<InformationNeeded> informationNeeded)
    {
        callback.hideProgressDialog();

        callback.onSubmitSuccess(informationNeeded);
    }

    private void onSubmitFailure(@Nullable RetrofitException error)
    {
        callback.hideProgressDialog();
        callback.error(error, R.string.payment_failed_default_error);
    }

    private class PaymentIdentityResponseSubscriber extends Subscriber<PaymentIdentityResponse> {
        @Override
        public void onCompleted()
        {
            //No Op
        }

        @Override
        public void onError(Throwable e)
        {
            // Logs every failure; only a RetrofitException is passed on, and anything else is
            // reported as null.
            LogHelper.e(getClass(), e);
            if(e instanceof RetrofitException) {
                onSubmitFailure((RetrofitException) e);
                return;
            }
            onSubmitFailure(null);
        }

        @Override
        public void onNext(PaymentIdentityResponse paymentIdentityResponse)
        {
            // A null response, or one whose isSuccess is false, is a failure even though the call
            // completed.
            if(paymentIdentityResponse != null && paymentIdentityResponse.isSuccess()){
                onSubmitSuccess(paymentIdentityResponse.getInformationNeeded());
            } else {
                onSubmitFailure(null);
            }
        }
    }
}
