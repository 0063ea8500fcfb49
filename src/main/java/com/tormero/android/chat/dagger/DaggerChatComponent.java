/*
 * Builds the chat screen's object graph with Dagger and fills the fields of chat activities,
 * adapters, presenters, a messages displayer, a meetup presenter and a photo message service.
 * Builder collects the modules and the ApplicationComponent, creates defaults for four optional
 * modules, and calls the private constructor, which runs initialize() once to assign every
 * provider field. Screen-level objects sit behind DoubleCheck providers, so one component builds
 * each of them once on first use and hands the same instance to every target it injects. App-wide
 * objects are requested from the ApplicationComponent on every use and null-checked. Most inject
 * overloads forward to a private helper that calls the generated MembersInjector setters in a
 * fixed order.
 */
package com.tormero.android.chat.dagger;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.autos.AutoServiceModule;
import com.tormero.android.chat.activities.ChatActivity;
import com.tormero.android.chat.activities.ChatActivity_MembersInjector;
import com.tormero.android.chat.adapter.ChatAdapter;
import com.tormero.android.chat.adapter.ChatAdapter_MembersInjector;
import com.tormero.android.chat.adapter.ChatSuggestedMessagesAdapter;
import com.tormero.android.chat.adapter.ChatSuggestedMessagesAdapter_MembersInjector;
import com.tormero.android.chat.adapter.MeetupLocationViewHolder;
import com.tormero.android.chat.footer.ChatFooterPresenter;
import com.tormero.android.chat.footer.ChatFooterPresenter_MembersInjector;
import com.tormero.android.chat.header.ChatHeaderContract;
import com.tormero.android.chat.header.ChatHeaderContract_ChatHeaderModule_ProvideModelFactory;
import com.tormero.android.chat.header.ChatHeaderPresenter;
import com.tormero.android.chat.header.ChatHeaderPresenter_MembersInjector;
import com.tormero.android.chat.messages.ChatMessagesContract;
import com.tormero.android.chat.messages.ChatMessagesDisplayer;
import com.tormero.android.chat.messages.ChatMessagesDisplayer_MembersInjector;
import com.tormero.android.chat.messages.ChatMessagesModel;
import com.tormero.android.chat.messages.ChatMessagesModel_Module_ProvideChatMessagesModelFactory;
import com.tormero.android.chat.messages.ChatMessagesPresenter;
import com.tormero.android.chat.messages.ChatMessagesPresenter_MembersInjector;
import com.tormero.android.chat.messages.autos.AutosPresenter;
import com.tormero.android.chat.messages.autos.AutosPresenter_MembersInjector;
import com.tormero.android.chat.messages.autos.ChatCarBuyerProfileContract;
import com.tormero.android.chat.messages.autos.ChatCarBuyerProfileModel;
import com.tormero.android.chat.messages.autos.ChatCarBuyerProfileModel_Module_ProvideChatCarBuyerProfileModelFactory;
import com.tormero.android.chat.services.PhotoMessageService;
import com.tormero.android.chat.services.PhotoMessageService_MembersInjector;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ActionPathControllerFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ActivityControllerFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_BaseTormeRoActivityFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_FeedbackHelperProviderFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_NavigatorFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ServiceControllerFactory;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.item.data.ClickToCallModel_Module_ProvideClickToCallModelFactory;
import com.tormero.android.item.service.ClickToCallService;
import com.tormero.android.item.service.ClickToCallService_Module_ProvideClickToCallServiceFactory;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.locationv2.AutosGeofenceController;
import com.tormero.android.locationv2.AutosGeofenceController_Module_GetAutosGeofenceControllerFactory;
import com.tormero.android.meetup.MeetupPresenter;
import com.tormero.android.meetup.MeetupPresenter_MembersInjector;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.AutosService;
import com.tormero.android.network.ChatService;
import com.tormero.android.network.MessagingService;
import com.tormero.android.network.ShippingService;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.utils.PaymentModel;
import com.tormero.android.payments.utils.PaymentModel_Module_ProvidePaymentModelFactory;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ServerTimeHelper;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each instance owns its own DoubleCheck caches, so every target injected from one component sees
 * the same activity, controllers, navigator and models. A second component, even one built from
 * the same Builder, builds a second set of all of them.
 */
public final class DaggerChatComponent implements ChatComponent {
  /**
   * Cached. On first get() the activity module builds it from the activity controller, navigator,
   * attribution provider and current user repository. Only ChatMessagesPresenter receives it.
   */
  private Provider<ActionPathController> actionPathControllerProvider;

  /**
   * Cached and read by nearly every injector. The base activity, adapters and presenters all get
   * one shared controller. Later factories take this provider as an argument, so it must be
   * assigned before them.
   */
  private Provider<ActivityController> activityControllerProvider;

  /**
   * Pass-through. Each get() asks the ApplicationComponent again. Only the LocationProvider
   * factory consumes it.
   */
  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  /**
   * Pass-through to ApplicationComponent.attributionProvider(). It feeds both the navigator and
   * the action path controller factories.
   */
  private Provider<AttributionProvider> attributionProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  /**
   * Pass-through. Several factories use this wrapper, while the injectors call
   * exposeCurrentUserRepo() on the component directly. Both paths reach the same component method.
   */
  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  private Provider<EventRouter> eventRouterProvider;

  /**
   * Pass-through for the location services API. It is used only to build locationProvider.
   */
  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  /**
   * Cached and built from the activity, the activity-scoped objects factory and the fused location
   * API. The first injection of ChatActivity triggers its construction.
   */
  private Provider<LocationProvider> locationProvider;

  /**
   * Cached. Built from Picasso by the activity module. The base activity, ChatActivity's own field
   * and four presenters all receive this one displayer.
   */
  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private Provider<Picasso> picassoProvider;

  /**
   * Pass-through for the Retrofit instance that the click-to-call service is created from.
   */
  private Provider<Retrofit> exposeServiceRestAdapterProvider;

  /**
   * Cached so that the click-to-call model and anything else built from it share one service
   * created from Retrofit.
   */
  private Provider<ClickToCallService> provideClickToCallServiceProvider;

  private Provider<MessagingService> messagingServiceProvider;

  private Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Cached. Injected into ChatActivity, ChatAdapter and three presenters, so they all observe the
   * same click-to-call state.
   */
  private Provider<ClickToCallModel> provideClickToCallModelProvider;

  /**
   * Cached. It is passed into the chat messages model, which is how that model reaches the
   * activity's service layer.
   */
  private Provider<ServiceController> serviceControllerProvider;

  private Provider<ChatService> newChatServiceProvider;

  private Provider<ShippingService> exposeShippingServiceProvider;

  private Provider<ServerTimeHelper> serverTimeHelperProvider;

  private Provider<UserUtilProvider> userUtilProvider;

  /**
   * Cached. It is the central shared state of the screen: the activity, both adapters and four
   * presenters receive the same instance.
   */
  private Provider<ChatMessagesContract.Model> provideChatMessagesModelProvider;

  /**
   * Cached activity supplied by the activity module. Every activity-scoped factory below reads it,
   * so this provider decides which activity the whole graph is bound to.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<PaymentService> paymentServiceProvider;

  /**
   * Cached. Built from the payment service and network utils, and injected only into
   * ChatFooterPresenter.
   */
  private Provider<PaymentModel> providePaymentModelProvider;

  private Provider<AutosService> autosMicroServiceProvider;

  /**
   * Cached. Built from the autos service, and injected only into AutosPresenter.
   */
  private Provider<ChatCarBuyerProfileContract.Model> provideChatCarBuyerProfileModelProvider;

  /**
   * Cached. Built from the activity, and injected only into AutosPresenter.
   */
  private Provider<AutosGeofenceController> getAutosGeofenceControllerProvider;

  /**
   * Kept as a field because the header model has no cached provider. getChatHeaderModel() passes
   * this module to the factory on every call.
   */
  private final ChatHeaderContract.ChatHeaderModule chatHeaderModule;

  /**
   * The injectors call this directly for app-wide values, wrapping each result in a null check. A
   * null return throws NullPointerException, and injection stops part-way with the earlier fields
   * already set.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Only Builder.build() calls this, after it has verified the required modules and filled in the
   * defaults. No argument reaches here as null.
   */
  private DaggerChatComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ChatHeaderContract.ChatHeaderModule chatHeaderModuleParam,
      ChatMessagesModel.Module moduleParam,
      ClickToCallModel.Module moduleParam2,
      ClickToCallService.Module moduleParam3,
      ChatCarBuyerProfileModel.Module moduleParam4,
      PaymentModel.Module moduleParam5,
      AutosGeofenceController.Module moduleParam6,
      ApplicationComponent applicationComponentParam) {
    // Both fields must be set here because initialize() stores only providers. The injectors and
    // getChatHeaderModel() read these two objects directly later on.
    this.applicationComponent = applicationComponentParam;
    this.chatHeaderModule = chatHeaderModuleParam;
    // Runs once per component, so every DoubleCheck provider is created once. Each provider's
    // cached value therefore lives exactly as long as this component.
    initialize(
        baseTormeRoActivityModuleParam,
        chatHeaderModuleParam,
        moduleParam,
        moduleParam2,
        moduleParam3,
        moduleParam4,
        moduleParam5,
        moduleParam6,
        applicationComponentParam);
  }

  /**
   * The only public way to create a component. Set the required modules on the returned Builder,
   * then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * There is no caching: each call fetches userRelationService() and networkUtils() afresh and
   * asks the module for a model. ChatActivity and ChatHeaderPresenter trigger separate calls, so
   * whether they hold the same model depends entirely on the module's provideModel.
   */
  private ChatHeaderContract.Model getChatHeaderModel() {
    return ChatHeaderContract_ChatHeaderModule_ProvideModelFactory.provideModel(
        chatHeaderModule,
        Preconditions.checkNotNull(
            applicationComponent.userRelationService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.networkUtils(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ChatHeaderContract.ChatHeaderModule chatHeaderModuleParam,
      final ChatMessagesModel.Module moduleParam,
      final ClickToCallModel.Module moduleParam2,
      final ClickToCallService.Module moduleParam3,
      final ChatCarBuyerProfileModel.Module moduleParam4,
      final PaymentModel.Module moduleParam5,
      final AutosGeofenceController.Module moduleParam6,
      final ApplicationComponent applicationComponentParam) {

    // This assignment must stay first. Most factories below receive BaseTormeRoActivityProvider as
    // an argument and capture the field's value when they are created. If this line moved lower,
    // those factories would capture null and fail on their first get().
    this.BaseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                baseTormeRoActivityModuleParam));
    // Takes BaseTormeRoActivityProvider, which is already assigned above. DoubleCheck makes the
    // first get() build the controller and every later get() return that same object.
    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // Must be assigned before the chat messages model factory further down, because that factory
    // captures this field's current value as an argument.
    this.serviceControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ServiceControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // These four pass-through wrappers are created before the navigator factory because it
    // captures them. Moving them below it would hand the navigator factory null providers.
    this.eventRouterProvider =
        new com_tormero_android_dagger_ApplicationComponent_eventRouter(applicationComponentParam);
    this.unseenNotificationManagerProvider =
        new com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(
            applicationComponentParam);
    this.attributionProvider =
        new com_tormero_android_dagger_ApplicationComponent_attributionProvider(
            applicationComponentParam);
    this.exposeCurrentUserRepoProvider =
        new com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(
            applicationComponentParam);
    // Needs activityControllerProvider and the four wrappers above it. The cached navigator is
    // then shared by ChatActivity, four presenters and the action path controller.
    this.navigatorProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_NavigatorFactory.create(
                baseTormeRoActivityModuleParam,
                activityControllerProvider,
                eventRouterProvider,
                unseenNotificationManagerProvider,
                attributionProvider,
                exposeCurrentUserRepoProvider));
    // Built from the activity on first use and cached. Only the base activity injection reads it.
    this.feedbackHelperProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // The two wrappers here must exist before LocationProvider_Factory.create captures them on the
    // next statement.
    this.activityScopedObjectsFactoryProvider =
        new com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(
            applicationComponentParam);
    this.fusedLocationProviderApiProvider =
        new com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(
            applicationComponentParam);
    // LocationProvider is built through its own factory from three providers rather than a module
    // method. DoubleCheck keeps a single instance per component.
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                BaseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));
    // Assigned before genericDialogDisplayerProvider, whose factory captures it.
    this.picassoProvider =
        new com_tormero_android_dagger_ApplicationComponent_picasso(applicationComponentParam);
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                baseTormeRoActivityModuleParam, picassoProvider));
    // Must precede the click-to-call service factory, which captures this provider.
    this.exposeServiceRestAdapterProvider =
        new com_tormero_android_dagger_ApplicationComponent_exposeServiceRestAdapter(
            applicationComponentParam);
    // Wraps the module's service creation from Retrofit in DoubleCheck. The service is made at
    // most once per component, when the click-to-call model first needs it.
    this.provideClickToCallServiceProvider =
        DoubleCheck.provider(
            ClickToCallService_Module_ProvideClickToCallServiceFactory.create(
                moduleParam3, exposeServiceRestAdapterProvider));
    // A single networkUtils wrapper is shared by three factories: click-to-call model, chat
    // messages model and payment model. It must be assigned before all three.
    this.networkUtilsProvider =
        new com_tormero_android_dagger_ApplicationComponent_networkUtils(applicationComponentParam);
    this.messagingServiceProvider =
        new com_tormero_android_dagger_ApplicationComponent_messagingService(
            applicationComponentParam);
    // Depends on the cached click-to-call service and the network utils and messaging service
    // wrappers. All three are assigned earlier in this method.
    this.provideClickToCallModelProvider =
        DoubleCheck.provider(
            ClickToCallModel_Module_ProvideClickToCallModelFactory.create(
                moduleParam2,
                provideClickToCallServiceProvider,
                networkUtilsProvider,
                messagingServiceProvider));
    // These four wrappers, together with networkUtils, exposeCurrentUserRepo and
    // serviceController, supply the seven dependencies of the chat messages model below. They must
    // all be set first.
    this.newChatServiceProvider =
        new com_tormero_android_dagger_ApplicationComponent_newChatService(
            applicationComponentParam);
    this.exposeShippingServiceProvider =
        new com_tormero_android_dagger_ApplicationComponent_exposeShippingService(
            applicationComponentParam);
    this.serverTimeHelperProvider =
        new com_tormero_android_dagger_ApplicationComponent_serverTimeHelper(
            applicationComponentParam);
    this.userUtilProvider =
        new com_tormero_android_dagger_ApplicationComponent_userUtilProvider(
            applicationComponentParam);
    // DoubleCheck is what lets the screen share one model. For example, when injectChatActivity
    // runs and then injectChatAdapter runs, the first get() builds the model from its seven
    // providers and the second get() returns that same object, so both see the same messages.
    this.provideChatMessagesModelProvider =
        DoubleCheck.provider(
            ChatMessagesModel_Module_ProvideChatMessagesModelFactory.create(
                moduleParam,
                newChatServiceProvider,
                exposeShippingServiceProvider,
                networkUtilsProvider,
                exposeCurrentUserRepoProvider,
                serverTimeHelperProvider,
                serviceControllerProvider,
                userUtilProvider));
    this.actionPathControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActionPathControllerFactory.create(
                baseTormeRoActivityModuleParam,
                activityControllerProvider,
                navigatorProvider,
                attributionProvider,
                exposeCurrentUserRepoProvider));
    // Must be assigned before the payment model factory on the next statement captures it.
    this.paymentServiceProvider =
        new com_tormero_android_dagger_ApplicationComponent_paymentService(
            applicationComponentParam);
    this.providePaymentModelProvider =
        DoubleCheck.provider(
            PaymentModel_Module_ProvidePaymentModelFactory.create(
                moduleParam5, paymentServiceProvider, networkUtilsProvider));
    // Assigned just before the car buyer profile model factory, its only consumer.
    this.autosMicroServiceProvider =
        new com_tormero_android_dagger_ApplicationComponent_autosMicroService(
            applicationComponentParam);
    this.provideChatCarBuyerProfileModelProvider =
        DoubleCheck.provider(
            ChatCarBuyerProfileModel_Module_ProvideChatCarBuyerProfileModelFactory.create(
                moduleParam4, autosMicroServiceProvider));
    // The geofence controller is bound to the cached activity. It is created only when
    // AutosPresenter is first injected.
    this.getAutosGeofenceControllerProvider =
        DoubleCheck.provider(
            AutosGeofenceController_Module_GetAutosGeofenceControllerFactory.create(
                moduleParam6, BaseTormeRoActivityProvider));
  }

  /**
   * The public inject overloads only forward to private helpers. The helpers return the instance,
   * but the overloads discard that value.
   */
  @Override
  public void inject(ChatActivity activity) {
    injectChatActivity(activity);
  }

  @Override
  public void inject(ChatAdapter adapter) {
    injectChatAdapter(adapter);
  }

  @Override
  public void inject(ChatSuggestedMessagesAdapter adapter) {
    injectChatSuggestedMessagesAdapter(adapter);
  }

  @Override
  public void inject(ChatMessagesPresenter presenter) {
    injectChatMessagesPresenter(presenter);
  }

  @Override
  public void inject(ChatFooterPresenter presenter) {
    injectChatFooterPresenter(presenter);
  }

  @Override
  public void inject(ChatHeaderPresenter presenter) {
    injectChatHeaderPresenter(presenter);
  }

  @Override
  public void inject(ChatMessagesDisplayer displayer) {
    injectChatMessagesDisplayer(displayer);
  }

  /**
   * Sets no fields on the holder and calls no provider, so injecting a MeetupLocationViewHolder
   * creates nothing in this graph.
   */
  @Override
  public void inject(MeetupLocationViewHolder holder) {}

  @Override
  public void inject(MeetupPresenter presenter) {
    injectMeetupPresenter(presenter);
  }

  @Override
  public void inject(AutosPresenter presenter) {
    injectAutosPresenter(presenter);
  }

  @Override
  public void inject(PhotoMessageService service) {
    injectPhotoMessageService(service);
  }

  /**
   * Fills BaseTormeRoActivity's fields first and ChatActivity's own fields after, through two
   * separate MembersInjector classes. Injecting the activity triggers the first get() of several
   * cached providers: the activity controller, service controller, navigator, feedback helper,
   * location provider and dialog displayer.
   */
  private ChatActivity injectChatActivity(ChatActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.applicationStatusPrefs(),
            "Cannot return null from a non-@Nullable component method"));
    // The first get() here builds the controller from the cached activity provider. Later
    // injectors in this component reuse the result.
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    // Building the navigator may in turn call the activity controller, event router, unseen
    // notification manager, attribution and current user wrappers. The controller is already
    // cached at this point.
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
        instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.geocodeUtils(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.geocoderLocationProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // If this is the first request, the LocationProvider factory is invoked now with the activity,
    // the activity-scoped objects factory and the fused location API.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    // Because the displayer is cached, this base-class field and ChatActivity's dialogDisplayer
    // field, set further down, hold the same object.
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userUtilProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.attributionProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.networkUtils(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeLocationRepo(),
            "Cannot return null from a non-@Nullable component method"));
    // ChatActivity's own fields start here, after the base class fields are filled.
    ChatActivity_MembersInjector.injectDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    // The same cached click-to-call model that ChatAdapter and the presenters receive, so state
    // changes through the activity are visible to them.
    ChatActivity_MembersInjector.injectClickToCallModel(instance, provideClickToCallModelProvider.get());
    ChatActivity_MembersInjector.injectPaymentSharedUserPrefs(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.paymentSharedUserPrefsProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // This may be the first get() of the chat messages model. It builds the model and, through
    // serviceControllerProvider, the service controller if that is not yet cached.
    ChatActivity_MembersInjector.injectChatMessagesModel(instance, provideChatMessagesModelProvider.get());
    // Gets a model from a fresh provideModel call, not from a cached provider.
    ChatActivity_MembersInjector.injectChatHeaderModel(instance, getChatHeaderModel());
    ChatActivity_MembersInjector.injectPicassoInstance(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Mixes cached screen objects (activity controller, chat messages model, click-to-call model)
   * with app-wide ones fetched and null-checked on each call.
   */
  private ChatAdapter injectChatAdapter(ChatAdapter instance) {
    ChatAdapter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    ChatAdapter_MembersInjector.injectDateUtils(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.dateUtils(),
            "Cannot return null from a non-@Nullable component method"));
    // This is the same model instance the presenters receive, which is how the adapter and the
    // presenters see one message list.
    ChatAdapter_MembersInjector.injectChatMessagesModel(instance, provideChatMessagesModelProvider.get());
    ChatAdapter_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    ChatAdapter_MembersInjector.injectClickToCallModel(instance, provideClickToCallModelProvider.get());
    ChatAdapter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    ChatAdapter_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    ChatAdapter_MembersInjector.injectPicassoInstance(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Needs only the shared chat messages model. Injecting this adapter before anything else builds
   * that model and its dependencies.
   */
  private ChatSuggestedMessagesAdapter injectChatSuggestedMessagesAdapter(
      ChatSuggestedMessagesAdapter instance) {
    ChatSuggestedMessagesAdapter_MembersInjector.injectChatMessagesModel(
        instance, provideChatMessagesModelProvider.get());
    return instance;
  }

  /**
   * This injector sets the largest number of fields in the component. Any of the app-wide calls
   * returning null throws NullPointerException and leaves the presenter partly injected.
   */
  private ChatMessagesPresenter injectChatMessagesPresenter(ChatMessagesPresenter instance) {
    ChatMessagesPresenter_MembersInjector.injectChatMessagesModel(
        instance, provideChatMessagesModelProvider.get());
    ChatMessagesPresenter_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // Cached navigator, shared with ChatActivity and the other presenters.
    ChatMessagesPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    ChatMessagesPresenter_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    ChatMessagesPresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    ChatMessagesPresenter_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    ChatMessagesPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    ChatMessagesPresenter_MembersInjector.injectUriUtil(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.uriUtils(),
            "Cannot return null from a non-@Nullable component method"));
    // On the first call this builds the action path controller, which reuses the already cached
    // activity controller and navigator.
    ChatMessagesPresenter_MembersInjector.injectActionPathController(instance, actionPathControllerProvider.get());
    // The same dialog displayer instance used by ChatActivity and the other presenters.
    ChatMessagesPresenter_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    ChatMessagesPresenter_MembersInjector.injectPaymentSharedUserPrefs(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.paymentSharedUserPrefsProvider(),
            "Cannot return null from a non-@Nullable component method"));
    ChatMessagesPresenter_MembersInjector.injectClickToCallModel(instance, provideClickToCallModelProvider.get());
    // App-wide value, fetched from ApplicationComponent and null-checked on each injection.
    ChatMessagesPresenter_MembersInjector.injectAblyProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.ablyProvider(),
            "Cannot return null from a non-@Nullable component method"));
    ChatMessagesPresenter_MembersInjector.injectNotificationPrefs(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.notificationPrefs(),
            "Cannot return null from a non-@Nullable component method"));
    ChatMessagesPresenter_MembersInjector.injectGlobalUserVisibleState(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.globalUserVisibleState(),
            "Cannot return null from a non-@Nullable component method"));
    ChatMessagesPresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // Sets the push notification presenter field from ApplicationComponent.presenter().
    ChatMessagesPresenter_MembersInjector.injectPushNotificationPresenter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.presenter(),
            "Cannot return null from a non-@Nullable component method"));
    ChatMessagesPresenter_MembersInjector.injectNonUIBus(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeNonUIBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Alongside the shared chat and click-to-call models, this is the only target given the cached
   * payment model.
   */
  private ChatFooterPresenter injectChatFooterPresenter(ChatFooterPresenter instance) {
    ChatFooterPresenter_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    ChatFooterPresenter_MembersInjector.injectChatMessagesModel(instance, provideChatMessagesModelProvider.get());
    ChatFooterPresenter_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // Cached click-to-call model, so the footer shares its state with the messages presenter and
    // the adapter.
    ChatFooterPresenter_MembersInjector.injectClickToCallModel(instance, provideClickToCallModelProvider.get());
    ChatFooterPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    ChatFooterPresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    ChatFooterPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    // Both the payment helper and the payment shared preferences come from the application
    // component, while the payment model comes from the component-level cache.
    ChatFooterPresenter_MembersInjector.injectPaymentHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.paymentHelperProvider(),
            "Cannot return null from a non-@Nullable component method"));
    ChatFooterPresenter_MembersInjector.injectPaymentSharedUserPrefs(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.paymentSharedUserPrefsProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // First use builds the payment model from the payment service and network utils wrappers.
    // Later injections in this component reuse it.
    ChatFooterPresenter_MembersInjector.injectPaymentModel(instance, providePaymentModelProvider.get());
    ChatFooterPresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    ChatFooterPresenter_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    ChatFooterPresenter_MembersInjector.injectDateUtils(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.dateUtils(),
            "Cannot return null from a non-@Nullable component method"));
    ChatFooterPresenter_MembersInjector.injectUserUtilProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userUtilProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives the shared chat messages model and a header model produced by its own
   * getChatHeaderModel() call.
   */
  private ChatHeaderPresenter injectChatHeaderPresenter(ChatHeaderPresenter instance) {
    ChatHeaderPresenter_MembersInjector.injectChatMessagesModel(instance, provideChatMessagesModelProvider.get());
    ChatHeaderPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    ChatHeaderPresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    ChatHeaderPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    ChatHeaderPresenter_MembersInjector.injectImageUtil(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.imageUtil(),
            "Cannot return null from a non-@Nullable component method"));
    ChatHeaderPresenter_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    ChatHeaderPresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    ChatHeaderPresenter_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    ChatHeaderPresenter_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    // This is a separate provideModel invocation from the one made while injecting ChatActivity.
    ChatHeaderPresenter_MembersInjector.injectModel(instance, getChatHeaderModel());
    ChatHeaderPresenter_MembersInjector.injectDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    ChatHeaderPresenter_MembersInjector.injectPaymentSharedUserPrefs(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.paymentSharedUserPrefsProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gets the cached activity, the same instance that the controllers, location provider and
   * geofence controller were built around.
   */
  private ChatMessagesDisplayer injectChatMessagesDisplayer(ChatMessagesDisplayer instance) {
    ChatMessagesDisplayer_MembersInjector.injectActivity(instance, BaseTormeRoActivityProvider.get());
    return instance;
  }

  /**
   * Uses the cached navigator, activity controller and dialog displayer, plus the meetup service
   * fetched fresh from the application component.
   */
  private MeetupPresenter injectMeetupPresenter(MeetupPresenter instance) {
    MeetupPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    MeetupPresenter_MembersInjector.injectMeetupService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeMeetupService(),
            "Cannot return null from a non-@Nullable component method"));
    MeetupPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    MeetupPresenter_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    MeetupPresenter_MembersInjector.injectDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    MeetupPresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Draws on all three autos-related sources: the shared chat and click-to-call models, the car
   * buyer profile model and the geofence controller.
   */
  private AutosPresenter injectAutosPresenter(AutosPresenter instance) {
    AutosPresenter_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    AutosPresenter_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    AutosPresenter_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    AutosPresenter_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    AutosPresenter_MembersInjector.injectChatMessagesModel(instance, provideChatMessagesModelProvider.get());
    // On the first call this builds the car buyer profile model from the autos service wrapper. It
    // is cached for later injections.
    AutosPresenter_MembersInjector.injectChatCarBuyerProfileModel(
        instance, provideChatCarBuyerProfileModelProvider.get());
    AutosPresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AutosPresenter_MembersInjector.injectClickToCallModel(instance, provideClickToCallModelProvider.get());
    AutosPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    // On the first call this builds the geofence controller from the cached activity.
    AutosPresenter_MembersInjector.injectAutosGeofenceController(
        instance, getAutosGeofenceControllerProvider.get());
    AutosPresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses only app-wide objects, so injecting this service calls no activity-level provider and
   * never builds the activity or its controllers.
   */
  private PhotoMessageService injectPhotoMessageService(PhotoMessageService instance) {
    PhotoMessageService_MembersInjector.injectPhotosServiceWrapper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.photosServiceWrapper(),
            "Cannot return null from a non-@Nullable component method"));
    PhotoMessageService_MembersInjector.injectPhotosService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.photoService(),
            "Cannot return null from a non-@Nullable component method"));
    // Fetched directly from the component rather than through newChatServiceProvider. Both routes
    // call the same component method.
    PhotoMessageService_MembersInjector.injectChatService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.newChatService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapts ApplicationComponent.eventRouter() to the Provider interface without caching. Each
   * get() calls the component again, and a null result throws NullPointerException with the
   * message shown.
   */
  private static final class com_tormero_android_dagger_ApplicationComponent_eventRouter
      implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_eventRouter(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions.checkNotNull(
          applicationComponent.eventRouter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern: every get() calls unseenNotificationManager() and null-checks the result. It is
   * consumed only by the navigator factory.
   */
  private static final class com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager
      implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.unseenNotificationManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A pass-through Provider for attributionProvider(). Any caching depends on the application
   * component.
   */
  private static final class com_tormero_android_dagger_ApplicationComponent_attributionProvider
      implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_attributionProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.attributionProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A pass-through Provider for exposeCurrentUserRepo(). It is used by the navigator, action path
   * and chat messages model factories.
   */
  private static final class com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo
      implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrentUserRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.exposeCurrentUserRepo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through Provider. It is called only when the location provider is first built.
   */
  private static final class com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory
      implements Provider<ActivityScopedObjectsFactory> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityScopedObjectsFactory get() {
      return Preconditions.checkNotNull(
          applicationComponent.activityScopedObjectsFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through Provider for the fused location API. It is called only when the location provider
   * is first built.
   */
  private static final class com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi
      implements Provider<FusedLocationProviderApi> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FusedLocationProviderApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.fusedLocationProviderApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through Provider for Picasso. It is called only when the dialog displayer is first built.
   */
  private static final class com_tormero_android_dagger_ApplicationComponent_picasso
      implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_picasso(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          applicationComponent.picasso(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through Provider for Retrofit. It is called only when the click-to-call service is first
   * built.
   */
  private static final class com_tormero_android_dagger_ApplicationComponent_exposeServiceRestAdapter
      implements Provider<Retrofit> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_exposeServiceRestAdapter(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          applicationComponent.exposeServiceRestAdapter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through Provider for networkUtils(). Each of the three dependent factories calls it when
   * it builds its own object.
   */
  private static final class com_tormero_android_dagger_ApplicationComponent_networkUtils
      implements Provider<NetworkUtils> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_networkUtils(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NetworkUtils get() {
      return Preconditions.checkNotNull(
          applicationComponent.networkUtils(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through Provider for the messaging service used by the click-to-call model.
   */
  private static final class com_tormero_android_dagger_ApplicationComponent_messagingService
      implements Provider<MessagingService> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_messagingService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MessagingService get() {
      return Preconditions.checkNotNull(
          applicationComponent.messagingService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through Provider for newChatService(). It is used by the chat messages model factory.
   */
  private static final class com_tormero_android_dagger_ApplicationComponent_newChatService
      implements Provider<ChatService> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_newChatService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChatService get() {
      return Preconditions.checkNotNull(
          applicationComponent.newChatService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through Provider for the shipping service. It is used by the chat messages model factory.
   */
  private static final class com_tormero_android_dagger_ApplicationComponent_exposeShippingService
      implements Provider<ShippingService> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_exposeShippingService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ShippingService get() {
      return Preconditions.checkNotNull(
          applicationComponent.exposeShippingService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through Provider for the server time helper. It is used by the chat messages model
   * factory.
   */
  private static final class com_tormero_android_dagger_ApplicationComponent_serverTimeHelper
      implements Provider<ServerTimeHelper> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_serverTimeHelper(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ServerTimeHelper get() {
      return Preconditions.checkNotNull(
          applicationComponent.serverTimeHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through Provider for the user util provider. It is used by the chat messages model
   * factory.
   */
  private static final class com_tormero_android_dagger_ApplicationComponent_userUtilProvider
      implements Provider<UserUtilProvider> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_userUtilProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserUtilProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.userUtilProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through Provider for the payment service. It is used only by the payment model factory.
   */
  private static final class com_tormero_android_dagger_ApplicationComponent_paymentService
      implements Provider<PaymentService> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_paymentService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PaymentService get() {
      return Preconditions.checkNotNull(
          applicationComponent.paymentService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through Provider for the autos service. It is used only by the car buyer profile model
   * factory.
   */
  private static final class com_tormero_android_dagger_ApplicationComponent_autosMicroService
      implements Provider<AutosService> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_autosMicroService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AutosService get() {
      return Preconditions.checkNotNull(
          applicationComponent.autosMicroService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A builder for {@link ChatComponent}.
   */
  public static final class Builder {
    /**
     * Every field stays null until its setter runs. build() then either rejects a null or replaces
     * it with a default module.
     */
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ChatHeaderContract.ChatHeaderModule chatHeaderModule;

    private ChatMessagesModel.Module chatMessagesModelModule;

    private ClickToCallModel.Module clickToCallModelModule;

    private ClickToCallService.Module clickToCallServiceModule;

    private ChatCarBuyerProfileModel.Module chatCarBuyerProfileModelModule;

    private PaymentModel.Module paymentModelModule;

    private AutosGeofenceController.Module autosGeofenceControllerModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private, so instances come only from DaggerChatComponent.builder().
     */
    private Builder() {}

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder autoServiceModule(AutoServiceModule autoServiceModule) {
      // The argument is discarded, but a null argument still throws NullPointerException.
      Preconditions.checkNotNull(autoServiceModule);
      return this;
    }

    /**
     * Each setter rejects null at once, overwrites any earlier value, and returns this so calls
     * can be chained.
     */
    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder chatHeaderModule(ChatHeaderContract.ChatHeaderModule chatHeaderModule) {
      this.chatHeaderModule = Preconditions.checkNotNull(chatHeaderModule);
      return this;
    }

    /**
     * The six module overloads are chosen by the argument's static type. A bare null literal
     * therefore matches none uniquely and does not compile.
     */
    public Builder module(ChatMessagesModel.Module module) {
      this.chatMessagesModelModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(ClickToCallModel.Module module) {
      this.clickToCallModelModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(ClickToCallService.Module module) {
      this.clickToCallServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(ChatCarBuyerProfileModel.Module module) {
      this.chatCarBuyerProfileModelModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(PaymentModel.Module module) {
      this.paymentModelModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(AutosGeofenceController.Module module) {
      this.autosGeofenceControllerModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Required. Every pass-through provider and direct lookup in the component goes through this
     * object.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks run in the order written, and defaults are stored back into the builder's fields. For
     * example, if paymentModelModule is missing, the click-to-call model, click-to-call service
     * and car buyer profile defaults are already assigned before the IllegalStateException is
     * thrown.
     */
    public ChatComponent build() {
      Preconditions.checkBuilderRequirement(
          baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      // A missing header or chat messages module fails here with IllegalStateException before any
      // default is created.
      Preconditions.checkBuilderRequirement(chatHeaderModule, ChatHeaderContract.ChatHeaderModule.class);
      Preconditions.checkBuilderRequirement(chatMessagesModelModule, ChatMessagesModel.Module.class);
      // Optional modules are created with their no-argument constructors. A module set explicitly
      // earlier is kept as it is.
      if (clickToCallModelModule == null) {
        this.clickToCallModelModule = new ClickToCallModel.Module();
      }
      if (clickToCallServiceModule == null) {
        this.clickToCallServiceModule = new ClickToCallService.Module();
      }
      if (chatCarBuyerProfileModelModule == null) {
        this.chatCarBuyerProfileModelModule = new ChatCarBuyerProfileModel.Module();
      }
      // The payment module has no default and must be set by the caller.
      Preconditions.checkBuilderRequirement(paymentModelModule, PaymentModel.Module.class);
      if (autosGeofenceControllerModule == null) {
        this.autosGeofenceControllerModule = new AutosGeofenceController.Module();
      }
      // Checked last, so a missing application component is reported only after all module checks
      // pass.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each call creates a new component with fresh caches. Calling build() twice on one builder
      // passes the same module objects to both components.
      return new DaggerChatComponent(
          baseTormeRoActivityModule,
          chatHeaderModule,
          chatMessagesModelModule,
          clickToCallModelModule,
          clickToCallServiceModule,
          chatCarBuyerProfileModelModule,
          paymentModelModule,
          autosGeofenceControllerModule,
          applicationComponent);
    }
  }
}
