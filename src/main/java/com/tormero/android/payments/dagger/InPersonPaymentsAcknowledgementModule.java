/*
 * Dagger module that supplies, within one activity scope, a BundleWrapper and an
 * InPersonPaymentsAcknowledgementModel, both taken from the Bundle passed to its constructor. The
 * model provider takes the wrapper as a dependency. It first looks in the wrapper for a model
 * stored under the key "IPPBasicPaymentAckModel" and reuses it if found, otherwise it builds a new
 * one.
 */
package com.tormero.android.payments.dagger;

import android.os.Bundle;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.payments.models.InPersonPaymentsAcknowledgementModel;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.network.PtpPaymentsService;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.utils.BundleWrapper;

import dagger.Module;
import dagger.Provides;

@Module
public class InPersonPaymentsAcknowledgementModule {

    private Bundle bundle;

    public InPersonPaymentsAcknowledgementModule(Bundle bundle) {
        this.bundle = bundle;
    }

    @ActivityScope
    @Provides
    BundleWrapper bundleWrapperProvider() {
        BundleWrapper bundleWrapper;
        // A null bundle is swapped for an empty Bundle so the wrapper always has a real bundle to
        // read from; the bundle field itself stays null.
        if (bundle != null) {
            bundleWrapper = new BundleWrapper(bundle);
        } else {
            bundleWrapper = new BundleWrapper(new Bundle());
        }
        return bundleWrapper;
    }

    @ActivityScope
    @Provides
    InPersonPaymentsAcknowledgementModel provideInPersonPaymentsMakeBasicPaymentFlowModel(
            BundleWrapper bundleWrapper,
            PaymentService paymentService,
            PtpPaymentsService ptpPaymentsService,
            PaymentHelper paymentHelper) {
        InPersonPaymentsAcknowledgementModel inPersonPaymentsAcknowledgementModel = (InPersonPaymentsAcknowledgementModel) bundleWrapper.getParcelable(
                "IPPBasicPaymentAckModel");
        if (inPersonPaymentsAcknowledgementModel == null) {
            // A new model receives the raw bundle field, which may be null, rather than the
            // wrapper.
            inPersonPaymentsAcknowledgementModel = new InPersonPaymentsAcknowledgementModel(bundle,
                    paymentService,
                    ptpPaymentsService,
                    paymentHelper);
        } else {
            // A reused model only has the two services reattached through init; paymentHelper is
            // not passed on this path.
            inPersonPaymentsAcknowledgementModel.init(paymentService, ptpPaymentsService);
        }

        return inPersonPaymentsAcknowledgementModel;
    }

}
