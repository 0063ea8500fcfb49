/*
 * Sets a ChatHeaderPresenter's dependencies by assigning twelve of its fields from twelve
 * javax.inject Providers, following Dagger's MembersInjector contract. The constructor, or the
 * static create factory, only stores the providers. Nothing is resolved until injectMembers runs,
 * which calls get() on each provider once and hands the result to the matching static inject
 * method. Each static method writes one field directly, so the presenter's fields must be
 * reachable from this package. They can also be called alone to set a single field without any
 * provider.
 */
package com.tormero.android.chat.header;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.chat.messages.ChatMessagesContract;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatHeaderPresenter_MembersInjector implements MembersInjector<ChatHeaderPresenter> {
  // Supplies the messages-side model; a separate provider, modelProvider, supplies the header's
  // own ChatHeaderContract.Model.
  private final Provider<ChatMessagesContract.Model> chatMessagesModelProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ChatHeaderContract.Model> modelProvider;

  private final Provider<GenericDialogDisplayer> dialogDisplayerProvider;

  private final Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider;

  // Only stores the references and calls no provider's get(), so a provider that would fail only
  // fails later, inside injectMembers. Null providers are not checked here and would surface as a
  // NullPointerException on the first injectMembers call.
  public ChatHeaderPresenter_MembersInjector(
      Provider<ChatMessagesContract.Model> chatMessagesModelProvider,
      Provider<Navigator> navigatorProvider, Provider<ResourceProvider> resourceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ImageUtil> imageUtilProvider, Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider, Provider<GateHelper> gateHelperProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ChatHeaderContract.Model> modelProvider,
      Provider<GenericDialogDisplayer> dialogDisplayerProvider,
      Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider) {
    this.chatMessagesModelProvider = chatMessagesModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourceProvider = resourceProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.modelProvider = modelProvider;
    this.dialogDisplayerProvider = dialogDisplayerProvider;
    this.paymentSharedUserPrefsProvider = paymentSharedUserPrefsProvider;
  }

  // Static factory with the same parameters and order as the constructor; it adds no caching, so
  // each call returns a new injector.
  public static MembersInjector<ChatHeaderPresenter> create(
      Provider<ChatMessagesContract.Model> chatMessagesModelProvider,
      Provider<Navigator> navigatorProvider, Provider<ResourceProvider> resourceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ImageUtil> imageUtilProvider, Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider, Provider<GateHelper> gateHelperProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ChatHeaderContract.Model> modelProvider,
      Provider<GenericDialogDisplayer> dialogDisplayerProvider,
      Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider) {
    return new ChatHeaderPresenter_MembersInjector(chatMessagesModelProvider, navigatorProvider, resourceProvider, activityControllerProvider, imageUtilProvider, eventRouterProvider, eventFactoryProvider, gateHelperProvider, currentUserRepositoryProvider, modelProvider, dialogDisplayerProvider, paymentSharedUserPrefsProvider);
  }

  // Calls get() on each provider again on every invocation, so whether the presenter receives a
  // shared or a new object depends on how each provider is bound. The twelve assignments do not
  // depend on one another. If a provider throws, fields assigned before it stay set and later ones
  // are left untouched. A null instance fails with a NullPointerException on the first assignment,
  // after chatMessagesModelProvider.get() has already run.
  @Override
  public void injectMembers(ChatHeaderPresenter instance) {
    injectChatMessagesModel(instance, chatMessagesModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectModel(instance, modelProvider.get());
    injectDialogDisplayer(instance, dialogDisplayerProvider.get());
    injectPaymentSharedUserPrefs(instance, paymentSharedUserPrefsProvider.get());
  }

  // Writes the field without a null check, so passing null leaves chatMessagesModel null. The
  // other inject methods below follow the same pattern for their own field.
  public static void injectChatMessagesModel(ChatHeaderPresenter instance,
      ChatMessagesContract.Model chatMessagesModel) {
    instance.chatMessagesModel = chatMessagesModel;
  }

  public static void injectNavigator(ChatHeaderPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectResourceProvider(ChatHeaderPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectActivityController(ChatHeaderPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectImageUtil(ChatHeaderPresenter instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  public static void injectEventRouter(ChatHeaderPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectEventFactory(ChatHeaderPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectGateHelper(ChatHeaderPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectCurrentUserRepository(ChatHeaderPresenter instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  // Sets the header model, not the messages model written by injectChatMessagesModel.
  public static void injectModel(ChatHeaderPresenter instance, ChatHeaderContract.Model model) {
    instance.model = model;
  }

  public static void injectDialogDisplayer(ChatHeaderPresenter instance,
      GenericDialogDisplayer dialogDisplayer) {
    instance.dialogDisplayer = dialogDisplayer;
  }

  public static void injectPaymentSharedUserPrefs(ChatHeaderPresenter instance,
      PaymentSharedUserPrefs paymentSharedUserPrefs) {
    instance.paymentSharedUserPrefs = paymentSharedUserPrefs;
  }
}
