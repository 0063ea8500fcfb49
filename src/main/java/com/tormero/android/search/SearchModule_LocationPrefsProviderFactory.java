/*
 * Dagger factory for LocationPrefs. It fetches the activity from its provider and delegates to
 * SearchModule.locationPrefsProvider, which initialises search prefs from the application context.
 */
package com.tormero.android.search;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.dalrevo.android.utils.LocationPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_LocationPrefsProviderFactory
    implements Factory<LocationPrefs> {
  private final SearchModule module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  public SearchModule_LocationPrefsProviderFactory(
      SearchModule module, Provider<BaseTormeRoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * The activity is fetched on every call before the module method runs, so each call produces its
   * own LocationPrefs result.
   */
  @Override
  public LocationPrefs get() {
    return locationPrefsProvider(module, activityProvider.get());
  }

  public static SearchModule_LocationPrefsProviderFactory create(
      SearchModule module, Provider<BaseTormeRoActivity> activityProvider) {
    return new SearchModule_LocationPrefsProviderFactory(module, activityProvider);
  }

  /** Proxies {@link SearchModule#locationPrefsProvider(BaseTormeRoActivity)}. */
  public static LocationPrefs locationPrefsProvider(
      SearchModule instance, BaseTormeRoActivity activity) {
    // A null from initSearchPrefs, passed through the module, turns into a NullPointerException
    // here.
    return Preconditions.checkNotNull(
        instance.locationPrefsProvider(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
