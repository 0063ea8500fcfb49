/*
 * Supplies a GoogleApiClient to the dependency graph by having AuthenticationModule build one for
 * a BaseTormeRoActivity taken from a provider. get() pulls the activity and hands it, with the
 * module, to the static method, which callers already holding both values can also use directly.
 */
package com.tormero.android.login;

import com.google.android.gms.common.api.GoogleApiClient;
import com.tormero.android.activities.BaseTormeRoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_GooleSmartLockApiClientFactory implements Factory<GoogleApiClient> {
  private final AuthenticationModule module;
  
  private final Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;
  
  public AuthenticationModule_GooleSmartLockApiClientFactory(AuthenticationModule module, Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    this.module = module;
    this.baseTormeRoActivityProvider = baseTormeRoActivityProvider;
  }
  
  public GoogleApiClient get() {
    // No client is kept here: every get() fetches the activity from its provider again and asks
    // the module again.
    return gooleSmartLockApiClient(this.module, this.baseTormeRoActivityProvider.get());
  }
  
  public static AuthenticationModule_GooleSmartLockApiClientFactory create(AuthenticationModule module, Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    return new AuthenticationModule_GooleSmartLockApiClientFactory(module, baseTormeRoActivityProvider);
  }
  
  public static GoogleApiClient gooleSmartLockApiClient(AuthenticationModule instance, BaseTormeRoActivity baseTormeRoActivity) {
    // A null from the module fails at once with a NullPointerException carrying this message,
    // rather than injecting null.
    return Preconditions.checkNotNull(instance.gooleSmartLockApiClient(baseTormeRoActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
