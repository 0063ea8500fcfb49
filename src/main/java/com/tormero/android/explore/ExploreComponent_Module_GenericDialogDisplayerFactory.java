/*
 * A Dagger Factory that supplies a GenericDialogDisplayer by delegating to ExploreComponent.Module
 * on every get call. Whether repeated calls yield the same instance depends on the module method.
 */
package com.tormero.android.explore;

import com.tormero.android.utils.GenericDialogDisplayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExploreComponent_Module_GenericDialogDisplayerFactory implements Factory<GenericDialogDisplayer> {
  private final ExploreComponent.Module module;

  public ExploreComponent_Module_GenericDialogDisplayerFactory(ExploreComponent.Module module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public final GenericDialogDisplayer get() {  
    // A null result from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.genericDialogDisplayer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GenericDialogDisplayer> create(ExploreComponent.Module module) {  
      return new ExploreComponent_Module_GenericDialogDisplayerFactory(module);
  }

  /** Proxies {@link ExploreComponent.Module#genericDialogDisplayer()}. */
  public static GenericDialogDisplayer proxyGenericDialogDisplayer(ExploreComponent.Module instance) {  
    // Calls the module directly, skipping the null check that get applies.
    return instance.genericDialogDisplayer();
  }
}
