/*
 * Populates twelve injectable fields of PostShareAutosPresenter from eleven providers, because a
 * single activity provider feeds two fields. injectMembers reads the providers in a fixed order
 * and passes each result to a static setter that assigns a package-visible field directly. Whether
 * baseTormeRoActivity and activity end up holding the same object depends on how the activity
 * provider is bound: a provider that builds a new instance on each get() gives the two fields
 * different objects. Every field is overwritten on each injection, so a second run replaces the
 * earlier values.
 */
package com.tormero.android.postflow.presenter;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.PostflowService;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostShareAutosPresenter_MembersInjector
        implements MembersInjector<PostShareAutosPresenter> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<PostflowService> postflowServiceProvider;

  /**
   * Holds a Provider of ResourceProvider, not a ResourceProvider itself; injectMembers calls get()
   * on it and passes the result to the setter.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<IABHelper> iabHelperProvider;

  /**
   * One provider feeds two fields, baseTormeRoActivity and activity. Both are typed
   * BaseTormeRoActivity.
   */
  private final Provider<BaseTormeRoActivity> activityAndBaseTormeRoActivityProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Every parameter has a different Provider type, so passing arguments in the wrong order fails
   * to compile instead of wiring the wrong field.
   */
  public PostShareAutosPresenter_MembersInjector(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<PostflowService> postflowServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<IABHelper> iabHelperProvider,
      Provider<BaseTormeRoActivity> activityAndBaseTormeRoActivityProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<Picasso> picassoProvider) {
    // The constructor only keeps references; no provider is asked for a value at this point.
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.postflowServiceProvider = postflowServiceProvider;
    this.resourceProvider = resourceProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.iabHelperProvider = iabHelperProvider;
    this.activityAndBaseTormeRoActivityProvider = activityAndBaseTormeRoActivityProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, returning the injector as its
   * interface type.
   */
  public static MembersInjector<PostShareAutosPresenter> create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<PostflowService> postflowServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<IABHelper> iabHelperProvider,
      Provider<BaseTormeRoActivity> activityAndBaseTormeRoActivityProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<Picasso> picassoProvider) {
    return new PostShareAutosPresenter_MembersInjector(
        currentUserRepositoryProvider,
        postflowServiceProvider,
        resourceProvider,
        activityControllerProvider,
        genericDialogDisplayerProvider,
        iabHelperProvider,
        activityAndBaseTormeRoActivityProvider,
        eventRouterProvider,
        eventFactoryProvider,
        gateHelperProvider,
        picassoProvider);
  }

  /**
   * The setters run in the order listed below, and each one gets a fresh get() result. If one
   * provider throws, the fields set before it keep their new values and the later fields are left
   * unchanged.
   */
  @Override
  public void injectMembers(PostShareAutosPresenter instance) {
    // The repository is set first, but no later step here reads it, so the order only affects
    // which fields are set if a provider fails.
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectPostflowService(instance, postflowServiceProvider.get());
    // get() on the ResourceProvider provider supplies the object that injectResourceProvider
    // stores.
    injectResourceProvider(instance, resourceProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectIabHelper(instance, iabHelperProvider.get());
    // First of two reads from the shared activity provider; this one fills baseTormeRoActivity.
    injectBaseTormeRoActivity(instance, activityAndBaseTormeRoActivityProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    // Second read from the same provider as baseTormeRoActivity, now stored into the activity
    // field.
    injectActivity(instance, activityAndBaseTormeRoActivityProvider.get());
    // Picasso is set last, after the second activity read.
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Each static setter writes exactly one field and does not check for null, so a null from a
   * provider is stored as it is.
   */
  public static void injectCurrentUserRepository(
      PostShareAutosPresenter instance, CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectPostflowService(
      PostShareAutosPresenter instance, PostflowService postflowService) {
    instance.postflowService = postflowService;
  }

  public static void injectResourceProvider(
      PostShareAutosPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectActivityController(
      PostShareAutosPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectGenericDialogDisplayer(
      PostShareAutosPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectIabHelper(PostShareAutosPresenter instance, IABHelper iabHelper) {
    instance.iabHelper = iabHelper;
  }

  /**
   * Writes only baseTormeRoActivity; the activity field is filled separately by injectActivity.
   */
  public static void injectBaseTormeRoActivity(
      PostShareAutosPresenter instance, BaseTormeRoActivity baseTormeRoActivity) {
    instance.baseTormeRoActivity = baseTormeRoActivity;
  }

  public static void injectEventRouter(PostShareAutosPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectEventFactory(
      PostShareAutosPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  /**
   * Stores the gate helper that the presenter holds as a field.
   */
  public static void injectGateHelper(PostShareAutosPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  /**
   * Same parameter type as injectBaseTormeRoActivity, but it writes a different field.
   */
  public static void injectActivity(
      PostShareAutosPresenter instance, BaseTormeRoActivity activity) {
    instance.activity = activity;
  }

  /**
   * Last setter that injectMembers calls; it stores the image loader as given.
   */
  public static void injectPicasso(PostShareAutosPresenter instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
