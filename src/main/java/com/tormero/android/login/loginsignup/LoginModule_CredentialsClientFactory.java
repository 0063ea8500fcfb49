/*
 * Supplies a CredentialsClient by passing the activity from its Provider to
 * LoginModule.credentialsClient. The activity is fetched only when get runs, not when the factory
 * is built. A null result from the module is turned into a NullPointerException with the message
 * below, so callers never receive null.
 */
package com.tormero.android.login.loginsignup;

import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.tormero.android.activities.BaseTormeRoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_CredentialsClientFactory implements Factory<CredentialsClient> {
  private final LoginModule module;

  private final Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  public LoginModule_CredentialsClientFactory(
      LoginModule module, Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    this.module = module;
    this.baseTormeRoActivityProvider = baseTormeRoActivityProvider;
  }

  @Override
  public final CredentialsClient get() {
    // Nothing is cached here: each get resolves the activity again and calls the module again, so
    // any single-instance behaviour must come from a wrapping provider.
    return credentialsClient(module, baseTormeRoActivityProvider.get());
  }

  public static LoginModule_CredentialsClientFactory create(
      LoginModule module, Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    return new LoginModule_CredentialsClientFactory(module, baseTormeRoActivityProvider);
  }

  /** Proxies {@link LoginModule#credentialsClient(BaseTormeRoActivity)}. */
  public static CredentialsClient credentialsClient(
      LoginModule instance, BaseTormeRoActivity baseTormeRoActivity) {
    return Preconditions.checkNotNull(
        instance.credentialsClient(baseTormeRoActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
