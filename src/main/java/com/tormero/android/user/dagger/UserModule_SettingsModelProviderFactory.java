/*
 * Dagger factory that builds UserSettingsModel on demand. It keeps one Provider per parameter of
 * UserModule.settingsModelProvider. Each get() resolves every provider and passes the values to
 * the static settingsModelProvider, which calls the module method and rejects a null result. The
 * factory itself keeps no instance, so any reuse of the model comes from how this factory is
 * wrapped or scoped by its caller.
 */
package com.tormero.android.user.dagger;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.network.UserService;
import com.tormero.android.network.UserVanityService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.user.settings.data.UserSettingsModel;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.UserSettingsPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_SettingsModelProviderFactory implements Factory<UserSettingsModel> {
  /**
   * Module instance whose settingsModelProvider method does the construction; the static helper
   * below calls it.
   */
  private final UserModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<UserVanityService> userVanityServiceProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<UserSettingsPrefs> settingsPrefsProvider;

  /**
   * Supplies the UserUtilProvider argument; the doubled suffix is the parameter name plus
   * "Provider".
   */
  private final Provider<UserUtilProvider> userUtilProviderProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public UserModule_SettingsModelProviderFactory(
      UserModule module,
      Provider<UserService> userServiceProvider,
      Provider<UserVanityService> userVanityServiceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UserSettingsPrefs> settingsPrefsProvider,
      Provider<UserUtilProvider> userUtilProviderProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.userVanityServiceProvider = userVanityServiceProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.settingsPrefsProvider = settingsPrefsProvider;
    this.userUtilProviderProvider = userUtilProviderProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public UserSettingsModel get() {
    // Each call resolves all six providers again, in the module method's parameter order, so
    // whether dependencies are shared depends entirely on the providers handed to the constructor.
    return settingsModelProvider(
        module,
        userServiceProvider.get(),
        userVanityServiceProvider.get(),
        currentUserRepositoryProvider.get(),
        settingsPrefsProvider.get(),
        userUtilProviderProvider.get(),
        networkUtilsProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static UserModule_SettingsModelProviderFactory create(UserModule module, Provider<UserService> userServiceProvider, Provider<UserVanityService> userVanityServiceProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<UserSettingsPrefs> settingsPrefsProvider, Provider<UserUtilProvider> userUtilProviderProvider, Provider<NetworkUtils> networkUtilsProvider) {  
      return new UserModule_SettingsModelProviderFactory(module, userServiceProvider, userVanityServiceProvider, currentUserRepositoryProvider, settingsPrefsProvider, userUtilProviderProvider, networkUtilsProvider);
  }

  /**
   * Static so a caller that already holds concrete dependencies can build the model without
   * wrapping them in Providers.
   */
  public static UserSettingsModel settingsModelProvider(UserModule instance, UserService userService, UserVanityService userVanityService, CurrentUserRepository currentUserRepository, UserSettingsPrefs settingsPrefs, UserUtilProvider userUtilProvider, NetworkUtils networkUtils) {
    // checkNotNull throws a NullPointerException carrying this message when the module method
    // returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.settingsModelProvider(userService, userVanityService, currentUserRepository, settingsPrefs, userUtilProvider, networkUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
