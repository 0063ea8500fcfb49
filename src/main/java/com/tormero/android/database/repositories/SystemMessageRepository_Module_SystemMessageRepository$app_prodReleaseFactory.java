package com.tormero.android.database.repositories;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.UserService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ServerTimeHelper;
import com.dalrevo.android.utils.SystemMessagePrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SystemMessageRepository from the module, resolving every dependency on each get().
 */
public final class SystemMessageRepository_Module_SystemMessageRepository$app_prodReleaseFactory
    implements Factory<SystemMessageRepository> {
  private final SystemMessageRepository.Module module;
  private final Provider<TormeRoApplication> appProvider;
  private final Provider<GateHelper> gateHelperProvider;
  private final Provider<ServerTimeHelper> serverTimeHelperProvider;
  private final Provider<ResourceProvider> resourceProviderProvider;
  private final Provider<UserService> userServiceProvider;
  private final Provider<UserUtilProvider> userUtilProviderProvider;
  private final Provider<SystemMessagePrefs> systemMessagePrefsProvider;

  public SystemMessageRepository_Module_SystemMessageRepository$app_prodReleaseFactory(
      SystemMessageRepository.Module module, Provider<TormeRoApplication> appProvider,
      Provider<GateHelper> gateHelperProvider, Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<ResourceProvider> resourceProviderProvider, Provider<UserService> userServiceProvider,
      Provider<UserUtilProvider> userUtilProviderProvider,
      Provider<SystemMessagePrefs> systemMessagePrefsProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.serverTimeHelperProvider = serverTimeHelperProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.userServiceProvider = userServiceProvider;
    this.userUtilProviderProvider = userUtilProviderProvider;
    this.systemMessagePrefsProvider = systemMessagePrefsProvider;
  }

  @Override
  public SystemMessageRepository get() {
    return systemMessageRepository$app_prodRelease(module, appProvider.get(), gateHelperProvider.get(),
        serverTimeHelperProvider.get(), resourceProviderProvider.get(), userServiceProvider.get(),
        userUtilProviderProvider.get(), systemMessagePrefsProvider.get());
  }

  public static SystemMessageRepository_Module_SystemMessageRepository$app_prodReleaseFactory create(
      SystemMessageRepository.Module module, Provider<TormeRoApplication> appProvider,
      Provider<GateHelper> gateHelperProvider, Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<ResourceProvider> resourceProviderProvider, Provider<UserService> userServiceProvider,
      Provider<UserUtilProvider> userUtilProviderProvider,
      Provider<SystemMessagePrefs> systemMessagePrefsProvider) {
    return new SystemMessageRepository_Module_SystemMessageRepository$app_prodReleaseFactory(module,
        appProvider, gateHelperProvider, serverTimeHelperProvider, resourceProviderProvider,
        userServiceProvider, userUtilProviderProvider, systemMessagePrefsProvider);
  }

  public static SystemMessageRepository systemMessageRepository$app_prodRelease(
      SystemMessageRepository.Module instance, TormeRoApplication app, GateHelper gateHelper,
      ServerTimeHelper serverTimeHelper, ResourceProvider resourceProvider, UserService userService,
      UserUtilProvider userUtilProvider, SystemMessagePrefs systemMessagePrefs) {
    return Preconditions.checkNotNull(
        instance.systemMessageRepository$app_prodRelease(app, gateHelper, serverTimeHelper,
            resourceProvider, userService, userUtilProvider, systemMessagePrefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
