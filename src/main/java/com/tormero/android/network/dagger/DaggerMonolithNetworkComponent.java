/*
 * Builds and holds the object graph for network-facing code. The Builder collects optional module
 * objects and a required ApplicationComponent, build() fills in defaults, and the constructor
 * hands everything to initialize(). initialize() wires Provider objects in dependency order: Gson,
 * base URLs, header and interceptor setup and JWT authentication first, then OkHttp clients and
 * Retrofit adapters, then the feature service interfaces built on those adapters. Most of these
 * providers are wrapped in DoubleCheck, so each one yields a single shared instance for the life
 * of this component. The accessor methods either return those cached instances or forward to the
 * ApplicationComponent with a non-null check, and inject(TormeRoApplication) fills the
 * application's fields with lazy handles.
 */
package com.tormero.android.network.dagger;

import com.apollographql.apollo.ApolloClient;
import com.facebook.CallbackManager;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.Gson;
import com.tormero.android.ads.util.FeedbackHelper;
import com.tormero.android.ads.util.FeedbackHelper_Module_FeedbackHelperFactory;
import com.tormero.android.application.AppForeground;
import com.tormero.android.application.GlobalUserVisibleState;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.application.TormeRoApplication_MembersInjector;
import com.tormero.android.attestation.DeviceAttestor;
import com.tormero.android.attestation.DeviceIntegrityProvider;
import com.tormero.android.attestation.google.GoogleDeviceAttestor;
import com.tormero.android.attestation.google.GoogleDeviceAttestor_Module_ProvideVerificationServiceFactory;
import com.tormero.android.attestation.google.GoogleDeviceAttestor_Module_ProvidesDeviceAttestorFactory;
import com.tormero.android.billing.IABDataProvider;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.billing.IABHelper_IABHelperModule_GetIABDataProviderFactory;
import com.tormero.android.billing.IABHelper_IABHelperModule_GetIABHelperFactory;
import com.tormero.android.billing.IABHelper_IABHelperModule_GetIABPrefsFactory;
import com.tormero.android.billing.IABPrefs;
import com.tormero.android.boards.BoardModel;
import com.tormero.android.boards.dagger.BoardModule;
import com.tormero.android.boards.dagger.BoardModule_BoardModelFactory;
import com.tormero.android.boards.service.BoardsService;
import com.tormero.android.boards.service.BoardsService_Module_ProvideBoardServiceFactory;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.dagger.ActivityScopedObjectsFactory_Module_ActivityScopedObjectsFactoryFactory;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dashboard.ChatService_Module_ProvideChatServiceFactory;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.events.UIMetricsProfiler;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.item.service.ItemService_Module_ProvideItemServiceFactory;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper_Module_ItemPromoGlobalHelperFactory;
import com.tormero.android.itempromo.network.ItemPromoService;
import com.tormero.android.itempromo.network.ItemPromoService_Module_ItemPromoServiceFactory;
import com.tormero.android.job.TormeRoJobFactory;
import com.tormero.android.loaders.ServerStatusLoader;
import com.tormero.android.location.FusedLocationProviderApiModule;
import com.tormero.android.location.FusedLocationProviderApiModule_FusedLocationProviderApiModuleFactory;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.GeocoderLocationProvider_GeocoderLocationProviderModule_GeocoderLocationProviderFactory;
import com.tormero.android.meetup.service.MeetupService;
import com.tormero.android.meetup.service.MeetupService_Module_ProvideMeetupServiceFactory;
import com.tormero.android.meetup.spot.MeetupSpotHelper;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.myoffers.services.ItemViewMyOffersService_Module_ProvideItemViewMyOffersServiceFactory;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.ApiMetricsProfiler_Module_ProvideProfilerFactory;
import com.tormero.android.network.ArchiveService;
import com.tormero.android.network.ArchiveService_Module_ProvideArchiveServiceFactory;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.AuthService;
import com.tormero.android.network.AuthService_Module_ProvideAuthServiceFactory;
import com.tormero.android.network.AutoService;
import com.tormero.android.network.AutoService_Module_ProvideAutoServiceFactory;
import com.tormero.android.network.AutosService;
import com.tormero.android.network.AutosService_Module_ProvideAutoServiceFactory;
import com.tormero.android.network.CategoryService;
import com.tormero.android.network.CategoryService_Module_ProvideCategoryServiceFactory;
import com.tormero.android.network.ChatService;
import com.tormero.android.network.ChatService_Module_ChatServiceFactory;
import com.tormero.android.network.GoogleMapsService;
import com.tormero.android.network.GoogleMapsService_Module_GoogleMapsServiceFactory;
import com.tormero.android.network.HeaderHelper;
import com.tormero.android.network.HeaderHelper_Factory;
import com.tormero.android.network.ItemViewService;
import com.tormero.android.network.ItemViewService_Module_ProvideItemViewServiceFactory;
import com.tormero.android.network.LazyServiceContainer;
import com.tormero.android.network.MessagingService;
import com.tormero.android.network.MessagingService_Module_MessagingServiceFactory;
import com.tormero.android.network.MyArchivedOffersService;
import com.tormero.android.network.MyArchivedOffersService_Module_ProvideMyArchivedOffersServiceFactory;
import com.tormero.android.network.OfferService;
import com.tormero.android.network.OfferService_Module_ProvideSearchServiceFactory;
import com.tormero.android.network.PhotosService;
import com.tormero.android.network.PhotosServiceWrapper;
import com.tormero.android.network.PhotosServiceWrapper_Module_ProvidePhotosServiceWrapperFactory;
import com.tormero.android.network.PhotosService_Module_ProvidePhotosServiceFactory;
import com.tormero.android.network.PostflowService;
import com.tormero.android.network.PostflowService_Module_ProvidePostflowServiceFactory;
import com.tormero.android.network.RatingService;
import com.tormero.android.network.RatingService_Module_ProvideRatingServiceFactory;
import com.tormero.android.network.SearchItemListsService;
import com.tormero.android.network.SearchItemListsService_Module_ProvideSearchItemListsServiceFactory;
import com.tormero.android.network.ShippingService;
import com.tormero.android.network.ShippingService_Module_ProvideShippingServiceFactory;
import com.tormero.android.network.ToSService;
import com.tormero.android.network.ToSService_Module_ProvideToSServiceFactory;
import com.tormero.android.network.UserRelationService;
import com.tormero.android.network.UserRelationService_Module_UserRelationServiceFactory;
import com.tormero.android.network.UserRelationService_Module_UserRelationServiceSlowFactory;
import com.tormero.android.network.UserService;
import com.tormero.android.network.UserService_Module_ProvideUserServiceFactory;
import com.tormero.android.network.UserVanityService;
import com.tormero.android.network.UserVanityService_Module_ProvideUserVanityServiceFactory;
import com.tormero.android.network.auth.JWTAuthenticator;
import com.tormero.android.network.auth.JwtAuthenticationModule;
import com.tormero.android.network.auth.JwtAuthenticationModule_ProvidesJwtAuthenticatorFactory;
import com.tormero.android.network.auth.JwtAuthenticationModule_ProvidesJwtRefresherFactory;
import com.tormero.android.network.auth.JwtRefresher;
import com.tormero.android.payments.dagger.PaymentMethodsModule;
import com.tormero.android.payments.dagger.PaymentMethodsModule_ProvidePaymentsClientFactory;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.network.PaymentService_Module_ProvidePaymentServiceFactory;
import com.tormero.android.payments.network.PtpPaymentsService;
import com.tormero.android.payments.network.PtpPaymentsService_Module_ProvidePtpPaymentsServiceFactory;
import com.tormero.android.payments.processors.StripeWrapper;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.performancedashboard.service.ItemPerformanceService;
import com.tormero.android.performancedashboard.service.ItemPerformanceService_Module_ProvideItemPerformanceServiceFactory;
import com.tormero.android.postflow.model.PostingModel;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.providers.LocationManagerProvider;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.search.dagger.QueryModelModule;
import com.tormero.android.search.dagger.QueryModelModule_QueryModelFactory;
import com.tormero.android.search.dagger.QueryModelModule_TypeAheadServiceFactory;
import com.tormero.android.search.query.QueryContract;
import com.tormero.android.search.query.network.AutoCompleteService;
import com.tormero.android.search.service.SearchService;
import com.tormero.android.search.service.SearchService_Module_ProvideSearchServiceFactory;
import com.tormero.android.service.SystemService;
import com.tormero.android.service.SystemService_Module_ProvideSystemServiceFactory;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.streams.AblyProvider;
import com.tormero.android.streams.AblyProvider_AblyProviderModule_AblyProviderFactory;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.tracker.EventTrackerWrapper;
import com.tormero.android.truyou.service.TruYouService;
import com.tormero.android.truyou.service.TruYouService_Module_ProvideTruYouServiceFactory;
import com.tormero.android.uri.UriUtil;
import com.tormero.android.user.settings.NotificationsService;
import com.tormero.android.user.settings.NotificationsService_Module_ProvideNotificationsServiceFactory;
import com.tormero.android.utils.AndroidIdHelper;
import com.tormero.android.utils.AndroidIdHelper_Factory;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.DeveloperUtilWrapper;
import com.tormero.android.utils.DeviceDataHelper;
import com.tormero.android.utils.FBEventHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.IntentUtil;
import com.tormero.android.utils.NetworkConnectivityHelper;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.SearchKeyHelper;
import com.tormero.android.utils.SearchKeyHelper_SearchKeyHelperModule_SearchKeyHelperFactory;
import com.tormero.android.utils.ServerTimeHelper;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;
import com.dalrevo.android.utils.NotificationPrefs;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;
import com.dalrevo.android.utils.ServerDataPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.dalrevo.android.utils.SystemMessagePrefs;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements MonolithNetworkComponent by mixing two kinds of binding: objects it builds and caches
 * itself (HTTP clients, Retrofit adapters, services) and objects it only forwards from the
 * ApplicationComponent. Instances come only from Builder.build(), because the constructor is
 * private.
 */
public final class DaggerMonolithNetworkComponent implements MonolithNetworkComponent {
  /**
   * Parent graph and source of every binding this component does not build itself. The forwarding
   * accessors and the Component*Provider adapters read from it at call time, so a value is fetched
   * from here on each request rather than copied once at build time.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Kept as a field, unlike every other module, because notificationsService() calls the module's
   * provide method directly on each request instead of going through a cached provider field.
   */
  private final NotificationsService.Module notificationsServiceModule;

  /**
   * Filled by an adapter that asks applicationComponent.eventRouter() on every get(). The
   * profiler, the JWT authenticator and the IAB helper all receive it, and the application gets a
   * lazy handle to it.
   */
  private Provider<EventRouter> eventRouterProvider;

  private Provider<TormeRoApplication> appProvider;

  /**
   * A single Gson cached by DoubleCheck. It is passed to every Retrofit adapter built here, to the
   * header helper, the application interceptors, the IAB prefs and the Ably provider, so a change
   * to its configuration reaches all of them at once.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Typed as CurrentUserRepository and filled from applicationComponent.exposeCurrentUserRepo().
   * It is the user-state input for the profiler, the JWT refresher and authenticator, the header
   * helper, the feedback helper and the optional user-agent interceptor.
   */
  private Provider<CurrentUserRepository> sharedUserPrefsProvider;

  /**
   * Read from the application component on each get(). Within this component only the JWT
   * refresher receives it; the refresher is not given the auth service provider.
   */
  private Provider<LazyServiceContainer> lazyServiceContainerProvider;

  private Provider<UserUtilProvider> userUtilProvider;

  private Provider<GateHelper> gateHelperProvider;

  private Provider<ServerTimeHelper> serverTimeHelperProvider;

  private Provider<NetworkUtils> networkUtilsProvider;

  /**
   * The profiler instance cached by DoubleCheck. The JWT refresher, the application interceptor
   * list and the Ably provider all depend on it, and exposeProfiler() returns the same object.
   */
  private Provider<ApiMetricsProfiler> provideProfilerProvider;

  /**
   * One refresher shared by the JWT authenticator and by jwtRefresher(), so both see the same
   * refresh state.
   */
  private Provider<JwtRefresher> providesJwtRefresherProvider;

  private Provider<ServerDataPrefs> serverDataPrefsProvider;

  /**
   * Not wrapped in DoubleCheck, so nothing in this component keeps a single AndroidIdHelper. The
   * header helper draws from it directly, while the lazy handle injected into the application
   * caches its own value after the first get().
   */
  private Provider<AndroidIdHelper> androidIdHelperProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<LocationRepository> exposeLocationRepoProvider;

  /**
   * Also left unwrapped, so each consumer that calls get() is served by the factory anew. It feeds
   * the JWT authenticator, all three request interceptors and the feedback helper.
   */
  private Provider<HeaderHelper> headerHelperProvider;

  /**
   * Base URL for the service adapter, the slow ad-header adapter and the attestation adapter. The
   * JWT authenticator also receives it, and exposeServiceEndpoint() returns it.
   */
  private Provider<HttpUrl> provideServiceEndpointProvider;

  /**
   * The other base URL, used by the standard, slow and legacy chat adapters. The authenticator
   * receives this one too, so it knows both hosts.
   */
  private Provider<HttpUrl> provideEndpointProvider;

  /**
   * One JWT authenticator attached to every authenticated Retrofit adapter and to the Apollo
   * client. The status JSON adapter is the only adapter built here without it.
   */
  private Provider<JWTAuthenticator> providesJwtAuthenticatorProvider;

  /**
   * Header interceptor that needs the header helper and gate helper. It goes into the same set of
   * adapters as the JWT authenticator, and exposeRequestInterceptor() returns this instance.
   */
  private Provider<Interceptor> provideRequestInterceptorWithAuthHeaderProvider;

  /**
   * Network-level interceptor list built from the interceptor module alone. It is shared by the
   * standard, slow, fast and Google Maps clients.
   */
  private Provider<List<Interceptor>> provideNetworkInterceptorsProvider;

  /**
   * Application-level interceptor list, built from the profiler, the server time helper, the gate
   * helper and Gson. It is shared by the four OkHttp clients and also by the photos wrapper.
   */
  private Provider<List<Interceptor>> provideApplicationInterceptorsProvider;

  /**
   * Default OkHttp client. The service, standard, GraphQL, status JSON and attestation paths, plus
   * the feedback helper, all run on it.
   */
  private Provider<OkHttpClient> provideStandardClientProvider;

  /**
   * Retrofit adapter on the service endpoint with the standard client. Most service interfaces
   * built below use it, including auth, chat, boards, meetup, shipping and item view.
   */
  private Provider<Retrofit> provideServiceRestAdapterProvider;

  /**
   * The auth service, built before the Ably provider because the Ably factory takes it as an
   * input.
   */
  private Provider<AuthService> provideAuthServiceProvider;

  private Provider<GlobalUserVisibleState> stateManagerProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AblyProvider> ablyProvider;

  /**
   * One IABPrefs instance backs both the IAB data provider and exposeIABPrefs().
   */
  private Provider<IABPrefs> getIABPrefsProvider;

  private Provider<IABDataProvider> getIABDataProvider;

  /**
   * Built on the service adapter. It must be assigned before the IAB helper, which receives this
   * provider.
   */
  private Provider<ItemPromoService> itemPromoServiceProvider;

  private Provider<ResourceProvider> stringResourceProvider;

  private Provider<EngineeringEventTracker> engineeringEventTrackerProvider;

  private Provider<IABHelper> getIABHelperProvider;

  private Provider<AppForeground> appForegroundProvider;

  private Provider<TormeRoJobFactory> tormeRoJobFactoryProvider;

  private Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider;

  /**
   * Feedback helper that takes the standard OkHttp client directly rather than a Retrofit adapter.
   */
  private Provider<FeedbackHelper> feedbackHelperProvider;

  private Provider<PaymentsClient> providePaymentsClientProvider;

  /**
   * Retrofit adapter on the plain endpoint with the standard client. It serves payment, user,
   * category, item, photos, rating, archive, ToS and other services.
   */
  private Provider<Retrofit> provideStandardRestAdapterProvider;

  private Provider<PaymentService> providePaymentServiceProvider;

  private Provider<ShippingService> provideShippingServiceProvider;

  private Provider<UserService> provideUserServiceProvider;

  /**
   * Slow OkHttp client, built from the same two interceptor lists as the standard client. It backs
   * the slow adapter and the slow ad-header adapter.
   */
  private Provider<OkHttpClient> provideSlowClientProvider;

  /**
   * Fast OkHttp client. In this component only exposeFastClient() reads it.
   */
  private Provider<OkHttpClient> provideFastClientProvider;

  private Provider<HttpUrl> provideGraphQLEndpointProvider;

  /**
   * Apollo GraphQL client. It is consumed by the board model and returned by exposeApolloClient().
   */
  private Provider<ApolloClient> provideGraphQLClientProvider;

  private Provider<Retrofit> provideSlowRestAdapterProvider;

  /**
   * Interceptor used only by the slow ad-header adapter, in addition to the auth header
   * interceptor.
   */
  private Provider<Interceptor> provideRequestInterceptorWithOptionalHttpUserAgentProvider;

  /**
   * Slow adapter on the service endpoint that carries the optional user-agent interceptor. The
   * search service, the type-ahead service and the notifications service are built on it.
   */
  private Provider<Retrofit> provideSlowRestAdapterWithAdHeadersProvider;

  private Provider<SearchItemListsService> provideSearchItemListsServiceProvider;

  private Provider<SearchService> provideSearchServiceProvider;

  private Provider<CategoryService> provideCategoryServiceProvider;

  /**
   * Holds the OfferService, built on the slow adapter; exposeOfferService() returns it.
   */
  private Provider<OfferService> provideSearchServiceProvider2;

  /**
   * Adapter built without an OkHttp client argument. Only the messaging service uses it.
   */
  private Provider<Retrofit> provideLegacyChatRestAdapterProvider;

  private Provider<MessagingService> messagingServiceProvider;

  private Provider<ChatService> chatServiceProvider;

  /**
   * The dashboard ChatService, a separate type from the network ChatService field above. Both are
   * built on the service adapter.
   */
  private Provider<com.tormero.android.dashboard.ChatService> provideChatServiceProvider;

  /**
   * Two bindings share the UserRelationService type: this one uses the slow adapter, and the next
   * one uses the standard adapter.
   */
  private Provider<UserRelationService> userRelationServiceSlowProvider;

  private Provider<UserRelationService> userRelationServiceProvider;

  private Provider<PtpPaymentsService> providePtpPaymentsServiceProvider;

  private Provider<AutoService> provideAutoServiceProvider;

  /**
   * AutosService, built on the service adapter, while AutoService above uses the standard adapter.
   * autosMicroService() returns this one.
   */
  private Provider<AutosService> provideAutoServiceProvider2;

  private Provider<UserVanityService> provideUserVanityServiceProvider;

  private Provider<ItemService> provideItemServiceProvider;

  private Provider<ItemViewMyOffersService> provideItemViewMyOffersServiceProvider;

  private Provider<ItemViewService> provideItemViewServiceProvider;

  /**
   * Interceptor list consumed only by the photos wrapper.
   */
  private Provider<List<Interceptor>> provideS3InterceptorsProvider;

  private Provider<PhotosService> providePhotosServiceProvider;

  /**
   * Photos wrapper built from the application and two interceptor lists, with no Retrofit adapter
   * from this component.
   */
  private Provider<PhotosServiceWrapper> providePhotosServiceWrapperProvider;

  private Provider<PostflowService> providePostflowServiceProvider;

  private Provider<RatingService> provideRatingServiceProvider;

  private Provider<TruYouService> provideTruYouServiceProvider;

  private Provider<ArchiveService> provideArchiveServiceProvider;

  private Provider<MyArchivedOffersService> provideMyArchivedOffersServiceProvider;

  private Provider<BoardsService> provideBoardServiceProvider;

  private Provider<MeetupService> provideMeetupServiceProvider;

  /**
   * Header interceptor without the auth header. It is used by the status JSON adapter and,
   * together with the auth interceptor, by the attestation adapter.
   */
  private Provider<Interceptor> provideRequestInterceptorWithOutAuthHeaderProvider;

  /**
   * The only adapter here with no JWT authenticator and no auth interceptor. The system service
   * runs on it.
   */
  private Provider<Retrofit> provideStatusJsonRestAdapterProvider;

  private Provider<SystemService> provideSystemServiceProvider;

  private Provider<ToSService> provideToSServiceProvider;

  /**
   * Built from its module alone, with no other providers as inputs.
   */
  private Provider<ItemPromoGlobalHelper> ItemPromoGlobalHelperProvider;

  private Provider<GeocodeUtils> geocodeUtilsProvider;

  private Provider<OkHttpClient> provideGoogleMapsClientProvider;

  /**
   * Google Maps adapter on its own client, with no base URL provider passed. The maps service is
   * built on it.
   */
  private Provider<Retrofit> provideGoogleMapsClientAdapterProvider;

  private Provider<GoogleMapsService> googleMapsServiceProvider;

  private Provider<GeocoderLocationProvider> geocoderLocationProvider;

  /**
   * Adapter for device attestation, receiving both header interceptors, the gate helper and the
   * JWT authenticator.
   */
  private Provider<Retrofit> provideAttestationRestAdatperProvider;

  /**
   * Verification service built on the attestation adapter. Its only consumer here is the device
   * attestor provider.
   */
  private Provider provideVerificationServiceProvider;

  private Provider<DeviceAttestor> providesDeviceAttestorProvider;

  private Provider<ItemPerformanceService> provideItemPerformanceServiceProvider;

  /**
   * Built from its module with no other inputs, like the fused location, search key and item promo
   * global helper bindings.
   */
  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiModuleProvider;

  private Provider<EventFactory> eventFactoryProvider;

  private Provider<AutoCompleteService> typeAheadServiceProvider;

  private Provider<QueryContract.Model> queryModelProvider;

  private Provider<SearchKeyHelper> searchKeyHelperProvider;

  /**
   * Board model combining the board service, network utils and the Apollo client.
   */
  private Provider<BoardModel> boardModelProvider;

  /**
   * Only applicationComponent and the notifications module are stored as fields. Every other
   * module is passed straight on to initialize(), where it is used to create provider factories
   * and is not kept.
   */
  private DaggerMonolithNetworkComponent(
      AuthService.Module authServiceModule, AblyProvider.AblyProviderModule ablyProviderModule,
      CategoryService.Module categoryServiceModule, ShippingService.Module shippingServiceModule,
      ItemService.Module itemServiceModule, RatingService.Module ratingServiceModule,
      BoardsService.Module boardsServiceModule, MessagingService.Module messagingServiceModule,
      ChatService.Module chatServiceModule,
      com.tormero.android.dashboard.ChatService.Module kotlinChatServiceModule, BoardModule boardModule,
      OfferService.Module offerServiceModule, PaymentService.Module paymentServiceModule,
      RequestInterceptorModule requestInterceptorModule, InterceptorModule interceptorModule,
      ApiMetricsProfiler.Module apiMetricsProfilerModule, RestAdapterModule restAdapterModule,
      SearchItemListsService.Module searchItemListsServiceModule,
      SearchService.Module searchServiceModule, UserRelationService.Module userRelationServiceModule,
      UserService.Module userServiceModule, UserVanityService.Module userVanityServiceModule,
      PhotosService.Module photosServiceModule,
      PhotosServiceWrapper.Module photosServiceWrapperModule,
      PostflowService.Module postflowServiceModule, IABHelper.IABHelperModule iABHelperModule,
      ItemPromoGlobalHelper.Module itemPromoGlobalHelperModule, TruYouService.Module truYouServiceModule,
      MyArchivedOffersService.Module myArchivedOffersServiceModule,
      ArchiveService.Module archiveServiceModule, MeetupService.Module meetupServiceModule,
      AutoService.Module autoServiceModule, AutosService.Module autosServiceModule,
      NotificationsService.Module notificationsServiceModule, SystemService.Module systemServiceModule,
      ItemViewMyOffersService.Module itemViewMyOffersServiceModule,
      ItemViewService.Module itemViewServiceModule, ItemPromoService.Module itemPromoServiceModule,
      GoogleMapsService.Module googleMapsServiceModule,
      GeocoderLocationProvider.GeocoderLocationProviderModule geocoderLocationProviderModule,
      ToSService.Module toSServiceModule,
      GoogleDeviceAttestor.Module googleDeviceAttestorModule,
      ItemPerformanceService.Module itemPerformanceServiceModule,
      ActivityScopedObjectsFactory.Module activityScopedObjectsFactoryModule,
      FusedLocationProviderApiModule fusedLocationProviderApiModule,
      JwtAuthenticationModule jwtAuthenticationModule, FeedbackHelper.Module feedbackHelperModule,
      PtpPaymentsService.Module ptpPaymentsServiceModule,
      SearchKeyHelper.SearchKeyHelperModule searchKeyHelperModule, QueryModelModule queryModelModule,
      PaymentMethodsModule paymentMethodsModule, ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
    this.notificationsServiceModule = notificationsServiceModule;
    // initialize() receives the same ApplicationComponent as a parameter, so the provider adapters
    // it builds hold the same reference as the field.
    initialize(authServiceModule, ablyProviderModule, categoryServiceModule,
        shippingServiceModule, itemServiceModule, ratingServiceModule, boardsServiceModule,
        messagingServiceModule, chatServiceModule, kotlinChatServiceModule, boardModule,
        offerServiceModule, paymentServiceModule, requestInterceptorModule, interceptorModule,
        apiMetricsProfilerModule, restAdapterModule, searchItemListsServiceModule,
        searchServiceModule, userRelationServiceModule, userServiceModule,
        userVanityServiceModule, photosServiceModule, photosServiceWrapperModule,
        postflowServiceModule, iABHelperModule, itemPromoGlobalHelperModule,
        truYouServiceModule, myArchivedOffersServiceModule, archiveServiceModule,
        meetupServiceModule, autoServiceModule, autosServiceModule, notificationsServiceModule,
        systemServiceModule, itemViewMyOffersServiceModule, itemViewServiceModule,
        itemPromoServiceModule, googleMapsServiceModule, geocoderLocationProviderModule,
        toSServiceModule, googleDeviceAttestorModule, itemPerformanceServiceModule,
        activityScopedObjectsFactoryModule, fusedLocationProviderApiModule,
        jwtAuthenticationModule, feedbackHelperModule, ptpPaymentsServiceModule,
        searchKeyHelperModule, queryModelModule, paymentMethodsModule, applicationComponent);
  }

  /**
   * Entry point for building this component. Every module setter is optional, but build() throws
   * if applicationComponent(...) was never called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order here is a rule. Each factory receives the current value of the provider
   * fields passed to it, so a provider must be assigned before any statement that passes it on.
   * For example, moving provideProfilerProvider below providesJwtRefresherProvider would hand the
   * refresher factory a null provider. DoubleCheck.provider makes the first get() build the object
   * and every later get() return that same instance; unwrapped providers build or fetch on each
   * get().
   */
  private void initialize(final AuthService.Module authServiceModule,
      final AblyProvider.AblyProviderModule ablyProviderModule,
      final CategoryService.Module categoryServiceModule,
      final ShippingService.Module shippingServiceModule,
      final ItemService.Module itemServiceModule, final RatingService.Module ratingServiceModule,
      final BoardsService.Module boardsServiceModule,
      final MessagingService.Module messagingServiceModule,
      final ChatService.Module chatServiceModule,
      final com.tormero.android.dashboard.ChatService.Module kotlinChatServiceModule,
      final BoardModule boardModule, final OfferService.Module offerServiceModule,
      final PaymentService.Module paymentServiceModule,
      final RequestInterceptorModule requestInterceptorModule,
      final InterceptorModule interceptorModule,
      final ApiMetricsProfiler.Module apiMetricsProfilerModule,
      final RestAdapterModule restAdapterModule,
      final SearchItemListsService.Module searchItemListsServiceModule,
      final SearchService.Module searchServiceModule,
      final UserRelationService.Module userRelationServiceModule,
      final UserService.Module userServiceModule,
      final UserVanityService.Module userVanityServiceModule,
      final PhotosService.Module photosServiceModule,
      final PhotosServiceWrapper.Module photosServiceWrapperModule,
      final PostflowService.Module postflowServiceModule,
      final IABHelper.IABHelperModule iABHelperModule,
      final ItemPromoGlobalHelper.Module itemPromoGlobalHelperModule,
      final TruYouService.Module truYouServiceModule,
      final MyArchivedOffersService.Module myArchivedOffersServiceModule,
      final ArchiveService.Module archiveServiceModule,
      final MeetupService.Module meetupServiceModule, final AutoService.Module autoServiceModule,
      final AutosService.Module autosServiceModule,
      final NotificationsService.Module notificationsServiceModule,
      final SystemService.Module systemServiceModule,
      final ItemViewMyOffersService.Module itemViewMyOffersServiceModule,
      final ItemViewService.Module itemViewServiceModule,
      final ItemPromoService.Module itemPromoServiceModule,
      final GoogleMapsService.Module googleMapsServiceModule,
      final GeocoderLocationProvider.GeocoderLocationProviderModule geocoderLocationProviderModule,
      final ToSService.Module toSServiceModule,
      final GoogleDeviceAttestor.Module googleDeviceAttestorModule,
      final ItemPerformanceService.Module itemPerformanceServiceModule,
      final ActivityScopedObjectsFactory.Module activityScopedObjectsFactoryModule,
      final FusedLocationProviderApiModule fusedLocationProviderApiModule,
      final JwtAuthenticationModule jwtAuthenticationModule,
      final FeedbackHelper.Module feedbackHelperModule,
      final PtpPaymentsService.Module ptpPaymentsServiceModule,
      final SearchKeyHelper.SearchKeyHelperModule searchKeyHelperModule,
      final QueryModelModule queryModelModule, final PaymentMethodsModule paymentMethodsModule,
      final ApplicationComponent applicationComponent) {
    // The adapter providers only store the component reference. Nothing is fetched from the
    // application component until some get() runs, so constructing this component does not touch
    // those objects.
    this.eventRouterProvider = new ComponentEventRouterProvider(applicationComponent);
    this.eventFactoryProvider = new ComponentEventFactoryProvider(applicationComponent);
    this.appProvider = new ComponentAppProvider(applicationComponent);
    // Gson is cached early because the header helper, the interceptors and every adapter take it
    // as an input.
    this.provideGsonProvider = DoubleCheck.provider(
        RestAdapterModule_ProvideGsonFactory.create(restAdapterModule));
    // The current-user repository adapter must exist before the profiler, refresher, header helper
    // and authenticator factories below, all of which receive it.
    this.sharedUserPrefsProvider = new ComponentSharedUserPrefsProvider(applicationComponent);
    this.lazyServiceContainerProvider = new ComponentLazyServiceContainerProvider(
        applicationComponent);
    this.userUtilProvider = new ComponentUserUtilProviderProvider(applicationComponent);
    this.gateHelperProvider = new ComponentGateHelperProvider(applicationComponent);
    this.serverTimeHelperProvider = new ComponentServerTimeHelperProvider(applicationComponent);
    this.networkUtilsProvider = new ComponentNetworkUtilsProvider(applicationComponent);
    // All four of the profiler's inputs (event router, network utils, current-user repository,
    // server time) are assigned just above, which is why it comes before the refresher and the
    // interceptor list.
    this.provideProfilerProvider = DoubleCheck.provider(
        ApiMetricsProfiler_Module_ProvideProfilerFactory.create(apiMetricsProfilerModule,
            eventRouterProvider, networkUtilsProvider, sharedUserPrefsProvider,
            serverTimeHelperProvider));
    // The refresher depends on the profiler assigned just before it; the authenticator, assigned
    // further down, in turn depends on the refresher.
    this.providesJwtRefresherProvider = DoubleCheck.provider(
        JwtAuthenticationModule_ProvidesJwtRefresherFactory.create(jwtAuthenticationModule,
            sharedUserPrefsProvider, lazyServiceContainerProvider, userUtilProvider,
            gateHelperProvider, serverTimeHelperProvider, provideProfilerProvider));
    this.serverDataPrefsProvider = new ComponentServerDataPrefsProvider(applicationComponent);
    // Built from the application provider only, and not cached here.
    this.androidIdHelperProvider = AndroidIdHelper_Factory.create(appProvider);
    this.attributionProvider = new ComponentAttributionProviderProvider(applicationComponent);
    this.exposeLocationRepoProvider = new ComponentExposeLocationRepoProvider(applicationComponent);
    // The header helper pulls eight inputs: user state, server data prefs, device id, attribution,
    // application, Gson, gate helper and location repository. All of them must already be assigned
    // at this point.
    this.headerHelperProvider = HeaderHelper_Factory.create(sharedUserPrefsProvider,
        serverDataPrefsProvider, androidIdHelperProvider, attributionProvider, appProvider,
        provideGsonProvider, gateHelperProvider, exposeLocationRepoProvider);
    // The base URL comes from the rest adapter module with no inputs, and DoubleCheck keeps the
    // first value it returns for the life of this component.
    this.provideServiceEndpointProvider = DoubleCheck.provider(
        RestAdapterModule_ProvideServiceEndpointFactory.create(restAdapterModule));
    // The second base URL is cached the same way. Adapters choose between the two by which
    // provider they are given.
    this.provideEndpointProvider = DoubleCheck.provider(
        RestAdapterModule_ProvideEndpointFactory.create(restAdapterModule));
    // The authenticator needs the refresher, the header helper and both base URLs. It is assigned
    // only after all of them, and before any adapter that uses it.
    this.providesJwtAuthenticatorProvider = DoubleCheck.provider(
        JwtAuthenticationModule_ProvidesJwtAuthenticatorFactory.create(jwtAuthenticationModule,
            providesJwtRefresherProvider, userUtilProvider, eventRouterProvider,
            sharedUserPrefsProvider, headerHelperProvider, provideServiceEndpointProvider,
            provideEndpointProvider));
    // The auth header interceptor combines the header helper with the gate helper, and is cached
    // once for every adapter that receives it.
    this.provideRequestInterceptorWithAuthHeaderProvider = DoubleCheck.provider(
        RequestInterceptorModule_ProvideRequestInterceptorWithAuthHeaderFactory.create(
            requestInterceptorModule, headerHelperProvider, gateHelperProvider));
    // The network interceptor list is built from the interceptor module alone. The module's
    // default instance was constructed in build() from the application.
    this.provideNetworkInterceptorsProvider = DoubleCheck.provider(
        InterceptorModule_ProvideNetworkInterceptorsFactory.create(interceptorModule));
    // The application interceptor list needs the profiler, the server time helper, the gate helper
    // and Gson, and is cached as one shared list.
    this.provideApplicationInterceptorsProvider = DoubleCheck.provider(
        InterceptorModule_ProvideApplicationInterceptorsFactory.create(interceptorModule,
            provideProfilerProvider, serverTimeHelperProvider, gateHelperProvider,
            provideGsonProvider));
    // The standard client is built from both interceptor lists, so those two must be assigned
    // first.
    this.provideStandardClientProvider = DoubleCheck.provider(
        RestAdapterModule_ProvideStandardClientFactory.create(restAdapterModule,
            provideNetworkInterceptorsProvider, provideApplicationInterceptorsProvider));
    // This adapter combines Gson, the authenticator, the auth header interceptor, the service
    // endpoint and the standard client. For example, the auth service built next sends its calls
    // to the service endpoint through the standard client with JWT authentication.
    this.provideServiceRestAdapterProvider = DoubleCheck.provider(
        RestAdapterModule_ProvideServiceRestAdapterFactory.create(restAdapterModule,
            provideGsonProvider, providesJwtAuthenticatorProvider,
            provideRequestInterceptorWithAuthHeaderProvider, provideServiceEndpointProvider,
            provideStandardClientProvider));
    // The auth service is built on the service adapter. It must be assigned before the Ably
    // provider below, which takes it as an input.
    this.provideAuthServiceProvider = DoubleCheck.provider(
        AuthService_Module_ProvideAuthServiceFactory.create(authServiceModule,
            provideServiceRestAdapterProvider));
    // The state manager and unseen-count adapters are placed here because the Ably factory below
    // is their first consumer.
    this.stateManagerProvider = new ComponentStateManagerProvider(applicationComponent);
    this.unseenNotificationManagerProvider = new ComponentUnseenNotificationManagerProvider(
        applicationComponent);
    // The Ably provider combines the application, the auth service, Gson, the state manager, the
    // unseen-count manager, server time and the profiler, and is cached as one instance.
    this.ablyProvider = DoubleCheck.provider(
        AblyProvider_AblyProviderModule_AblyProviderFactory.create(ablyProviderModule, appProvider,
            provideAuthServiceProvider, provideGsonProvider, stateManagerProvider,
            unseenNotificationManagerProvider, serverTimeHelperProvider, provideProfilerProvider));
    // Prefs, then the data provider that reads them. The helper below takes the application's
    // IAB repository instead.
    this.getIABPrefsProvider = DoubleCheck.provider(
        IABHelper_IABHelperModule_GetIABPrefsFactory.create(iABHelperModule, appProvider,
            provideGsonProvider));
    // The data provider reads the cached IABPrefs, so both always refer to the same prefs object.
    this.getIABDataProvider = DoubleCheck.provider(
        IABHelper_IABHelperModule_GetIABDataProviderFactory.create(iABHelperModule,
            getIABPrefsProvider));
    // The promo service is built on the service adapter and is needed by the IAB helper assigned
    // shortly after.
    this.itemPromoServiceProvider = DoubleCheck.provider(
        ItemPromoService_Module_ItemPromoServiceFactory.create(itemPromoServiceModule,
            provideServiceRestAdapterProvider));
    // The resource provider adapter serves the IAB helper, the device attestor and the
    // application's lazy resource field.
    this.stringResourceProvider = new ComponentStringResourceProviderProvider(applicationComponent);
    // The engineering tracker adapter is read only by the IAB helper factory.
    this.engineeringEventTrackerProvider = new ComponentEngineeringEventTrackerProvider(
        applicationComponent);
    // Needs the promo service, resource provider and tracker wrapper above. The
    // application receives it lazily.
    this.getIABHelperProvider = DoubleCheck.provider(
        IABHelper_IABHelperModule_GetIABHelperFactory.create(iABHelperModule, appProvider,
            applicationComponent::iabRepo, itemPromoServiceProvider, gateHelperProvider,
            stringResourceProvider, eventRouterProvider, engineeringEventTrackerProvider,
            userUtilProvider));
    // This adapter and the next two are consumed only by injectTormeRoApplication; no factory in
    // this component uses them.
    this.appForegroundProvider = new ComponentAppForegroundProvider(applicationComponent);
    this.tormeRoJobFactoryProvider = new ComponentTormeRoJobFactoryProvider(applicationComponent);
    this.globalSubscriptionHelperProvider = new ComponentGlobalSubscriptionHelperProvider(
        applicationComponent);
    // The feedback helper takes the standard OkHttp client, user state, the header helper and the
    // application.
    this.feedbackHelperProvider = DoubleCheck.provider(
        FeedbackHelper_Module_FeedbackHelperFactory.create(feedbackHelperModule,
            provideStandardClientProvider, sharedUserPrefsProvider, headerHelperProvider,
            appProvider));
    // The Google Pay PaymentsClient is built from the application only and cached.
    this.providePaymentsClientProvider = DoubleCheck.provider(
        PaymentMethodsModule_ProvidePaymentsClientFactory.create(paymentMethodsModule, appProvider));
    // Same inputs as the service adapter except the base URL, which here is the plain endpoint
    // provider.
    this.provideStandardRestAdapterProvider = DoubleCheck.provider(
        RestAdapterModule_ProvideStandardRestAdapterFactory.create(restAdapterModule,
            provideGsonProvider, providesJwtAuthenticatorProvider,
            provideRequestInterceptorWithAuthHeaderProvider, provideEndpointProvider,
            provideStandardClientProvider));
    // Payments are built on the standard adapter, while shipping below is on the service adapter.
    // Both are also injected lazily into the application.
    this.providePaymentServiceProvider = DoubleCheck.provider(
        PaymentService_Module_ProvidePaymentServiceFactory.create(paymentServiceModule,
            provideStandardRestAdapterProvider));
    this.provideShippingServiceProvider = DoubleCheck.provider(
        ShippingService_Module_ProvideShippingServiceFactory.create(shippingServiceModule,
            provideServiceRestAdapterProvider));
    // The user service is built on the standard adapter and is also one of the application's lazy
    // fields.
    this.provideUserServiceProvider = DoubleCheck.provider(
        UserService_Module_ProvideUserServiceFactory.create(userServiceModule,
            provideStandardRestAdapterProvider));
    // The slow and fast clients take the same two interceptor lists as the standard client. How
    // their timeouts or other settings differ is set by the rest adapter module.
    this.provideSlowClientProvider = DoubleCheck.provider(
        RestAdapterModule_ProvideSlowClientFactory.create(restAdapterModule,
            provideNetworkInterceptorsProvider, provideApplicationInterceptorsProvider));
    this.provideFastClientProvider = DoubleCheck.provider(
        RestAdapterModule_ProvideFastClientFactory.create(restAdapterModule,
            provideNetworkInterceptorsProvider, provideApplicationInterceptorsProvider));
    // The GraphQL endpoint is a third base URL, used only by the Apollo client.
    this.provideGraphQLEndpointProvider = DoubleCheck.provider(
        RestAdapterModule_ProvideGraphQLEndpointFactory.create(restAdapterModule));
    // The Apollo client reuses the JWT authenticator, the auth interceptor and the standard OkHttp
    // client, but takes no Gson.
    this.provideGraphQLClientProvider = DoubleCheck.provider(
        RestAdapterModule_ProvideGraphQLClientFactory.create(restAdapterModule,
            providesJwtAuthenticatorProvider, provideRequestInterceptorWithAuthHeaderProvider,
            provideGraphQLEndpointProvider, provideStandardClientProvider));
    // Like the standard adapter but on the slow client: same endpoint, authenticator and auth
    // interceptor.
    this.provideSlowRestAdapterProvider = DoubleCheck.provider(
        RestAdapterModule_ProvideSlowRestAdapterFactory.create(restAdapterModule,
            provideGsonProvider, providesJwtAuthenticatorProvider,
            provideRequestInterceptorWithAuthHeaderProvider, provideEndpointProvider,
            provideSlowClientProvider));
    // The optional user-agent interceptor reads user state and the header helper.
    this.provideRequestInterceptorWithOptionalHttpUserAgentProvider = DoubleCheck.provider(
        RequestInterceptorModule_ProvideRequestInterceptorWithOptionalHttpUserAgentFactory.create(
            requestInterceptorModule, sharedUserPrefsProvider, headerHelperProvider));
    // This adapter runs two interceptors, the auth header one and the optional user-agent one, and
    // is built on the service endpoint and the slow client.
    this.provideSlowRestAdapterWithAdHeadersProvider = DoubleCheck.provider(
        RestAdapterModule_ProvideSlowRestAdapterWithAdHeadersFactory.create(restAdapterModule,
            provideGsonProvider, providesJwtAuthenticatorProvider,
            provideRequestInterceptorWithAuthHeaderProvider,
            provideRequestInterceptorWithOptionalHttpUserAgentProvider, provideServiceEndpointProvider,
            provideSlowClientProvider));
    // Search item lists use the slow adapter, while the search service below uses the slow
    // ad-header adapter.
    this.provideSearchItemListsServiceProvider = DoubleCheck.provider(
        SearchItemListsService_Module_ProvideSearchItemListsServiceFactory.create(
            searchItemListsServiceModule, provideSlowRestAdapterProvider));
    this.provideSearchServiceProvider = DoubleCheck.provider(
        SearchService_Module_ProvideSearchServiceFactory.create(searchServiceModule,
            provideSlowRestAdapterWithAdHeadersProvider));
    // Categories are served through the standard adapter.
    this.provideCategoryServiceProvider = DoubleCheck.provider(
        CategoryService_Module_ProvideCategoryServiceFactory.create(categoryServiceModule,
            provideStandardRestAdapterProvider));
    // OfferService is built on the slow adapter and stored in the field whose provider name reads
    // as a search service.
    this.provideSearchServiceProvider2 = DoubleCheck.provider(
        OfferService_Module_ProvideSearchServiceFactory.create(offerServiceModule,
            provideSlowRestAdapterProvider));
    // The legacy chat adapter receives no client provider and uses the plain endpoint with the
    // authenticator and auth interceptor.
    this.provideLegacyChatRestAdapterProvider = DoubleCheck.provider(
        RestAdapterModule_ProvideLegacyChatRestAdapterFactory.create(restAdapterModule,
            provideGsonProvider, providesJwtAuthenticatorProvider,
            provideRequestInterceptorWithAuthHeaderProvider, provideEndpointProvider));
    // Messaging is the only service built on the legacy chat adapter.
    this.messagingServiceProvider = DoubleCheck.provider(
        MessagingService_Module_MessagingServiceFactory.create(messagingServiceModule,
            provideLegacyChatRestAdapterProvider));
    // The network ChatService and, next, the dashboard ChatService are both built on the service
    // adapter from their own modules.
    this.chatServiceProvider = DoubleCheck.provider(
        ChatService_Module_ChatServiceFactory.create(chatServiceModule,
            provideServiceRestAdapterProvider));
    this.provideChatServiceProvider = DoubleCheck.provider(
        ChatService_Module_ProvideChatServiceFactory.create(kotlinChatServiceModule,
            provideServiceRestAdapterProvider));
    // The slow variant of the user relation service comes from the slow adapter, and the next one
    // comes from the standard adapter. Callers choose by accessor name.
    this.userRelationServiceSlowProvider = DoubleCheck.provider(
        UserRelationService_Module_UserRelationServiceSlowFactory.create(userRelationServiceModule,
            provideSlowRestAdapterProvider));
    this.userRelationServiceProvider = DoubleCheck.provider(
        UserRelationService_Module_UserRelationServiceFactory.create(userRelationServiceModule,
            provideStandardRestAdapterProvider));
    // The person-to-person payments service is built on the service adapter, unlike
    // PaymentService, which uses the standard adapter.
    this.providePtpPaymentsServiceProvider = DoubleCheck.provider(
        PtpPaymentsService_Module_ProvidePtpPaymentsServiceFactory.create(ptpPaymentsServiceModule,
            provideServiceRestAdapterProvider));
    // AutoService uses the standard adapter, and AutosService next uses the service adapter.
    this.provideAutoServiceProvider = DoubleCheck.provider(
        AutoService_Module_ProvideAutoServiceFactory.create(autoServiceModule,
            provideStandardRestAdapterProvider));
    this.provideAutoServiceProvider2 = DoubleCheck.provider(
        AutosService_Module_ProvideAutoServiceFactory.create(autosServiceModule,
            provideServiceRestAdapterProvider));
    this.provideUserVanityServiceProvider = DoubleCheck.provider(
        UserVanityService_Module_ProvideUserVanityServiceFactory.create(userVanityServiceModule,
            provideServiceRestAdapterProvider));
    // Items go through the standard adapter, while both item view services below go through the
    // service adapter.
    this.provideItemServiceProvider = DoubleCheck.provider(
        ItemService_Module_ProvideItemServiceFactory.create(itemServiceModule,
            provideStandardRestAdapterProvider));
    this.provideItemViewMyOffersServiceProvider = DoubleCheck.provider(
        ItemViewMyOffersService_Module_ProvideItemViewMyOffersServiceFactory.create(
            itemViewMyOffersServiceModule, provideServiceRestAdapterProvider));
    this.provideItemViewServiceProvider = DoubleCheck.provider(
        ItemViewService_Module_ProvideItemViewServiceFactory.create(itemViewServiceModule,
            provideServiceRestAdapterProvider));
    // PhotosService uses the standard adapter; the wrapper below builds its own stack from
    // interceptor lists.
    this.providePhotosServiceProvider = DoubleCheck.provider(
        PhotosService_Module_ProvidePhotosServiceFactory.create(photosServiceModule,
            provideStandardRestAdapterProvider));
    // The S3 interceptor list comes from the interceptor module and has exactly one consumer, the
    // photos wrapper.
    this.provideS3InterceptorsProvider = DoubleCheck.provider(
        InterceptorModule_ProvideS3InterceptorsFactory.create(interceptorModule));
    // The wrapper gets the application, the S3 interceptors and the shared application
    // interceptors, but not the network interceptor list.
    this.providePhotosServiceWrapperProvider = DoubleCheck.provider(
        PhotosServiceWrapper_Module_ProvidePhotosServiceWrapperFactory.create(
            photosServiceWrapperModule, appProvider, provideS3InterceptorsProvider,
            provideApplicationInterceptorsProvider));
    // Postflow, rating, TruYou, archive and archived offers are each cached once; postflow is on
    // the service adapter and the others are on the standard adapter.
    this.providePostflowServiceProvider = DoubleCheck.provider(
        PostflowService_Module_ProvidePostflowServiceFactory.create(postflowServiceModule,
            provideServiceRestAdapterProvider));
    this.provideRatingServiceProvider = DoubleCheck.provider(
        RatingService_Module_ProvideRatingServiceFactory.create(ratingServiceModule,
            provideStandardRestAdapterProvider));
    this.provideTruYouServiceProvider = DoubleCheck.provider(
        TruYouService_Module_ProvideTruYouServiceFactory.create(truYouServiceModule,
            provideStandardRestAdapterProvider));
    this.provideArchiveServiceProvider = DoubleCheck.provider(
        ArchiveService_Module_ProvideArchiveServiceFactory.create(archiveServiceModule,
            provideStandardRestAdapterProvider));
    this.provideMyArchivedOffersServiceProvider = DoubleCheck.provider(
        MyArchivedOffersService_Module_ProvideMyArchivedOffersServiceFactory.create(
            myArchivedOffersServiceModule, provideStandardRestAdapterProvider));
    // The board service must be assigned before the board model, which is built further down.
    this.provideBoardServiceProvider = DoubleCheck.provider(
        BoardsService_Module_ProvideBoardServiceFactory.create(boardsServiceModule,
            provideServiceRestAdapterProvider));
    this.provideMeetupServiceProvider = DoubleCheck.provider(
        MeetupService_Module_ProvideMeetupServiceFactory.create(meetupServiceModule,
            provideServiceRestAdapterProvider));
    // The header interceptor without auth depends only on the header helper.
    this.provideRequestInterceptorWithOutAuthHeaderProvider = DoubleCheck.provider(
        RequestInterceptorModule_ProvideRequestInterceptorWithOutAuthHeaderFactory.create(
            requestInterceptorModule, headerHelperProvider));
    // The status JSON adapter uses Gson, the no-auth interceptor and the standard client, with no
    // authenticator and no explicit endpoint provider.
    this.provideStatusJsonRestAdapterProvider = DoubleCheck.provider(
        RestAdapterModule_ProvideStatusJsonRestAdapterFactory.create(restAdapterModule,
            provideGsonProvider, provideRequestInterceptorWithOutAuthHeaderProvider,
            provideStandardClientProvider));
    // The system service is the only service built on the status JSON adapter.
    this.provideSystemServiceProvider = DoubleCheck.provider(
        SystemService_Module_ProvideSystemServiceFactory.create(systemServiceModule,
            provideStatusJsonRestAdapterProvider));
    // Terms of service go through the standard adapter.
    this.provideToSServiceProvider = DoubleCheck.provider(
        ToSService_Module_ProvideToSServiceFactory.create(toSServiceModule,
            provideStandardRestAdapterProvider));
    this.ItemPromoGlobalHelperProvider = DoubleCheck.provider(
        ItemPromoGlobalHelper_Module_ItemPromoGlobalHelperFactory.create(
            itemPromoGlobalHelperModule));
    // The geocode utils adapter serves the geocoder provider below, while geocodeUtils() forwards
    // to the application component directly.
    this.geocodeUtilsProvider = new ComponentGeocodeUtilsProvider(applicationComponent);
    // The Google Maps client is built from the same interceptor lists as the other clients, but is
    // cached as its own instance.
    this.provideGoogleMapsClientProvider = DoubleCheck.provider(
        RestAdapterModule_ProvideGoogleMapsClientFactory.create(restAdapterModule,
            provideNetworkInterceptorsProvider, provideApplicationInterceptorsProvider));
    // The maps adapter takes the authenticator and auth interceptor, and uses the maps client
    // instead of the standard one.
    this.provideGoogleMapsClientAdapterProvider = DoubleCheck.provider(
        RestAdapterModule_ProvideGoogleMapsClientAdapterFactory.create(restAdapterModule,
            provideGsonProvider, providesJwtAuthenticatorProvider,
            provideRequestInterceptorWithAuthHeaderProvider, provideGoogleMapsClientProvider));
    // The maps service depends only on the maps adapter.
    this.googleMapsServiceProvider = DoubleCheck.provider(
        GoogleMapsService_Module_GoogleMapsServiceFactory.create(googleMapsServiceModule,
            provideGoogleMapsClientAdapterProvider));
    // The geocoder provider combines geocode utils with the maps service, so both must be assigned
    // first.
    this.geocoderLocationProvider = DoubleCheck.provider(
        GeocoderLocationProvider_GeocoderLocationProviderModule_GeocoderLocationProviderFactory.create(
            geocoderLocationProviderModule, geocodeUtilsProvider, googleMapsServiceProvider));
    // The board model is placed here because it needs the board service and the Apollo client,
    // both assigned earlier, along with network utils.
    this.boardModelProvider = DoubleCheck.provider(
        BoardModule_BoardModelFactory.create(boardModule, provideBoardServiceProvider,
            networkUtilsProvider, provideGraphQLClientProvider));
    // The attestation adapter receives the gate helper and both header interceptors, so the
    // no-auth interceptor must be assigned before it.
    this.provideAttestationRestAdatperProvider = DoubleCheck.provider(
        RestAdapterModule_ProvideAttestationRestAdatperFactory.create(restAdapterModule,
            provideGsonProvider, gateHelperProvider, providesJwtAuthenticatorProvider,
            provideServiceEndpointProvider, provideRequestInterceptorWithOutAuthHeaderProvider,
            provideRequestInterceptorWithAuthHeaderProvider, provideStandardClientProvider));
    // The verification service is cached once on the attestation adapter.
    this.provideVerificationServiceProvider = DoubleCheck.provider(
        GoogleDeviceAttestor_Module_ProvideVerificationServiceFactory.create(
            googleDeviceAttestorModule, provideAttestationRestAdatperProvider));
    // The device attestor combines the application, the verification service, the gate helper and
    // the resource provider.
    this.providesDeviceAttestorProvider = DoubleCheck.provider(
        GoogleDeviceAttestor_Module_ProvidesDeviceAttestorFactory.create(googleDeviceAttestorModule,
            appProvider, provideVerificationServiceProvider, gateHelperProvider,
            stringResourceProvider));
    // Item performance is served through the service adapter.
    this.provideItemPerformanceServiceProvider = DoubleCheck.provider(
        ItemPerformanceService_Module_ProvideItemPerformanceServiceFactory.create(
            itemPerformanceServiceModule, provideServiceRestAdapterProvider));
    // The activity-scoped objects factory, fused location API and search key helper are built from
    // their modules alone.
    this.activityScopedObjectsFactoryProvider = DoubleCheck.provider(
        ActivityScopedObjectsFactory_Module_ActivityScopedObjectsFactoryFactory.create(
            activityScopedObjectsFactoryModule));
    this.fusedLocationProviderApiModuleProvider = DoubleCheck.provider(
        FusedLocationProviderApiModule_FusedLocationProviderApiModuleFactory.create(
            fusedLocationProviderApiModule));
    this.searchKeyHelperProvider = DoubleCheck.provider(
        SearchKeyHelper_SearchKeyHelperModule_SearchKeyHelperFactory.create(searchKeyHelperModule));
    // The type-ahead service is built on the slow ad-header adapter and must precede the query
    // model, which takes it.
    this.typeAheadServiceProvider = DoubleCheck.provider(
        QueryModelModule_TypeAheadServiceFactory.create(queryModelModule,
            provideSlowRestAdapterWithAdHeadersProvider));
    // The query model is last because it depends on the type-ahead service just above and on the
    // application.
    this.queryModelProvider = DoubleCheck.provider(
        QueryModelModule_QueryModelFactory.create(queryModelModule, appProvider,
            typeAheadServiceProvider));
  }

  /**
   * Injects by setting fields on the given application through its members injector; see
   * injectTormeRoApplication for which fields are lazy.
   */
  @Override
  public void inject(TormeRoApplication tormeRoApplication) {
    injectTormeRoApplication(tormeRoApplication);
  }

  @Override
  public void inject(ServerStatusLoader serverStatusLoader) {
    // No-op: nothing is injected into this type.
  }

  /**
   * Like every accessor backed by a DoubleCheck field, this returns the instance built on the
   * first request and the same one on every later call.
   */
  @Override
  public OkHttpClient exposeSlowClient() {
    return provideSlowClientProvider.get();
  }

  /**
   * The same cached client sits under the service, standard, GraphQL, status JSON and attestation
   * adapters, so changes to it affect all of them.
   */
  @Override
  public OkHttpClient exposeStandardClient() {
    return provideStandardClientProvider.get();
  }

  /**
   * Nothing else in this component consumes the fast client; this accessor is its only use here.
   */
  @Override
  public OkHttpClient exposeFastClient() {
    return provideFastClientProvider.get();
  }

  /**
   * Returns the plain endpoint used by the standard, slow and legacy chat adapters.
   */
  @Override
  public HttpUrl exposeEndpoint() {
    return provideEndpointProvider.get();
  }

  /**
   * Returns the service endpoint used by the service, slow ad-header and attestation adapters.
   */
  @Override
  public HttpUrl exposeServiceEndpoint() {
    return provideServiceEndpointProvider.get();
  }

  @Override
  public HttpUrl exposeGraphQLServiceEndpoint() {
    return provideGraphQLEndpointProvider.get();
  }

  /**
   * The Apollo client returned here is the one the board model was built with.
   */
  @Override
  public ApolloClient exposeApolloClient() {
    return provideGraphQLClientProvider.get();
  }

  @Override
  public ApiMetricsProfiler exposeProfiler() {
    return provideProfilerProvider.get();
  }

  /**
   * Returns the adapter that most service interfaces in this component are built on.
   */
  @Override
  public Retrofit exposeServiceRestAdapter() {
    return provideServiceRestAdapterProvider.get();
  }

  @Override
  public Gson exposeGson() {
    return provideGsonProvider.get();
  }

  /**
   * Returns the header interceptor that carries auth, not the no-auth or user-agent variant.
   */
  @Override
  public Interceptor exposeRequestInterceptor() {
    return provideRequestInterceptorWithAuthHeaderProvider.get();
  }

  @Override
  public Retrofit exposeSlowRestAdapter() {
    return provideSlowRestAdapterProvider.get();
  }

  /**
   * Returns the adapter shared by search, type-ahead and notifications.
   */
  @Override
  public Retrofit exposeSlowRestAdapterWithAdsHeaders() {
    return provideSlowRestAdapterWithAdHeadersProvider.get();
  }

  @Override
  public Retrofit exposeStandardRestAdapter() {
    return provideStandardRestAdapterProvider.get();
  }

  /**
   * Forwards to the application component. Preconditions.checkNotNull turns a null result into a
   * NullPointerException carrying the message shown, so callers never receive null.
   */
  @Override
  public Bus exposeUIBus() {
    return Preconditions.checkNotNull(applicationComponent.exposeUIBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same forwarding and null check as exposeUIBus, but for the other bus.
   */
  @Override
  public Bus exposeNonUIBus() {
    return Preconditions.checkNotNull(applicationComponent.exposeNonUIBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchItemListsService exposeSearchItemListsService() {
    return provideSearchItemListsServiceProvider.get();
  }

  @Override
  public SearchService exposeSearchService() {
    return provideSearchServiceProvider.get();
  }

  @Override
  public CategoryService exposeCategoryService() {
    return provideCategoryServiceProvider.get();
  }

  @Override
  public ShippingService exposeShippingService() {
    return provideShippingServiceProvider.get();
  }

  /**
   * Returns the OfferService held in provideSearchServiceProvider2, built on the slow adapter.
   */
  @Override
  public OfferService exposeOfferService() {
    return provideSearchServiceProvider2.get();
  }

  @Override
  public MessagingService messagingService() {
    return messagingServiceProvider.get();
  }

  @Override
  public ChatService chatService() {
    return chatServiceProvider.get();
  }

  /**
   * Returns the dashboard ChatService, a different type and instance from chatService().
   */
  @Override
  public com.tormero.android.dashboard.ChatService kotlinChatService() {
    return provideChatServiceProvider.get();
  }

  /**
   * Returns the slow-adapter instance; userRelationService() returns a separate standard-adapter
   * instance of the same type.
   */
  @Override
  public UserRelationService userRelationServiceSlow() {
    return userRelationServiceSlowProvider.get();
  }

  @Override
  public UserRelationService userRelationService() {
    return userRelationServiceProvider.get();
  }

  @Override
  public PaymentService paymentService() {
    return providePaymentServiceProvider.get();
  }

  @Override
  public PtpPaymentsService ptpPaymentsService() {
    return providePtpPaymentsServiceProvider.get();
  }

  @Override
  public AuthService authService() {
    return provideAuthServiceProvider.get();
  }

  @Override
  public AutoService autoService() {
    return provideAutoServiceProvider.get();
  }

  /**
   * Returns the AutosService built on the service adapter, not the AutoService from autoService().
   */
  @Override
  public AutosService autosMicroService() {
    return provideAutoServiceProvider2.get();
  }

  @Override
  public UserService userService() {
    return provideUserServiceProvider.get();
  }

  @Override
  public UserVanityService userVanityService() {
    return provideUserVanityServiceProvider.get();
  }

  @Override
  public ItemService itemService() {
    return provideItemServiceProvider.get();
  }

  @Override
  public AndroidIdHelper androidIdHelper() {
    // Bypasses androidIdHelperProvider and calls the factory's newInstance with the application on
    // every call. Nothing here caches the result, unlike the lazy handle injected into the
    // application.
    return AndroidIdHelper_Factory.newInstance(
        Preconditions.checkNotNull(applicationComponent.app(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public ItemViewMyOffersService itemViewMyOffersService() {
    return provideItemViewMyOffersServiceProvider.get();
  }

  @Override
  public ItemViewService itemViewService() { return provideItemViewServiceProvider.get(); }

  @Override
  public PhotosService photoService() {
    return providePhotosServiceProvider.get();
  }

  @Override
  public PhotosServiceWrapper photosServiceWrapper() {
    return providePhotosServiceWrapperProvider.get();
  }

  @Override
  public PostflowService postflowService() {
    return providePostflowServiceProvider.get();
  }

  /**
   * Forwards to the application component, the same source the header helper reads through its
   * adapter.
   */
  @Override
  public AttributionProvider attributionProvider() {
    return Preconditions.checkNotNull(applicationComponent.attributionProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RatingService ratingService() {
    return provideRatingServiceProvider.get();
  }

  @Override
  public TruYouService exposeTruYouService() {
    return provideTruYouServiceProvider.get();
  }

  @Override
  public ArchiveService exposeArchiveService() {
    return provideArchiveServiceProvider.get();
  }

  @Override
  public MyArchivedOffersService exposeMyOffersService() {
    return provideMyArchivedOffersServiceProvider.get();
  }

  @Override
  public ItemPromoService itemPromoService() {
    return itemPromoServiceProvider.get();
  }

  @Override
  public BoardsService provideBoardService() {
    return provideBoardServiceProvider.get();
  }

  @Override
  public MeetupService exposeMeetupService() {
    return provideMeetupServiceProvider.get();
  }

  @Override
  public NotificationsService notificationsService() {
    // Runs the module's provide method on each call, with the cached slow ad-header adapter as
    // input. Whatever it returns is not stored in this component.
    return NotificationsService_Module_ProvideNotificationsServiceFactory.provideNotificationsService(notificationsServiceModule, provideSlowRestAdapterWithAdHeadersProvider.get());
  }

  @Override
  public SystemService exposeSystemService() {
    return provideSystemServiceProvider.get();
  }

  @Override
  public ToSService exposeToSService() {
    return provideToSServiceProvider.get();
  }

  @Override
  public UriUtil uriUtils() {
    return Preconditions.checkNotNull(applicationComponent.uriUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MeetupSpotHelper meetupLocationHelper() {
    return Preconditions.checkNotNull(applicationComponent.meetupLocationHelper(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ResourceProvider stringResourceProvider() {
    return Preconditions.checkNotNull(applicationComponent.stringResourceProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GeocodeUtils geocodeUtils() {
    return Preconditions.checkNotNull(applicationComponent.geocodeUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeviceDataHelper deviceDataHelper() {
    return Preconditions.checkNotNull(applicationComponent.deviceDataHelper(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LocationManagerProvider locationManagerProvider() {
    return Preconditions.checkNotNull(applicationComponent.locationManagerProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Calls the application component directly rather than through eventRouterProvider; the result
   * is the same object source with the same null check.
   */
  @Override
  public EventRouter eventRouter() {
    return Preconditions.checkNotNull(applicationComponent.eventRouter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventFactory eventFactory() {
    return Preconditions.checkNotNull(applicationComponent.eventFactory(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventTrackerWrapper eventTrackerWrapper() {
    return Preconditions.checkNotNull(applicationComponent.eventTrackerWrapper(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ItemPostPropertiesPrefs categoryPrefs() {
    return Preconditions.checkNotNull(applicationComponent.categoryPrefs(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwards directly to the application component; factories here use the adapter provider around
   * the same call.
   */
  @Override
  public GateHelper gateHelper() {
    return Preconditions.checkNotNull(applicationComponent.gateHelper(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GlobalUserVisibleState stateManager() {
    return Preconditions.checkNotNull(applicationComponent.stateManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkUtils networkUtils() {
    return Preconditions.checkNotNull(applicationComponent.networkUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUserPrefs sharedUserPrefs() {
    return Preconditions.checkNotNull(applicationComponent.sharedUserPrefs(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The current-user repository that serves as the user-state input throughout initialize().
   */
  @Override
  public CurrentUserRepository exposeCurrentUserRepo() {
    return Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApplicationStatusPrefs applicationStatusPrefs() {
    return Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CallbackManager exposeCallbackManager() {
    return Preconditions.checkNotNull(applicationComponent.callbackManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TormeRoUtils tormeRoUtils() {
    return Preconditions.checkNotNull(applicationComponent.tormeRoUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentSharedUserPrefs paymentSharedUserPrefsProvider() {
    return Preconditions.checkNotNull(applicationComponent.paymentSharedUserPrefsProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserUtilProvider userUtilProvider() {
    return Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentHelper paymentHelperProvider() {
    return Preconditions.checkNotNull(applicationComponent.paymentHelperProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ImageUtil imageUtil() {
    return Preconditions.checkNotNull(applicationComponent.imageUtil(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NotificationPrefs notificationPrefs() {
    return Preconditions.checkNotNull(applicationComponent.notificationPrefs(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the cached Ably provider, the same one injected lazily into the application.
   */
  @Override
  public AblyProvider ablyProvider() {
    return ablyProvider.get();
  }

  @Override
  public DateUtils dateUtils() {
    return Preconditions.checkNotNull(applicationComponent.dateUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwards to the application component, the same object appProvider supplies to the factories.
   */
  @Override
  public TormeRoApplication app() {
    return Preconditions.checkNotNull(applicationComponent.app(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PushNotificationPresenter presenter() {
    return Preconditions.checkNotNull(applicationComponent.presenter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UIMetricsProfiler uiEventProfiler() {
    return Preconditions.checkNotNull(applicationComponent.uiEventProfiler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IntentUtil intentUtil() {
    return Preconditions.checkNotNull(applicationComponent.intentUtil(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PostingModel postingModel() {
    return Preconditions.checkNotNull(applicationComponent.postingModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FBEventHelper fbEventHelper() {
    return Preconditions.checkNotNull(applicationComponent.fbEventHelper(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SystemMessagePrefs systemMessagePrefs() {
    return Preconditions.checkNotNull(applicationComponent.systemMessagePrefs(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ServerTimeHelper serverTimeHelper() {
    return Preconditions.checkNotNull(applicationComponent.serverTimeHelper(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwards to the application component under a different method name,
   * unseenNotificationManager().
   */
  @Override
  public UnseenNotificationCountManager unseenCountManager() {
    return Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ItemPromoGlobalHelper itemPromoGlobalHelper() {
    // The field name starts with a capital letter but it is an ordinary cached provider built from
    // its module.
    return ItemPromoGlobalHelperProvider.get();
  }

  @Override
  public GlobalSubscriptionHelper globalSubscriptionHelper() {
    return Preconditions.checkNotNull(applicationComponent.globalSubscriptionHelper(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeveloperUtilWrapper developerUtilHelper() {
    return Preconditions.checkNotNull(applicationComponent.developerUtilHelper(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GeocoderLocationProvider geocoderLocationProvider() {
    // Returns the cached geocoder provider that combines geocode utils and the Google Maps
    // service.
    return geocoderLocationProvider.get();
  }

  @Override
  public NetworkConnectivityHelper networkConnectivityHelper() {
    return Preconditions.checkNotNull(applicationComponent.networkConnectivityHelper(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BoardModel boardModel() {
    // Returns the cached board model built on the board service and the Apollo client.
    return boardModelProvider.get();
  }

  @Override
  public ServerDataPrefs serverDataPrefs() {
    return Preconditions.checkNotNull(applicationComponent.serverDataPrefs(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IABHelper exposeIABHelper() {
    // Returns the same IAB helper instance that the application's lazy field resolves to.
    return getIABHelperProvider.get();
  }

  @Override
  public IABPrefs exposeIABPrefs() {
    // Returns the IABPrefs instance that also backs the IAB data provider.
    return getIABPrefsProvider.get();
  }

  @Override
  public ItemCache itemCache() {
    return Preconditions.checkNotNull(applicationComponent.itemCache(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppForeground appForeground() {
    return Preconditions.checkNotNull(applicationComponent.appForeground(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeviceIntegrityProvider deviceIntegrityProvider() {
    return Preconditions.checkNotNull(applicationComponent.deviceIntegrityProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EngineeringEventTracker engineeringEventTracker() {
    return Preconditions.checkNotNull(applicationComponent.engineeringEventTracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeviceAttestor deviceAttestor() {
    // Returns the device attestor built from the attestation adapter chain.
    return providesDeviceAttestorProvider.get();
  }

  @Override
  public ItemPerformanceService itemPerformanceService() {
    return provideItemPerformanceServiceProvider.get();
  }

  @Override
  public ActivityScopedObjectsFactory activityScopedObjectsFactory() {
    return activityScopedObjectsFactoryProvider.get();
  }

  @Override
  public FusedLocationProviderApi fusedLocationProviderApi() {
    return fusedLocationProviderApiModuleProvider.get();
  }

  @Override
  public JwtRefresher jwtRefresher() {
    // Returns the same refresher that the JWT authenticator holds.
    return providesJwtRefresherProvider.get();
  }

  @Override
  public FeedbackHelper adsFeedbackhelper() {
    // Returns the feedback helper that the application also receives lazily.
    return feedbackHelperProvider.get();
  }

  @Override
  public SearchKeyHelper searchKeyHelper() {
    return searchKeyHelperProvider.get();
  }

  @Override
  public QueryContract.Model queryModel() {
    return queryModelProvider.get();
  }

  @Override
  public PaymentsClient paymentsClient() {
    return providePaymentsClientProvider.get();
  }

  @Override
  public Picasso picasso() {
    return Preconditions.checkNotNull(applicationComponent.picasso(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Picasso adsPicasso() {
    return Preconditions.checkNotNull(applicationComponent.adsPicasso(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Picasso amazonPicasso() {
    return Preconditions.checkNotNull(applicationComponent.amazonPicasso(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StripeWrapper stripe() {
    return Preconditions.checkNotNull(applicationComponent.stripe(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LocationRepository exposeLocationRepo() {
    return Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Every field except the push presenter is set to a DoubleCheck.lazy wrapper. Nothing behind
   * those fields is built or fetched until the application first calls get(), and each Lazy keeps
   * that first value. For providers already cached by DoubleCheck, the Lazy resolves to this
   * component's single instance.
   */
  private TormeRoApplication injectTormeRoApplication(TormeRoApplication instance) {
    TormeRoApplication_MembersInjector.injectEventRouter(instance,
        DoubleCheck.lazy(eventRouterProvider));
    TormeRoApplication_MembersInjector.injectEventFactory(instance,
        DoubleCheck.lazy(eventFactoryProvider));
    TormeRoApplication_MembersInjector.injectAblyProvider(instance,
        DoubleCheck.lazy(ablyProvider));
    TormeRoApplication_MembersInjector.injectUnseenNotificationCountManager(instance,
        DoubleCheck.lazy(unseenNotificationManagerProvider));
    // This Lazy wraps the uncached AndroidIdHelper provider, so the application's field keeps the
    // one helper created on its first get().
    TormeRoApplication_MembersInjector.injectAndroidIdHelper(instance,
        DoubleCheck.lazy(androidIdHelperProvider));
    // The application receives the IAB helper lazily, so none of its inputs are fetched until that
    // first get().
    TormeRoApplication_MembersInjector.injectIabHelper(instance,
        DoubleCheck.lazy(getIABHelperProvider));
    TormeRoApplication_MembersInjector.injectGateHelper(instance,
        DoubleCheck.lazy(gateHelperProvider));
    TormeRoApplication_MembersInjector.injectAppForeground(instance,
        DoubleCheck.lazy(appForegroundProvider));
    TormeRoApplication_MembersInjector.injectTormeRoJobFactory(instance,
        DoubleCheck.lazy(tormeRoJobFactoryProvider));
    TormeRoApplication_MembersInjector.injectUserUtilProvider(instance,
        DoubleCheck.lazy(userUtilProvider));
    TormeRoApplication_MembersInjector.injectGlobalSubscriptionHelper(instance,
        DoubleCheck.lazy(globalSubscriptionHelperProvider));
    TormeRoApplication_MembersInjector.injectFeedbackHelper(instance,
        DoubleCheck.lazy(feedbackHelperProvider));
    TormeRoApplication_MembersInjector.injectPaymentsClient(instance,
        DoubleCheck.lazy(providePaymentsClientProvider));
    TormeRoApplication_MembersInjector.injectPaymentService(instance,
        DoubleCheck.lazy(providePaymentServiceProvider));
    TormeRoApplication_MembersInjector.injectShippingService(instance,
        DoubleCheck.lazy(provideShippingServiceProvider));
    // The one eager field: the presenter is fetched from the application component during
    // injection, and a null result throws at that point.
    TormeRoApplication_MembersInjector.injectPushNotificationPresenter(instance,
        Preconditions.checkNotNull(applicationComponent.presenter(),
            "Cannot return null from a non-@Nullable component method"));
    TormeRoApplication_MembersInjector.injectUserService(instance,
        DoubleCheck.lazy(provideUserServiceProvider));
    TormeRoApplication_MembersInjector.injectResourceProvider(instance,
        DoubleCheck.lazy(stringResourceProvider));
    TormeRoApplication_MembersInjector.injectLocationRepository(instance,
        DoubleCheck.lazy(exposeLocationRepoProvider));
    // Returns the same instance it was given.
    return instance;
  }

  /**
   * Adapts one ApplicationComponent method to a Provider so that factories can take it. Each get()
   * calls the method again with no caching, and a null result throws NullPointerException. The
   * classes below follow the same pattern for other methods.
   */
  private static class ComponentEventRouterProvider implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    ComponentEventRouterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions.checkNotNull(applicationComponent.eventRouter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the event factory to the application's lazy field.
   */
  private static class ComponentEventFactoryProvider implements Provider<EventFactory> {
    private final ApplicationComponent applicationComponent;

    ComponentEventFactoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventFactory get() {
      return Preconditions.checkNotNull(applicationComponent.eventFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the application object to the ID helper, header helper, Ably, IAB, feedback, payments
   * client, photos wrapper, device attestor and query model factories.
   */
  private static class ComponentAppProvider implements Provider<TormeRoApplication> {
    private final ApplicationComponent applicationComponent;

    ComponentAppProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TormeRoApplication get() {
      return Preconditions.checkNotNull(applicationComponent.app(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Despite the class name, it returns the current-user repository from exposeCurrentUserRepo().
   */
  private static class ComponentSharedUserPrefsProvider implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    ComponentSharedUserPrefsProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrentUserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its only consumer is the JWT refresher factory.
   */
  private static class ComponentLazyServiceContainerProvider implements Provider<LazyServiceContainer> {
    private final ApplicationComponent applicationComponent;

    ComponentLazyServiceContainerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LazyServiceContainer get() {
      return Preconditions.checkNotNull(applicationComponent.lazyServiceContainer(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ComponentUserUtilProviderProvider implements Provider<UserUtilProvider> {
    private final ApplicationComponent applicationComponent;

    ComponentUserUtilProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserUtilProvider get() {
      return Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the gate helper to the refresher, header helper, auth interceptor, application
   * interceptors, IAB helper, attestation factories and the application.
   */
  private static class ComponentGateHelperProvider implements Provider<GateHelper> {
    private final ApplicationComponent applicationComponent;

    ComponentGateHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GateHelper get() {
      return Preconditions.checkNotNull(applicationComponent.gateHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies server time to the profiler, refresher, application interceptors and Ably provider.
   */
  private static class ComponentServerTimeHelperProvider implements Provider<ServerTimeHelper> {
    private final ApplicationComponent applicationComponent;

    ComponentServerTimeHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ServerTimeHelper get() {
      return Preconditions.checkNotNull(applicationComponent.serverTimeHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ComponentNetworkUtilsProvider implements Provider<NetworkUtils> {
    private final ApplicationComponent applicationComponent;

    ComponentNetworkUtilsProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NetworkUtils get() {
      return Preconditions.checkNotNull(applicationComponent.networkUtils(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ComponentServerDataPrefsProvider implements Provider<ServerDataPrefs> {
    private final ApplicationComponent applicationComponent;

    ComponentServerDataPrefsProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ServerDataPrefs get() {
      return Preconditions.checkNotNull(applicationComponent.serverDataPrefs(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the header helper factory.
   */
  private static class ComponentAttributionProviderProvider implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    ComponentAttributionProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(applicationComponent.attributionProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the location repository to the header helper and to the application's lazy field.
   */
  private static class ComponentExposeLocationRepoProvider implements Provider<LocationRepository> {
    private final ApplicationComponent applicationComponent;

    ComponentExposeLocationRepoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LocationRepository get() {
      return Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the Ably provider factory.
   */
  private static class ComponentStateManagerProvider implements Provider<GlobalUserVisibleState> {
    private final ApplicationComponent applicationComponent;

    ComponentStateManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GlobalUserVisibleState get() {
      return Preconditions.checkNotNull(applicationComponent.stateManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the Ably provider and by the application's lazy unseen-count field.
   */
  private static class ComponentUnseenNotificationManagerProvider implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    ComponentUnseenNotificationManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ComponentStringResourceProviderProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ComponentStringResourceProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(applicationComponent.stringResourceProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the IAB helper factory.
   */
  private static class ComponentEngineeringEventTrackerProvider implements Provider<EngineeringEventTracker> {
    private final ApplicationComponent applicationComponent;

    ComponentEngineeringEventTrackerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EngineeringEventTracker get() {
      return Preconditions.checkNotNull(applicationComponent.engineeringEventTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ComponentAppForegroundProvider implements Provider<AppForeground> {
    private final ApplicationComponent applicationComponent;

    ComponentAppForegroundProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppForeground get() {
      return Preconditions.checkNotNull(applicationComponent.appForeground(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves only the application's lazy job factory field.
   */
  private static class ComponentTormeRoJobFactoryProvider implements Provider<TormeRoJobFactory> {
    private final ApplicationComponent applicationComponent;

    ComponentTormeRoJobFactoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TormeRoJobFactory get() {
      return Preconditions.checkNotNull(applicationComponent.tormeRoJobFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ComponentGlobalSubscriptionHelperProvider implements Provider<GlobalSubscriptionHelper> {
    private final ApplicationComponent applicationComponent;

    ComponentGlobalSubscriptionHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GlobalSubscriptionHelper get() {
      return Preconditions.checkNotNull(applicationComponent.globalSubscriptionHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the geocoder provider factory.
   */
  private static class ComponentGeocodeUtilsProvider implements Provider<GeocodeUtils> {
    private final ApplicationComponent applicationComponent;

    ComponentGeocodeUtilsProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GeocodeUtils get() {
      return Preconditions.checkNotNull(applicationComponent.geocodeUtils(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects optional module objects and the required ApplicationComponent. Most setters are
   * overloads of module(...) and are chosen by the argument's type. Each setter rejects null
   * immediately with a NullPointerException, and calling a setter again replaces the earlier
   * value.
   */
  public static final class Builder {
    private AuthService.Module authServiceModule;

    private AblyProvider.AblyProviderModule ablyProviderModule;

    private CategoryService.Module categoryServiceModule;

    private ShippingService.Module shippingServiceModule;

    private ItemService.Module itemServiceModule;

    private RatingService.Module ratingServiceModule;

    private BoardsService.Module boardsServiceModule;

    private MessagingService.Module messagingServiceModule;

    private ChatService.Module chatServiceModule;

    private com.tormero.android.dashboard.ChatService.Module kotlinChatServiceModule;

    private BoardModule boardModule;

    private OfferService.Module offerServiceModule;

    private PaymentService.Module paymentServiceModule;

    private RequestInterceptorModule requestInterceptorModule;

    private InterceptorModule interceptorModule;

    private ApiMetricsProfiler.Module apiMetricsProfilerModule;

    private RestAdapterModule restAdapterModule;

    private SearchItemListsService.Module searchItemListsServiceModule;

    private SearchService.Module searchServiceModule;

    private UserRelationService.Module userRelationServiceModule;

    private UserService.Module userServiceModule;

    private UserVanityService.Module userVanityServiceModule;

    private PhotosService.Module photosServiceModule;

    private PhotosServiceWrapper.Module photosServiceWrapperModule;

    private PostflowService.Module postflowServiceModule;

    private IABHelper.IABHelperModule iABHelperModule;

    private ItemPromoGlobalHelper.Module itemPromoGlobalHelperModule;

    private TruYouService.Module truYouServiceModule;

    private MyArchivedOffersService.Module myArchivedOffersServiceModule;

    private ArchiveService.Module archiveServiceModule;

    private MeetupService.Module meetupServiceModule;

    private AutoService.Module autoServiceModule;

    private AutosService.Module autosServiceModule;

    private NotificationsService.Module notificationsServiceModule;

    private SystemService.Module systemServiceModule;

    private ItemViewMyOffersService.Module itemViewMyOffersServiceModule;

    private ItemViewService.Module itemViewServiceModule;

    private ItemPromoService.Module itemPromoServiceModule;

    private GoogleMapsService.Module googleMapsServiceModule;

    private GeocoderLocationProvider.GeocoderLocationProviderModule geocoderLocationProviderModule;

    private ToSService.Module toSServiceModule;

    private GoogleDeviceAttestor.Module googleDeviceAttestorModule;

    private ItemPerformanceService.Module itemPerformanceServiceModule;

    private ActivityScopedObjectsFactory.Module activityScopedObjectsFactoryModule;

    private FusedLocationProviderApiModule fusedLocationProviderApiModule;

    private JwtAuthenticationModule jwtAuthenticationModule;

    private FeedbackHelper.Module feedbackHelperModule;

    private PtpPaymentsService.Module ptpPaymentsServiceModule;

    private SearchKeyHelper.SearchKeyHelperModule searchKeyHelperModule;

    private QueryModelModule queryModelModule;

    private PaymentMethodsModule paymentMethodsModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private, so a Builder is obtained only through DaggerMonolithNetworkComponent.builder().
     */
    private Builder() {}

    /**
     * Overloaded module setter: passing an AuthService.Module stores it in place of the default
     * built in build().
     */
    public Builder module(AuthService.Module authServiceModule) {
      this.authServiceModule = Preconditions.checkNotNull(authServiceModule);
      return this;
    }

    public Builder ablyProviderModule(AblyProvider.AblyProviderModule ablyProviderModule) {
      this.ablyProviderModule = Preconditions.checkNotNull(ablyProviderModule);
      return this;
    }

    public Builder module(CategoryService.Module module) {
      this.categoryServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(ShippingService.Module module) {
      this.shippingServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(ItemService.Module module) {
      this.itemServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(RatingService.Module module) {
      this.ratingServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(BoardsService.Module module) {
      this.boardsServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(MessagingService.Module module) {
      this.messagingServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(ChatService.Module module) {
      this.chatServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Takes the dashboard ChatService module, which is a different type from the network
     * ChatService module in the overload above.
     */
    public Builder module(com.tormero.android.dashboard.ChatService.Module module) {
      this.kotlinChatServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder boardModule(BoardModule boardModule) {
      this.boardModule = Preconditions.checkNotNull(boardModule);
      return this;
    }

    public Builder module(OfferService.Module module) {
      this.offerServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(PaymentService.Module module) {
      this.paymentServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder requestInterceptorModule(RequestInterceptorModule requestInterceptorModule) {
      this.requestInterceptorModule = Preconditions.checkNotNull(requestInterceptorModule);
      return this;
    }

    /**
     * A module set here skips the default construction in build() that reads the application from
     * the component.
     */
    public Builder interceptorModule(InterceptorModule interceptorModule) {
      this.interceptorModule = Preconditions.checkNotNull(interceptorModule);
      return this;
    }

    public Builder module(ApiMetricsProfiler.Module module) {
      this.apiMetricsProfilerModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The rest adapter module supplies Gson, the endpoints, the OkHttp clients and every adapter
     * except the ones built by service modules.
     */
    public Builder restAdapterModule(RestAdapterModule restAdapterModule) {
      this.restAdapterModule = Preconditions.checkNotNull(restAdapterModule);
      return this;
    }

    public Builder module(SearchItemListsService.Module module) {
      this.searchItemListsServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(SearchService.Module module) {
      this.searchServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(UserRelationService.Module module) {
      this.userRelationServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(UserService.Module module) {
      this.userServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(UserVanityService.Module module) {
      this.userVanityServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(PhotosService.Module module) {
      this.photosServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(PhotosServiceWrapper.Module module) {
      this.photosServiceWrapperModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(PostflowService.Module module) {
      this.postflowServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder iABHelperModule(IABHelper.IABHelperModule iABHelperModule) {
      this.iABHelperModule = Preconditions.checkNotNull(iABHelperModule);
      return this;
    }

    public Builder module(ItemPromoGlobalHelper.Module module) {
      this.itemPromoGlobalHelperModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(TruYouService.Module module) {
      this.truYouServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(MyArchivedOffersService.Module module) {
      this.myArchivedOffersServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(ArchiveService.Module module) {
      this.archiveServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(MeetupService.Module module) {
      this.meetupServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(AutoService.Module module) {
      this.autoServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(AutosService.Module module) {
      this.autosServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(NotificationsService.Module module) {
      this.notificationsServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(SystemService.Module module) {
      this.systemServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(ItemViewMyOffersService.Module module) {
      this.itemViewMyOffersServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(ItemViewService.Module module) {
      this.itemViewServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(ItemPromoService.Module module) {
      this.itemPromoServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(GoogleMapsService.Module module) {
      this.googleMapsServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder geocoderLocationProviderModule(
        GeocoderLocationProvider.GeocoderLocationProviderModule geocoderLocationProviderModule) {
      this.geocoderLocationProviderModule = Preconditions.checkNotNull(geocoderLocationProviderModule);
      return this;
    }

    // Accepted but not stored: no binding in this component uses this module.
    @Deprecated
    public Builder module(ShippingInfoModel.Module module) {
      // Still rejects null, so a null argument fails in the same way as with the other setters.
      Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(ToSService.Module module) {
      this.toSServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(GoogleDeviceAttestor.Module module) {
      this.googleDeviceAttestorModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(ItemPerformanceService.Module module) {
      this.itemPerformanceServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(ActivityScopedObjectsFactory.Module module) {
      this.activityScopedObjectsFactoryModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder fusedLocationProviderApiModule(
        FusedLocationProviderApiModule fusedLocationProviderApiModule) {
      this.fusedLocationProviderApiModule = Preconditions.checkNotNull(fusedLocationProviderApiModule);
      return this;
    }

    /**
     * Supplies both the JWT refresher and the authenticator, so replacing it changes
     * authentication for every authenticated adapter.
     */
    public Builder jwtAuthenticationModule(JwtAuthenticationModule jwtAuthenticationModule) {
      this.jwtAuthenticationModule = Preconditions.checkNotNull(jwtAuthenticationModule);
      return this;
    }

    public Builder module(FeedbackHelper.Module module) {
      this.feedbackHelperModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(PtpPaymentsService.Module module) {
      this.ptpPaymentsServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder searchKeyHelperModule(
        SearchKeyHelper.SearchKeyHelperModule searchKeyHelperModule) {
      this.searchKeyHelperModule = Preconditions.checkNotNull(searchKeyHelperModule);
      return this;
    }

    public Builder queryModelModule(QueryModelModule queryModelModule) {
      this.queryModelModule = Preconditions.checkNotNull(queryModelModule);
      return this;
    }

    public Builder paymentMethodsModule(PaymentMethodsModule paymentMethodsModule) {
      this.paymentMethodsModule = Preconditions.checkNotNull(paymentMethodsModule);
      return this;
    }

    /**
     * The only setter that build() requires; the forwarding accessors and adapter providers all
     * depend on this reference.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Any module not set is replaced by a default instance, and only a missing
     * applicationComponent throws. The builder keeps those defaults in its fields, so a second
     * build() call reuses the same module objects, while each component gets its own DoubleCheck
     * wrappers and caches.
     */
    public MonolithNetworkComponent build() {
      if (authServiceModule == null) {
        this.authServiceModule = new AuthService.Module();
      }
      if (ablyProviderModule == null) {
        this.ablyProviderModule = new AblyProvider.AblyProviderModule();
      }
      if (categoryServiceModule == null) {
        this.categoryServiceModule = new CategoryService.Module();
      }
      if (shippingServiceModule == null) {
        this.shippingServiceModule = new ShippingService.Module();
      }
      if (itemServiceModule == null) {
        this.itemServiceModule = new ItemService.Module();
      }
      if (ratingServiceModule == null) {
        this.ratingServiceModule = new RatingService.Module();
      }
      if (boardsServiceModule == null) {
        this.boardsServiceModule = new BoardsService.Module();
      }
      if (messagingServiceModule == null) {
        this.messagingServiceModule = new MessagingService.Module();
      }
      if (chatServiceModule == null) {
        this.chatServiceModule = new ChatService.Module();
      }
      if (kotlinChatServiceModule == null) {
        this.kotlinChatServiceModule = new com.tormero.android.dashboard.ChatService.Module();
      }
      if (boardModule == null) {
        this.boardModule = new BoardModule();
      }
      if (offerServiceModule == null) {
        this.offerServiceModule = new OfferService.Module();
      }
      if (paymentServiceModule == null) {
        this.paymentServiceModule = new PaymentService.Module();
      }
      if (requestInterceptorModule == null) {
        this.requestInterceptorModule = new RequestInterceptorModule();
      }
      if (interceptorModule == null) {
        // This default requires applicationComponent to be set already, because it is constructed
        // from applicationComponent.app().
        this.interceptorModule = new InterceptorModule(applicationComponent.app());
      }
      if (apiMetricsProfilerModule == null) {
        this.apiMetricsProfilerModule = new ApiMetricsProfiler.Module();
      }
      if (restAdapterModule == null) {
        this.restAdapterModule = new RestAdapterModule();
      }
      if (searchItemListsServiceModule == null) {
        this.searchItemListsServiceModule = new SearchItemListsService.Module();
      }
      if (searchServiceModule == null) {
        this.searchServiceModule = new SearchService.Module();
      }
      if (userRelationServiceModule == null) {
        this.userRelationServiceModule = new UserRelationService.Module();
      }
      if (userServiceModule == null) {
        this.userServiceModule = new UserService.Module();
      }
      if (userVanityServiceModule == null) {
        this.userVanityServiceModule = new UserVanityService.Module();
      }
      if (photosServiceModule == null) {
        this.photosServiceModule = new PhotosService.Module();
      }
      if (photosServiceWrapperModule == null) {
        this.photosServiceWrapperModule = new PhotosServiceWrapper.Module();
      }
      if (postflowServiceModule == null) {
        this.postflowServiceModule = new PostflowService.Module();
      }
      if (iABHelperModule == null) {
        this.iABHelperModule = new IABHelper.IABHelperModule();
      }
      if (itemPromoGlobalHelperModule == null) {
        this.itemPromoGlobalHelperModule = new ItemPromoGlobalHelper.Module();
      }
      if (truYouServiceModule == null) {
        this.truYouServiceModule = new TruYouService.Module();
      }
      if (myArchivedOffersServiceModule == null) {
        this.myArchivedOffersServiceModule = new MyArchivedOffersService.Module();
      }
      if (archiveServiceModule == null) {
        this.archiveServiceModule = new ArchiveService.Module();
      }
      if (meetupServiceModule == null) {
        this.meetupServiceModule = new MeetupService.Module();
      }
      if (autoServiceModule == null) {
        this.autoServiceModule = new AutoService.Module();
      }
      if (autosServiceModule == null) {
        this.autosServiceModule = new AutosService.Module();
      }
      if (notificationsServiceModule == null) {
        this.notificationsServiceModule = new NotificationsService.Module();
      }
      if (systemServiceModule == null) {
        this.systemServiceModule = new SystemService.Module();
      }
      if (itemViewMyOffersServiceModule == null) {
        this.itemViewMyOffersServiceModule = new ItemViewMyOffersService.Module();
      }
      if (itemViewServiceModule == null) {
        this.itemViewServiceModule = new ItemViewService.Module();
      }
      if (itemPromoServiceModule == null) {
        this.itemPromoServiceModule = new ItemPromoService.Module();
      }
      if (googleMapsServiceModule == null) {
        this.googleMapsServiceModule = new GoogleMapsService.Module();
      }
      if (geocoderLocationProviderModule == null) {
        this.geocoderLocationProviderModule = new GeocoderLocationProvider.GeocoderLocationProviderModule();
      }
      if (toSServiceModule == null) {
        this.toSServiceModule = new ToSService.Module();
      }
      if (googleDeviceAttestorModule == null) {
        this.googleDeviceAttestorModule = new GoogleDeviceAttestor.Module();
      }
      if (itemPerformanceServiceModule == null) {
        this.itemPerformanceServiceModule = new ItemPerformanceService.Module();
      }
      if (activityScopedObjectsFactoryModule == null) {
        this.activityScopedObjectsFactoryModule = new ActivityScopedObjectsFactory.Module();
      }
      if (fusedLocationProviderApiModule == null) {
        this.fusedLocationProviderApiModule = new FusedLocationProviderApiModule();
      }
      if (jwtAuthenticationModule == null) {
        this.jwtAuthenticationModule = new JwtAuthenticationModule();
      }
      if (feedbackHelperModule == null) {
        this.feedbackHelperModule = new FeedbackHelper.Module();
      }
      if (ptpPaymentsServiceModule == null) {
        this.ptpPaymentsServiceModule = new PtpPaymentsService.Module();
      }
      if (searchKeyHelperModule == null) {
        this.searchKeyHelperModule = new SearchKeyHelper.SearchKeyHelperModule();
      }
      if (queryModelModule == null) {
        this.queryModelModule = new QueryModelModule();
      }
      if (paymentMethodsModule == null) {
        this.paymentMethodsModule = new PaymentMethodsModule();
      }
      // Checked after the defaults are filled in; the exception message names the component type.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Passes modules in the constructor's parameter order. The deprecated ShippingInfoModel
      // module is not among them.
      return new DaggerMonolithNetworkComponent(authServiceModule, ablyProviderModule, categoryServiceModule, shippingServiceModule, itemServiceModule, ratingServiceModule, boardsServiceModule, messagingServiceModule, chatServiceModule, kotlinChatServiceModule, boardModule, offerServiceModule, paymentServiceModule, requestInterceptorModule, interceptorModule, apiMetricsProfilerModule, restAdapterModule, searchItemListsServiceModule, searchServiceModule, userRelationServiceModule, userServiceModule, userVanityServiceModule, photosServiceModule, photosServiceWrapperModule, postflowServiceModule, iABHelperModule, itemPromoGlobalHelperModule, truYouServiceModule, myArchivedOffersServiceModule, archiveServiceModule, meetupServiceModule, autoServiceModule, autosServiceModule, notificationsServiceModule, systemServiceModule, itemViewMyOffersServiceModule, itemViewServiceModule, itemPromoServiceModule, googleMapsServiceModule, geocoderLocationProviderModule, toSServiceModule, googleDeviceAttestorModule, itemPerformanceServiceModule, activityScopedObjectsFactoryModule, fusedLocationProviderApiModule, jwtAuthenticationModule, feedbackHelperModule, ptpPaymentsServiceModule, searchKeyHelperModule, queryModelModule, paymentMethodsModule, applicationComponent);
    }
  }
}
