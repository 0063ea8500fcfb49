/*
 * Dagger Factory for CredentialsClient. get takes the current BaseTormeRoActivity from its
 * provider and passes it to the module's credentialsClient method. The static method lets a caller
 * pass the activity directly, and it throws NullPointerException if the module returns null.
 */
package com.tormero.android.login;

import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.tormero.android.activities.BaseTormeRoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_CredentialsClientFactory
    implements Factory<CredentialsClient> {
  private final AuthenticationModule module;

  private final Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  public AuthenticationModule_CredentialsClientFactory(
      AuthenticationModule module, Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    this.module = module;
    this.baseTormeRoActivityProvider = baseTormeRoActivityProvider;
  }

  @Override
  public CredentialsClient get() {
    // The activity is looked up on each call; the factory itself keeps no instance, so reuse
    // depends on the component's scoping.
    return credentialsClient(module, baseTormeRoActivityProvider.get());
  }

  public static AuthenticationModule_CredentialsClientFactory create(
      AuthenticationModule module, Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    return new AuthenticationModule_CredentialsClientFactory(module, baseTormeRoActivityProvider);
  }

  public static CredentialsClient credentialsClient(
      AuthenticationModule instance, BaseTormeRoActivity baseTormeRoActivity) {
    return Preconditions.checkNotNull(
        instance.credentialsClient(baseTormeRoActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
