/*
 * Dagger Factory for the tracker binding. get reads the activity from its provider on each call
 * and passes it to mivevelTrackerProvider, and the static method throws NullPointerException if
 * the module returns null. Because the module builds the tracker from the activity's application
 * context, the tracker does not refer to the activity that supplied it.
 */
package com.tormero.android.login;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.tracker.MivevelTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the MivevelTracker binding, built from the injected activity.
 */
public final class AuthenticationModule_MivevelTrackerProviderFactory
    implements Factory<MivevelTracker> {
  private final AuthenticationModule module;

  private final Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  public AuthenticationModule_MivevelTrackerProviderFactory(
      AuthenticationModule module, Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    this.module = module;
    this.baseTormeRoActivityProvider = baseTormeRoActivityProvider;
  }

  @Override
  public MivevelTracker get() {
    return mivevelTrackerProvider(module, baseTormeRoActivityProvider.get());
  }

  public static AuthenticationModule_MivevelTrackerProviderFactory create(
      AuthenticationModule module, Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    return new AuthenticationModule_MivevelTrackerProviderFactory(module, baseTormeRoActivityProvider);
  }

  public static MivevelTracker mivevelTrackerProvider(AuthenticationModule instance,
      BaseTormeRoActivity activity) {
    return Preconditions.checkNotNull(instance.mivevelTrackerProvider(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
