/*
 * Lets Dagger obtain a GoogleAppIndexTracker from UserDetailModule. The constructor and create
 * only store the module and three providers. Each get call resolves the activity, the application
 * and the geocode utils, then passes them with the module to the static method. That method calls
 * the module's provider and rejects a null result.
 */
package com.tormero.android.user.detail;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.tracker.GoogleAppIndexTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDetailModule_GoogleAppIndexTrackerProviderFactory implements Factory<GoogleAppIndexTracker> {
  private final UserDetailModule module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  private final Provider<TormeRoApplication> applicationProvider;

  private final Provider<GeocodeUtils> geocodeUtilsProvider;

  public UserDetailModule_GoogleAppIndexTrackerProviderFactory(UserDetailModule module,
      Provider<BaseTormeRoActivity> activityProvider, Provider<TormeRoApplication> applicationProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.applicationProvider = applicationProvider;
    this.geocodeUtilsProvider = geocodeUtilsProvider;
  }

  @Override
  public GoogleAppIndexTracker get() {
    // The providers are called in argument order (activity, application, geocode utils) on every
    // get. Reuse comes only from the module's activity scope, not from this factory.
    return googleAppIndexTrackerProvider(module, activityProvider.get(), applicationProvider.get(), geocodeUtilsProvider.get());
  }

  public static UserDetailModule_GoogleAppIndexTrackerProviderFactory create(UserDetailModule module,
      Provider<BaseTormeRoActivity> activityProvider, Provider<TormeRoApplication> applicationProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider) {
    return new UserDetailModule_GoogleAppIndexTrackerProviderFactory(module, activityProvider, applicationProvider, geocodeUtilsProvider);
  }

  /**
   * Callers that already hold the three dependencies can use this static method to skip the
   * providers; it still applies the null check.
   */
  public static GoogleAppIndexTracker googleAppIndexTrackerProvider(UserDetailModule instance,
      BaseTormeRoActivity activity, TormeRoApplication application, GeocodeUtils geocodeUtils) {
    return Preconditions.checkNotNull(instance.googleAppIndexTrackerProvider(activity, application, geocodeUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
