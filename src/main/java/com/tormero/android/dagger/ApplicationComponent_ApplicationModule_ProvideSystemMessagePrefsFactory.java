/*
 * Adapts one module method into a Factory so a dependency graph can obtain SystemMessagePrefs. The
 * instance keeps the module and an application provider, and the static helper makes the actual
 * module call and checks that the result is not null.
 */
package com.tormero.android.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.dalrevo.android.utils.SystemMessagePrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SystemMessagePrefs built from the TormeRoApplication that appProvider yields. Each
 * get() asks the provider again and calls the module again, so nothing is cached here.
 */
public final class ApplicationComponent_ApplicationModule_ProvideSystemMessagePrefsFactory
  implements Factory<SystemMessagePrefs>
{
  private final ApplicationComponent.ApplicationModule module;
  private final Provider<TormeRoApplication> appProvider;

  public ApplicationComponent_ApplicationModule_ProvideSystemMessagePrefsFactory(ApplicationComponent.ApplicationModule module, Provider<TormeRoApplication> appProvider)
  {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public final SystemMessagePrefs get()
  {
    // Java evaluates arguments left to right, so the application is fetched before the module
    // runs. A null result from the module surfaces as a NullPointerException thrown by the helper.
    return provideSystemMessagePrefs(this.module, this.appProvider.get());
  }

  public static ApplicationComponent_ApplicationModule_ProvideSystemMessagePrefsFactory create(ApplicationComponent.ApplicationModule module, Provider<TormeRoApplication> appProvider)
  {
    return new ApplicationComponent_ApplicationModule_ProvideSystemMessagePrefsFactory(module, appProvider);
  }

  public static SystemMessagePrefs provideSystemMessagePrefs(ApplicationComponent.ApplicationModule module, TormeRoApplication application)
  {
    // checkNotNull returns the module's value unchanged when it is not null, and otherwise throws
    // NullPointerException with this message, so callers never receive null.
    return Preconditions.checkNotNull(module.provideSystemMessagePrefs(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
