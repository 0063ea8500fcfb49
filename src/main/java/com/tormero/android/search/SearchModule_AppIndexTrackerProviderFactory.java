/*
 * Dagger factory for the GoogleAppIndexTracker binding. It fetches the activity and GeocodeUtils
 * from their providers and delegates to SearchModule.appIndexTrackerProvider.
 */
package com.tormero.android.search;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.tracker.GoogleAppIndexTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_AppIndexTrackerProviderFactory
    implements Factory<GoogleAppIndexTracker> {
  private final SearchModule module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  private final Provider<GeocodeUtils> geocodeUtilsProvider;

  public SearchModule_AppIndexTrackerProviderFactory(
      SearchModule module,
      Provider<BaseTormeRoActivity> activityProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.geocodeUtilsProvider = geocodeUtilsProvider;
  }

  /**
   * Every call builds a new tracker, which also calls trackReferrer again. Keeping a single
   * instance per activity is left to whatever wraps this factory.
   */
  @Override
  public GoogleAppIndexTracker get() {
    return appIndexTrackerProvider(module, activityProvider.get(), geocodeUtilsProvider.get());
  }

  public static SearchModule_AppIndexTrackerProviderFactory create(
      SearchModule module,
      Provider<BaseTormeRoActivity> activityProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider) {
    return new SearchModule_AppIndexTrackerProviderFactory(
        module, activityProvider, geocodeUtilsProvider);
  }

  /** Proxies {@link SearchModule#appIndexTrackerProvider(BaseTormeRoActivity, GeocodeUtils)}. */
  public static GoogleAppIndexTracker appIndexTrackerProvider(
      SearchModule instance, BaseTormeRoActivity activity, GeocodeUtils geocodeUtils) {
    // A null from the module method is not passed on; it becomes a NullPointerException carrying
    // the given message.
    return Preconditions.checkNotNull(
        instance.appIndexTrackerProvider(activity, geocodeUtils),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
