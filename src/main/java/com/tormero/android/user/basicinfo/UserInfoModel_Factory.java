/*
 * Creates a new UserInfoModel from a UserService and a ResourceProvider.
 */
package com.tormero.android.user.basicinfo;

import com.tormero.android.network.UserService;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class UserInfoModel_Factory implements Factory<UserInfoModel> {

    private final Provider<UserService> userServiceProvider;

    private final Provider<ResourceProvider> resourceProvider;

    public UserInfoModel_Factory(Provider<UserService> userServiceProviderParam, Provider<ResourceProvider> resourceProviderParam) {
        this.userServiceProvider = userServiceProviderParam;
        this.resourceProvider = resourceProviderParam;
    }

    @Override
    public UserInfoModel get() {
        // Asks both providers for values on every call and wraps them in a new model, so no two
        // calls share an instance.
        return newInstance(userServiceProvider.get(), resourceProvider.get());
    }

    public static UserInfoModel_Factory create(Provider<UserService> userServiceProviderParam,
               Provider<ResourceProvider> resourceProviderParam) {
        return new UserInfoModel_Factory(userServiceProviderParam, resourceProviderParam);
    }

    /**
     * Builds the model straight from already-obtained dependencies, skipping the providers; no
     * null check is made here.
     */
    public static UserInfoModel newInstance(UserService userService, ResourceProvider resourceProvider) {
        return new UserInfoModel(userService, resourceProvider);
    }
}
