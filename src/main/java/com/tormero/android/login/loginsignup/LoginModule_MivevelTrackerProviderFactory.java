/*
 * Supplies a MivevelTracker by passing the activity from its Provider to
 * LoginModule.mivevelTrackerProvider. The activity is resolved only when get runs, and each get
 * calls the module anew. Any sharing of one tracker must therefore come from a wrapping provider.
 */
package com.tormero.android.login.loginsignup;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.tracker.MivevelTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_MivevelTrackerProviderFactory implements Factory<MivevelTracker> {
  private final LoginModule module;

  private final Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  public LoginModule_MivevelTrackerProviderFactory(
      LoginModule module, Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    this.module = module;
    this.baseTormeRoActivityProvider = baseTormeRoActivityProvider;
  }

  @Override
  public final MivevelTracker get() {
    return mivevelTrackerProvider(module, baseTormeRoActivityProvider.get());
  }

  public static LoginModule_MivevelTrackerProviderFactory create(
      LoginModule module, Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    return new LoginModule_MivevelTrackerProviderFactory(module, baseTormeRoActivityProvider);
  }

  /** Proxies {@link LoginModule#mivevelTrackerProvider(BaseTormeRoActivity)}. */
  public static MivevelTracker mivevelTrackerProvider(
      LoginModule instance, BaseTormeRoActivity baseTormeRoActivity) {
    // A null from the module method ends in a NullPointerException carrying this message, so
    // neither get nor this proxy ever hands back null.
    return Preconditions.checkNotNull(
        instance.mivevelTrackerProvider(baseTormeRoActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
