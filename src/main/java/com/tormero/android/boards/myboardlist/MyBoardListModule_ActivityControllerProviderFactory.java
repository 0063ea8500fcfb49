/*
 * Adapts MyBoardListModule's activity controller method to Dagger's Factory interface. Each get()
 * calls the module for a new controller and rejects null. The component adds DoubleCheck on top
 * when it needs one shared instance.
 */
package com.tormero.android.boards.myboardlist;

import com.tormero.android.activities.ActivityController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyBoardListModule_ActivityControllerProviderFactory
    implements Factory<ActivityController> {
  private final MyBoardListModule module;

  public MyBoardListModule_ActivityControllerProviderFactory(MyBoardListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivityController get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.activityControllerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityController> create(MyBoardListModule module) {
    return new MyBoardListModule_ActivityControllerProviderFactory(module);
  }

  /** Proxies {@link MyBoardListModule#activityControllerProvider()}. */
  public static ActivityController proxyActivityControllerProvider(MyBoardListModule instance) {
    // Direct module call, without the null check done in get().
    return instance.activityControllerProvider();
  }
}
