/*
 * Fills the @Inject fields of PostSharePresenter using Dagger's MembersInjector contract. Eight
 * javax.inject Providers are held and create() wraps them. Each injectMembers call asks every
 * provider once and assigns the result straight into the matching field. Whether a provider hands
 * back a fresh or a shared instance depends on its binding scope. The static inject methods assign
 * fields directly, which works because the target fields are package-private or protected and this
 * class sits in the same package.
 */
package com.tormero.android.postflownew.presenters;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.postflow.ItemDraftLocationController;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.PostSharedPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Called from PostSharePresenter's constructor through component.inject, before any injected field
 * is read there.
 */
public final class PostSharePresenter_MembersInjector implements MembersInjector<PostSharePresenter> {
  private final Provider<GateHelper> gateHelperProvider;

  /**
   * Named without the usual Provider suffix, but it holds a Provider of ResourceProvider like the
   * other fields.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GeocodeUtils> geocodeUtilsProvider;

  private final Provider<PostSharedPrefs> postSharedPrefsProvider;

  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<ItemDraftLocationController> locationControllerProvider;

  /**
   * Stores the providers only. Nothing is resolved until injectMembers runs.
   */
  public PostSharePresenter_MembersInjector(
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider,
      Provider<PostSharedPrefs> postSharedPrefsProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ItemDraftLocationController> locationControllerProvider) {
    this.gateHelperProvider = gateHelperProvider;
    this.resourceProvider = resourceProvider;
    this.geocodeUtilsProvider = geocodeUtilsProvider;
    this.postSharedPrefsProvider = postSharedPrefsProvider;
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.locationControllerProvider = locationControllerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<PostSharePresenter> create(
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider,
      Provider<PostSharedPrefs> postSharedPrefsProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ItemDraftLocationController> locationControllerProvider) {
    return new PostSharePresenter_MembersInjector(
        gateHelperProvider,
        resourceProvider,
        geocodeUtilsProvider,
        postSharedPrefsProvider,
        sharedUserPrefsProvider,
        eventFactoryProvider,
        activityControllerProvider,
        locationControllerProvider);
  }

  /**
   * Every field is overwritten on each call, so injecting the same instance twice replaces the
   * earlier objects.
   */
  @Override
  public final void injectMembers(PostSharePresenter instance) {
    // The assignments run in this fixed order. Each provider's get happens right before its own
    // assignment, so a failing provider leaves the later fields unset.
    injectGateHelper(instance, gateHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectGeocodeUtils(instance, geocodeUtilsProvider.get());
    injectPostSharedPrefs(instance, postSharedPrefsProvider.get());
    injectSharedUserPrefs(instance, sharedUserPrefsProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectLocationController(instance, locationControllerProvider.get());
  }

  /**
   * Public and static so a component or a test can set one field without building the whole
   * injector.
   */
  public static void injectGateHelper(PostSharePresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectResourceProvider(PostSharePresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectGeocodeUtils(PostSharePresenter instance, GeocodeUtils geocodeUtils) {
    instance.geocodeUtils = geocodeUtils;
  }

  public static void injectPostSharedPrefs(PostSharePresenter instance, PostSharedPrefs postSharedPrefs) {
    instance.postSharedPrefs = postSharedPrefs;
  }

  public static void injectSharedUserPrefs(PostSharePresenter instance, SharedUserPrefs sharedUserPrefs) {
    instance.sharedUserPrefs = sharedUserPrefs;
  }

  public static void injectEventFactory(PostSharePresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectActivityController(PostSharePresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  /**
   * Assigns the location controller that setDisplay later initialises with the display's location
   * view.
   */
  public static void injectLocationController(PostSharePresenter instance, ItemDraftLocationController locationController) {
    instance.locationController = locationController;
  }
}
