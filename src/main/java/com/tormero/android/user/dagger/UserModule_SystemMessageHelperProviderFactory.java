/*
 * Turns UserModule.systemMessageHelperProvider into a Factory. get() pulls a UserService and
 * SystemMessagePrefs from its providers on every call and hands them to the module. The factory
 * itself caches nothing, so each get() calls the module again; DaggerUserSingletonComponent wraps
 * it in DoubleCheck, so there it runs once.
 */
package com.tormero.android.user.dagger;

import com.tormero.android.network.UserService;
import com.tormero.android.utils.SystemMessageHelper;
import com.dalrevo.android.utils.SystemMessagePrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_SystemMessageHelperProviderFactory
    implements Factory<SystemMessageHelper> {
  private final UserModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<SystemMessagePrefs> systemMessagePrefsProvider;

  public UserModule_SystemMessageHelperProviderFactory(
      UserModule module,
      Provider<UserService> userServiceProvider,
      Provider<SystemMessagePrefs> systemMessagePrefsProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.systemMessagePrefsProvider = systemMessagePrefsProvider;
  }

  /**
   * Both providers are read before the module is called, user service first; a failure in either
   * stops the call before the module is reached.
   */
  @Override
  public final SystemMessageHelper get() {
    return systemMessageHelperProvider(
        module, userServiceProvider.get(), systemMessagePrefsProvider.get());
  }

  public static UserModule_SystemMessageHelperProviderFactory create(
      UserModule module,
      Provider<UserService> userServiceProvider,
      Provider<SystemMessagePrefs> systemMessagePrefsProvider) {
    return new UserModule_SystemMessageHelperProviderFactory(
        module, userServiceProvider, systemMessagePrefsProvider);
  }

  /**
   * Static, so a caller holding the module and both dependencies can call it without a factory
   * instance. A null return from the module throws NullPointerException with the given message.
   */
  public static SystemMessageHelper systemMessageHelperProvider(
      UserModule instance,
      UserService userService,
      SystemMessagePrefs systemMessagePrefs) {
    return Preconditions.checkNotNull(
        instance.systemMessageHelperProvider(userService, systemMessagePrefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
