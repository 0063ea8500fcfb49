/*
 * Produces a SystemMessageHelper by delegating to MyAccountModule.systemMessageHelper with a
 * UserService and a SystemMessagePrefs taken from their providers. get resolves both providers on
 * every call and returns whatever the module method builds; nothing is cached here. The static
 * method is where the result is checked for null.
 */
package com.tormero.android.myaccount;

import com.tormero.android.network.UserService;
import com.tormero.android.utils.SystemMessageHelper;
import com.dalrevo.android.utils.SystemMessagePrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountModule_SystemMessageHelperFactory implements Factory<SystemMessageHelper> {
  private final MyAccountModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<SystemMessagePrefs> systemMessagePrefsProvider;

  public MyAccountModule_SystemMessageHelperFactory(MyAccountModule module,
      Provider<UserService> userServiceProvider,
      Provider<SystemMessagePrefs> systemMessagePrefsProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.systemMessagePrefsProvider = systemMessagePrefsProvider;
  }

  @Override
  public final SystemMessageHelper get() {
    // A new call to get repeats both provider lookups and the module call.
    return systemMessageHelper(module, userServiceProvider.get(), systemMessagePrefsProvider.get());
  }

  public static MyAccountModule_SystemMessageHelperFactory create(MyAccountModule module,
      Provider<UserService> userServiceProvider,
      Provider<SystemMessagePrefs> systemMessagePrefsProvider) {
    return new MyAccountModule_SystemMessageHelperFactory(module, userServiceProvider, systemMessagePrefsProvider);
  }

  public static SystemMessageHelper systemMessageHelper(MyAccountModule instance,
      UserService userService, SystemMessagePrefs systemMessagePrefs) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.systemMessageHelper(userService, systemMessagePrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
