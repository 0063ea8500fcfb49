/*
 * Hands out a GoogleApiClient built by LoginModule for a BaseTormeRoActivity taken from a
 * provider; get() delegates to the static method, which callers holding a module and an activity
 * can also call directly.
 */
package com.tormero.android.login.loginsignup;

import com.google.android.gms.common.api.GoogleApiClient;
import com.tormero.android.activities.BaseTormeRoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_GooleSmartLockApiClientFactory implements Factory<GoogleApiClient> {
  private final LoginModule module;
  
  private final Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;
  
  public LoginModule_GooleSmartLockApiClientFactory(LoginModule module, Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    this.module = module;
    this.baseTormeRoActivityProvider = baseTormeRoActivityProvider;
  }
  
  public GoogleApiClient get() {
    // Reads the activity from its provider on every call, so each get() reaches the module again.
    return gooleSmartLockApiClient(this.module, this.baseTormeRoActivityProvider.get());
  }
  
  public static LoginModule_GooleSmartLockApiClientFactory create(LoginModule module, Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    return new LoginModule_GooleSmartLockApiClientFactory(module, baseTormeRoActivityProvider);
  }
  
  public static GoogleApiClient gooleSmartLockApiClient(LoginModule instance, BaseTormeRoActivity baseTormeRoActivity) {
    // Rejects a null client from the module with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.gooleSmartLockApiClient(baseTormeRoActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
