/*
 * Sets the userServiceWrapper field of a TruYouInitActivity from a provider. The constructor or
 * create stores the provider, and each injectMembers call fetches a fresh value from it and
 * assigns it.
 */
package com.tormero.android.activities;

import com.tormero.android.network.UserServiceWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TruYouInitActivity_MembersInjector implements MembersInjector<TruYouInitActivity> {
    private final Provider<UserServiceWrapper> userServiceWrapperProvider;

    public TruYouInitActivity_MembersInjector(Provider<UserServiceWrapper> userServiceWrapperProvider) {
        // Asserts run only when enabled, so a null provider can still be stored and would fail at
        // get().
        assert userServiceWrapperProvider != null;
        this.userServiceWrapperProvider = userServiceWrapperProvider;
    }

    public static MembersInjector<TruYouInitActivity> create(Provider<UserServiceWrapper> userServiceWrapperProvider) {
        return new TruYouInitActivity_MembersInjector(userServiceWrapperProvider);
    }

    @Override
    public final void injectMembers(TruYouInitActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.userServiceWrapper = this.userServiceWrapperProvider.get();
        }
    }

    /**
     * Static form: reads one value from the given provider with no injector instance, and skips
     * the null check on instance.
     */
    public static void injectUserServiceWrapper(TruYouInitActivity instance, Provider<UserServiceWrapper> userServiceWrapperProvider) {
        instance.userServiceWrapper = userServiceWrapperProvider.get();
    }
}
