/*
 * Supplies PayMenuButtonHelper instances through Dagger's Factory interface by delegating to
 * PaymentModel.Module.providePayMenuButtonHelper. The factory stores the module and three
 * Providers. Each get() call pulls a value from every provider and passes them, with the module,
 * to the static providePayMenuButtonHelper, which rejects a null result. create is a static
 * shortcut to the constructor, and the static method can be called directly when the dependencies
 * are already at hand.
 */
package com.tormero.android.payments.utils;

import com.tormero.android.gating.GateHelper;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModel_Module_ProvidePayMenuButtonHelperFactory implements Factory<PayMenuButtonHelper> {
    private final PaymentModel.Module module;

    private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

    private final Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider;

    private final Provider<GateHelper> gateHelperProvider;

    public PaymentModel_Module_ProvidePayMenuButtonHelperFactory(PaymentModel.Module module,
            Provider<SharedUserPrefs> sharedUserPrefsProvider,
            Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider, Provider<GateHelper> gateHelperProvider) {
        this.module = module;
        this.sharedUserPrefsProvider = sharedUserPrefsProvider;
        this.paymentSharedUserPrefsProvider = paymentSharedUserPrefsProvider;
        this.gateHelperProvider = gateHelperProvider;
    }

    /**
     * Nothing is cached here: every call asks the module for a helper again. Whether instances are
     * shared therefore depends on the module and any scoping around this factory.
     */
    @Override
    public PayMenuButtonHelper get() {
        return providePayMenuButtonHelper(module, sharedUserPrefsProvider.get(), paymentSharedUserPrefsProvider.get(),
                gateHelperProvider.get());
    }

    public static PaymentModel_Module_ProvidePayMenuButtonHelperFactory create(PaymentModel.Module module,
            Provider<SharedUserPrefs> sharedUserPrefsProvider,
            Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider,
            Provider<GateHelper> gateHelperProvider) {
        return new PaymentModel_Module_ProvidePayMenuButtonHelperFactory(module, sharedUserPrefsProvider,
                paymentSharedUserPrefsProvider, gateHelperProvider);
    }

    /**
     * Preconditions.checkNotNull throws with the given message if the module method returns null,
     * so callers never receive a null helper.
     */
    public static PayMenuButtonHelper providePayMenuButtonHelper(PaymentModel.Module module, SharedUserPrefs sharedUserPrefs,
            PaymentSharedUserPrefs paymentSharedUserPrefs, GateHelper gateHelper) {
        return Preconditions.checkNotNull(
                module.providePayMenuButtonHelper(sharedUserPrefs, paymentSharedUserPrefs, gateHelper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
