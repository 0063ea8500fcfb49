/*
 * Supplies the unqualified UserRelationService binding. get fetches a Retrofit from the held
 * provider and hands it to the module's userRelationService method, rejecting a null result.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserRelationService_Module_UserRelationServiceFactory implements Factory<UserRelationService> {

    private final UserRelationService.Module module;
    private final Provider<Retrofit> restAdapterProvider;

    public UserRelationService_Module_UserRelationServiceFactory(UserRelationService.Module module, Provider<Retrofit> restAdapterProvider) {
        this.module = module;
        this.restAdapterProvider = restAdapterProvider;
    }

    @Override
    public UserRelationService get() {
        // This calls the module's unqualified method, not userRelationServiceSlow, so the instance
        // comes from whatever Retrofit the provider supplies for this binding.
        return userRelationService(module, restAdapterProvider.get());
    }

    public static UserRelationService_Module_UserRelationServiceFactory create(UserRelationService.Module module, Provider<Retrofit> restAdapterProvider) {
        return new UserRelationService_Module_UserRelationServiceFactory(module, restAdapterProvider);
    }

    public static UserRelationService userRelationService(UserRelationService.Module module, Retrofit restAdapter) {
        // checkNotNull turns a null return into an immediate NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.userRelationService(restAdapter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
