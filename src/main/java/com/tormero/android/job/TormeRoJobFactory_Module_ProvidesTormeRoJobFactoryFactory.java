/*
 * Dagger factory that supplies TormeRoJobFactory by calling the module with values taken from the
 * application and creator-list providers.
 */
package com.tormero.android.job;

import com.evernote.android.job.JobCreator;
import com.tormero.android.application.TormeRoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Builds TormeRoJobFactory from the module, resolving the application and creator list from their
 * providers.
 */
public final class TormeRoJobFactory_Module_ProvidesTormeRoJobFactoryFactory implements Factory<TormeRoJobFactory> {
  private final TormeRoJobFactory.Module module;

  private final Provider<TormeRoApplication> tormeRoApplicationProvider;

  private final Provider<List<JobCreator>> jobCreatorsProvider;

  public TormeRoJobFactory_Module_ProvidesTormeRoJobFactoryFactory(TormeRoJobFactory.Module module,
      Provider<TormeRoApplication> tormeRoApplicationProvider,
      Provider<List<JobCreator>> jobCreatorsProvider) {
    this.module = module;
    this.tormeRoApplicationProvider = tormeRoApplicationProvider;
    this.jobCreatorsProvider = jobCreatorsProvider;
  }

  @Override
  public TormeRoJobFactory get() {
    // Each call resolves both providers and runs the module again, which creates a new JobManager
    // setup. This class holds no instance between calls.
    return providesTormeRoJobFactory(module, tormeRoApplicationProvider.get(), jobCreatorsProvider.get());
  }

  public static TormeRoJobFactory_Module_ProvidesTormeRoJobFactoryFactory create(
      TormeRoJobFactory.Module module, Provider<TormeRoApplication> tormeRoApplicationProvider,
      Provider<List<JobCreator>> jobCreatorsProvider) {
    return new TormeRoJobFactory_Module_ProvidesTormeRoJobFactoryFactory(module, tormeRoApplicationProvider, jobCreatorsProvider);
  }

  public static TormeRoJobFactory providesTormeRoJobFactory(TormeRoJobFactory.Module instance,
      TormeRoApplication application,
      List<JobCreator> jobCreators) {
    // The module always constructs a factory, even when the manager is null, so this check passes
    // and a failed setup reaches callers as a factory with no manager.
    return Preconditions.checkNotNull(instance.providesTormeRoJobFactory(application, jobCreators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
