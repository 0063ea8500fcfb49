/*
 * Supplies a UriUtil by calling the module's no-argument provideUriUtil method on every get().
 * Only the module is held, nothing is cached, and a null result fails with a NullPointerException
 * carrying a fixed message.
 */
package com.tormero.android.dagger;

import com.tormero.android.uri.UriUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideUriUtilFactory implements Factory<UriUtil> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideUriUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public UriUtil get() {
    return provideUriUtil(module);
  }

  public static ApplicationModule_ProvideUriUtilFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideUriUtilFactory(module);
  }

  public static UriUtil provideUriUtil(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUriUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
