/*
 * Fills the @Inject fields of a SortAndFilterPresenter for Dagger. The constructor or create
 * stores one Provider per field. injectMembers then calls get on each provider in field order and
 * passes the result to the matching static inject method, which assigns the presenter's field
 * directly. Those direct assignments work only because this class shares the presenter's package
 * and the fields are not private.
 */
package com.tormero.android.sortfilter;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.providers.ActivityCompatProvider;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortAndFilterPresenter_MembersInjector implements MembersInjector<SortAndFilterPresenter> {
  /**
   * One provider per injected field. get is called again on every injectMembers call, so whether
   * instances are shared depends on how each provider is bound.
   */
  private final Provider<LocationProvider> locationProvider;

  private final Provider<GeocodeUtils> geocodeUtilsProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<ActivityCompatProvider> activityCompatProvider;

  private final Provider<GeocoderLocationProvider> geocoderLocationProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Arguments come in the same order as the fields they feed, and create keeps that order.
   */
  public SortAndFilterPresenter_MembersInjector(
      Provider<LocationProvider> locationProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ActivityCompatProvider> activityCompatProvider,
      Provider<GeocoderLocationProvider> geocoderLocationProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.locationProvider = locationProvider;
    this.geocodeUtilsProvider = geocodeUtilsProvider;
    this.resourceProvider = resourceProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.activityCompatProvider = activityCompatProvider;
    this.geocoderLocationProvider = geocoderLocationProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it only builds the injector.
   */
  public static MembersInjector<SortAndFilterPresenter> create(
      Provider<LocationProvider> locationProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ActivityCompatProvider> activityCompatProvider,
      Provider<GeocoderLocationProvider> geocoderLocationProvider,
      Provider<LocationRepository> locationRepositoryProvider) {  return new SortAndFilterPresenter_MembersInjector(locationProvider, geocodeUtilsProvider, resourceProvider, activityControllerProvider, activityCompatProvider, geocoderLocationProvider, locationRepositoryProvider);
  }

  /**
   * Each field takes the result of a fresh get call, so injecting the same presenter twice
   * replaces every field with what the providers return at that time.
   */
  @Override
  public void injectMembers(SortAndFilterPresenter instance) {
    injectLocationProvider(instance, locationProvider.get());
    injectGeocodeUtils(instance, geocodeUtilsProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectActivityCompatProvider(instance, activityCompatProvider.get());
    injectGeocoderLocationProvider(instance, geocoderLocationProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
  }

  /**
   * Sets only this one field, so it can be called without the other providers.
   */
  public static void injectLocationProvider(
      SortAndFilterPresenter instance, LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectGeocodeUtils(
      SortAndFilterPresenter instance, GeocodeUtils geocodeUtils) {
    instance.geocodeUtils = geocodeUtils;
  }

  public static void injectResourceProvider(
      SortAndFilterPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectActivityController(
      SortAndFilterPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectActivityCompatProvider(
      SortAndFilterPresenter instance, ActivityCompatProvider activityCompatProvider) {
    instance.activityCompatProvider = activityCompatProvider;
  }

  public static void injectGeocoderLocationProvider(
      SortAndFilterPresenter instance, GeocoderLocationProvider geocoderLocationProvider) {
    instance.geocoderLocationProvider = geocoderLocationProvider;
  }

  /**
   * Last step of injectMembers; once it returns, all seven fields are set.
   */
  public static void injectLocationRepository(
      SortAndFilterPresenter instance, LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }
}
