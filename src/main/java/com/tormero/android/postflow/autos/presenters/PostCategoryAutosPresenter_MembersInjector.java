/*
 * Dagger members injector that fills eleven fields of a PostCategoryAutosPresenter, from the gate
 * helper through the package manager. Construction, directly or via create, stores one Provider
 * per dependency, and nothing is resolved yet. injectMembers calls get() on each Provider in
 * declaration order and hands the result to the matching static inject method. Each static method
 * assigns exactly one field, so a single dependency can also be set without a Provider. The
 * presenter fields it writes must be visible within this package, because the assignments reach
 * into them directly.
 */
package com.tormero.android.postflow.autos.presenters;

import android.content.pm.PackageManager;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.autos.AutosVehicleInfoModel;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.PostflowService;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("CheckReturnValue")
public final class PostCategoryAutosPresenter_MembersInjector
    implements MembersInjector<PostCategoryAutosPresenter> {
  /**
   * Holds Providers rather than values, so each injectMembers call resolves its dependencies anew.
   * Whether get() returns a shared or a new instance depends on the Provider's binding scope.
   */
  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ItemPostRepository> itemPostRepositoryProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<AutosVehicleInfoModel> autosVehicleInfoModelProvider;

  private final Provider<PostflowService> postflowServiceProvider;

  private final Provider<PackageManager> packageManagerProvider;

  /**
   * Every parameter has a distinct Provider type, so passing arguments out of order fails to
   * compile rather than wiring the wrong field.
   */
  public PostCategoryAutosPresenter_MembersInjector(
      Provider<GateHelper> gateHelperProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ItemPostRepository> itemPostRepositoryProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<AutosVehicleInfoModel> autosVehicleInfoModelProvider,
      Provider<PostflowService> postflowServiceProvider,
      Provider<PackageManager> packageManagerProvider) {
    // Only stores the Providers; no dependency is created or resolved during construction.
    this.gateHelperProvider = gateHelperProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.itemPostRepositoryProvider = itemPostRepositoryProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.autosVehicleInfoModelProvider = autosVehicleInfoModelProvider;
    this.postflowServiceProvider = postflowServiceProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor that returns the instance typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<PostCategoryAutosPresenter> create(
      Provider<GateHelper> gateHelperProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ItemPostRepository> itemPostRepositoryProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<AutosVehicleInfoModel> autosVehicleInfoModelProvider,
      Provider<PostflowService> postflowServiceProvider,
      Provider<PackageManager> packageManagerProvider) {
    return new PostCategoryAutosPresenter_MembersInjector(
        gateHelperProvider,
        currentUserRepositoryProvider,
        genericDialogDisplayerProvider,
        eventRouterProvider,
        eventFactoryProvider,
        resourceProvider,
        itemPostRepositoryProvider,
        activityControllerProvider,
        autosVehicleInfoModelProvider,
        postflowServiceProvider,
        packageManagerProvider);
  }

  /**
   * Resolves and assigns the eleven dependencies one after another. If any get() throws, fields
   * assigned before it keep their new values and the later ones are left untouched.
   */
  @Override
  public void injectMembers(PostCategoryAutosPresenter instance) {
    injectGateHelper(instance, gateHelperProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    // This field is named resourceProvider but is itself a Provider, so get() is needed here just
    // as for the fields ending in Provider.
    injectResourceProvider(instance, resourceProvider.get());
    injectItemPostRepository(instance, itemPostRepositoryProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectAutosVehicleInfoModel(instance, autosVehicleInfoModelProvider.get());
    injectPostflowService(instance, postflowServiceProvider.get());
    injectPackageManager(instance, packageManagerProvider.get());
  }

  /**
   * Each static setter below writes one presenter field and bypasses the Providers entirely, so it
   * can be used without building the injector.
   */
  public static void injectGateHelper(
      PostCategoryAutosPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectCurrentUserRepository(
      PostCategoryAutosPresenter instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectGenericDialogDisplayer(
      PostCategoryAutosPresenter instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectEventRouter(
      PostCategoryAutosPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectEventFactory(
      PostCategoryAutosPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  /**
   * The parameter shadows the field of the same name. Here it is the resolved ResourceProvider
   * value, not the Provider held by this injector.
   */
  public static void injectResourceProvider(
      PostCategoryAutosPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectItemPostRepository(
      PostCategoryAutosPresenter instance,
      ItemPostRepository itemPostRepository) {
    instance.itemPostRepository = itemPostRepository;
  }

  public static void injectActivityController(
      PostCategoryAutosPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectAutosVehicleInfoModel(
      PostCategoryAutosPresenter instance,
      AutosVehicleInfoModel autosVehicleInfoModel) {
    instance.autosVehicleInfoModel = autosVehicleInfoModel;
  }

  public static void injectPostflowService(
      PostCategoryAutosPresenter instance, PostflowService postflowService) {
    instance.postflowService = postflowService;
  }

  public static void injectPackageManager(
      PostCategoryAutosPresenter instance, PackageManager packageManager) {
    // This is the last assignment injectMembers makes, so by the time it runs all ten other fields
    // are already set.
    instance.packageManager = packageManager;
  }
}
