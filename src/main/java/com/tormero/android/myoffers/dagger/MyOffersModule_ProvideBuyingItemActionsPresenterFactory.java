/*
 * Assembles the buying-side ItemActionsContract.Presenter from eight dependencies: the buying
 * model, an ItemActionsModel, activity control, dialog display, resources, navigation, and the
 * event router and factory. The constructor or create stores one provider per dependency. get
 * resolves them and passes them with the module to the static provideBuyingItemActionsPresenter,
 * which calls MyOffersModule and refuses a null presenter. Unlike the selling presenter's factory,
 * this one takes no ItemViewMyOffersService and no GateHelper.
 */
package com.tormero.android.myoffers.dagger;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.itemactions.ItemActionsContract;
import com.tormero.android.itemactions.ItemActionsModel;
import com.tormero.android.myoffers.models.MyOffersBuyingModel;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyOffersModule_ProvideBuyingItemActionsPresenterFactory
    implements Factory<ItemActionsContract.Presenter> {
  private final MyOffersModule module;

  private final Provider<MyOffersBuyingModel> modelProvider;

  /**
   * Supplies the ItemActionsModel the presenter is built with; which model it yields is decided by
   * the binding behind this provider, not here.
   */
  private final Provider<ItemActionsModel> itemActionsModelProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Named resourceProvider although it holds a Provider of ResourceProvider; get calls
   * resourceProvider.get() to obtain the ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  public MyOffersModule_ProvideBuyingItemActionsPresenterFactory(MyOffersModule module,
      Provider<MyOffersBuyingModel> modelProvider,
      Provider<ItemActionsModel> itemActionsModelProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.itemActionsModelProvider = itemActionsModelProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.resourceProvider = resourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  @Override
  public ItemActionsContract.Presenter get() {
    // All eight providers are asked in argument order before the module method runs; one that
    // throws stops the chain, and no presenter is built. Nothing is kept between calls.
    return provideBuyingItemActionsPresenter(module, modelProvider.get(), itemActionsModelProvider.get(), activityControllerProvider.get(), genericDialogDisplayerProvider.get(), resourceProvider.get(), navigatorProvider.get(), eventRouterProvider.get(), eventFactoryProvider.get());
  }

  /**
   * Equivalent to the constructor; its argument order must match the constructor's, but the
   * distinct parameter types make the compiler reject a swapped pair.
   */
  public static MyOffersModule_ProvideBuyingItemActionsPresenterFactory create(MyOffersModule module,
      Provider<MyOffersBuyingModel> modelProvider,
      Provider<ItemActionsModel> itemActionsModelProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider) {
    return new MyOffersModule_ProvideBuyingItemActionsPresenterFactory(module, modelProvider, itemActionsModelProvider, activityControllerProvider, genericDialogDisplayerProvider, resourceProvider, navigatorProvider, eventRouterProvider, eventFactoryProvider);
  }

  public static ItemActionsContract.Presenter provideBuyingItemActionsPresenter(MyOffersModule instance, MyOffersBuyingModel model, ItemActionsModel itemActionsModel, ActivityController activityController, GenericDialogDisplayer genericDialogDisplayer, ResourceProvider resourceProvider, Navigator navigator, EventRouter eventRouter, EventFactory eventFactory) {
    // The module receives the eight arguments in the order they arrived; a null return fails here
    // with this message.
    return Preconditions.checkNotNull(instance.provideBuyingItemActionsPresenter(model, itemActionsModel, activityController, genericDialogDisplayer, resourceProvider, navigator, eventRouter, eventFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
