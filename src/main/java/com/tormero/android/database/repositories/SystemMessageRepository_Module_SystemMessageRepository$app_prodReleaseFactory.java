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
 * Dagger factory for SystemMessageRepository. Each get() draws every dependency from its provider
 * and calls the module's provide method.
 */
public final class SystemMessageRepository_Module_SystemMessageRepository$app_prodReleaseFactory implements Factory<SystemMessageRepository> {
  private final SystemMessageRepository.Module module;

  private final Provider<TormeRoApplication> appProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ServerTimeHelper> serverTimeHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<SystemMessagePrefs> systemMessagePrefsProvider;

  public SystemMessageRepository_Module_SystemMessageRepository$app_prodReleaseFactory(SystemMessageRepository.Module module,
      Provider<TormeRoApplication> appProvider, Provider<GateHelper> gateHelperProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider, Provider<ResourceProvider> resourceProvider,
      Provider<UserService> userServiceProvider, Provider<UserUtilProvider> userUtilProvider,
      Provider<SystemMessagePrefs> systemMessagePrefsProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.serverTimeHelperProvider = serverTimeHelperProvider;
    this.resourceProvider = resourceProvider;
    this.userServiceProvider = userServiceProvider;
    this.userUtilProvider = userUtilProvider;
    this.systemMessagePrefsProvider = systemMessagePrefsProvider;
  }

  @Override
  public SystemMessageRepository get() {
    return systemMessageRepository$app_prodRelease(module, appProvider.get(), gateHelperProvider.get(),
        serverTimeHelperProvider.get(), resourceProvider.get(), userServiceProvider.get(),
        userUtilProvider.get(), systemMessagePrefsProvider.get());
  }

  public static SystemMessageRepository_Module_SystemMessageRepository$app_prodReleaseFactory create(
      SystemMessageRepository.Module module, Provider<TormeRoApplication> appProvider,
      Provider<GateHelper> gateHelperProvider, Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UserService> userServiceProvider,
      Provider<UserUtilProvider> userUtilProvider, Provider<SystemMessagePrefs> systemMessagePrefsProvider) {
    return new SystemMessageRepository_Module_SystemMessageRepository$app_prodReleaseFactory(module, appProvider,
        gateHelperProvider, serverTimeHelperProvider, resourceProvider, userServiceProvider, userUtilProvider,
        systemMessagePrefsProvider);
  }

  /**
   * Refuses a null result. Preconditions.checkNotNull throws with this message instead of
   * returning null.
   */
  public static SystemMessageRepository systemMessageRepository$app_prodRelease(SystemMessageRepository.Module instance,
      TormeRoApplication app, GateHelper gateHelper, ServerTimeHelper serverTimeHelper,
      ResourceProvider resourceProvider, UserService userService, UserUtilProvider userUtilProvider,
      SystemMessagePrefs systemMessagePrefs) {
    return Preconditions.checkNotNull(instance.systemMessageRepository$app_prodRelease(app, gateHelper,
        serverTimeHelper, resourceProvider, userService, userUtilProvider, systemMessagePrefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
