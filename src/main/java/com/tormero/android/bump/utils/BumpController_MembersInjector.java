/*
 * Fills the bumpServiceWrapper field of a BumpController through Dagger's MembersInjector
 * contract, taking a value from the stored Provider on each call. create only wraps the
 * constructor, injectMembers refuses a null target with a NullPointerException, and the static
 * injectBumpServiceWrapper makes the assignment without that check.
 */
package com.tormero.android.bump.utils;

import com.tormero.android.bump.network.BumpServiceWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BumpController_MembersInjector implements MembersInjector<BumpController> {
    private final Provider<BumpServiceWrapper> bumpServiceWrapperProvider;

    public BumpController_MembersInjector(Provider<BumpServiceWrapper> bumpServiceWrapperProvider) {
        // Enforced only when Java assertions are on; otherwise a null provider is kept and fails
        // at the first injection.
        assert bumpServiceWrapperProvider != null;
        this.bumpServiceWrapperProvider = bumpServiceWrapperProvider;
    }

    public static MembersInjector<BumpController> create(Provider<BumpServiceWrapper> bumpServiceWrapperProvider) {
        return new BumpController_MembersInjector(bumpServiceWrapperProvider);
    }

    public final void injectMembers(BumpController instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.bumpServiceWrapper = this.bumpServiceWrapperProvider.get();
        }
    }

    public static void injectBumpServiceWrapper(BumpController instance, Provider<BumpServiceWrapper> bumpServiceWrapperProvider) {
        instance.bumpServiceWrapper = bumpServiceWrapperProvider.get();
    }
}
