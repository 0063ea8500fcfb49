/*
 * Retrofit callback for an add-card request: on success it marks a card as added and on file in
 * shared user prefs, passes the returned payment method to the activity and logs one tracking
 * event; on failure it reports the error and passes a message to the activity.
 */
package com.tormero.android.payments.activities;

import com.tormero.android.dto.AddCardResponse;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.ErrorHelper;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AddPaymentCardActivity$SendCardTokenToServer implements Callback<AddCardResponse>
{
    final AddPaymentCardActivity activity;

    AddPaymentCardActivity$SendCardTokenToServer(AddPaymentCardActivity addPaymentCardActivity)
    {
        activity = addPaymentCardActivity;
    }

    public void success(AddCardResponse addCardResponse, Response response)
    {
        // The progress bar is dismissed first in both callbacks, before any prefs or screen
        // update.
        activity.dismissProgressBar();
        PaymentSharedUserPrefs paymentSharedUserPrefs = PaymentSharedUserPrefs.init(activity.getApplicationContext());
        paymentSharedUserPrefs.setAddedCard(true);
        paymentSharedUserPrefs.setCardOnFile(true);
        activity.paymentMethodAddSuccess(addCardResponse.getPaymentMethod());
        // Deposit flows log their own event and return early, so exactly one event is logged per
        // success.
        if (activity.isDeposit)
        {
            EventTracker.trackEvent("AddDepositMethodDebitCard_Save_success");
            return;
        }
        EventTracker.trackEvent("AddCardScreen_Save_success");
    }

    public void failure(RetrofitError retrofitError)
    {
        LogHelper.eReportNonFatal(getClass(), retrofitError);
        activity.dismissProgressBar();
        activity.creditCardAddFailure(ErrorHelper.getErrorMessage(retrofitError, activity.getString(2131296884)));
    }
}
