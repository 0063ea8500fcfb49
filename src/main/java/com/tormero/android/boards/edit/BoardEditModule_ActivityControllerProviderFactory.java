/*
 * Dagger factory that produces an ActivityController by calling the edit module.
 */
package com.tormero.android.boards.edit;

import com.tormero.android.activities.ActivityController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardEditModule_ActivityControllerProviderFactory implements Factory<ActivityController> {
  private final BoardEditModule module;
  
  public BoardEditModule_ActivityControllerProviderFactory(BoardEditModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }
  
  @Override
  public final ActivityController get() {  
    // Calls the module on every get() and throws if it returns null.
    return Preconditions.checkNotNull(
        module.activityControllerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityController> create(BoardEditModule module) {  
    return new BoardEditModule_ActivityControllerProviderFactory(module);
  }

  /**
   * Calls the module method directly, without the null check in get().
   */
  public static ActivityController proxyActivityControllerProvider(BoardEditModule instance) {  
    return instance.activityControllerProvider();
  }
}
