/*
 * Fills the injected fields of MyOffersSellingPresenter and implements Dagger's MembersInjector,
 * using one javax.inject Provider per field. A caller builds it through create or the constructor
 * with all providers. Each injectMembers call asks every provider for a value and assigns it
 * through the matching static inject method. Those methods write the presenter's package-private
 * fields directly, which is why this class must sit in the same package.
 */
package com.tormero.android.myoffers;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itemactions.ItemActionsContract;
import com.tormero.android.myoffers.adapter.MyOffersSellingAdapter;
import com.tormero.android.myoffers.models.MyOffersSellingModel;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOffersSellingPresenter_MembersInjector implements MembersInjector<MyOffersSellingPresenter> {
  /**
   * Each provider maps to exactly one presenter field; the provider, not this class, decides
   * whether get returns a new or a shared instance.
   */
  private final Provider<GenericDialogDisplayer> dialogDisplayerProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<MyOffersSellingAdapter> adapterProvider;

  /**
   * This takes whatever provider the caller passes; nothing here checks the Named("Selling")
   * qualifier that the presenter field carries.
   */
  private final Provider<ItemActionsContract.Presenter> itemActionsPresenterProvider;

  private final Provider<MyOffersSellingModel> modelProvider;

  /**
   * Despite its name, this field is the Provider of UserUtilProvider, and injectMembers calls get
   * on it like on the others.
   */
  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Arguments are stored as given, with no null checks; the parameter order must match create, not
   * the field order in the presenter, where itemActionsPresenter is declared first but here comes
   * sixth.
   */
  public MyOffersSellingPresenter_MembersInjector(Provider<GenericDialogDisplayer> dialogDisplayerProvider, Provider<ActivityController> activityControllerProvider, Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider, Provider<MyOffersSellingAdapter> adapterProvider, Provider<ItemActionsContract.Presenter> itemActionsPresenterProvider, Provider<MyOffersSellingModel> modelProvider, Provider<UserUtilProvider> userUtilProvider, Provider<SharedUserPrefs> sharedUserPrefsProvider, Provider<GateHelper> gateHelperProvider, Provider<Navigator> navigatorProvider) {
    this.dialogDisplayerProvider = dialogDisplayerProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.itemActionsPresenterProvider = itemActionsPresenterProvider;
    this.modelProvider = modelProvider;
    this.userUtilProvider = userUtilProvider;
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Returns a new injector that holds the same providers in the same order as the constructor
   * takes them.
   */
  public static MembersInjector<MyOffersSellingPresenter> create(
      Provider<GenericDialogDisplayer> dialogDisplayerProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<MyOffersSellingAdapter> adapterProvider,
      Provider<ItemActionsContract.Presenter> itemActionsPresenterProvider,
      Provider<MyOffersSellingModel> modelProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<Navigator> navigatorProvider) {
    return new MyOffersSellingPresenter_MembersInjector(dialogDisplayerProvider, activityControllerProvider, eventRouterProvider, eventFactoryProvider, adapterProvider, itemActionsPresenterProvider, modelProvider, userUtilProvider, sharedUserPrefsProvider, gateHelperProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(MyOffersSellingPresenter instance) {
    // get is called on every provider each time injectMembers runs, so injecting twice asks each
    // provider again. Here itemActionsPresenter and adapter must be set before the presenter's
    // constructor uses them, just after its component.inject call.
    injectDialogDisplayer(instance, dialogDisplayerProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectItemActionsPresenter(instance, itemActionsPresenterProvider.get());
    injectModel(instance, modelProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectSharedUserPrefs(instance, sharedUserPrefsProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * The static inject methods let a caller set one field on its own without building an injector.
   */
  public static void injectDialogDisplayer(MyOffersSellingPresenter instance,
      GenericDialogDisplayer dialogDisplayer) {
    instance.dialogDisplayer = dialogDisplayer;
  }

  public static void injectActivityController(MyOffersSellingPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectEventRouter(MyOffersSellingPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectEventFactory(MyOffersSellingPresenter instance,
      EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectAdapter(MyOffersSellingPresenter instance,
      MyOffersSellingAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectItemActionsPresenter(MyOffersSellingPresenter instance,
      ItemActionsContract.Presenter itemActionsPresenter) {
    instance.itemActionsPresenter = itemActionsPresenter;
  }

  /**
   * Assigns the model that the presenter and its adapter observers share through onResume and
   * onVisibleToUser.
   */
  public static void injectModel(MyOffersSellingPresenter instance, MyOffersSellingModel model) {
    instance.model = model;
  }

  public static void injectUserUtilProvider(MyOffersSellingPresenter instance,
      UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  public static void injectSharedUserPrefs(MyOffersSellingPresenter instance,
      SharedUserPrefs sharedUserPrefs) {
    instance.sharedUserPrefs = sharedUserPrefs;
  }

  public static void injectGateHelper(MyOffersSellingPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  /**
   * The last assignment; after it, every injected presenter field holds a provider value.
   */
  public static void injectNavigator(MyOffersSellingPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
