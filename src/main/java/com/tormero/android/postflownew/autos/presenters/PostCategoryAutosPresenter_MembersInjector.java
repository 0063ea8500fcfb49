/*
 * Fills eleven fields of a PostCategoryAutosPresenter from Provider instances held since
 * construction. injectMembers asks each provider for a value and assigns it straight into the
 * matching presenter field. Each static inject method performs one of those assignments with a
 * value the caller supplies, so a single field can be set without building the whole injector. The
 * injector keeps only final provider references, and nothing here checks for null.
 */
package com.tormero.android.postflownew.autos.presenters;

import android.content.pm.PackageManager;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.autos.AutosVehicleInfoModel;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.PostflowService;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.PostSharedPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostCategoryAutosPresenter_MembersInjector implements MembersInjector<PostCategoryAutosPresenter> {
  /**
   * Each Provider is kept unresolved; a value is fetched only when injectMembers runs, so every
   * injection asks the providers anew.
   */
  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  /**
   * Despite its name, this field holds a Provider of ResourceProvider, not a ResourceProvider
   * itself; get() resolves it.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PostSharedPrefs> postSharedPrefsProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<AutosVehicleInfoModel> autosVehicleInfoModelProvider;

  private final Provider<PostflowService> postflowServiceProvider;

  private final Provider<PackageManager> packageManagerProvider;

  /**
   * Stores the eleven providers without calling them, so building the injector resolves no
   * dependency.
   */
  public PostCategoryAutosPresenter_MembersInjector(
      Provider<GateHelper> gateHelperProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PostSharedPrefs> postSharedPrefsProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<AutosVehicleInfoModel> autosVehicleInfoModelProvider,
      Provider<PostflowService> postflowServiceProvider,
      Provider<PackageManager> packageManagerProvider) {
    this.gateHelperProvider = gateHelperProvider;
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.postSharedPrefsProvider = postSharedPrefsProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.autosVehicleInfoModelProvider = autosVehicleInfoModelProvider;
    this.postflowServiceProvider = postflowServiceProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  /**
   * Static factory returning the injector behind the MembersInjector interface, with the same
   * parameter order as the constructor.
   */
  public static MembersInjector<PostCategoryAutosPresenter> create(
      Provider<GateHelper> gateHelperProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PostSharedPrefs> postSharedPrefsProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<AutosVehicleInfoModel> autosVehicleInfoModelProvider,
      Provider<PostflowService> postflowServiceProvider,
      Provider<PackageManager> packageManagerProvider) {
    return new PostCategoryAutosPresenter_MembersInjector(gateHelperProvider, sharedUserPrefsProvider, genericDialogDisplayerProvider, eventRouterProvider, eventFactoryProvider, resourceProvider, postSharedPrefsProvider, activityControllerProvider, autosVehicleInfoModelProvider, postflowServiceProvider, packageManagerProvider);
  }

  /**
   * Fields are set in declaration order with one get() call per provider per invocation; if a
   * provider throws, the fields after it stay unset on that instance.
   */
  @Override
  public final void injectMembers(PostCategoryAutosPresenter instance) {
    injectGateHelper(instance, gateHelperProvider.get());
    injectSharedUserPrefs(instance, sharedUserPrefsProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    // Passes the resolved value, not the Provider, to injectResourceProvider.
    injectResourceProvider(instance, resourceProvider.get());
    injectPostSharedPrefs(instance, postSharedPrefsProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectAutosVehicleInfoModel(instance, autosVehicleInfoModelProvider.get());
    injectPostflowService(instance, postflowServiceProvider.get());
    injectPackageManager(instance, packageManagerProvider.get());
  }

  /**
   * Writes the presenter field directly, so that field must be visible within this package; the
   * same holds for every inject method below.
   */
  public static void injectGateHelper(PostCategoryAutosPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectSharedUserPrefs(PostCategoryAutosPresenter instance,
      SharedUserPrefs sharedUserPrefs) {
    instance.sharedUserPrefs = sharedUserPrefs;
  }

  public static void injectGenericDialogDisplayer(PostCategoryAutosPresenter instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectEventRouter(PostCategoryAutosPresenter instance,
      EventRouter eventRouter) {
    // The assignment replaces any earlier value, so calling injectMembers twice leaves the second
    // set of values in place.
    instance.eventRouter = eventRouter;
  }

  public static void injectEventFactory(PostCategoryAutosPresenter instance,
      EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectResourceProvider(PostCategoryAutosPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectPostSharedPrefs(PostCategoryAutosPresenter instance,
      PostSharedPrefs postSharedPrefs) {
    instance.postSharedPrefs = postSharedPrefs;
  }

  public static void injectActivityController(PostCategoryAutosPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectAutosVehicleInfoModel(PostCategoryAutosPresenter instance,
      AutosVehicleInfoModel autosVehicleInfoModel) {
    instance.autosVehicleInfoModel = autosVehicleInfoModel;
  }

  public static void injectPostflowService(PostCategoryAutosPresenter instance,
      PostflowService postflowService) {
    instance.postflowService = postflowService;
  }

  public static void injectPackageManager(PostCategoryAutosPresenter instance,
      PackageManager packageManager) {
    // Last of the eleven assignments; PackageManager is resolved through its Provider like the
    // others, not looked up here.
    instance.packageManager = packageManager;
  }
}
