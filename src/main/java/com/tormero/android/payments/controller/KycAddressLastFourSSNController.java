/*
 * Validates a KYC form (street address, city, state, five-digit ZIP and the last four SSN digits),
 * then posts the fields to PaymentService.submitIdentity and reports back through the Callback.
 * Each validateX method sets one boolean flag and raises a field error when the check fails.
 * submit re-runs all five so the flags match the submitted ViewModel, and sends the request only
 * when every flag is true. The request runs on the io scheduler, and
 * PaymentIdentityResponseSubscriber routes its result on the main thread to onSubmitSuccess or
 * onSubmitFailure, both of which dismiss the dialog shown at submit. cleanup unsubscribes any
 * request still pending.
 */
package com.tormero.android.payments.controller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.InformationNeeded;
import com.tormero.android.dto.payments.PaymentIdentityResponse;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.payments.activities.KycAddressLastFourSSNActivity;
import com.tormero.android.payments.dagger.PaymentComponent;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.math.NumberUtils;
import com.dalrevo.android.utils.LogHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KycAddressLastFourSSNController
{
    /**
     * These hold the result of the latest check of each field. They start false and keep their
     * value until that field's validator runs again, so they can be set field by field before
     * submit.
     */
    private boolean validatedAddress1;
    private boolean validatedCity;
    private boolean validatedState;
    private boolean validatedZip;
    private boolean validatedLastFourSSN;

    /**
     * Used only by showFAQ to open the learn-more screen.
     */
    private ActivityController activityController;
    private Callback callback;
    @Inject
    PaymentService paymentService;
    /**
     * Holds the latest request's subscriber so that a new submit or cleanup can unsubscribe it.
     */
    private PaymentIdentityResponseSubscriber paymentIdentityResponseSubscriber;

    public KycAddressLastFourSSNController(@NonNull Callback callback, ActivityController activityController, @NonNull PaymentComponent paymentComponent)
    {
        this.callback = callback;
        this.activityController = activityController;
        // Must complete before submit is called, because submit dereferences paymentService.
        paymentComponent.inject(this);
    }

    public void validateAddress1(@Nullable String line1)
    {
        // A null or empty line fails; any other text passes, because the address content is not
        // checked further.
        if (StringUtils.isEmpty(line1)) {
            validatedAddress1 = false;
            callback.errorAddress1(R.string.address_default_error);
        } else {
            validatedAddress1 = true;
        }
    }

    public void validateCity(@Nullable String city)
    {
        if (StringUtils.isEmpty(city)) {
            validatedCity = false;
            callback.errorCity(R.string.city_default_error);
        } else {
            validatedCity = true;
        }
    }

    public void validateState(@Nullable String state)
    {
        // State is only checked for presence, not against any list of codes.
        if (StringUtils.isEmpty(state)) {
            validatedState = false;
            callback.errorState(R.string.state_default_error);
        } else {
            validatedState = true;
        }
    }
    public void validateZip(@Nullable String zip)
    {

        // Passes only when the trimmed length is 5 and NumberUtils.isDigits accepts the string:
        // "02139" passes, "0213" fails on length and "0213a" fails on digits. The empty check
        // comes first, so trim never runs on null.
        if (StringUtils.isEmpty(zip) || zip.trim().length() != 5 ||  !NumberUtils.isDigits(zip)) {
            validatedZip = false;
            callback.errorZip(R.string.zip_default_error);
        } else {
            validatedZip = true;
        }
    }

    public void validateLastFourSSN(@Nullable String last4SSN)
    {
        // Same pattern as the ZIP check with a length of 4: "0421" passes, while "421" or "04-1"
        // fails.
        if (StringUtils.isEmpty(last4SSN) || last4SSN.trim().length() != 4 || !NumberUtils.isDigits(last4SSN)) {
            validatedLastFourSSN = false;
            callback.errorLastFourSSN(R.string.kyc_last_four_ssn_default_error);
        } else {
            validatedLastFourSSN = true;
        }
    }

    /**
     * Every validator runs unconditionally, so each invalid field gets its own error in one pass
     * instead of stopping at the first one.
     */
    public void submit(@NonNull KycAddressLastFourSSNActivity.ViewModel data){
        EventTracker.trackEvent("KYCAddressandLast4SSN_Submit-Button_click");
        validateAddress1(data.getAddress1());
        validateCity(data.getCity());
        validateState(data.getState());
        validateZip(data.getZip());
        validateLastFourSSN(data.getLastFourSSN());
        // The dialog is shown and the request sent only when all five flags are true; otherwise
        // the per-field errors already raised are the only feedback.
        if(validatedAddress1 && validatedCity && validatedZip && validatedLastFourSSN && validatedState){
            callback.showProgressDialog(R.string.please_wait);

            Map<String, String> map = createKYCAddressLastFourSSNMap(data);

            // Drops any earlier in-flight request first, so a slow earlier response cannot dismiss
            // the dialog or report a result for this submit.
            RxUtil.unsubscribeSubscription(paymentIdentityResponseSubscriber);
            paymentIdentityResponseSubscriber = new PaymentIdentityResponseSubscriber();
            Observable<PaymentIdentityResponse> paymentIdentityResponseObservable = paymentService.submitIdentity(map);
            // The call runs on the io scheduler, and its result is delivered on the main thread,
            // where the Callback methods then run.
            paymentIdentityResponseObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(paymentIdentityResponseSubscriber);
        }
    }

    /**
     * Builds the request body with the server's field names. address_line_2 is optional and is
     * left out when empty; all other values are put as entered, without trimming.
     */
    private Map<String, String> createKYCAddressLastFourSSNMap(@NonNull KycAddressLastFourSSNActivity.ViewModel data){
        Map<String, String> map = new HashMap<>();
        map.put("address_line_1",data.getAddress1());
        if(StringUtils.isNotEmpty(data.getAddress2())){
            map.put("address_line_2", data.getAddress2());
        }
        map.put("address_city", data.getCity());
        map.put("address_postal_code", data.getZip());
        map.put("address_state", data.getState());
        map.put("ssn_last_four", data.getLastFourSSN());
        return map;
    }

    /**
     * Only dismisses the progress dialog; the pending request and the validation flags are left
     * untouched.
     */
    public void clearData(){
        callback.dismissProgressDialog();
    }

    /**
     * Stops any pending response from reaching the Callback.
     */
    public void cleanup(){
        RxUtil.unsubscribeSubscription(paymentIdentityResponseSubscriber);
    }

    private void onSubmitSuccess(@Nullable List<InformationNeeded> list)
    {
        callback.dismissProgressDialog();
        callback.onSubmitSuccess(list);
    }

    /**
     * A null error still shows a dialog, with payment_failed_default_error passed as the default
     * message.
     */
    private void onSubmitFailure(@Nullable RetrofitException error)
    {
        callback.dismissProgressDialog();
        callback.showNeutralDialog(error, R.string.payment_failed_default_error);
    }

    /**
     * Logs the tap before handing navigation to the ActivityController.
     */
    public void showFAQ()
    {
        EventTracker.trackEvent("KYCAddressandLast4SSN_Why-Button_click");
        activityController.gotoPaymentKycAddressLastFourLearnMore();
    }

    private class PaymentIdentityResponseSubscriber extends Subscriber<PaymentIdentityResponse> {
        @Override
        public void onCompleted()
        {
            //No Op
        }

        /**
         * Logs every failure, then passes it on only if it is a RetrofitException; any other
         * throwable is reported as null.
         */
        @Override
        public void onError(Throwable e)
        {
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
            // A null response, or one whose isSuccess is false, counts as a failure even though
            // the call itself completed.
            if(paymentIdentityResponse != null && paymentIdentityResponse.isSuccess()){
                onSubmitSuccess(paymentIdentityResponse.getInformationNeeded());

            } else {
                onSubmitFailure(null);
            }
        }
    }

    /**
     * Network results reach these methods on the main thread, while the field errors arrive on
     * whatever thread called the validator.
     */
    public interface Callback
    {
        void showProgressDialog(@StringRes int message);
        void dismissProgressDialog();
        void errorAddress1(@StringRes int message);
        void errorCity(@StringRes int message);
        void errorState(@StringRes int message);
        void errorZip(@StringRes int message);
        void errorLastFourSSN(@StringRes int message);
        void showNeutralDialog(@Nullable RetrofitException error, @StringRes int defaultError);

        void onSubmitSuccess(@Nullable List<InformationNeeded> informationNeeded);
    }
}
