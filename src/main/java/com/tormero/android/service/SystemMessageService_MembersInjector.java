/*
 * Sets SystemMessageService's userServiceWrapper field from a provider. This can go through an
 * instance built by create, or through the static injectUserServiceWrapper, which skips the null
 * check on the instance.
 */
package com.tormero.android.service;

import com.tormero.android.network.UserServiceWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMessageService_MembersInjector implements MembersInjector<SystemMessageService> {

    public SystemMessageService_MembersInjector(Provider<UserServiceWrapper> userServiceWrapperProvider) {
        // Checked only when Java assertions are enabled.
        assert userServiceWrapperProvider != null;
        this.userServiceWrapperProvider = userServiceWrapperProvider;
    }

    public static MembersInjector<SystemMessageService> create(
            Provider<UserServiceWrapper> userServiceWrapperProvider) {
        return new SystemMessageService_MembersInjector(userServiceWrapperProvider);
    }

    @Override
    public final void injectMembers(SystemMessageService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Reads the provider on every injection rather than caching a value in this injector.
        instance.userServiceWrapper = userServiceWrapperProvider.get();
    }

    public static void injectUserServiceWrapper(
            SystemMessageService instance,
            Provider<UserServiceWrapper> userServiceWrapperProvider) {
        instance.userServiceWrapper = userServiceWrapperProvider.get();
    }

    private final Provider<UserServiceWrapper> userServiceWrapperProvider;
}
