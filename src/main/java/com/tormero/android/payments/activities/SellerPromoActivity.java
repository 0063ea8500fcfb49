/*
 * Shows a seller shipping promo and one action button whose behavior is chosen by a boolean flag
 * read from the saved state or the launching intent. The promo text includes a commission rate
 * when stored shipping JSON holds a non-blank one, and uses a fixed text otherwise. With the flag
 * set, the button sends a payment acknowledgement on an IO thread and handles the reply on the
 * main thread. A positive reply records the acknowledgement in preferences and finishes with
 * RESULT_OK; a negative reply or an error shows a dialog. The subscriber and progress dialog are
 * fields so that lifecycle callbacks can cancel or dismiss them.
 */
package com.tormero.android.payments.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.PostingShippingInfo;
import com.tormero.android.dto.payments.PaymentAcknowledgeResponse;
import com.tormero.android.fragments.dialog.TormeRoDialogFragment;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.payments.dagger.DaggerPaymentComponent;
import com.tormero.android.payments.dagger.PaymentModule;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoDialogInterface;
import com.tormero.android.views.buttons.TormeRoButton;
import com.tormero.android.views.buttons.TormeRoFlatButton;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SellerPromoActivity extends BaseTormeRoActivity {
    /**
     * Key for the flag in both the launch intent extras and the saved-state bundle, so one lookup
     * in loadBundle serves both sources.
     */
    public static final String SAVE_SELLER_PAYMENTS_ACKNOWLEDGEMENT
            = "GetPaidSecurelyActivity::SellerAcknowledgement";
    /**
     * Defaults to false, so the button only closes the screen unless a bundle explicitly sets the
     * key to true.
     */
    private boolean shouldSaveSellerPaymentsAcknowledgement;
    /**
     * Kept so any earlier request can be unsubscribed before a new one starts, and so onDestroy
     * can unsubscribe it.
     */
    private PaymentAcknowledgeResponseSubscriber paymentAcknowledgeResponseSubscriber;
    /**
     * Assigned only in submitSellerPaymentAcknowledgement and dismissed from onPause, onError and
     * onNext.
     */
    private Dialog progressDialog;
    private TextView sellerPromoContent;
    @Inject PaymentService paymentService;
    @Inject PaymentSharedUserPrefs paymentSharedUserPrefs;
    /**
     * Not injected, unlike the fields around it; it is created in onCreate with the application
     * context.
     */
    private ItemPostPropertiesPrefs itemPostPropertiesPrefs;
    @Inject Gson gson;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setTitleWithoutUp(R.string.seller_shipping_promo_title);

        // Must be initialized before getShippingInfo is read a few lines below.
        itemPostPropertiesPrefs = ItemPostPropertiesPrefs.init(getApplicationContext());
        // Set boolean that determines which functionality button will trigger
        if (savedInstanceState != null) {
            // Saved state takes precedence because it holds the value written in
            // onSaveInstanceState, which may differ from the original extras.
            loadBundle(savedInstanceState);
        } else {
            loadBundle(getIntent().getExtras());
        }

        // Set commission rate in promo text and opt-in button call back.
        sellerPromoContent = (TextView) findViewById(R.id.seller_promo_content);
        // Check if shipping object was saved in SharedPreferences
        String shippingInfoJson = itemPostPropertiesPrefs.getShippingInfo();
        // No stored JSON means there is no rate to show, so the fixed promo text is used.
        if (StringUtils.isEmpty(shippingInfoJson)) {
            // use default promo text with no commission rate
            initPromoText(null);
        } else {
            // Both a null parse result and a blank rate fall back to null; for example, JSON with
            // an empty rate string ends in seller_shipping_promo_text_two.
            PostingShippingInfo shippingObject =
                    gson.fromJson(shippingInfoJson, PostingShippingInfo.class);
            initPromoText((shippingObject != null && StringUtils.isNotBlank(
                    shippingObject.getShippingSellerCommissionRate()))
                    ? shippingObject.getShippingSellerCommissionRate() : null);
        }
        setUpHowItWorks();
        setUpButton();
    }

    private void initPromoText(String sellerCommissionRate) {
        // A non-blank rate is passed as the format argument of seller_shipping_promo_text; for
        // null or blank, the text without a rate is used.
        if (StringUtils.isNotBlank(sellerCommissionRate)) {
            sellerPromoContent.setText(getString(R.string.seller_shipping_promo_text,
                    sellerCommissionRate));
        } else {
            sellerPromoContent.setText(R.string.seller_shipping_promo_text_two);
        }
    }

    @Override public void inject(Bundle savedInstanceState) {
        DaggerPaymentComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .paymentModule(new PaymentModule(this))
                .baseTormeRoActivityModule(getBaseModule())
                .build()
                .inject(this);
    }

    private void loadBundle(Bundle bundle) {
        // The flag changes only when the key is present, so a null bundle or a bundle without the
        // key keeps the current value.
        if (bundle != null &&
                bundle.containsKey(SAVE_SELLER_PAYMENTS_ACKNOWLEDGEMENT)) {
            shouldSaveSellerPaymentsAcknowledgement =
                    bundle.getBoolean(SAVE_SELLER_PAYMENTS_ACKNOWLEDGEMENT, false);
        }
    }

    @Override public void onPause() {
        super.onPause();
        // The acknowledgement request keeps running after pause; its onNext or onError dismisses
        // the dialog again when it arrives.
        DialogHelper.dismissProgressDialog(progressDialog);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Maintain the boolean that determines which functionality button will trigger
        outState.putBoolean(SAVE_SELLER_PAYMENTS_ACKNOWLEDGEMENT,
                shouldSaveSellerPaymentsAcknowledgement);
    }

    @Override protected void onDestroy() {
        // Unsubscribes before the base teardown so that no response callback runs against this
        // destroyed activity.
        RxUtil.unsubscribeSubscription(paymentAcknowledgeResponseSubscriber);
        super.onDestroy();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Does not call super and adds no items, so this screen's options menu stays empty.
        return true;
    }

    private void setUpHowItWorks() {
        TormeRoFlatButton howItWorksButton = (TormeRoFlatButton) findViewById(R.id.how_it_works);

        howItWorksButton.setOnClickListener(new ThrottleClickListener() {

            @Override public void onClicked(View view) {
                activityController.gotoSellerShippingWebview();
            }
        });
    }

    /**
     * set up button which has different functionality based on the shouldSaveSellerPaymentsAcknowledgement boolean
     */
    private void setUpButton() {
        TormeRoButton submitButton = (TormeRoButton) findViewById(R.id.checkout_button);

        submitButton.setOnClickListener(new ThrottleClickListener() {
            @Override public void onClicked(View view) {
                // True sends the acknowledgement; false closes the screen without setting a
                // result.
                if (shouldSaveSellerPaymentsAcknowledgement) {
                    submitSellerPaymentAcknowledgement();
                } else {
                    finish();
                }
            }
        });
    }

    private void submitSellerPaymentAcknowledgement() {
        // The progress dialog stays up until the subscriber receives onNext or onError.
        progressDialog =
                DialogHelper.showProgressDialog(this, getString(R.string.please_wait), "");
        // Drops any earlier subscriber, so only the newest request's reply reaches the UI.
        RxUtil.unsubscribeSubscription(paymentAcknowledgeResponseSubscriber);
        paymentAcknowledgeResponseSubscriber = new PaymentAcknowledgeResponseSubscriber();
        // The network call runs on the IO scheduler; results are delivered on the main thread
        // because the handlers touch views and dialogs.
        paymentService.acknowledgePayments(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paymentAcknowledgeResponseSubscriber);
    }

    private void displayError(Throwable throwable) {
        // A Retrofit failure gets a message from ErrorHelper, with the contact-support text as the
        // fallback; any other throwable gets the generic error dialog.
        if (throwable instanceof RetrofitException) {
            String errorMessage = ErrorHelper.getErrorMessage((RetrofitException) throwable,
                    getString(R.string.network_generic_error_contact_support_message));
            DialogHelper.showNeutralErrorDialog(this, getString(R.string.network_generic_error_title), errorMessage);
        } else {
            DialogHelper.showGenericErrorMessage(SellerPromoActivity.this);
        }
    }

    private void onSuccess() {
        // Stores the acknowledgement locally before finishing, and RESULT_OK tells the caller that
        // it succeeded.
        paymentSharedUserPrefs.setAcknowledgedPayments(true);
        setResult(RESULT_OK);
        finish();
    }

    private void onFailure() {
        // A reply that arrived but was not positive is reported as a non-fatal error, then the
        // user may dismiss the dialog and stay here, or open help, which also finishes.
        LogHelper.eReportNonFatal(getClass(), new Exception("Couldn't verify that user acknowledged payments!!!"));
        TormeRoDialogFragment.Builder builder = new TormeRoDialogFragment.Builder(this);
        builder.setTitle(R.string.network_generic_error_title);
        builder.setMessage(R.string.network_generic_error_contact_support_message);
        builder.setNegativeButton(R.string.cancel, new TormeRoDialogInterface.OnClickListener() {
            @Override public void onClick(TormeRoDialogInterface dialog) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.dialog_help, new TormeRoDialogInterface.OnClickListener() {
            @Override public void onClick(TormeRoDialogInterface dialog) {
                dialog.dismiss();
                activityController.goToZenDesk();
                finish();
            }
        });
        DialogHelper.show(builder.build(), getSupportFragmentManager());
    }

    private class PaymentAcknowledgeResponseSubscriber
            extends Subscriber<PaymentAcknowledgeResponse> {
        /**
         * Left empty because all handling happens in onNext and onError.
         */
        @Override public void onCompleted() {
        }

        @Override public void onError(Throwable e) {
            DialogHelper.dismissProgressDialog(progressDialog);
            LogHelper.e(getClass(), e);
            displayError(e);
        }

        @Override public void onNext(PaymentAcknowledgeResponse paymentAcknowledgeResponse) {
            DialogHelper.dismissProgressDialog(progressDialog);
            // Both checks must pass; for example, isSuccess true with acknowledgedPayments false
            // still goes to onFailure.
            if (paymentAcknowledgeResponse.isSuccess() &&
                    paymentAcknowledgeResponse.acknowledgedPayments()) {
                onSuccess();
            } else {
                onFailure();
            }

        }
    }

    @Override public int getContentViewLayoutId() {
        return R.layout.activity_seller_promo;
    }
}
