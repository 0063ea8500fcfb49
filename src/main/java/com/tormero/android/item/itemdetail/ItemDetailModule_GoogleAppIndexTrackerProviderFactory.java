package com.tormero.android.item.itemdetail;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.tracker.GoogleAppIndexTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory for GoogleAppIndexTracker that resolves the activity, application and geocoding
 * providers on each get() and passes them to the module method. It does not cache; each call
 * builds a new tracker with its own API client.
 */
public final class ItemDetailModule_GoogleAppIndexTrackerProviderFactory implements Factory<GoogleAppIndexTracker> {
  private final ItemDetailModule module;

  /**
   * Providers are stored rather than resolved values, so dependencies are looked up only when
   * get() runs.
   */
  private final Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  private final Provider<TormeRoApplication> tormeRoApplicationProvider;

  private final Provider<GeocodeUtils> geocodeUtilsProvider;

  public ItemDetailModule_GoogleAppIndexTrackerProviderFactory(ItemDetailModule module,
      Provider<BaseTormeRoActivity> baseTormeRoActivityProvider,
      Provider<TormeRoApplication> tormeRoApplicationProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider) {
    this.module = module;
    this.baseTormeRoActivityProvider = baseTormeRoActivityProvider;
    this.tormeRoApplicationProvider = tormeRoApplicationProvider;
    this.geocodeUtilsProvider = geocodeUtilsProvider;
  }

  @Override
  public GoogleAppIndexTracker get() {
    // The three providers are resolved in parameter order right before the module call; a failure
    // inside any of them surfaces from this get().
    return googleAppIndexTrackerProvider(module, baseTormeRoActivityProvider.get(), tormeRoApplicationProvider.get(), geocodeUtilsProvider.get());
  }

  public static ItemDetailModule_GoogleAppIndexTrackerProviderFactory create(ItemDetailModule module,
      Provider<BaseTormeRoActivity> baseTormeRoActivityProvider,
      Provider<TormeRoApplication> tormeRoApplicationProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider) {
    return new ItemDetailModule_GoogleAppIndexTrackerProviderFactory(module, baseTormeRoActivityProvider, tormeRoApplicationProvider, geocodeUtilsProvider);
  }

  /**
   * Takes already-resolved arguments, so it can be used where the dependencies are at hand without
   * Provider wrappers.
   */
  public static GoogleAppIndexTracker googleAppIndexTrackerProvider(ItemDetailModule instance,
      BaseTormeRoActivity baseTormeRoActivity, TormeRoApplication tormeRoApplication,
      GeocodeUtils geocodeUtils) {
    return Preconditions.checkNotNull(instance.googleAppIndexTrackerProvider(baseTormeRoActivity, tormeRoApplication, geocodeUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
