/*
 * Dagger factory that supplies the job-creator list by calling the module's provider method each
 * time get is called.
 */
package com.tormero.android.job;

import com.evernote.android.job.JobCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class TormeRoJobFactory_Module_ProvidesDefaultJobCreatorsFactory implements Factory<List<JobCreator>> {
  private final TormeRoJobFactory.Module module;

  public TormeRoJobFactory_Module_ProvidesDefaultJobCreatorsFactory(TormeRoJobFactory.Module module) {
    this.module = module;
  }

  @Override
  public List<JobCreator> get() {
    return providesDefaultJobCreators(module);
  }

  public static TormeRoJobFactory_Module_ProvidesDefaultJobCreatorsFactory create(TormeRoJobFactory.Module module) {
    return new TormeRoJobFactory_Module_ProvidesDefaultJobCreatorsFactory(module);
  }

  public static List<JobCreator> providesDefaultJobCreators(TormeRoJobFactory.Module instance) {
    // The module always returns a new non-null list, so this check passes; a null from the module
    // would throw here with that message.
    return Preconditions.checkNotNull(instance.providesDefaultJobCreators(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
