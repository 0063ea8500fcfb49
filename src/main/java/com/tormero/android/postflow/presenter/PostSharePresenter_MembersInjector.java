/*
 * Supplies a PostSharePresenter with its eight collaborators by writing each one straight into a
 * field. The constructor and create only keep one Provider per dependency. injectMembers then
 * takes a value from each Provider in a fixed order and hands it to the matching static inject
 * method, which does a single field assignment. The static inject methods can also be called alone
 * to set or replace one field. Because the fields are written directly from this class,
 * PostSharePresenter's target fields must be non-private and visible in this package.
 */
package com.tormero.android.postflow.presenter;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.postflow.ItemDraftLocationController;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injectors for {@link PostSharePresenter}
 */
public final class PostSharePresenter_MembersInjector implements MembersInjector<PostSharePresenter> {
  /**
   * Each Provider field is final and set once in the constructor. Every injectMembers call makes a
   * fresh get(), so whether two presenters share an instance depends on how each Provider is
   * bound.
   */
  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GeocodeUtils> geocodeUtilsProvider;

  private final Provider<ItemPostRepository> itemPostRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<ItemDraftLocationController> locationControllerProvider;

  /**
   * Stores the eight Providers without calling any of them; nothing is resolved until
   * injectMembers runs.
   */
  public PostSharePresenter_MembersInjector(
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider,
      Provider<ItemPostRepository> itemPostRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ItemDraftLocationController> locationControllerProvider) {
    this.gateHelperProvider = gateHelperProvider;
    this.resourceProvider = resourceProvider;
    this.geocodeUtilsProvider = geocodeUtilsProvider;
    this.itemPostRepositoryProvider = itemPostRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.locationControllerProvider = locationControllerProvider;
  }

  /**
   * Factory that passes the eight Providers, unchanged and in the same order, to the constructor.
   */
  public static MembersInjector<PostSharePresenter> create(
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider,
      Provider<ItemPostRepository> itemPostRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ItemDraftLocationController> locationControllerProvider) {
    return new PostSharePresenter_MembersInjector(gateHelperProvider, resourceProvider, geocodeUtilsProvider, itemPostRepositoryProvider, currentUserRepositoryProvider, eventFactoryProvider, activityControllerProvider, locationControllerProvider);
  }

  /**
   * Calls each Provider's get() once, in the order below, and assigns the result. If one Provider
   * throws, the exception propagates and every field after it is left unset.
   */
  @Override
  public void injectMembers(PostSharePresenter instance) {
    injectGateHelper(instance, gateHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectGeocodeUtils(instance, geocodeUtilsProvider.get());
    injectItemPostRepository(instance, itemPostRepositoryProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectLocationController(instance, locationControllerProvider.get());
  }

  /**
   * Assigns the field directly and overwrites any value already there; a null argument is stored
   * as is.
   */
  public static void injectGateHelper(PostSharePresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  /**
   * Same direct assignment as injectGateHelper, for the resource provider field.
   */
  public static void injectResourceProvider(PostSharePresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * Direct assignment with no check, as in the other inject methods.
   */
  public static void injectGeocodeUtils(PostSharePresenter instance, GeocodeUtils geocodeUtils) {
    instance.geocodeUtils = geocodeUtils;
  }

  /**
   * Direct assignment; the previous repository reference, if any, is replaced.
   */
  public static void injectItemPostRepository(PostSharePresenter instance,
      ItemPostRepository itemPostRepository) {
    instance.itemPostRepository = itemPostRepository;
  }

  public static void injectCurrentUserRepository(PostSharePresenter instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectEventFactory(PostSharePresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectActivityController(PostSharePresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  /**
   * Writes the ItemDraftLocationController into the presenter's locationController field.
   */
  public static void injectLocationController(PostSharePresenter instance,
      ItemDraftLocationController locationController) {
    instance.locationController = locationController;
  }
}
