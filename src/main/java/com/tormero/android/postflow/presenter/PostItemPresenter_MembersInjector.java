/*
 * Fills the eight dependency fields of a PostItemPresenter from Provider objects handed in through
 * the constructor or the create factory. The injector keeps only these providers. It does not call
 * get() until injectMembers runs for a given presenter, so no dependency is built before that
 * point. The static inject methods set a single field from a ready value, without using any
 * provider.
 */
package com.tormero.android.postflow.presenter;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostItemPresenter_MembersInjector implements MembersInjector<PostItemPresenter> {
  /**
   * Each provider is stored for the injector's whole life and used only inside injectMembers.
   * Nothing here checks for null, so a null provider only fails, with a NullPointerException, when
   * injection runs.
   */
  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ServiceController> serviceControllerProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<GateHelper> gateHelperProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependency objects.
   */
  public PostItemPresenter_MembersInjector(
      Provider<ImageUtil> imageUtilProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ServiceController> serviceControllerProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<GateHelper> gateHelperProvider) {
    this.imageUtilProvider = imageUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.serviceControllerProvider = serviceControllerProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.gateHelperProvider = gateHelperProvider;
  }

  /**
   * Forwards its arguments by position to the constructor, so both parameter lists must stay in
   * the same order.
   */
  public static MembersInjector<PostItemPresenter> create(
      Provider<ImageUtil> imageUtilProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ServiceController> serviceControllerProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<GateHelper> gateHelperProvider) {
    return new PostItemPresenter_MembersInjector(
        imageUtilProvider,
        navigatorProvider,
        eventRouterProvider,
        currentUserRepositoryProvider,
        resourceProvider,
        serviceControllerProvider,
        genericDialogDisplayerProvider,
        gateHelperProvider);
  }

  /**
   * Each call asks every provider once. Whether two presenters end up sharing one object depends
   * on each Provider's own behaviour. Any values already in the presenter's fields are
   * overwritten, and a null instance throws on the first assignment.
   */
  @Override
  public void injectMembers(PostItemPresenter instance) {
    // These assignments compile only because the presenter's fields are visible from this package.
    // Making any of them private would break this class.
    instance.imageUtil = imageUtilProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.eventRouter = eventRouterProvider.get();
    instance.currentUserRepository = currentUserRepositoryProvider.get();
    instance.resourceProvider = resourceProvider.get();
    instance.serviceController = serviceControllerProvider.get();
    instance.genericDialogDisplayer = genericDialogDisplayerProvider.get();
    instance.gateHelper = gateHelperProvider.get();
  }

  /**
   * The static setters take a finished value rather than a provider and work without an injector
   * instance. They let a caller set one field alone and leave the stored providers untouched.
   */
  public static void injectImageUtil(PostItemPresenter instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  public static void injectNavigator(PostItemPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventRouter(PostItemPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectCurrentUserRepository(
      PostItemPresenter instance, CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectResourceProvider(
      PostItemPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectServiceController(
      PostItemPresenter instance, ServiceController serviceController) {
    instance.serviceController = serviceController;
  }

  public static void injectGenericDialogDisplayer(
      PostItemPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  /**
   * Follows the same pattern as the other setters. No value is checked, so passing null simply
   * clears the gateHelper field.
   */
  public static void injectGateHelper(PostItemPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }
}
