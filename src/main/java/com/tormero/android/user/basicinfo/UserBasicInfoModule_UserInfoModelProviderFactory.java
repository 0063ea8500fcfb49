/*
 * Produces UserInfoModel values by calling UserBasicInfoModule's provider method with a
 * UserService and a ResourceProvider. These are fetched from the injected providers each time get
 * runs. The static userInfoModelProvider lets callers that already hold the dependencies skip the
 * providers, and create is just a static form of the constructor.
 */
package com.tormero.android.user.basicinfo;

import com.tormero.android.network.UserService;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserBasicInfoModule_UserInfoModelProviderFactory implements Factory<UserInfoModel> {

    private final UserBasicInfoModule module;

    private final Provider<UserService> userServiceProvider;

    private final Provider<ResourceProvider> resourceProvider;

    public UserBasicInfoModule_UserInfoModelProviderFactory(UserBasicInfoModule moduleParam,
            Provider<UserService> userServiceProviderParam, Provider<ResourceProvider> resourceProviderParam) {
        this.module = moduleParam;
        this.userServiceProvider = userServiceProviderParam;
        this.resourceProvider = resourceProviderParam;
    }

    @Override
    @SuppressWarnings("unchecked")
    public UserInfoModel get() {
        // Each get calls both providers again and returns whatever the module builds; nothing is
        // cached here.
        return userInfoModelProvider(module, userServiceProvider.get(), resourceProvider.get());
    }

    public static UserBasicInfoModule_UserInfoModelProviderFactory create(UserBasicInfoModule moduleParam,
            Provider<UserService> userServiceProviderParam, Provider<ResourceProvider> resourceProviderParam) {
        return new UserBasicInfoModule_UserInfoModelProviderFactory(moduleParam, userServiceProviderParam, resourceProviderParam);
    }

    public static UserInfoModel userInfoModelProvider(UserBasicInfoModule instance, UserService userService, ResourceProvider resourceProvider) {
        // A null return from the module method becomes a NullPointerException carrying this
        // message, rather than a null reaching the caller.
        return Preconditions.checkNotNull(instance.userInfoModelProvider(userService, resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
