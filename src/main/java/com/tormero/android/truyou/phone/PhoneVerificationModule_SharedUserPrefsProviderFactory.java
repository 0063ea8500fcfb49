/*
 * Exposes PhoneVerificationModule.sharedUserPrefsProvider() to the injection graph as a
 * SharedUserPrefs factory; get() insists on a non-null value, and the static proxy does not check.
 */
package com.tormero.android.truyou.phone;

import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneVerificationModule_SharedUserPrefsProviderFactory implements Factory<SharedUserPrefs> {
  private final PhoneVerificationModule module;

  public PhoneVerificationModule_SharedUserPrefsProviderFactory(PhoneVerificationModule module) {
    // Runs only with assertions enabled, so a null module is otherwise caught on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public final SharedUserPrefs get() {
    // Asks the module again on each call; a null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.sharedUserPrefsProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedUserPrefs> create(PhoneVerificationModule module) {
    return new PhoneVerificationModule_SharedUserPrefsProviderFactory(module);
  }

  /** Proxies {@link PhoneVerificationModule#sharedUserPrefsProvider()}. */
  public static SharedUserPrefs proxySharedUserPrefsProvider(PhoneVerificationModule instance) {
    return instance.sharedUserPrefsProvider();
  }
}
