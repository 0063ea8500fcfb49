/*
 * Builds ActivityCompatProvider instances for injection by delegating to
 * TruYouLandingModule.activityCompatProvider. Each get() asks activityProvider for an activity at
 * that moment and passes it to the module, and the static helper lets callers that already hold an
 * activity skip the factory object.
 */
package com.tormero.android.truyou.landing;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.providers.ActivityCompatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TruYouLandingModule_ActivityCompatProviderFactory
    implements Factory<ActivityCompatProvider> {
  private final TruYouLandingModule module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  public TruYouLandingModule_ActivityCompatProviderFactory(
      TruYouLandingModule module, Provider<BaseTormeRoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityCompatProvider get() {
    return activityCompatProvider(module, activityProvider.get());
  }

  public static TruYouLandingModule_ActivityCompatProviderFactory create(
      TruYouLandingModule module, Provider<BaseTormeRoActivity> activityProvider) {
    return new TruYouLandingModule_ActivityCompatProviderFactory(module, activityProvider);
  }

  public static ActivityCompatProvider activityCompatProvider(
      TruYouLandingModule instance, BaseTormeRoActivity activity) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so callers never receive null.
    return Preconditions.checkNotNull(
        instance.activityCompatProvider(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
