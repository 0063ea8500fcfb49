/*
 * Fills the injectable fields of a ChatMessagesPresenter that already exists, using one Provider
 * per field. The constructor and create store the eighteen providers without resolving them.
 * injectMembers then asks each provider once and hands the result to a matching static inject
 * method, which writes it straight into the presenter field of the same name. The static methods
 * can also be called on their own to set a single field. The fields are written only when
 * injectMembers or one of these static methods runs.
 */
package com.tormero.android.chat.messages;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.application.GlobalUserVisibleState;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.tormero.android.streams.AblyProvider;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.uri.UriUtil;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.NotificationPrefs;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatMessagesPresenter_MembersInjector
    implements MembersInjector<ChatMessagesPresenter> {
  /**
   * Supplies the presenter's chat model. It is the first provider read in injectMembers, so a
   * failure to build the Model stops injection before any field is set.
   */
  private final Provider<ChatMessagesContract.Model> chatMessagesModelProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<UriUtil> uriUtilProvider;

  private final Provider<ActionPathController> actionPathControllerProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider;

  private final Provider<ClickToCallModel> clickToCallModelProvider;

  /**
   * Despite its name this is still a Provider of AblyProvider, and injectMembers calls get() on it
   * to obtain the AblyProvider instance; resourceProvider below follows the same pattern for
   * ResourceProvider.
   */
  private final Provider<AblyProvider> ablyProvider;

  private final Provider<NotificationPrefs> notificationPrefsProvider;

  private final Provider<GlobalUserVisibleState> globalUserVisibleStateProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PushNotificationPresenter> pushNotificationPresenterProvider;

  /**
   * Supplies the Otto Bus stored in the presenter's nonUIBus field; this class takes whatever Bus
   * the provider returns and does not choose the instance itself.
   */
  private final Provider<Bus> nonUIBusProvider;

  /**
   * Keeps the providers as given, without calling get() on any of them, so building this injector
   * builds no dependency.
   */
  public ChatMessagesPresenter_MembersInjector(
      Provider<ChatMessagesContract.Model> chatMessagesModelProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<UriUtil> uriUtilProvider,
      Provider<ActionPathController> actionPathControllerProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider,
      Provider<ClickToCallModel> clickToCallModelProvider,
      Provider<AblyProvider> ablyProvider,
      Provider<NotificationPrefs> notificationPrefsProvider,
      Provider<GlobalUserVisibleState> globalUserVisibleStateProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PushNotificationPresenter> pushNotificationPresenterProvider,
      Provider<Bus> nonUIBusProvider) {
    this.chatMessagesModelProvider = chatMessagesModelProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.uriUtilProvider = uriUtilProvider;
    this.actionPathControllerProvider = actionPathControllerProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.paymentSharedUserPrefsProvider = paymentSharedUserPrefsProvider;
    this.clickToCallModelProvider = clickToCallModelProvider;
    this.ablyProvider = ablyProvider;
    this.notificationPrefsProvider = notificationPrefsProvider;
    this.globalUserVisibleStateProvider = globalUserVisibleStateProvider;
    this.resourceProvider = resourceProvider;
    this.pushNotificationPresenterProvider = pushNotificationPresenterProvider;
    this.nonUIBusProvider = nonUIBusProvider;
  }

  /**
   * Static factory equivalent to the constructor that exposes the result only as
   * MembersInjector<ChatMessagesPresenter>. No argument is checked for null, so a null provider
   * fails with NullPointerException later, when injectMembers calls get() on it.
   */
  public static MembersInjector<ChatMessagesPresenter> create(
      Provider<ChatMessagesContract.Model> chatMessagesModelProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<UriUtil> uriUtilProvider,
      Provider<ActionPathController> actionPathControllerProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider,
      Provider<ClickToCallModel> clickToCallModelProvider,
      Provider<AblyProvider> ablyProvider,
      Provider<NotificationPrefs> notificationPrefsProvider,
      Provider<GlobalUserVisibleState> globalUserVisibleStateProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PushNotificationPresenter> pushNotificationPresenterProvider,
      Provider<Bus> nonUIBusProvider) {
    return new ChatMessagesPresenter_MembersInjector(
        chatMessagesModelProvider,
        gateHelperProvider,
        navigatorProvider,
        eventRouterProvider,
        eventFactoryProvider,
        currentUserRepositoryProvider,
        activityControllerProvider,
        uriUtilProvider,
        actionPathControllerProvider,
        genericDialogDisplayerProvider,
        paymentSharedUserPrefsProvider,
        clickToCallModelProvider,
        ablyProvider,
        notificationPrefsProvider,
        globalUserVisibleStateProvider,
        resourceProvider,
        pushNotificationPresenterProvider,
        nonUIBusProvider);
  }

  /**
   * Resolves and assigns the fields one at a time in a fixed order. If a provider throws, the
   * fields before it are already set and those after it are not, leaving the presenter partly
   * injected. Calling it again re-resolves every provider and overwrites all eighteen fields.
   */
  @Override
  public void injectMembers(ChatMessagesPresenter instance) {
    injectChatMessagesModel(instance, chatMessagesModelProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectUriUtil(instance, uriUtilProvider.get());
    injectActionPathController(instance, actionPathControllerProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectPaymentSharedUserPrefs(instance, paymentSharedUserPrefsProvider.get());
    injectClickToCallModel(instance, clickToCallModelProvider.get());
    injectAblyProvider(instance, ablyProvider.get());
    injectNotificationPrefs(instance, notificationPrefsProvider.get());
    injectGlobalUserVisibleState(instance, globalUserVisibleStateProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectPushNotificationPresenter(instance, pushNotificationPresenterProvider.get());
    injectNonUIBus(instance, nonUIBusProvider.get());
  }

  /**
   * Like each static inject method below, it writes the value as given, including null, without
   * any check, and it can be called on its own to replace one field after injection.
   */
  public static void injectChatMessagesModel(
      ChatMessagesPresenter instance, ChatMessagesContract.Model chatMessagesModel) {
    instance.chatMessagesModel = chatMessagesModel;
  }

  public static void injectGateHelper(ChatMessagesPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectNavigator(ChatMessagesPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventRouter(ChatMessagesPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectEventFactory(
      ChatMessagesPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectCurrentUserRepository(
      ChatMessagesPresenter instance, CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectActivityController(
      ChatMessagesPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectUriUtil(ChatMessagesPresenter instance, UriUtil uriUtil) {
    instance.uriUtil = uriUtil;
  }

  public static void injectActionPathController(
      ChatMessagesPresenter instance, ActionPathController actionPathController) {
    instance.actionPathController = actionPathController;
  }

  public static void injectGenericDialogDisplayer(
      ChatMessagesPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectPaymentSharedUserPrefs(
      ChatMessagesPresenter instance, PaymentSharedUserPrefs paymentSharedUserPrefs) {
    instance.paymentSharedUserPrefs = paymentSharedUserPrefs;
  }

  public static void injectClickToCallModel(
      ChatMessagesPresenter instance, ClickToCallModel clickToCallModel) {
    instance.clickToCallModel = clickToCallModel;
  }

  /**
   * In this static method, ablyProvider means the AblyProvider value passed in, not this
   * injector's field of the same name, which is a Provider.
   */
  public static void injectAblyProvider(ChatMessagesPresenter instance, AblyProvider ablyProvider) {
    instance.ablyProvider = ablyProvider;
  }

  public static void injectNotificationPrefs(
      ChatMessagesPresenter instance, NotificationPrefs notificationPrefs) {
    instance.notificationPrefs = notificationPrefs;
  }

  public static void injectGlobalUserVisibleState(
      ChatMessagesPresenter instance, GlobalUserVisibleState globalUserVisibleState) {
    instance.globalUserVisibleState = globalUserVisibleState;
  }

  public static void injectResourceProvider(
      ChatMessagesPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectPushNotificationPresenter(
      ChatMessagesPresenter instance, PushNotificationPresenter pushNotificationPresenter) {
    instance.pushNotificationPresenter = pushNotificationPresenter;
  }

  /**
   * Last field set by injectMembers, so it is assigned only after every earlier provider has
   * returned.
   */
  public static void injectNonUIBus(ChatMessagesPresenter instance, Bus nonUIBus) {
    instance.nonUIBus = nonUIBus;
  }
}
