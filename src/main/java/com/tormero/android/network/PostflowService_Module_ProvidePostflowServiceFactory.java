/*
 * Dagger factory that supplies PostflowService by asking PostflowService.Module to build it from a
 * Retrofit obtained through a provider.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PostflowService_Module_ProvidePostflowServiceFactory implements Factory<PostflowService>
{
    private final PostflowService.Module module;

    private final Provider<Retrofit> restAdapterProvider;

    public PostflowService_Module_ProvidePostflowServiceFactory(
            PostflowService.Module module,
            Provider<Retrofit> restAdapterProvider)
    {
        this.module = module;
        this.restAdapterProvider = restAdapterProvider;
    }

    @Override
    public PostflowService get()
    {
        // The Retrofit is pulled from its provider on each get call; any reuse across calls comes
        // from the component's scoping, not from this factory.
        return providePostflowService(module, restAdapterProvider.get());
    }

    public static PostflowService_Module_ProvidePostflowServiceFactory create(
            PostflowService.Module module,
            Provider<Retrofit> restAdapterProvider)
    {
        return new PostflowService_Module_ProvidePostflowServiceFactory(module, restAdapterProvider);
    }

    public static PostflowService providePostflowService(PostflowService.Module instance, Retrofit restAdapter)
    {
        // A null from the module method is turned into a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(
                instance.providePostflowService(restAdapter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
