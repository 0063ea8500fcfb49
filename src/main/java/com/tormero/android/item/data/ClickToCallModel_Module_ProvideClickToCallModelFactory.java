/*
 * Dagger factory that builds a ClickToCallModel from the module and three dependency providers.
 * get pulls a value from each provider on every call and passes them to the module's provide
 * method through the static helper, which rejects a null result. create is the static entry point
 * and takes the same arguments as the constructor.
 */
package com.tormero.android.item.data;

import com.tormero.android.item.service.ClickToCallService;
import com.tormero.android.network.MessagingService;
import com.tormero.android.utils.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClickToCallModel_Module_ProvideClickToCallModelFactory
        implements Factory<ClickToCallModel> {
    /**
     * Module instance whose provide method does the construction; it is held because that method
     * is an instance method.
     */
    private final ClickToCallModel.Module module;

    private final Provider<ClickToCallService> clickToCallServiceProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<MessagingService> messagingServiceProvider;

    public ClickToCallModel_Module_ProvideClickToCallModelFactory(
            ClickToCallModel.Module module,
            Provider<ClickToCallService> clickToCallServiceProvider,
            Provider<NetworkUtils> networkUtilsProvider,
            Provider<MessagingService> messagingServiceProvider) {
        this.module = module;
        this.clickToCallServiceProvider = clickToCallServiceProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.messagingServiceProvider = messagingServiceProvider;
    }

    @Override
    public ClickToCallModel get() {
        return provideClickToCallModel(
                module,
                clickToCallServiceProvider.get(),
                networkUtilsProvider.get(),
                messagingServiceProvider.get());
    }

    public static ClickToCallModel_Module_ProvideClickToCallModelFactory create(
            ClickToCallModel.Module module,
            Provider<ClickToCallService> clickToCallServiceProvider,
            Provider<NetworkUtils> networkUtilsProvider,
            Provider<MessagingService> messagingServiceProvider) {
        return new ClickToCallModel_Module_ProvideClickToCallModelFactory(
                module, clickToCallServiceProvider, networkUtilsProvider, messagingServiceProvider);
    }

    public static ClickToCallModel provideClickToCallModel(
            ClickToCallModel.Module instance,
            ClickToCallService clickToCallService,
            NetworkUtils networkUtils,
            MessagingService messagingService) {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // method returns null.
        return Preconditions.checkNotNull(
                instance.provideClickToCallModel(clickToCallService, networkUtils, messagingService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
