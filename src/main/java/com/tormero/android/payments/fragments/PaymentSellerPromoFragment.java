/*
 * Shows the seller commission rate stored in payment preferences and, on submit, asks the server
 * to record that the user acknowledged payments. The submit click logs a tracker event and calls
 * submitUserAgreement, which shows a progress dialog and passes a
 * PaymentAcknowledgeResponseCallback to the injected service wrapper. That callback works directly
 * on the fragment's fields, so onCreate must have run before any submit. On a confirmed
 * acknowledgement the flag is saved locally and the listener is notified; with no listener, the
 * host activity is finished instead. Otherwise an error or retry dialog is shown.
 */
package com.tormero.android.payments.fragments;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.payments.PaymentAcknowledgeResponse;
import com.tormero.android.payments.network.PaymentServiceWrapper;
import com.tormero.android.fragments.dialog.TormeRoDialogFragment;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;

import javax.inject.Inject;

import org.apache.commons.lang3.math.NumberUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Create through newInstance so the listener is set; without one, a confirmed acknowledgement
 * finishes the host activity instead.
 */
public class PaymentSellerPromoFragment extends Fragment {

    public interface OnSellerAcknowledgeListener {
        void onAcknowledge();
    }

    /**
     * Assigned by the network component's inject call in onCreate and null before it, so no
     * request can be sent earlier.
     */
    @Inject
    PaymentServiceWrapper paymentServiceWrapper;
    PaymentSharedUserPrefs paymentSharedUserPrefs;
    SharedUserPrefs sharedUserPrefs;
    /**
     * Shared with the response callback, which dismisses it when the request completes either way.
     */
    Dialog progressDialog;
    private TextView sellerFeeTextView;
    private View submitButton;
    OnSellerAcknowledgeListener sellerAcknowledgeListener;
    ActivityController activityController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TormeRoApplication) getActivity().getApplication()).getNetworkComponent().inject(this);
        sharedUserPrefs = SharedUserPrefs.init(getActivity().getApplicationContext());
        paymentSharedUserPrefs = PaymentSharedUserPrefs.init(getActivity().getApplicationContext());
        activityController = new ActivityController(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View active = inflater.inflate(R.layout.fragment_payment_seller_promo, container, false);
        sellerFeeTextView = (TextView)active.findViewById(R.id.seller_fee_percentage_text);
        submitButton = active.findViewById(R.id.submit_button);
        // A non-numeric or null rate fails isNumber and skips the block below, leaving the text
        // view with its layout text.
        String commissionRate = paymentSharedUserPrefs.getPaymentCommissionRate();

        if (NumberUtils.isNumber(commissionRate)) {
            double rate = Double.parseDouble(commissionRate);
            String roundedUpRate = String.valueOf((int) Math.ceil(rate));
            // Worked values: "3" and "3.0" equal their floor and use the regular template; "2.9"
            // uses the decimal one, with the original string and a ceiling of "3" as the two
            // arguments.
            if (rate == Math.floor(rate) && !Double.isInfinite(rate)) { // checks if rate is whole number
                sellerFeeTextView.setText(String.format(getString(R.string.RFC_regular_commission_text), commissionRate, roundedUpRate));
            } else {
                sellerFeeTextView.setText(String.format(getString(R.string.RFC_decimal_commission_text), commissionRate, roundedUpRate));
            }
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.paymentsPromoSubmitPressed(sharedUserPrefs.getUserId());
                submitUserAgreement();
            }
        });
        return active;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.screenView("PaymentsPromoScreen:Seller");
    }

    @Override
    public void onPause() {
        DialogHelper.dismissProgressDialog(progressDialog);
        super.onPause();
    }


    final void submitUserAgreement() {
        // Dismissing first matters on repeat taps: reassigning progressDialog would otherwise drop
        // the only reference to a dialog still on screen.
        DialogHelper.dismissProgressDialog(progressDialog);
        // When offline, no request is sent and the error dialog appears at once.
        if (NetworkUtils.isNetworkAvailable(getContext().getApplicationContext())) {
            progressDialog = DialogHelper.showProgressDialog(getActivity(),
                    getString(R.string.UTL_please_wait), "");
            // The callback is static and receives the fragment explicitly, reading its dialog,
            // preferences, listener and controller when the response arrives.
            paymentServiceWrapper.acknowledgePayments(new PaymentAcknowledgeResponseCallback(PaymentSellerPromoFragment.this));
        } else {
            showFailureMessage(null);
        }
    }

    /**
     * error is null on the offline path; the try-again-later string is handed to ErrorHelper as
     * the fallback message.
     */
    final void showFailureMessage(RetrofitError error) {
        String message = ErrorHelper.getErrorMessage(error, getString(R.string.UTL_try_again_later));
        DialogHelper.showNeutralErrorDialog(getActivity(),
                getString(R.string.UTL_oops), message);
    }

    static class PaymentAcknowledgeResponseCallback implements Callback<PaymentAcknowledgeResponse> {
        final PaymentSellerPromoFragment fragment;

        PaymentAcknowledgeResponseCallback(PaymentSellerPromoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void success(PaymentAcknowledgeResponse paymentAcknowledgeResponse, Response response) {
            DialogHelper.dismissProgressDialog(fragment.progressDialog);
            // Both flags must hold; a successful response that does not confirm the
            // acknowledgement falls through to the retry dialog.
            if (paymentAcknowledgeResponse.isSuccess() && paymentAcknowledgeResponse.acknowledgedPayments()) {
                // Stored before the listener or finish runs, so the acknowledgement is persisted
                // whichever path follows.
                fragment.paymentSharedUserPrefs.setAcknowledgedPayments(true);
                if (fragment.sellerAcknowledgeListener != null) {
                    fragment.sellerAcknowledgeListener.onAcknowledge();
                } else if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
            } else {
                LogHelper.e(getClass(), new Exception("Couldn't verify that user acknowledged payments!!!"));

                TormeRoDialogFragment.Builder builder = new TormeRoDialogFragment.Builder(fragment.getContext());
                builder.setTitle(R.string.UTL_oops);
                builder.setMessage(R.string.UTL_try_again_later);
                builder.setNegativeButton(R.string.cancel, new TormeRoDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(TormeRoDialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
                // This button opens the support flow through ActivityController and then finishes
                // the host activity; cancel only closes the dialog.
                builder.setPositiveButton(R.string.OUC_need_assistance, new TormeRoDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(TormeRoDialogInterface dialog) {
                        dialog.dismiss();

                        fragment.activityController.goToZenDesk();
                        fragment.getActivity().finish();
                    }
                });
                DialogHelper.show(builder.build(), fragment.getFragmentManager());
            }
        }

        @Override
        public void failure(RetrofitError retrofitError) {
            // Logged under the fragment's class, then passed on so its message can feed the error
            // dialog.
            LogHelper.e(PaymentSellerPromoFragment.class, retrofitError);
            DialogHelper.dismissProgressDialog(fragment.progressDialog);
            fragment.showFailureMessage(retrofitError);
        }
    }

    public void setSellerAcknowledgeListener(final OnSellerAcknowledgeListener listener) {
        this.sellerAcknowledgeListener = listener;
    }

    /**
     * A fragment recreated by the framework goes through the no-arg constructor and so has no
     * listener, which makes the finish-activity branch apply.
     */
    public static PaymentSellerPromoFragment newInstance(final OnSellerAcknowledgeListener listener) {
        PaymentSellerPromoFragment fragment = new PaymentSellerPromoFragment();
        fragment.setSellerAcknowledgeListener(listener);
        return fragment;
    }
}
