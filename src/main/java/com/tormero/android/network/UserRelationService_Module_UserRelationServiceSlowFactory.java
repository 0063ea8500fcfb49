/*
 * Supplies the UserRelationService binding qualified "slow". get fetches a Retrofit from the held
 * provider and passes it to the module's userRelationServiceSlow method, then rejects a null
 * result.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserRelationService_Module_UserRelationServiceSlowFactory implements Factory<UserRelationService> {

    private final UserRelationService.Module module;
    private final Provider<Retrofit> restAdapterProvider;

    public UserRelationService_Module_UserRelationServiceSlowFactory(UserRelationService.Module module, Provider<Retrofit> restAdapterProvider) {
        this.module = module;
        this.restAdapterProvider = restAdapterProvider;
    }

    @Override
    public UserRelationService get() {
        // The slow variant is chosen here, so the injected provider should yield the Retrofit
        // named "slow" that the module method expects.
        return userRelationServiceSlow(module, restAdapterProvider.get());
    }

    public static UserRelationService_Module_UserRelationServiceSlowFactory create(UserRelationService.Module module, Provider<Retrofit> restAdapterProvider) {
        return new UserRelationService_Module_UserRelationServiceSlowFactory(module, restAdapterProvider);
    }

    public static UserRelationService userRelationServiceSlow(UserRelationService.Module module, Retrofit restAdapter) {
        // A null from the module method throws here with this message rather than reaching code
        // that injected the slow service.
        return Preconditions.checkNotNull(module.userRelationServiceSlow(restAdapter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
