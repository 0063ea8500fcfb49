/*
 * Dagger factory for UserSettingsPrefs. get() resolves the Context provider and delegates to the
 * module's userSettingsPrefsProvider. The static helper rejects a null result.
 */
package com.tormero.android.user.dagger;

import android.content.Context;

import com.dalrevo.android.utils.UserSettingsPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_UserSettingsPrefsProviderFactory implements Factory<UserSettingsPrefs> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  public UserModule_UserSettingsPrefsProviderFactory(
      UserModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserSettingsPrefs get() {
    // The Context is resolved on every call; any single shared instance comes from how this
    // factory is wrapped.
    return userSettingsPrefsProvider(module, contextProvider.get());
  }

  public static UserModule_UserSettingsPrefsProviderFactory create(UserModule module, Provider<Context> contextProvider) {  
      return new UserModule_UserSettingsPrefsProviderFactory(module, contextProvider);
  }

  public static UserSettingsPrefs userSettingsPrefsProvider(UserModule instance, Context context) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.userSettingsPrefsProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
