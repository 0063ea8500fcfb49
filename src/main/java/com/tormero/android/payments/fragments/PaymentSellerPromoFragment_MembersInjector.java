/*
 * Fills the fragment's paymentServiceWrapper field from a provider, calling get() once per
 * injection, so each fragment receives whatever the provider returns at that moment.
 */
package com.tormero.android.payments.fragments;

import com.tormero.android.payments.network.PaymentServiceWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSellerPromoFragment_MembersInjector implements MembersInjector<PaymentSellerPromoFragment> {
    private final Provider<PaymentServiceWrapper> paymentServiceWrapperProvider;

    public PaymentSellerPromoFragment_MembersInjector(Provider<PaymentServiceWrapper> provider) {
        // Checked only when assertions are enabled; otherwise a null provider surfaces as a
        // NullPointerException at injection time.
        assert provider != null;
        this.paymentServiceWrapperProvider = provider;
    }

    public static MembersInjector<PaymentSellerPromoFragment> create(Provider<PaymentServiceWrapper> provider) {
        return new PaymentSellerPromoFragment_MembersInjector(provider);
    }

    @Override
    public final void injectMembers(PaymentSellerPromoFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.paymentServiceWrapper = this.paymentServiceWrapperProvider.get();
    }

    /**
     * Performs the same assignment as injectMembers but without the null check on instance, for
     * callers that already hold a Provider.
     */
    public static void injectPaymentServiceWrapper(PaymentSellerPromoFragment instance, Provider<PaymentServiceWrapper> paymentServiceWrapperProvider) {
        instance.paymentServiceWrapper = paymentServiceWrapperProvider.get();
    }
}
