/*
 * Supplies a GenericDialogDisplayer to the injection graph by delegating to
 * TruYouLandingModule.genericDialogDisplayer(); get() enforces a non-null result, and the static
 * proxy skips that check.
 */
package com.tormero.android.truyou.landing;

import com.tormero.android.utils.GenericDialogDisplayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TruYouLandingModule_GenericDialogDisplayerFactory implements Factory<GenericDialogDisplayer> {
  private final TruYouLandingModule module;

  public TruYouLandingModule_GenericDialogDisplayerFactory(TruYouLandingModule module) {
    // Assertions only; with them disabled, a null module fails later inside get() instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public final GenericDialogDisplayer get() {
    // Nothing is cached: each call reaches the module, and a null result throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.genericDialogDisplayer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GenericDialogDisplayer> create(TruYouLandingModule module) {
    return new TruYouLandingModule_GenericDialogDisplayerFactory(module);
  }

  /** Proxies {@link TruYouLandingModule#genericDialogDisplayer()}. */
  public static GenericDialogDisplayer proxyGenericDialogDisplayer(TruYouLandingModule instance) {
    return instance.genericDialogDisplayer();
  }
}
