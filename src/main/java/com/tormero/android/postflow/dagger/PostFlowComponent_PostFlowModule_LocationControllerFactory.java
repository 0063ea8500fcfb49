/*
 * Factory for ItemDraftLocationController that holds the module and six providers. On each get it
 * pulls one value from each provider, in the order of the module method's parameters, and hands
 * them to the module. The static locationController builds the controller from values already
 * obtained and throws NullPointerException if the module returns null. No instance is kept here,
 * so the once-per-component rule from the ActivityScope annotation must come from the component
 * that wraps this factory.
 */
package com.tormero.android.postflow.dagger;

import android.content.Context;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.postflow.ItemDraftLocationController;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostFlowComponent_PostFlowModule_LocationControllerFactory
    implements Factory<ItemDraftLocationController> {
  private final PostFlowComponent.PostFlowModule module;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<GateHelper> gateHelperProvider;

  /**
   * Resolved on each get, so if it is bound to an unscoped Context method the context is fetched
   * again on every call.
   */
  private final Provider<Context> applicationContextProvider;

  /**
   * Holds a Provider of ResourceProvider despite the name; calling get on it returns the
   * ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GeocodeUtils> geocodeUtilsProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public PostFlowComponent_PostFlowModule_LocationControllerFactory(
      PostFlowComponent.PostFlowModule module,
      Provider<ActivityController> activityControllerProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<Context> applicationContextProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.module = module;
    this.activityControllerProvider = activityControllerProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.resourceProvider = resourceProvider;
    this.geocodeUtilsProvider = geocodeUtilsProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public ItemDraftLocationController get() {
    // All six providers are queried exactly once, before the module runs, so an exception from any
    // upstream provider stops the call before a controller is made.
    return locationController(
        module,
        activityControllerProvider.get(),
        gateHelperProvider.get(),
        applicationContextProvider.get(),
        resourceProvider.get(),
        geocodeUtilsProvider.get(),
        locationRepositoryProvider.get());
  }

  public static PostFlowComponent_PostFlowModule_LocationControllerFactory create(
      PostFlowComponent.PostFlowModule module,
      Provider<ActivityController> activityControllerProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<Context> applicationContextProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new PostFlowComponent_PostFlowModule_LocationControllerFactory(
        module,
        activityControllerProvider,
        gateHelperProvider,
        applicationContextProvider,
        resourceProvider,
        geocodeUtilsProvider,
        locationRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds all six instances can build the controller without
   * going through the Provider wrappers.
   */
  public static ItemDraftLocationController locationController(
      PostFlowComponent.PostFlowModule module,
      ActivityController activityController,
      GateHelper gateHelper,
      Context applicationContext,
      ResourceProvider resourceProvider,
      GeocodeUtils geocodeUtils,
      LocationRepository locationRepository) {
    return Preconditions.checkNotNull(
        module.locationController(
            activityController,
            gateHelper,
            applicationContext,
            resourceProvider,
            geocodeUtils,
            locationRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
