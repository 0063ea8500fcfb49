/*
 * Fills a ChatFooterPresenter's dependency fields after the object exists, as a Dagger
 * MembersInjector. The constructor, or the static create factory, stores fourteen javax.inject
 * Providers. Each injectMembers call asks every provider once for a value and hands it to a
 * matching static inject method, which assigns one presenter field. Nothing is injected before
 * injectMembers runs, so the presenter must not rely on these fields until that call has been
 * made.
 */
package com.tormero.android.chat.footer;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.chat.messages.ChatMessagesContract;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.payments.utils.PaymentModel;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFooterPresenter_MembersInjector
    implements MembersInjector<ChatFooterPresenter> {
  /**
   * Each provider field is read only inside injectMembers; values are fetched per injection, not
   * at construction.
   */
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ChatMessagesContract.Model> chatMessagesModelProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ClickToCallModel> clickToCallModelProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<PaymentHelper> paymentHelperProvider;

  private final Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider;

  private final Provider<PaymentModel> paymentModelProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  /**
   * Stores the providers without calling get, so no dependency is created until a presenter is
   * injected.
   */
  public ChatFooterPresenter_MembersInjector(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ChatMessagesContract.Model> chatMessagesModelProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ClickToCallModel> clickToCallModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider,
      Provider<PaymentModel> paymentModelProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<UserUtilProvider> userUtilProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.chatMessagesModelProvider = chatMessagesModelProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.clickToCallModelProvider = clickToCallModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourceProvider = resourceProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.paymentHelperProvider = paymentHelperProvider;
    this.paymentSharedUserPrefsProvider = paymentSharedUserPrefsProvider;
    this.paymentModelProvider = paymentModelProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.userUtilProvider = userUtilProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; callers must keep that order,
   * because providers of different types cannot be swapped silently.
   */
  public static MembersInjector<ChatFooterPresenter> create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ChatMessagesContract.Model> chatMessagesModelProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ClickToCallModel> clickToCallModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider,
      Provider<PaymentModel> paymentModelProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<UserUtilProvider> userUtilProvider) {
    return new ChatFooterPresenter_MembersInjector(
        currentUserRepositoryProvider,
        chatMessagesModelProvider,
        gateHelperProvider,
        clickToCallModelProvider,
        navigatorProvider,
        resourceProvider,
        activityControllerProvider,
        paymentHelperProvider,
        paymentSharedUserPrefsProvider,
        paymentModelProvider,
        eventFactoryProvider,
        eventRouterProvider,
        dateUtilsProvider,
        userUtilProvider);
  }

  /**
   * Calls get on every provider once per call, so whether two presenters share an instance depends
   * on how each provider is scoped. Injecting the same presenter twice overwrites all fourteen
   * fields with fresh values. The assignments run in a fixed order, and a provider that throws
   * leaves the fields after it unset.
   */
  @Override
  public void injectMembers(ChatFooterPresenter instance) {
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectChatMessagesModel(instance, chatMessagesModelProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectClickToCallModel(instance, clickToCallModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectPaymentHelper(instance, paymentHelperProvider.get());
    injectPaymentSharedUserPrefs(instance, paymentSharedUserPrefsProvider.get());
    injectPaymentModel(instance, paymentModelProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectDateUtils(instance, dateUtilsProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
  }

  /**
   * Each static inject method writes one field directly. The target fields must therefore be at
   * least package-visible and not final. No null check is made, so a null value from a provider is
   * stored as is.
   */
  public static void injectCurrentUserRepository(
      ChatFooterPresenter instance, CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectChatMessagesModel(
      ChatFooterPresenter instance, ChatMessagesContract.Model chatMessagesModel) {
    instance.chatMessagesModel = chatMessagesModel;
  }

  public static void injectGateHelper(ChatFooterPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectClickToCallModel(
      ChatFooterPresenter instance, ClickToCallModel clickToCallModel) {
    instance.clickToCallModel = clickToCallModel;
  }

  public static void injectNavigator(ChatFooterPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectResourceProvider(
      ChatFooterPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectActivityController(
      ChatFooterPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  /**
   * Assigns the payment helper alone, the same way as the other single-field inject methods.
   */
  public static void injectPaymentHelper(ChatFooterPresenter instance, PaymentHelper paymentHelper) {
    instance.paymentHelper = paymentHelper;
  }

  public static void injectPaymentSharedUserPrefs(
      ChatFooterPresenter instance, PaymentSharedUserPrefs paymentSharedUserPrefs) {
    instance.paymentSharedUserPrefs = paymentSharedUserPrefs;
  }

  public static void injectPaymentModel(ChatFooterPresenter instance, PaymentModel paymentModel) {
    instance.paymentModel = paymentModel;
  }

  public static void injectEventFactory(ChatFooterPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectEventRouter(ChatFooterPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectDateUtils(ChatFooterPresenter instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }

  /**
   * Last field set by injectMembers; once this returns, all fourteen fields have been assigned.
   */
  public static void injectUserUtilProvider(
      ChatFooterPresenter instance, UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }
}
