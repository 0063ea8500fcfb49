/*
 * Base for payment screens: it injects payment dependencies through a lazily built
 * PaymentComponent, creates a PaymentHelper after the base onCreate, and turns two activity
 * results into calls to the subclass's paymentMethodAddSuccess. A card added through request 113
 * is stored and its callback deferred to onPostResume through onActivityResultCardUpdate, while a
 * method picked through request 459 is reported at once. Both paths read the paymentMethod extra
 * from the result intent, and only on RESULT_OK.
 */
package com.tormero.android.payments.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.payments.dagger.DaggerPaymentComponent;
import com.tormero.android.payments.dagger.PaymentComponent;
import com.tormero.android.payments.dagger.PaymentModule;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.providers.UserUtilProvider;

import javax.inject.Inject;
import javax.inject.Named;

public abstract class BasePaymentActivity extends BaseTormeRoActivity {

    @Inject
    protected PaymentService paymentService;
    @Inject @Named("GoogleWalet")
    protected GoogleApiClient googleApiClient;
    @Inject
    protected UserUtilProvider userUtilProvider;
    protected PaymentHelper paymentHelper;
    protected PaymentMethod paymentMethod;
    protected PaymentComponent paymentComponent;

    protected boolean onActivityResultCardUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // userUtilProvider must be injected before this line, or PaymentHelper.init receives null.
        paymentHelper = PaymentHelper.init(getApplicationContext(), userUtilProvider);
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        getPaymentComponent().inject(this);
    }

    /**
     * Builds the component on the first call and returns the same one afterwards, so inject and
     * any subclass calls share one component per activity instance.
     */
    protected PaymentComponent getPaymentComponent() {

        if (paymentComponent == null) {
            paymentComponent = DaggerPaymentComponent.builder()
                    .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                    .paymentModule(new PaymentModule(this))
                    .baseTormeRoActivityModule(getBaseModule())
                    .build();
        }
        return paymentComponent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every request code, including those passed to the base class.
        dismissProgressBar();
        switch (requestCode) {
            case 113:
                addCardOnActivityResult(resultCode, data);
                break;
            case 459:
                selectPaymentMethodOnActivityResult(resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The flag makes the deferred callback run once and is then cleared. Example: request 113
        // with RESULT_OK stores the method, the next onPostResume calls paymentMethodAddSuccess
        // with it, and later resumes skip it.
        if (onActivityResultCardUpdate) {
            paymentMethodAddSuccess(paymentMethod);
            onActivityResultCardUpdate = false;
        }
    }

    protected void showErrorRetrievingPayments() {
        showNeutralError(getString(R.string.network_generic_error_title),
                getString(R.string.pay_error_retrieving_payments));
    }

    private void addCardOnActivityResult(final int resultCode, final Intent result) {
        // A cancelled result or one without the extra leaves paymentMethod and the flag unchanged,
        // so no callback follows.
        if (resultCode == Activity.RESULT_OK && result.hasExtra("paymentMethod")) {
            paymentMethod = result.getParcelableExtra("paymentMethod");
            onActivityResultCardUpdate = true;
        }
    }

    private void selectPaymentMethodOnActivityResult(final int resultCode, final Intent result) {
        if (resultCode == Activity.RESULT_OK && result.hasExtra("paymentMethod")) {
            paymentMethod = result.getParcelableExtra("paymentMethod");
            paymentMethodAddSuccess(paymentMethod);
        }
    }

    public abstract void paymentMethodAddSuccess(PaymentMethod paymentMethod);
}
