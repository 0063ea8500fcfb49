/*
 * Wraps AutoServiceModule.contextProvider as a Factory. get() asks the activity provider for the
 * activity and passes it to the module method, and the static helper lets callers supply the
 * activity directly.
 */
package com.tormero.android.autos;

import android.content.Context;

import com.tormero.android.activities.BaseTormeRoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoServiceModule_ContextProviderFactory implements Factory<Context> {
  private final AutoServiceModule module;
  private final Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  public AutoServiceModule_ContextProviderFactory(AutoServiceModule module, Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    this.module = module;
    this.baseTormeRoActivityProvider = baseTormeRoActivityProvider;
  }

  @Override
  public Context get() {
    // Nothing is cached here: each get() calls the module again, so scoping has to come from a
    // wrapper such as DoubleCheck.
    return contextProvider(module, baseTormeRoActivityProvider.get());
  }

  public static AutoServiceModule_ContextProviderFactory create(AutoServiceModule module, Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    return new AutoServiceModule_ContextProviderFactory(module, baseTormeRoActivityProvider);
  }

  public static Context contextProvider(AutoServiceModule module, BaseTormeRoActivity activity) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.contextProvider(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
