/*
 * Wraps a no-argument module method as a Factory for UriUtil; get() holds no state beyond the
 * module and calls it afresh each time, without caching.
 */
package com.tormero.android.dagger;

import com.tormero.android.uri.UriUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationComponent_ApplicationModule_ProvideUriUtilFactory
  implements Factory<UriUtil>
{
  private final ApplicationComponent.ApplicationModule module;

  public ApplicationComponent_ApplicationModule_ProvideUriUtilFactory(ApplicationComponent.ApplicationModule module)
  {
    this.module = module;
  }

  @Override
  public final UriUtil get()
  {
    return provideUriUtil(this.module);
  }

  public static ApplicationComponent_ApplicationModule_ProvideUriUtilFactory create(ApplicationComponent.ApplicationModule module)
  {
    return new ApplicationComponent_ApplicationModule_ProvideUriUtilFactory(module);
  }

  public static UriUtil provideUriUtil(ApplicationComponent.ApplicationModule module)
  {
    // If the module returns null, this throws NullPointerException with this message; otherwise
    // the value passes through unchanged.
    return Preconditions.checkNotNull(module.provideUriUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
