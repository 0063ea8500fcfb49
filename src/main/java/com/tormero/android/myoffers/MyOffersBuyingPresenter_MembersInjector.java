/*
 * Assigns the eight injectable fields of a MyOffersBuyingPresenter from one Provider each. create
 * and the constructor only store the providers. injectMembers resolves each provider once per call
 * in a fixed order and hands the result to a static method that writes the package-visible field
 * directly. Those static methods can also set a single field on their own.
 */
package com.tormero.android.myoffers;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.itemactions.ItemActionsContract;
import com.tormero.android.myoffers.adapter.ItemListAdapter;
import com.tormero.android.myoffers.models.MyOffersBuyingModel;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.GenericDialogDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOffersBuyingPresenter_MembersInjector implements MembersInjector<MyOffersBuyingPresenter> {
  private final Provider<GenericDialogDisplayer> dialogDisplayerProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ItemListAdapter> adapterProvider;

  private final Provider<ItemActionsContract.Presenter> itemActionsPresenterProvider;

  private final Provider<MyOffersBuyingModel> modelProvider;

  /**
   * This is a Provider of UserUtilProvider, and its get yields the object placed in the presenter
   * field of the same name.
   */
  private final Provider<UserUtilProvider> userUtilProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public MyOffersBuyingPresenter_MembersInjector(
      Provider<GenericDialogDisplayer> dialogDisplayerProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider,
      Provider<ItemListAdapter> adapterProvider,
      Provider<ItemActionsContract.Presenter> itemActionsPresenterProvider,
      Provider<MyOffersBuyingModel> modelProvider,
      Provider<UserUtilProvider> userUtilProvider) {
    this.dialogDisplayerProvider = dialogDisplayerProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.itemActionsPresenterProvider = itemActionsPresenterProvider;
    this.modelProvider = modelProvider;
    this.userUtilProvider = userUtilProvider;
  }

  /**
   * Same effect as the constructor, with the same eight providers in the same order.
   */
  public static MembersInjector<MyOffersBuyingPresenter> create(
      Provider<GenericDialogDisplayer> dialogDisplayerProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider,
      Provider<ItemListAdapter> adapterProvider,
      Provider<ItemActionsContract.Presenter> itemActionsPresenterProvider,
      Provider<MyOffersBuyingModel> modelProvider, Provider<UserUtilProvider> userUtilProvider) {
    return new MyOffersBuyingPresenter_MembersInjector(dialogDisplayerProvider, activityControllerProvider, eventRouterProvider, eventFactoryProvider, adapterProvider, itemActionsPresenterProvider, modelProvider, userUtilProvider);
  }

  @Override
  public final void injectMembers(MyOffersBuyingPresenter instance) {
    // The fields are assigned in a different order from their declarations in the presenter. No
    // assignment here reads another field, so order matters only if a get throws, which leaves the
    // later fields null.
    injectDialogDisplayer(instance, dialogDisplayerProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectItemActionsPresenter(instance, itemActionsPresenterProvider.get());
    injectModel(instance, modelProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
  }

  public static void injectDialogDisplayer(MyOffersBuyingPresenter instance,
      GenericDialogDisplayer dialogDisplayer) {
    instance.dialogDisplayer = dialogDisplayer;
  }

  public static void injectActivityController(MyOffersBuyingPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectEventRouter(MyOffersBuyingPresenter instance,
      EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectEventFactory(MyOffersBuyingPresenter instance,
      EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  /**
   * This adapter is the one the presenter attaches to the RecyclerView and registers as a model
   * observer in onResume.
   */
  public static void injectAdapter(MyOffersBuyingPresenter instance, ItemListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectItemActionsPresenter(MyOffersBuyingPresenter instance,
      ItemActionsContract.Presenter itemActionsPresenter) {
    instance.itemActionsPresenter = itemActionsPresenter;
  }

  /**
   * Replacing the model after onResume would leave the adapter registered on the old instance,
   * because onPause removes it from whichever model is current.
   */
  public static void injectModel(MyOffersBuyingPresenter instance, MyOffersBuyingModel model) {
    instance.model = model;
  }

  public static void injectUserUtilProvider(MyOffersBuyingPresenter instance,
      UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }
}
