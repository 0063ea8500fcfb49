/*
 * Builds the selling-side ItemActionsContract.Presenter from ten dependencies: the selling model,
 * an ItemActionsModel, activity control, dialogs, resources, navigation, an
 * ItemViewMyOffersService, the event router and factory, and a GateHelper. That is the buying
 * presenter's set plus ItemViewMyOffersService and GateHelper, with MyOffersSellingModel in place
 * of MyOffersBuyingModel. The constructor or create stores the providers once, and each get
 * resolves them. They go with the module to the static provideSellingItemActionsPresenter, which
 * calls MyOffersModule and rejects a null presenter.
 */
package com.tormero.android.myoffers.dagger;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itemactions.ItemActionsContract;
import com.tormero.android.itemactions.ItemActionsModel;
import com.tormero.android.myoffers.models.MyOffersSellingModel;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyOffersModule_ProvideSellingItemActionsPresenterFactory
    implements Factory<ItemActionsContract.Presenter> {
  private final MyOffersModule module;

  private final Provider<MyOffersSellingModel> modelProvider;

  private final Provider<ItemActionsModel> itemActionsModelProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Sits between the navigator and the event router in every parameter list here, and the module
   * method receives it in that same seventh argument position.
   */
  private final Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  /**
   * Last in every parameter list; GateHelper also feeds the item actions model factories, but this
   * factory asks its own provider for it.
   */
  private final Provider<GateHelper> gateHelperProvider;

  /**
   * The ten providers all have distinct types, so a wrong pairing of arguments in this constructor
   * or in create fails to compile instead of wiring the wrong object.
   */
  public MyOffersModule_ProvideSellingItemActionsPresenterFactory(MyOffersModule module,
      Provider<MyOffersSellingModel> modelProvider,
      Provider<ItemActionsModel> itemActionsModelProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GateHelper> gateHelperProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.itemActionsModelProvider = itemActionsModelProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.resourceProvider = resourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.itemViewMyOffersServiceProvider = itemViewMyOffersServiceProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.gateHelperProvider = gateHelperProvider;
  }

  @Override
  public ItemActionsContract.Presenter get() {
    // The ten providers are queried left to right on each call; if one throws, the later ones and
    // the module are skipped. No result is cached, so each get builds the argument list anew.
    return provideSellingItemActionsPresenter(module, modelProvider.get(), itemActionsModelProvider.get(), activityControllerProvider.get(), genericDialogDisplayerProvider.get(), resourceProvider.get(), navigatorProvider.get(), itemViewMyOffersServiceProvider.get(), eventRouterProvider.get(), eventFactoryProvider.get(), gateHelperProvider.get());
  }

  public static MyOffersModule_ProvideSellingItemActionsPresenterFactory create(MyOffersModule module,
      Provider<MyOffersSellingModel> modelProvider,
      Provider<ItemActionsModel> itemActionsModelProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GateHelper> gateHelperProvider) {
    return new MyOffersModule_ProvideSellingItemActionsPresenterFactory(module, modelProvider, itemActionsModelProvider, activityControllerProvider, genericDialogDisplayerProvider, resourceProvider, navigatorProvider, itemViewMyOffersServiceProvider, eventRouterProvider, eventFactoryProvider, gateHelperProvider);
  }

  public static ItemActionsContract.Presenter provideSellingItemActionsPresenter(MyOffersModule instance, MyOffersSellingModel model, ItemActionsModel itemActionsModel, ActivityController activityController, GenericDialogDisplayer genericDialogDisplayer, ResourceProvider resourceProvider, Navigator navigator, ItemViewMyOffersService itemViewMyOffersService, EventRouter eventRouter, EventFactory eventFactory, GateHelper gateHelper) {
    // The argument order here must follow the module's provideSellingItemActionsPresenter
    // signature; a null presenter becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSellingItemActionsPresenter(model, itemActionsModel, activityController, genericDialogDisplayer, resourceProvider, navigator, itemViewMyOffersService, eventRouter, eventFactory, gateHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
