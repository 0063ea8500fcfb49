/*
 * Supplies the Context by taking the activity from its Provider and passing it to
 * GetZipModule.contextProvider, which returns the application context. The static contextProvider
 * does the work for get and rejects a null result with a NullPointerException.
 */
package com.tormero.android.locationv2;

import android.content.Context;

import com.tormero.android.activities.BaseTormeRoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetZipModule_ContextProviderFactory implements Factory<Context> {
  private final GetZipModule module;
  private final Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  public GetZipModule_ContextProviderFactory(GetZipModule module, Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    this.module = module;
    this.baseTormeRoActivityProvider = baseTormeRoActivityProvider;
  }

  @Override
  public Context get() {
    // The activity is fetched again on each get, so whether the same activity comes back depends
    // on the Provider passed in.
    return contextProvider(module, baseTormeRoActivityProvider.get());
  }

  public static GetZipModule_ContextProviderFactory create(GetZipModule module,
      Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    return new GetZipModule_ContextProviderFactory(module, baseTormeRoActivityProvider);
  }

  public static Context contextProvider(GetZipModule instance,
      BaseTormeRoActivity baseTormeRoActivity) {
    return Preconditions.checkNotNull(instance.contextProvider(baseTormeRoActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
