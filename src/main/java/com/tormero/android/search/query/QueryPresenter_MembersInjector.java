/*
 * Dagger MembersInjector for QueryPresenter. It keeps one Provider per @Inject field of the
 * presenter, and injectMembers takes an instance from each provider and assigns it to the matching
 * package-private field. The static inject methods each perform one of those assignments and can
 * be called on their own, and create is a static factory equivalent to the constructor. No
 * provider is called until injectMembers runs.
 */
package com.tormero.android.search.query;

import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QueryPresenter_MembersInjector implements MembersInjector<QueryPresenter> {
  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GenericDialogDisplayer> dialogDisplayerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ActionPathController> actionPathControllerProvider;

  /**
   * Providers are stored as given; get() is not called on any of them here.
   */
  public QueryPresenter_MembersInjector(
      Provider<EventRouter> eventRouterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GenericDialogDisplayer> dialogDisplayerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActionPathController> actionPathControllerProvider) {
    this.eventRouterProvider = eventRouterProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogDisplayerProvider = dialogDisplayerProvider;
    this.resourceProvider = resourceProvider;
    this.actionPathControllerProvider = actionPathControllerProvider;
  }

  public static MembersInjector<QueryPresenter> create(
      Provider<EventRouter> eventRouterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GenericDialogDisplayer> dialogDisplayerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActionPathController> actionPathControllerProvider) {
    return new QueryPresenter_MembersInjector(
        eventRouterProvider,
        navigatorProvider,
        dialogDisplayerProvider,
        resourceProvider,
        actionPathControllerProvider);
  }

  @Override
  public void injectMembers(QueryPresenter instance) {
    injectEventRouter(instance, eventRouterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectDialogDisplayer(instance, dialogDisplayerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectActionPathController(instance, actionPathControllerProvider.get());
  }

  /**
   * Writes straight to the package-private field, which is why these helpers and the presenter
   * share a package.
   */
  public static void injectEventRouter(QueryPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectNavigator(QueryPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDialogDisplayer(
      QueryPresenter instance, GenericDialogDisplayer dialogDisplayer) {
    instance.dialogDisplayer = dialogDisplayer;
  }

  public static void injectResourceProvider(
      QueryPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectActionPathController(
      QueryPresenter instance, ActionPathController actionPathController) {
    instance.actionPathController = actionPathController;
  }
}
