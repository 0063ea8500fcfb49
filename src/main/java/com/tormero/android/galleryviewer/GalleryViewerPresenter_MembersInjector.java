/*
 * Copies thirteen collaborators into a GalleryViewerPresenter by assigning its fields directly.
 * The instance method injectMembers takes one object from each stored Provider and hands it to the
 * matching static inject method. The static methods can also be called on their own to set a
 * single field. Each static method writes the field with a plain assignment, so the presenter's
 * fields must stay non-private and the presenter must stay in this package; making one private or
 * moving the class breaks compilation here.
 */
package com.tormero.android.galleryviewer;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.UserRelationService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryViewerPresenter_MembersInjector
    implements MembersInjector<GalleryViewerPresenter> {
  /**
   * Each field holds a Provider rather than an object, so nothing is resolved until injectMembers
   * runs, and every run asks the providers again.
   */
  private final Provider<GalleryViewerModel> modelProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<UserRelationService> userRelationServiceProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<ClickToCallModel> clickToCallModelProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<BaseTormeRoActivity> activityProvider;

  private final Provider<EventRouter> eventRouterProvider;

  /**
   * Stores the providers in the order given, and create passes them through in the same order.
   * Adding a dependency means adding a field, a constructor parameter, a create parameter, an
   * injectMembers line and a static inject method together.
   */
  public GalleryViewerPresenter_MembersInjector(
      Provider<GalleryViewerModel> modelProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<UserRelationService> userRelationServiceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<ClickToCallModel> clickToCallModelProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<BaseTormeRoActivity> activityProvider,
      Provider<EventRouter> eventRouterProvider) {
    this.modelProvider = modelProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.userUtilProvider = userUtilProvider;
    this.userRelationServiceProvider = userRelationServiceProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.clickToCallModelProvider = clickToCallModelProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.activityProvider = activityProvider;
    this.eventRouterProvider = eventRouterProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor and checks none of them, so a null
   * provider fails only later, with a NullPointerException when injectMembers calls get on it.
   */
  public static MembersInjector<GalleryViewerPresenter> create(
      Provider<GalleryViewerModel> modelProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<UserRelationService> userRelationServiceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<ClickToCallModel> clickToCallModelProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<BaseTormeRoActivity> activityProvider,
      Provider<EventRouter> eventRouterProvider) {
    return new GalleryViewerPresenter_MembersInjector(
        modelProvider,
        gateHelperProvider,
        userUtilProvider,
        userRelationServiceProvider,
        currentUserRepositoryProvider,
        resourceProvider,
        activityControllerProvider,
        genericDialogDisplayerProvider,
        clickToCallModelProvider,
        eventFactoryProvider,
        navigatorProvider,
        activityProvider,
        eventRouterProvider);
  }

  /**
   * Can be called again on the same presenter; each call replaces all thirteen fields with newly
   * obtained values.
   */
  @Override
  public void injectMembers(GalleryViewerPresenter instance) {
    // Each get call happens at injection time, so whether the presenter receives a fresh object or
    // a shared one depends on how that provider is bound. The fields are filled in this fixed
    // order: if, say, the fifth provider throws, model through userRelationService are already set
    // and the remaining nine fields stay untouched.
    injectModel(instance, modelProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectUserRelationService(instance, userRelationServiceProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectClickToCallModel(instance, clickToCallModelProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    // The activity itself comes from a provider, so each presenter receives whatever that provider
    // returns at the moment of injection.
    injectActivity(instance, activityProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
  }

  /**
   * Sets the field with no null check, so passing null clears the model; every static inject
   * method below behaves the same way for its own field.
   */
  public static void injectModel(GalleryViewerPresenter instance, GalleryViewerModel model) {
    instance.model = model;
  }

  public static void injectGateHelper(GalleryViewerPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectUserUtilProvider(
      GalleryViewerPresenter instance, UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  public static void injectUserRelationService(
      GalleryViewerPresenter instance, UserRelationService userRelationService) {
    instance.userRelationService = userRelationService;
  }

  public static void injectCurrentUserRepository(
      GalleryViewerPresenter instance, CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectResourceProvider(
      GalleryViewerPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectActivityController(
      GalleryViewerPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectGenericDialogDisplayer(
      GalleryViewerPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectClickToCallModel(
      GalleryViewerPresenter instance, ClickToCallModel clickToCallModel) {
    instance.clickToCallModel = clickToCallModel;
  }

  public static void injectEventFactory(
      GalleryViewerPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectNavigator(GalleryViewerPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectActivity(
      GalleryViewerPresenter instance, BaseTormeRoActivity activity) {
    instance.activity = activity;
  }

  public static void injectEventRouter(GalleryViewerPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }
}
