/*
 * Creates DeveloperUtilWrapper for Dagger through the module's developerUtilHelper method, taking
 * the TormeRoApplication from its Provider each time get() runs. Each get() builds a new wrapper,
 * so any sharing under ApplicationScope comes from the component around this factory. create() is
 * the static entry point, and the static developerUtilHelper rejects a null result from the module
 * with the shown message.
 */
package com.tormero.android.utils;

import com.tormero.android.application.TormeRoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeveloperUtilWrapper_Module_DeveloperUtilHelperFactory implements Factory<DeveloperUtilWrapper> {
  private final DeveloperUtilWrapper.Module module;

  private final Provider<TormeRoApplication> appProvider;

  public DeveloperUtilWrapper_Module_DeveloperUtilHelperFactory(DeveloperUtilWrapper.Module module, Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DeveloperUtilWrapper get() {
    return developerUtilHelper(module, appProvider.get());
  }

  public static DeveloperUtilWrapper_Module_DeveloperUtilHelperFactory create(DeveloperUtilWrapper.Module module, Provider<TormeRoApplication> appProvider) {
    return new DeveloperUtilWrapper_Module_DeveloperUtilHelperFactory(module, appProvider);
  }

  public static DeveloperUtilWrapper developerUtilHelper(DeveloperUtilWrapper.Module instance, TormeRoApplication app) {
    return Preconditions.checkNotNull(
        instance.developerUtilHelper(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
