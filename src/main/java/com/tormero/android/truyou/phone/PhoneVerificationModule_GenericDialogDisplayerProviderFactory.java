/*
 * Supplies a GenericDialogDisplayer by delegating to
 * PhoneVerificationModule.genericDialogDisplayerProvider(); get() enforces a non-null result, and
 * the static proxy returns the module's value unchecked.
 */
package com.tormero.android.truyou.phone;

import com.tormero.android.utils.GenericDialogDisplayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneVerificationModule_GenericDialogDisplayerProviderFactory implements Factory<GenericDialogDisplayer> {
  private final PhoneVerificationModule module;

  public PhoneVerificationModule_GenericDialogDisplayerProviderFactory(PhoneVerificationModule module) {
    // Assertions only; with them disabled, a null module throws NullPointerException on the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public final GenericDialogDisplayer get() {
    // No instance is kept between calls; each get() reaches the module, and a null result throws
    // with this message.
    return Preconditions.checkNotNull(
        module.genericDialogDisplayerProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GenericDialogDisplayer> create(PhoneVerificationModule module) {
    return new PhoneVerificationModule_GenericDialogDisplayerProviderFactory(module);
  }

  /** Proxies {@link PhoneVerificationModule#genericDialogDisplayerProvider()}. */
  public static GenericDialogDisplayer proxyGenericDialogDisplayerProvider(
      PhoneVerificationModule instance) {
    return instance.genericDialogDisplayerProvider();
  }
}
