/*
 * Dagger members injector that fills the six @Inject fields of ItemTransactionsPresenter. The
 * constructor stores one Provider per field. injectMembers calls get() on each provider in
 * declaration order: model, controller, navigator, event router, resources and dialog displayer.
 * It then assigns each value through a static inject method. These methods write the
 * package-private fields directly, so this class must stay in the presenter's package.
 */
package com.tormero.android.item.transactions;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemTransactionsPresenter_MembersInjector implements MembersInjector<ItemTransactionsPresenter> {
  private final Provider<ItemTransactionsModel> modelProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventRouter> eventRouterProvider;

  /**
   * Despite the name, this field is the Provider of the ResourceProvider, not the ResourceProvider
   * itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  public ItemTransactionsPresenter_MembersInjector(Provider<ItemTransactionsModel> modelProvider, Provider<ActivityController> activityControllerProvider, Provider<Navigator> navigatorProvider, Provider<EventRouter> eventRouterProvider, Provider<ResourceProvider> resourceProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider) {
    this.modelProvider = modelProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.resourceProvider = resourceProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
  }

  /**
   * Static entry point that only wraps the six providers in a new injector.
   */
  public static MembersInjector<ItemTransactionsPresenter> create(Provider<ItemTransactionsModel> modelProvider, Provider<ActivityController> activityControllerProvider, Provider<Navigator> navigatorProvider, Provider<EventRouter> eventRouterProvider, Provider<ResourceProvider> resourceProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider) {
    return new ItemTransactionsPresenter_MembersInjector(modelProvider, activityControllerProvider, navigatorProvider, eventRouterProvider, resourceProvider, genericDialogDisplayerProvider);
  }

  @Override
  public void injectMembers(ItemTransactionsPresenter instance) {
    injectModel(instance, modelProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
  }

  /**
   * The static inject methods let a single field be set alone, without the other providers.
   */
  public static void injectModel(ItemTransactionsPresenter instance, ItemTransactionsModel model) {
    instance.model = model;
  }

  public static void injectActivityController(ItemTransactionsPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectNavigator(ItemTransactionsPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventRouter(ItemTransactionsPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectResourceProvider(ItemTransactionsPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectGenericDialogDisplayer(ItemTransactionsPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }
}
