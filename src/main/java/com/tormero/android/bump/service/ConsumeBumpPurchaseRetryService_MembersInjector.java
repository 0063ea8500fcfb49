/*
 * Fills the bumpServiceWrapper field of a ConsumeBumpPurchaseRetryService through Dagger's
 * MembersInjector contract. Each injection asks the held Provider for a value. create only wraps
 * the constructor. injectMembers rejects a null target with a NullPointerException, while the
 * static injectBumpServiceWrapper makes the same assignment without that check.
 */
package com.tormero.android.bump.service;

import com.tormero.android.bump.network.BumpServiceWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumeBumpPurchaseRetryService_MembersInjector implements MembersInjector<ConsumeBumpPurchaseRetryService> {
    private final Provider<BumpServiceWrapper> bumpServiceWrapperProvider;

    public ConsumeBumpPurchaseRetryService_MembersInjector(Provider<BumpServiceWrapper> bumpServiceWrapperProvider) {
        // Checked only when Java assertions are enabled; otherwise a null provider is accepted
        // here and the failure appears at the first injection call.
        assert bumpServiceWrapperProvider != null;
        this.bumpServiceWrapperProvider = bumpServiceWrapperProvider;
    }

    public static MembersInjector<ConsumeBumpPurchaseRetryService> create(Provider<BumpServiceWrapper> bumpServiceWrapperProvider) {
        return new ConsumeBumpPurchaseRetryService_MembersInjector(bumpServiceWrapperProvider);
    }

    public final void injectMembers(ConsumeBumpPurchaseRetryService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.bumpServiceWrapper = this.bumpServiceWrapperProvider.get();
        }
    }

    public static void injectBumpServiceWrapper(ConsumeBumpPurchaseRetryService instance, Provider<BumpServiceWrapper> bumpServiceWrapperProvider) {
        instance.bumpServiceWrapper = bumpServiceWrapperProvider.get();
    }
}
