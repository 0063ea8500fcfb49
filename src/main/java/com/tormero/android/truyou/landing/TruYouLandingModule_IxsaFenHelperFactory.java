/*
 * Wraps TruYouLandingModule.ixsaFenHelper as a Dagger Factory, so injection can build the helper
 * the landing presenter uses to start verification. The module is kept for the factory's life,
 * while the activity is fetched only when get() runs. create and the constructor are
 * interchangeable, and the static helper applies the same null check for callers that already hold
 * an activity.
 */
package com.tormero.android.truyou.landing;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.truyou.vendor.IxsaFenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IxsaFenHelper from TruYouLandingModule, bound to whichever activity activityProvider
 * returns at each get().
 */
public final class TruYouLandingModule_IxsaFenHelperFactory
    implements Factory<IxsaFenHelper> {
  private final TruYouLandingModule module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  public TruYouLandingModule_IxsaFenHelperFactory(
      TruYouLandingModule module, Provider<BaseTormeRoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IxsaFenHelper get() {
    return ixsaFenHelper(module, activityProvider.get());
  }

  public static TruYouLandingModule_IxsaFenHelperFactory create(
      TruYouLandingModule module, Provider<BaseTormeRoActivity> activityProvider) {
    return new TruYouLandingModule_IxsaFenHelperFactory(module, activityProvider);
  }

  public static IxsaFenHelper ixsaFenHelper(
      TruYouLandingModule instance, BaseTormeRoActivity activity) {
    return Preconditions.checkNotNull(
        instance.ixsaFenHelper(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
