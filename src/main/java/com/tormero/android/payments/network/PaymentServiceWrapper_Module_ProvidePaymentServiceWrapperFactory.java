/*
 * Adapts PaymentServiceWrapper.Module to Dagger's Factory interface: each get() calls the module's
 * provide method anew and rejects a null result.
 */
package com.tormero.android.payments.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentServiceWrapper_Module_ProvidePaymentServiceWrapperFactory implements Factory<PaymentServiceWrapper> {
    private final PaymentServiceWrapper.Module module;

    public PaymentServiceWrapper_Module_ProvidePaymentServiceWrapperFactory(PaymentServiceWrapper.Module module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public final PaymentServiceWrapper get() {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // because the provide method is not marked @Nullable.
        return Preconditions.checkNotNull(this.module.providePaymentServiceWrapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PaymentServiceWrapper> create(PaymentServiceWrapper.Module module) {
        return new PaymentServiceWrapper_Module_ProvidePaymentServiceWrapperFactory(module);
    }
}
