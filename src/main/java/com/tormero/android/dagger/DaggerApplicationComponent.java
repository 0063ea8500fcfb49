/*
 * Builds and holds the application-wide object graph: a nested builder gathers module instances,
 * creating defaults for all but three, and the constructor wires them into providers so that most
 * objects are created on first request and then shared. Wiring runs in two passes, initialize and
 * then initialize2, and the second reads provider fields that the first assigns. Accessors hand
 * out the shared objects, and the inject methods copy selected ones into application, activity,
 * fragment, receiver and service objects, some directly and some behind Lazy. All network services
 * come from a few Retrofit adapters that share one Gson, one JWT authenticator, the request
 * interceptors and the OkHttp clients.
 */
package com.tormero.android.dagger;

import android.content.Context;

import com.evernote.android.job.JobCreator;
import com.facebook.CallbackManager;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.Gson;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.ActivityController_MembersInjector;
import com.tormero.android.activities.DeeplinkRouterActivity;
import com.tormero.android.activities.DeeplinkRouterActivity_MembersInjector;
import com.tormero.android.activities.PostPaymentConfirmationActivity;
import com.tormero.android.activities.PostPaymentConfirmationActivity_MembersInjector;
import com.tormero.android.ads.service.AdService;
import com.tormero.android.ads.service.AdService_Module_ProvideAdServiceFactory;
import com.tormero.android.ads.util.FeedbackHelper;
import com.tormero.android.ads.util.FeedbackHelper_Module_FeedbackHelperFactory;
import com.tormero.android.application.AppForeground;
import com.tormero.android.application.GlobalUserVisibleState;
import com.tormero.android.application.GlobalUserVisibleState_Module_StateManagerFactory;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.application.TormeRoApplication_MembersInjector;
import com.tormero.android.attestation.DeviceAttestor;
import com.tormero.android.attestation.DeviceIntegrityProvider;
import com.tormero.android.attestation.DeviceIntegrityProvider_Module_DeviceIntegrityProviderFactory;
import com.tormero.android.attestation.google.GoogleDeviceAttestor;
import com.tormero.android.attestation.google.GoogleDeviceAttestor_Module_ProvideVerificationServiceFactory;
import com.tormero.android.attestation.google.GoogleDeviceAttestor_Module_ProvidesDeviceAttestorFactory;
import com.tormero.android.autos.AutosVehicleInfoModel;
import com.tormero.android.autos.dagger.AutosFlatFileModule;
import com.tormero.android.autos.dagger.AutosFlatFileModule_ProvideAutosDAOFactory;
import com.tormero.android.autos.dagger.AutosFlatFileModule_ProvideAutosVehicleInfoModelFactory;
import com.tormero.android.autos.dagger.AutosFlatFileModule_ProvideVehicleFeaturesModelFactory;
import com.tormero.android.autos.dagger.AutosFlatFileModule_ProvideVehicleStylesModelFactory;
import com.tormero.android.autos.service.AutosGeofenceIntentService;
import com.tormero.android.autos.service.AutosGeofenceIntentService_MembersInjector;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.billing.IABHelper_IABHelperModule_GetIABHelperFactory;
import com.tormero.android.boards.dagger.BoardModule;
import com.tormero.android.boards.service.BoardsService;
import com.tormero.android.boards.service.BoardsService_Module_ProvideBoardServiceFactory;
import com.tormero.android.bus.BusModule;
import com.tormero.android.bus.BusModule_ProvidesNonUIBusFactory;
import com.tormero.android.bus.BusModule_ProvidesUIBusFactory;
import com.tormero.android.dashboard.ChatService_Module_ProvideChatServiceFactory;
import com.tormero.android.database.RoomModule;
import com.tormero.android.database.RoomModule_ItemPostRepositoryFactory;
import com.tormero.android.database.RoomModule_ProvideIabRepoFactory;
import com.tormero.android.database.RoomModule_ProvidesCategoryRepoFactory;
import com.tormero.android.database.RoomModule_ProvidesCurrentUserRepoFactory;
import com.tormero.android.database.RoomModule_ProvidesLocationRepoFactory;
import com.tormero.android.database.RoomModule_ProvidesSearchCategoriesRepoFactory;
import com.tormero.android.database.autos.dao.AutosDAO;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.iab.IABRepository;
import com.tormero.android.database.itempostproperties.category.CategoryRepository;
import com.tormero.android.database.itempostproperties.searchcategories.SearchCategoriesRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.database.repositories.SystemMessageRepository;
import com.tormero.android.database.repositories.SystemMessageRepository_Module_SystemMessageRepository$app_prodReleaseFactory;
import com.tormero.android.events.UIMetricsProfiler;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.EventRouter_Module_AppboySubscriberV2Factory;
import com.tormero.android.eventsV2.EventRouter_Module_AppsFlyerSubscriberFactory;
import com.tormero.android.eventsV2.EventRouter_Module_BranchSubscriberV2Factory;
import com.tormero.android.eventsV2.EventRouter_Module_EventFactoryFactory;
import com.tormero.android.eventsV2.EventRouter_Module_EventRouterFactory;
import com.tormero.android.eventsV2.EventRouter_Module_LeanplumSubscriberFactory;
import com.tormero.android.eventsV2.subscribers.AppboySubscriberV2;
import com.tormero.android.eventsV2.subscribers.AppsFlyerSubscriber;
import com.tormero.android.eventsV2.subscribers.LeanplumSubscriberV2;
import com.tormero.android.eventsV2.subscribers.interfaces.BranchSubscriberV2;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.gating.GateHelper_GateHelperModule_GateHelperFactory;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.itemdetail.fragments.ItemDetailGalleryPhotoFragment;
import com.tormero.android.item.itemdetail.fragments.ItemDetailGalleryPhotoFragment_MembersInjector;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.item.service.ItemService_Module_ProvideItemServiceFactory;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper_Module_ItemPromoGlobalHelperFactory;
import com.tormero.android.itempromo.network.ItemPromoService;
import com.tormero.android.itempromo.network.ItemPromoService_Module_ItemPromoServiceFactory;
import com.tormero.android.job.TormeRoJobFactory;
import com.tormero.android.job.TormeRoJobFactory_Module_ProvidesDefaultJobCreatorsFactory;
import com.tormero.android.job.TormeRoJobFactory_Module_ProvidesTormeRoJobFactoryFactory;
import com.tormero.android.loaders.ApplicationStartupLoader;
import com.tormero.android.loaders.ApplicationStartupLoader_MembersInjector;
import com.tormero.android.loaders.ServerStatusLoader;
import com.tormero.android.location.FusedLocationProviderApiModule;
import com.tormero.android.location.FusedLocationProviderApiModule_FusedLocationProviderApiModuleFactory;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.GeocoderLocationProvider_GeocoderLocationProviderModule_GeocoderLocationProviderFactory;
import com.tormero.android.meetup.service.MeetupService;
import com.tormero.android.meetup.service.MeetupService_Module_ProvideMeetupServiceFactory;
import com.tormero.android.meetup.spot.MeetupSpotHelper;
import com.tormero.android.meetup.spot.MeetupSpotHelper_MeetupLocationHelperModule_HelperFactory;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.myoffers.services.ItemViewMyOffersService_Module_ProvideItemViewMyOffersServiceFactory;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.ApiMetricsProfiler_Module_ProvideProfilerFactory;
import com.tormero.android.network.ArchiveService;
import com.tormero.android.network.ArchiveService_Module_ProvideArchiveService$app_prodReleaseFactory;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.AttributionProvider_AttributionProviderModule_AttributionProviderFactory;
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
import com.tormero.android.network.LazyServiceContainer_Module_LazyServiceContainerFactory;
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
import com.tormero.android.network.SearchItemListsService_Module_ProvideSearchItemListsService$app_prodReleaseFactory;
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
import com.tormero.android.network.dagger.InterceptorModule;
import com.tormero.android.network.dagger.InterceptorModule_ProvideApplicationInterceptorsFactory;
import com.tormero.android.network.dagger.InterceptorModule_ProvideNetworkInterceptorsFactory;
import com.tormero.android.network.dagger.InterceptorModule_ProvideS3InterceptorsFactory;
import com.tormero.android.network.dagger.RequestInterceptorModule;
import com.tormero.android.network.dagger.RequestInterceptorModule_ProvideRequestInterceptorWithAuthHeaderFactory;
import com.tormero.android.network.dagger.RequestInterceptorModule_ProvideRequestInterceptorWithOptionalHttpUserAgentFactory;
import com.tormero.android.network.dagger.RequestInterceptorModule_ProvideRequestInterceptorWithOutAuthHeaderFactory;
import com.tormero.android.network.dagger.RestAdapterModule;
import com.tormero.android.network.dagger.RestAdapterModule_ProvideAttestationRestAdatperFactory;
import com.tormero.android.network.dagger.RestAdapterModule_ProvideEndpointFactory;
import com.tormero.android.network.dagger.RestAdapterModule_ProvideGoogleMapsClientAdapterFactory;
import com.tormero.android.network.dagger.RestAdapterModule_ProvideGoogleMapsClientFactory;
import com.tormero.android.network.dagger.RestAdapterModule_ProvideGsonFactory;
import com.tormero.android.network.dagger.RestAdapterModule_ProvideLegacyChatRestAdapterFactory;
import com.tormero.android.network.dagger.RestAdapterModule_ProvideServiceEndpointFactory;
import com.tormero.android.network.dagger.RestAdapterModule_ProvideServiceRestAdapterFactory;
import com.tormero.android.network.dagger.RestAdapterModule_ProvideSlowClientFactory;
import com.tormero.android.network.dagger.RestAdapterModule_ProvideSlowRestAdapterFactory;
import com.tormero.android.network.dagger.RestAdapterModule_ProvideSlowRestAdapterWithAdHeadersFactory;
import com.tormero.android.network.dagger.RestAdapterModule_ProvideStandardClientFactory;
import com.tormero.android.network.dagger.RestAdapterModule_ProvideStandardRestAdapterFactory;
import com.tormero.android.network.dagger.RestAdapterModule_ProvideStatusJsonRestAdapterFactory;
import com.tormero.android.notifications.AppboyBroadcastReceiver;
import com.tormero.android.notifications.AppboyBroadcastReceiver_MembersInjector;
import com.tormero.android.notifications.UrbanAirshipNotificationReceiver;
import com.tormero.android.notifications.UrbanAirshipNotificationReceiver_MembersInjector;
import com.tormero.android.payments.dagger.PaymentMethodsModule;
import com.tormero.android.payments.dagger.PaymentMethodsModule_ProvidePaymentsClientFactory;
import com.tormero.android.payments.dagger.StripeModule;
import com.tormero.android.payments.dagger.StripeModule_StripeFactory;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.network.PaymentService_Module_ProvidePaymentServiceFactory;
import com.tormero.android.payments.network.PtpPaymentsService;
import com.tormero.android.payments.network.PtpPaymentsService_Module_ProvidePtpPaymentsServiceFactory;
import com.tormero.android.payments.network.VerifyService;
import com.tormero.android.payments.network.VerifyService_Module_ProvideVerifyServiceFactory;
import com.tormero.android.payments.processors.StripeWrapper;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.performancedashboard.service.ItemPerformanceService;
import com.tormero.android.performancedashboard.service.ItemPerformanceService_Module_ProvideItemPerformanceServiceFactory;
import com.tormero.android.picasso.PicassoModule;
import com.tormero.android.picasso.PicassoModule_ProvideAdsPicassoFactory;
import com.tormero.android.picasso.PicassoModule_ProvideAmazonPicassoFactory;
import com.tormero.android.picasso.PicassoModule_ProvideInternalPicassoFactory;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.postflow.fragments.PostConfirmationFragment;
import com.tormero.android.postflow.fragments.PostConfirmationFragment_MembersInjector;
import com.tormero.android.postflow.model.PostingModel;
import com.tormero.android.postflow.model.PostingModel_Module_GetPostingModelFactory;
import com.tormero.android.postflow.model.VehicleFeaturesModel;
import com.tormero.android.postflow.model.VehicleStylesModel;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper_Module_GlobalSubscriptionHelperFactory;
import com.tormero.android.providers.LocationManagerProvider;
import com.tormero.android.providers.LocationManagerProvider_LocationManagerModule_LocationManagerProviderFactory;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.pushnotification.dagger.PushNotificationModule;
import com.tormero.android.pushnotification.dagger.PushNotificationModule_PushNotificationPresenterFactory;
import com.tormero.android.pushnotification.dagger.PushNotificationModule_UnseenCountManagerFactory;
import com.tormero.android.search.dagger.QueryModelModule;
import com.tormero.android.search.dagger.QueryModelModule_QueryModelFactory;
import com.tormero.android.search.dagger.QueryModelModule_TypeAheadServiceFactory;
import com.tormero.android.search.query.QueryContract;
import com.tormero.android.search.query.network.AutoCompleteService;
import com.tormero.android.search.service.SearchService;
import com.tormero.android.search.service.SearchService_Module_ProvideSearchServiceFactory;
import com.tormero.android.service.SystemService;
import com.tormero.android.service.SystemService_Module_ProvideSystemServiceFactory;
import com.tormero.android.share.ShareSheetFragment;
import com.tormero.android.share.ShareSheetFragment_MembersInjector;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.shipping.data.ShippingInfoModel_Module_ProvideShippingWeightsModelFactory;
import com.tormero.android.streams.AblyProvider;
import com.tormero.android.streams.AblyProvider_AblyProviderModule_AblyProviderFactory;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.tracker.EventTrackerWrapper;
import com.tormero.android.tracker.EventTrackerWrapper_EventTrackerWrapperModule_EventTrackerWrapperFactory;
import com.tormero.android.truyou.service.TruYouService;
import com.tormero.android.truyou.service.TruYouService_Module_ProvideTruYouServiceFactory;
import com.tormero.android.uri.UriUtil;
import com.tormero.android.user.dagger.UserModule;
import com.tormero.android.user.dagger.UserModule_SettingsModelProviderFactory;
import com.tormero.android.user.dagger.UserModule_UserSettingsPrefsProviderFactory;
import com.tormero.android.user.settings.NotificationsService;
import com.tormero.android.user.settings.NotificationsService_Module_ProvideNotificationsServiceFactory;
import com.tormero.android.user.settings.data.UserSettingsModel;
import com.tormero.android.utils.AndroidIdHelper;
import com.tormero.android.utils.AndroidIdHelper_Factory;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.DateUtils_Module_DateUtilsFactory;
import com.tormero.android.utils.DeveloperUtilWrapper;
import com.tormero.android.utils.DeveloperUtilWrapper_Module_DeveloperUtilHelperFactory;
import com.tormero.android.utils.DeviceDataHelper;
import com.tormero.android.utils.DeviceDataHelper_DeviceDataHelperModule_DeviceDataHelperFactory;
import com.tormero.android.utils.FBEventHelper;
import com.tormero.android.utils.FBEventHelper_FBEventHelperModule_FBEventHelperFactory;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.IntentUtil;
import com.tormero.android.utils.NetworkConnectivityHelper;
import com.tormero.android.utils.NetworkConnectivityHelper_NetworkConnectivityHelperModule_ProvideNetworkConnectivityHelperFactory;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.NetworkUtils_Module_ProvideNetworkUtilsFactory;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.PeriodicTasksHelper;
import com.tormero.android.utils.PeriodicTasksHelper_MembersInjector;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ResourceProvider_ResourceProviderModule_ProviderFactory;
import com.tormero.android.utils.SearchKeyHelper;
import com.tormero.android.utils.SearchKeyHelper_SearchKeyHelperModule_SearchKeyHelperFactory;
import com.tormero.android.utils.ServerTimeHelper;
import com.tormero.android.utils.ServerTimeHelper_Module_ServerTimeHelperFactory;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.dalrevo.android.utils.ApplicationStatusPrefs_MembersInjector;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs_Module_CategoriesSharedPrefsFactory;
import com.dalrevo.android.utils.NotificationPrefs;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;
import com.dalrevo.android.utils.ServerDataPrefs;
import com.dalrevo.android.utils.ServerDataPrefs_Factory;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.dalrevo.android.utils.SystemMessagePrefs;
import com.dalrevo.android.utils.UserSettingsPrefs;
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
 * Implements ApplicationComponent. Every provider field is assigned once, inside the two wiring
 * passes the constructor runs, and is never reassigned; after construction the object only reads
 * its fields. A provider wrapped by DoubleCheck.provider creates its object on the first get(),
 * using double-checked locking so that concurrent first calls still yield one object, and returns
 * that object on every later call. That is why most accessors below return shared instances. The
 * few providers left unwrapped build a new object on every get().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The only module kept after construction. notificationsService() calls this module's provide
   * method directly on every request instead of reading a cached provider, so the module must stay
   * reachable. Every other module is read only while the constructor runs.
   */
  private final NotificationsService.Module notificationsServiceModule;

  /**
   * Three separate Picasso instances exist: this one, the one in provideAmazonPicassoProvider and
   * the internal one assigned in initialize2. Each is created once by its own PicassoModule
   * method, so settings or caches on one do not reach the others. adsPicasso(), amazonPicasso()
   * and picasso() each return a different one of the three.
   */
  private Provider<Picasso> provideAdsPicassoProvider;

  private Provider<Picasso> provideAmazonPicassoProvider;

  /**
   * Two distinct Otto buses come from separate BusModule methods, one for non-UI and one for UI
   * use. With Otto, an event posted on a bus reaches only the handlers registered on that same
   * bus, so a publisher and its subscribers must use the same accessor, exposeNonUIBus() or
   * exposeUIBus().
   */
  private Provider<Bus> providesNonUIBusProvider;

  private Provider<Bus> providesUIBusProvider;

  /**
   * Network-level interceptor list, built from the interceptor module alone. The standard, slow
   * and Google Maps OkHttp clients all receive this one list.
   */
  private Provider<List<Interceptor>> provideNetworkInterceptorsProvider;

  /**
   * Plain base URL, passed to the standard, slow and legacy chat adapters. The service endpoint in
   * provideServiceEndpointProvider goes instead to the service adapter, the slow adapter with ad
   * headers and the attestation adapter, and the JWT authenticator receives both. Moving a service
   * from one adapter family to the other therefore also changes the base URL it talks to.
   */
  private Provider<HttpUrl> provideEndpointProvider;

  /**
   * One Gson instance. Every Retrofit adapter here that takes a converter input, the application
   * interceptors, the header helper, ablyProvider, the IAB repository and the shipping info model
   * all receive this same provider, so a type adapter registered on it applies to all of them.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * API metrics profiler, built from the event router, network utils, current user repository and
   * server time helper. It feeds the application interceptors, the JWT refresher and ablyProvider,
   * so creating it on first use also creates the event router and the four subscribers the router
   * is built from.
   */
  private Provider<ApiMetricsProfiler> provideProfilerProvider;

  /**
   * Server time helper, built from the application object. The profiler, the application
   * interceptors, the JWT refresher, ablyProvider, the system message repository, the UI event
   * profiler and PeriodicTasksHelper all take it.
   */
  private Provider<ServerTimeHelper> serverTimeHelperProvider;

  /**
   * Gate helper, built from the application object alone, and one of the most shared inputs: the
   * event router, application interceptors, header helper, auth-header interceptor, JWT refresher,
   * attestation adapter, device attestor, system message repository, IAB helper and several inject
   * methods all receive this same provider.
   */
  private Provider<GateHelper> gateHelperProvider;

  /**
   * Application-level interceptor list, built from the profiler, server time helper, gate helper
   * and Gson. The standard, slow and Google Maps clients and the photos service wrapper all
   * receive it, so an interceptor added to this list runs for all four.
   */
  private Provider<List<Interceptor>> provideApplicationInterceptorsProvider;

  /**
   * Standard OkHttp client. It backs the service, standard, attestation and status JSON adapters
   * and is handed directly to the feedback helper; the slow client in provideSlowClientProvider
   * backs the slow adapter and the slow adapter with ad headers.
   */
  private Provider<OkHttpClient> provideStandardClientProvider;

  /**
   * Context from ApplicationModule, kept apart from provideAppProvider. Network utils, the
   * connectivity helper, the stripe provider and the user settings prefs take this one; most other
   * objects take the application object instead.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Unscoped: this factory is not wrapped in DoubleCheck, so each get() builds a new
   * ServerDataPrefs from the application. The header helper factory reads it, while
   * serverDataPrefs() skips this field and calls the factory's newInstance directly, which again
   * gives a new object on every call.
   */
  private Provider<ServerDataPrefs> serverDataPrefsProvider;

  /**
   * Also unscoped, so each get() builds a new AndroidIdHelper. The header helper factory reads it,
   * and the Lazy injected into the application object keeps whichever instance it creates first.
   */
  private Provider<AndroidIdHelper> androidIdHelperProvider;

  /**
   * Attribution provider, built from its module with no other inputs. The header helper takes it,
   * and ActivityController and DeeplinkRouterActivity receive it through injection.
   */
  private Provider<AttributionProvider> attributionProvider;

  /**
   * Unscoped header helper, rebuilt on each get() from the current user repository, server data
   * prefs, Android ID helper, attribution provider, application, Gson, gate helper and location
   * repository. Its consumers (the JWT authenticator, the three request interceptors and the
   * feedback helper) are cached, so each of them pulls one header helper when it is first created
   * and keeps that one.
   */
  private Provider<HeaderHelper> headerHelperProvider;

  /**
   * The four subscriber providers below are the inputs of the event router, together with the gate
   * helper. appboySubscriberV2Provider and appsFlyerSubscriberProvider also take the application
   * object; the other two take only their module.
   */
  private Provider<AppboySubscriberV2> appboySubscriberV2Provider;

  private Provider<AppsFlyerSubscriber> appsFlyerSubscriberProvider;

  private Provider<BranchSubscriberV2> branchSubscriberV2Provider;

  private Provider<LeanplumSubscriberV2> leanplumSubscriberProvider;

  /**
   * Event router. The event factory, the API and UI profilers, the JWT authenticator, the IAB
   * helper and several inject methods depend on it, so its first get() happens as soon as any of
   * them is created.
   */
  private Provider<EventRouter> eventRouterProvider;

  /**
   * S3 interceptor list, used only by the photos service wrapper, which combines it with the
   * application interceptors.
   */
  private Provider<List<Interceptor>> provideS3InterceptorsProvider;

  /**
   * Network utils, built from the context provider. The profiler, the UI profiler, the shipping
   * info model, the user settings model and the startup loader take it.
   */
  private Provider<NetworkUtils> provideNetworkUtilsProvider;

  /**
   * User util provider, built from the current user repository and the item post repository. The
   * JWT refresher, the JWT authenticator, the system message repository, the IAB helper, the
   * payment helper, the user settings model and four inject methods take it.
   */
  private Provider<UserUtilProvider> userUtilProvider;

  /**
   * JWT refresher, built from the current user repository, lazy service container, user util
   * provider, gate helper, server time helper and profiler. The JWT authenticator receives it, and
   * jwtRefresher() exposes the same instance.
   */
  private Provider<JwtRefresher> providesJwtRefresherProvider;

  /**
   * JWT authenticator, passed to every Retrofit adapter in this component except the status JSON
   * one, so a change to it reaches the standard, service, slow, ad-header, legacy chat,
   * attestation and Google Maps adapters alike.
   */
  private Provider<JWTAuthenticator> providesJwtAuthenticatorProvider;

  /**
   * Request interceptor built with the auth header. Like the authenticator, it goes to every
   * adapter except the status JSON one, and exposeRequestInterceptor() returns it.
   */
  private Provider<Interceptor> provideRequestInterceptorWithAuthHeaderProvider;

  private Provider<ItemCache> itemCacheProvider;

  /**
   * The application object from ApplicationModule and the root of most of the graph: the majority
   * of factories here receive it, and app() returns it. ApplicationModule is one of the three
   * modules that build() insists on.
   */
  private Provider<TormeRoApplication> provideAppProvider;

  /**
   * Job factory, built in initialize2 from the application and the default job creator list
   * assigned just before it.
   */
  private Provider<TormeRoJobFactory> providesTormeRoJobFactoryProvider;

  /**
   * Autos DAO, built from the application by the autos flat file module; only the autos vehicle
   * info model takes it.
   */
  private Provider<AutosDAO> provideAutosDAOProvider;

  private Provider<GeocodeUtils> geocodeUtilsProvider;

  /**
   * Geocoder location provider, combining geocode utils with the Google Maps service. That service
   * sits on its own client and adapter rather than on the standard or service adapter.
   */
  private Provider<GeocoderLocationProvider> geocoderLocationProvider;

  /**
   * Global user visible state, created by its module with no inputs. ablyProvider and the push
   * notification presenter take it, and stateManager() and globalUserVisibleState() both return
   * it.
   */
  private Provider<GlobalUserVisibleState> stateManagerProvider;

  private Provider<UnseenNotificationCountManager> unseenCountManagerProvider;

  /**
   * Item promo global helper, created by its module with no inputs; the field name starts with a
   * capital letter but it is an ordinary instance field.
   */
  private Provider<ItemPromoGlobalHelper> ItemPromoGlobalHelperProvider;

  /**
   * System message repository with the widest input list among the repositories: application, gate
   * helper, server time helper, resource provider, user service, user util provider and system
   * message prefs. Its first get() therefore also creates the standard Retrofit adapter behind the
   * user service.
   */
  private Provider<SystemMessageRepository> systemMessageRepository$app_prodReleaseProvider;

  /**
   * System service, the only service built on the status JSON adapter, whose inputs include
   * neither the auth-header interceptor nor the JWT authenticator.
   */
  private Provider<SystemService> provideSystemServiceProvider;

  private Provider<ItemService> provideItemServiceProvider;

  /**
   * Standard and slow Retrofit adapters. Both take the plain endpoint, Gson, the JWT authenticator
   * and the auth-header interceptor; they differ only in the OkHttp client, standard versus slow.
   */
  private Provider<Retrofit> provideStandardRestAdapterProvider;

  private Provider<Retrofit> provideSlowRestAdapterProvider;

  /**
   * Two providers of the same UserRelationService type: this one on the slow adapter and
   * userRelationServiceProvider on the standard adapter. userRelationServiceSlow() and
   * userRelationService() choose between them.
   */
  private Provider<UserRelationService> userRelationServiceSlowProvider;

  /**
   * Current user repository, built from the application by RoomModule. It is the most widely
   * shared repository: the profiler, JWT chain, header helper, user util provider, device
   * integrity provider, user settings model, feedback helper and almost every inject method take
   * it.
   */
  private Provider<CurrentUserRepository> providesCurrentUserRepoProvider;

  private Provider<IABRepository> provideIabRepoProvider;

  private Provider<DeviceDataHelper> deviceDataHelperProvider;

  private Provider<LocationManagerProvider> locationManagerProvider;

  /**
   * Location repository, built from the application by RoomModule and assigned early in initialize
   * because the header helper needs it.
   */
  private Provider<LocationRepository> providesLocationRepoProvider;

  private Provider<CategoryRepository> providesCategoryRepoProvider;

  private Provider<ImageUtil> imageUtilProvider;

  /**
   * Connectivity helper, built from the context provider in initialize2 and exposed through
   * networkConnectivityHelper().
   */
  private Provider<NetworkConnectivityHelper> provideNetworkConnectivityHelperProvider;

  private Provider<AuthService> provideAuthServiceProvider;

  /**
   * Slow OkHttp client; it receives the same two interceptor lists as the standard client, and
   * what else distinguishes it is decided by its RestAdapterModule method.
   */
  private Provider<OkHttpClient> provideSlowClientProvider;

  /**
   * Slow adapter with ad headers: service endpoint, slow client, Gson, the JWT authenticator, and
   * both the auth-header and the optional user agent interceptors. The search, ad and type-ahead
   * services are built on it, and so is each notifications service request.
   */
  private Provider<Retrofit> provideSlowRestAdapterWithAdHeadersProvider;

  private Provider<UserService> provideUserServiceProvider;

  private Provider<UserVanityService> provideUserVanityServiceProvider;

  private Provider<UserSettingsModel> settingsModelProvider;

  private Provider<ItemViewService> provideItemViewServiceProvider;

  private Provider<SearchService> provideSearchServiceProvider;

  private Provider<AdService> provideAdServiceProvider;

  private Provider<ShippingService> provideShippingServiceProvider;

  /**
   * Holds the offer service despite its name: OfferService's module builds it on the slow adapter
   * and exposeOfferService() returns it. The search service itself is in
   * provideSearchServiceProvider.
   */
  private Provider<OfferService> provideSearchServiceProvider2;

  private Provider<MessagingService> messagingServiceProvider;

  /**
   * Legacy chat adapter: plain endpoint, Gson, JWT authenticator and auth-header interceptor, with
   * no OkHttp client among its inputs. Only the messaging service is built on it.
   */
  private Provider<Retrofit> provideLegacyChatRestAdapterProvider;

  /**
   * Two chat services of different types, this dashboard one and the network one in
   * chatServiceProvider, both on the service adapter. chatService() returns the dashboard one and
   * newChatService() the network one.
   */
  private Provider<com.tormero.android.dashboard.ChatService> provideChatServiceProvider;

  private Provider<ChatService> chatServiceProvider;

  private Provider<CategoryService> provideCategoryServiceProvider;

  /**
   * Item post properties prefs, named for categories here and exposed by categoryPrefs(); the
   * shipping info model and the autos vehicle info model both read it.
   */
  private Provider<ItemPostPropertiesPrefs> categoriesSharedPrefsProvider;

  private Provider<SearchCategoriesRepository> providesSearchCategoriesRepoProvider;

  /**
   * Service adapter: service endpoint with the standard client, Gson, JWT authenticator and
   * auth-header interceptor. The verify, PTP payments, auth, autos, user vanity, my-offers view,
   * postflow, item promo, boards, meetup, item performance, shipping and item view services and
   * both chat services are built on it.
   */
  private Provider<Retrofit> provideServiceRestAdapterProvider;

  private Provider<RatingService> provideRatingServiceProvider;

  /**
   * AutoService on the standard adapter; AutosService in provideAutoServiceProvider2 is a
   * different type on the service adapter. autoService() returns this one and autosMicroService()
   * the other, and the autos models read the AutosService one.
   */
  private Provider<AutoService> provideAutoServiceProvider;

  /**
   * Device attestation chain: the attestation adapter feeds the verification service, and the
   * attestor takes that service together with the application, gate helper and resource provider.
   */
  private Provider<DeviceAttestor> providesDeviceAttestorProvider;

  /**
   * Device integrity provider, built in initialize2 from the current user repository and the event
   * factory, both of which initialize assigns.
   */
  private Provider<DeviceIntegrityProvider> deviceIntegrityProvider;

  private Provider provideVerificationServiceProvider;

  private Provider<Retrofit> provideAttestationRestAdatperProvider;

  /**
   * Google Maps OkHttp client with the shared network and application interceptor lists; its
   * adapter takes Gson, the JWT authenticator and the auth-header interceptor but no endpoint
   * provider.
   */
  private Provider<OkHttpClient> provideGoogleMapsClientProvider;

  private Provider<GoogleMapsService> googleMapsServiceProvider;

  private Provider<PaymentService> providePaymentServiceProvider;

  /**
   * Resource provider. stringResourceProvider() and resourceProvider() both return this one cached
   * instance, and date utils, the device attestor, the IAB helper, the shipping info model and the
   * system message repository take it as an input.
   */
  private Provider<ResourceProvider> providerProvider;

  private Provider<SharedUserPrefs> provideSharedUserPrefsProvider;

  private Provider<NotificationPrefs> notificationPrefsProvider;

  private Provider<ItemViewMyOffersService> provideItemViewMyOffersServiceProvider;

  private Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider;

  private Provider<EngineeringEventTracker> engineeringEventTrackerProvider;

  private Provider<FBEventHelper> fBEventHelperProvider;

  private Provider<StripeWrapper> stripeProvider;

  private Provider<VerifyService> provideVerifyServiceProvider;

  private Provider<SystemMessagePrefs> provideSystemMessagePrefsProvider;

  private Provider<UriUtil> provideUriUtilProvider;

  private Provider<DeveloperUtilWrapper> developerUtilHelperProvider;

  private Provider<ItemPostRepository> itemPostRepositoryProvider;

  /**
   * Search query model, built from the application and the type-ahead service, which in turn sits
   * on the slow adapter with ad headers.
   */
  private Provider<QueryContract.Model> queryModelProvider;

  private Provider<AutosVehicleInfoModel> provideAutosVehicleInfoModelProvider;

  /**
   * Shipping info model, exposed by exposePostingShippingInfoModel(); built from the shipping
   * service, network utils, Gson, category prefs and resource provider, and injected into the
   * startup loader.
   */
  private Provider<ShippingInfoModel> provideShippingWeightsModelProvider;

  private Provider<VehicleStylesModel> provideVehicleStylesModelProvider;

  private Provider<VehicleFeaturesModel> provideVehicleFeaturesModelProvider;

  /**
   * IAB helper, with the longest input list in initialize: application, IAB repository, item promo
   * service, gate helper, resource provider, event router, engineering event tracker and user util
   * provider.
   */
  private Provider<IABHelper> getIABHelperProvider;

  private Provider<SearchKeyHelper> searchKeyHelperProvider;

  private Provider<DateUtils> dateUtilsProvider;

  private Provider<CallbackManager> fbCallbackManagerProvider;

  private Provider<AblyProvider> ablyProvider;

  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<AppForeground> appForegroundProvider;

  private Provider<EventFactory> eventFactoryProvider;

  private Provider<EventTrackerWrapper> eventTrackerWrapperProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiModuleProvider;

  private Provider<PostingModel> getPostingModelProvider;

  private Provider<MeetupSpotHelper> helperProvider;

  private Provider<IntentUtil> intentUtilProvider;

  private Provider<ItemPromoService> itemPromoServiceProvider;

  private Provider<LazyServiceContainer> lazyServiceContainerProvider;

  private Provider<TormeRoUtils> tormeRoUtilsProvider;

  private Provider<PaymentHelper> paymentHelperProvider;

  private Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider;

  private Provider<ApplicationStatusPrefs> provideApplicationPrefsProvider;

  private Provider<ArchiveService> provideArchiveService$app_prodReleaseProvider;

  private Provider<AutosService> provideAutoServiceProvider2;

  private Provider<BoardsService> provideBoardServiceProvider;

  private Provider<Retrofit> provideGoogleMapsClientAdapterProvider;

  /**
   * Internal Picasso instance, assigned in initialize2. picasso() returns it, the push
   * notification presenter takes it, and the share sheet, gallery photo, post payment and activity
   * controller injections receive it.
   */
  private Provider<Picasso> provideInternalPicassoProvider;

  private Provider<ItemPerformanceService> provideItemPerformanceServiceProvider;

  private Provider<MeetupService> provideMeetupServiceProvider;

  private Provider<MyArchivedOffersService> provideMyArchivedOffersServiceProvider;

  private Provider<PaymentsClient> providePaymentsClientProvider;

  private Provider<PhotosService> providePhotosServiceProvider;

  private Provider<PhotosServiceWrapper> providePhotosServiceWrapperProvider;

  private Provider<PostflowService> providePostflowServiceProvider;

  private Provider<PtpPaymentsService> providePtpPaymentsServiceProvider;

  /**
   * Two more request interceptors. The optional user agent one is built from the current user
   * repository and header helper and goes only into the slow adapter with ad headers; the one
   * without the auth header goes into the attestation and status JSON adapters.
   */
  private Provider<Interceptor> provideRequestInterceptorWithOptionalHttpUserAgentProvider;

  private Provider<Interceptor> provideRequestInterceptorWithOutAuthHeaderProvider;

  private Provider<SearchItemListsService> provideSearchItemListsService$app_prodReleaseProvider;

  private Provider<HttpUrl> provideServiceEndpointProvider;

  private Provider<Retrofit> provideStatusJsonRestAdapterProvider;

  private Provider<ToSService> provideToSServiceProvider;

  private Provider<TruYouService> provideTruYouServiceProvider;

  /**
   * Default job creator list, created by the job factory module with no inputs and handed to the
   * job factory.
   */
  private Provider<List<JobCreator>> providesDefaultJobCreatorsProvider;

  /**
   * Push notification presenter, built in initialize2 from the application, state manager, app
   * foreground and internal Picasso; the application object and both notification receivers get it
   * at injection time.
   */
  private Provider<PushNotificationPresenter> pushNotificationPresenterProvider;

  private Provider<AutoCompleteService> typeAheadServiceProvider;

  /**
   * UI event profiler, built from the same inputs as the API profiler plus app foreground.
   */
  private Provider<UIMetricsProfiler> uiEventProfilerProvider;

  private Provider<UserRelationService> userRelationServiceProvider;

  private Provider<UserSettingsPrefs> userSettingsPrefsProvider;

  /**
   * Reached only through Builder.build(), which has already replaced each optional null module
   * with a default and rejected a missing required one, so no argument here is null. The
   * constructor keeps one module as a field and hands all of them to the two wiring passes.
   */
  private DaggerApplicationComponent(final ResourceProvider.ResourceProviderModule resourceProviderModuleParam, final MeetupSpotHelper.MeetupLocationHelperModule meetupLocationHelperModuleParam, final LocationManagerProvider.LocationManagerModule locationManagerModuleParam, final DeviceDataHelper.DeviceDataHelperModule deviceDataHelperModuleParam, final EventRouter.Module eventRouterModuleParam, final GlobalUserVisibleState.Module globalUserVisibleStateModuleParam, final EventTrackerWrapper.EventTrackerWrapperModule eventTrackerWrapperModuleParam, final PushNotificationModule pushNotificationModuleParam, final ItemPostPropertiesPrefs.Module itemPostPropertiesPrefsModuleParam, final AttributionProvider.AttributionProviderModule attributionProviderModuleParam, final GateHelper.GateHelperModule gateHelperModuleParam, final NetworkUtils.Module networkUtilsModuleParam, final ApplicationModule applicationModuleParam, final ServerTimeHelper.Module serverTimeHelperModuleParam, final DeveloperUtilWrapper.Module developerUtilWrapperModuleParam, final PostingModel.Module postingModule, final NetworkConnectivityHelper.NetworkConnectivityHelperModule networkConnectivityHelperModuleParam, final DateUtils.Module dateUtilsModuleParam, final DeviceIntegrityProvider.Module deviceIntegrityProviderModuleParam, final BusModule busModuleParam, final TormeRoJobFactory.Module tormeRoJobFactoryModuleParam, final GlobalSubscriptionHelper.Module globalSubscriptionHelperModuleParam, final LazyServiceContainer.Module lazyServiceContainerModuleParam, final PicassoModule picassoModuleParam, final FBEventHelper.FBEventHelperModule fbEventHelperModuleParam, final AutosFlatFileModule autosFlatFileModuleParam, final AuthService.Module authServiceModuleParam, final AblyProvider.AblyProviderModule ablyProviderModuleParam, final ItemViewService.Module itemViewServiceModuleParam, final CategoryService.Module categoryServiceModuleParam, final SystemMessageRepository.Module systemMessageRepositoryModuleParam, final ShippingService.Module shippingServiceModuleParam, final ItemService.Module itemServiceModuleParam, final UserModule userModuleParam, final RatingService.Module ratingServiceModuleParam, final BoardsService.Module boardsServiceModuleParam, final MessagingService.Module messagingServiceModuleParam, final StripeModule stripeModuleParam, final com.tormero.android.dashboard.ChatService.Module dashboardChatServiceModuleParam, final ChatService.Module chatServiceModuleParam, final OfferService.Module offerServiceModuleParam, final PaymentService.Module paymentServiceModuleParam, final VerifyService.Module verifyServiceModuleParam, final RequestInterceptorModule requestInterceptorModuleParam, final InterceptorModule interceptorModuleParam, final ApiMetricsProfiler.Module apiMetricsProfilerModuleParam, final RestAdapterModule restAdapterModuleParam, final SearchItemListsService.Module searchItemListsServiceModuleParam, final SearchService.Module searchServiceModuleParam, final AdService.Module adServiceModuleParam, final UserRelationService.Module userRelationServiceModuleParam, final UserService.Module userServiceModuleParam, final UserVanityService.Module userVanityServiceModuleParam, final PhotosService.Module photosServiceModuleParam, final PhotosServiceWrapper.Module photosServiceWrapperModuleParam, final PostflowService.Module postflowServiceModuleParam, final IABHelper.IABHelperModule iABHelperModuleParam, final RoomModule roomModuleParam, final ItemPromoGlobalHelper.Module itemPromoGlobalHelperModuleParam, final TruYouService.Module truYouServiceModuleParam, final MyArchivedOffersService.Module myArchivedOffersServiceModuleParam, final ArchiveService.Module archiveServiceModuleParam, final MeetupService.Module meetupServiceModuleParam, final AutoService.Module autoServiceModuleParam, final AutosService.Module autosServiceModuleParam, final NotificationsService.Module notificationsServiceModuleParam, final SystemService.Module systemServiceModuleParam, final ItemViewMyOffersService.Module itemViewMyOffersServiceModuleParam, final ItemPromoService.Module itemPromoServiceModuleParam, final GoogleMapsService.Module googleMapsServiceModuleParam, final GeocoderLocationProvider.GeocoderLocationProviderModule geocoderLocationProviderModuleParam, final ShippingInfoModel.Module shippingInfoModelModuleParam, final ToSService.Module toSServiceModuleParam, final GoogleDeviceAttestor.Module googleDeviceAttestorModuleParam, final ItemPerformanceService.Module itemPerformanceServiceModuleParam, final ActivityScopedObjectsFactory.Module activityScopedObjectsFactoryModuleParam, final FusedLocationProviderApiModule fusedLocationProviderApiModuleParam, final JwtAuthenticationModule jwtAuthenticationModuleParam, final FeedbackHelper.Module feedbackHelperModuleParam, final PtpPaymentsService.Module ptpPaymentsServiceModuleParam, final SearchKeyHelper.SearchKeyHelperModule searchKeyHelperModuleParam, final QueryModelModule queryModelModuleParam, final PaymentMethodsModule paymentMethodsModuleParam) {
    this.notificationsServiceModule = notificationsServiceModuleParam;
    // initialize must run first: initialize2 passes providers such as
    // providesCurrentUserRepoProvider, userUtilProvider, providerProvider, eventRouterProvider and
    // eventFactoryProvider that only initialize assigns. A factory captures the field's value when
    // it is created, so swapping these two calls would hand those factories null providers.
    initialize(resourceProviderModuleParam, meetupLocationHelperModuleParam, locationManagerModuleParam, deviceDataHelperModuleParam, eventRouterModuleParam, globalUserVisibleStateModuleParam, eventTrackerWrapperModuleParam, pushNotificationModuleParam, itemPostPropertiesPrefsModuleParam, attributionProviderModuleParam, gateHelperModuleParam, networkUtilsModuleParam, applicationModuleParam, serverTimeHelperModuleParam, developerUtilWrapperModuleParam, postingModule, networkConnectivityHelperModuleParam, dateUtilsModuleParam, deviceIntegrityProviderModuleParam, busModuleParam, tormeRoJobFactoryModuleParam, globalSubscriptionHelperModuleParam, lazyServiceContainerModuleParam, picassoModuleParam, fbEventHelperModuleParam, autosFlatFileModuleParam, authServiceModuleParam, ablyProviderModuleParam, itemViewServiceModuleParam, categoryServiceModuleParam, systemMessageRepositoryModuleParam, shippingServiceModuleParam, itemServiceModuleParam, userModuleParam, ratingServiceModuleParam, boardsServiceModuleParam, messagingServiceModuleParam, stripeModuleParam, dashboardChatServiceModuleParam, chatServiceModuleParam, offerServiceModuleParam, paymentServiceModuleParam, verifyServiceModuleParam, requestInterceptorModuleParam, interceptorModuleParam, apiMetricsProfilerModuleParam, restAdapterModuleParam, searchItemListsServiceModuleParam, searchServiceModuleParam, adServiceModuleParam, userRelationServiceModuleParam, userServiceModuleParam, userVanityServiceModuleParam, photosServiceModuleParam, photosServiceWrapperModuleParam, postflowServiceModuleParam, iABHelperModuleParam, roomModuleParam, itemPromoGlobalHelperModuleParam, truYouServiceModuleParam, myArchivedOffersServiceModuleParam, archiveServiceModuleParam, meetupServiceModuleParam, autoServiceModuleParam, autosServiceModuleParam, notificationsServiceModuleParam, systemServiceModuleParam, itemViewMyOffersServiceModuleParam, itemPromoServiceModuleParam, googleMapsServiceModuleParam, geocoderLocationProviderModuleParam, shippingInfoModelModuleParam, toSServiceModuleParam, googleDeviceAttestorModuleParam, itemPerformanceServiceModuleParam, activityScopedObjectsFactoryModuleParam, fusedLocationProviderApiModuleParam, jwtAuthenticationModuleParam, feedbackHelperModuleParam, ptpPaymentsServiceModuleParam, searchKeyHelperModuleParam, queryModelModuleParam, paymentMethodsModuleParam);
    // Second pass. Both passes receive the full module list, and each one uses only the modules it
    // needs.
    initialize2(resourceProviderModuleParam, meetupLocationHelperModuleParam, locationManagerModuleParam, deviceDataHelperModuleParam, eventRouterModuleParam, globalUserVisibleStateModuleParam, eventTrackerWrapperModuleParam, pushNotificationModuleParam, itemPostPropertiesPrefsModuleParam, attributionProviderModuleParam, gateHelperModuleParam, networkUtilsModuleParam, applicationModuleParam, serverTimeHelperModuleParam, developerUtilWrapperModuleParam, postingModule, networkConnectivityHelperModuleParam, dateUtilsModuleParam, deviceIntegrityProviderModuleParam, busModuleParam, tormeRoJobFactoryModuleParam, globalSubscriptionHelperModuleParam, lazyServiceContainerModuleParam, picassoModuleParam, fbEventHelperModuleParam, autosFlatFileModuleParam, authServiceModuleParam, ablyProviderModuleParam, itemViewServiceModuleParam, categoryServiceModuleParam, systemMessageRepositoryModuleParam, shippingServiceModuleParam, itemServiceModuleParam, userModuleParam, ratingServiceModuleParam, boardsServiceModuleParam, messagingServiceModuleParam, stripeModuleParam, dashboardChatServiceModuleParam, chatServiceModuleParam, offerServiceModuleParam, paymentServiceModuleParam, verifyServiceModuleParam, requestInterceptorModuleParam, interceptorModuleParam, apiMetricsProfilerModuleParam, restAdapterModuleParam, searchItemListsServiceModuleParam, searchServiceModuleParam, adServiceModuleParam, userRelationServiceModuleParam, userServiceModuleParam, userVanityServiceModuleParam, photosServiceModuleParam, photosServiceWrapperModuleParam, postflowServiceModuleParam, iABHelperModuleParam, roomModuleParam, itemPromoGlobalHelperModuleParam, truYouServiceModuleParam, myArchivedOffersServiceModuleParam, archiveServiceModuleParam, meetupServiceModuleParam, autoServiceModuleParam, autosServiceModuleParam, notificationsServiceModuleParam, systemServiceModuleParam, itemViewMyOffersServiceModuleParam, itemPromoServiceModuleParam, googleMapsServiceModuleParam, geocoderLocationProviderModuleParam, shippingInfoModelModuleParam, toSServiceModuleParam, googleDeviceAttestorModuleParam, itemPerformanceServiceModuleParam, activityScopedObjectsFactoryModuleParam, fusedLocationProviderApiModuleParam, jwtAuthenticationModuleParam, feedbackHelperModuleParam, ptpPaymentsServiceModuleParam, searchKeyHelperModuleParam, queryModelModuleParam, paymentMethodsModuleParam);
  }

  /**
   * First wiring pass. Each statement builds a factory from a module and provider fields that are
   * already assigned, and usually wraps it in DoubleCheck.provider; no object is created here,
   * only the recipe, and each object appears on its first get(). The statement order is the
   * dependency order: a field must be assigned above every statement that passes it, as
   * provideAppProvider is assigned before appboySubscriberV2Provider and
   * appsFlyerSubscriberProvider, which take it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ResourceProvider.ResourceProviderModule resourceProviderModuleParam, final MeetupSpotHelper.MeetupLocationHelperModule meetupLocationHelperModuleParam, final LocationManagerProvider.LocationManagerModule locationManagerModuleParam, final DeviceDataHelper.DeviceDataHelperModule deviceDataHelperModuleParam, final EventRouter.Module eventRouterModuleParam, final GlobalUserVisibleState.Module globalUserVisibleStateModuleParam, final EventTrackerWrapper.EventTrackerWrapperModule eventTrackerWrapperModuleParam, final PushNotificationModule pushNotificationModuleParam, final ItemPostPropertiesPrefs.Module itemPostPropertiesPrefsModuleParam, final AttributionProvider.AttributionProviderModule attributionProviderModuleParam, final GateHelper.GateHelperModule gateHelperModuleParam, final NetworkUtils.Module networkUtilsModuleParam, final ApplicationModule applicationModuleParam, final ServerTimeHelper.Module serverTimeHelperModuleParam, final DeveloperUtilWrapper.Module developerUtilWrapperModuleParam, final PostingModel.Module postingModule, final NetworkConnectivityHelper.NetworkConnectivityHelperModule networkConnectivityHelperModuleParam, final DateUtils.Module dateUtilsModuleParam, final DeviceIntegrityProvider.Module deviceIntegrityProviderModuleParam, final BusModule busModuleParam, final TormeRoJobFactory.Module tormeRoJobFactoryModuleParam, final GlobalSubscriptionHelper.Module globalSubscriptionHelperModuleParam, final LazyServiceContainer.Module lazyServiceContainerModuleParam, final PicassoModule picassoModuleParam, final FBEventHelper.FBEventHelperModule fbEventHelperModuleParam, final AutosFlatFileModule autosFlatFileModuleParam, final AuthService.Module authServiceModuleParam, final AblyProvider.AblyProviderModule ablyProviderModuleParam, final ItemViewService.Module itemViewServiceModuleParam, final CategoryService.Module categoryServiceModuleParam, final SystemMessageRepository.Module systemMessageRepositoryModuleParam, final ShippingService.Module shippingServiceModuleParam, final ItemService.Module itemServiceModuleParam, final UserModule userModuleParam, final RatingService.Module ratingServiceModuleParam, final BoardsService.Module boardsServiceModuleParam, final MessagingService.Module messagingServiceModuleParam, final StripeModule stripeModuleParam, final com.tormero.android.dashboard.ChatService.Module dashboardChatServiceModuleParam, final ChatService.Module chatServiceModuleParam, final OfferService.Module offerServiceModuleParam, final PaymentService.Module paymentServiceModuleParam, final VerifyService.Module verifyServiceModuleParam, final RequestInterceptorModule requestInterceptorModuleParam, final InterceptorModule interceptorModuleParam, final ApiMetricsProfiler.Module apiMetricsProfilerModuleParam, final RestAdapterModule restAdapterModuleParam, final SearchItemListsService.Module searchItemListsServiceModuleParam, final SearchService.Module searchServiceModuleParam, final AdService.Module adServiceModuleParam, final UserRelationService.Module userRelationServiceModuleParam, final UserService.Module userServiceModuleParam, final UserVanityService.Module userVanityServiceModuleParam, final PhotosService.Module photosServiceModuleParam, final PhotosServiceWrapper.Module photosServiceWrapperModuleParam, final PostflowService.Module postflowServiceModuleParam, final IABHelper.IABHelperModule iABHelperModuleParam, final RoomModule roomModuleParam, final ItemPromoGlobalHelper.Module itemPromoGlobalHelperModuleParam, final TruYouService.Module truYouServiceModuleParam, final MyArchivedOffersService.Module myArchivedOffersServiceModuleParam, final ArchiveService.Module archiveServiceModuleParam, final MeetupService.Module meetupServiceModuleParam, final AutoService.Module autoServiceModuleParam, final AutosService.Module autosServiceModuleParam, final NotificationsService.Module notificationsServiceModuleParam, final SystemService.Module systemServiceModuleParam, final ItemViewMyOffersService.Module itemViewMyOffersServiceModuleParam, final ItemPromoService.Module itemPromoServiceModuleParam, final GoogleMapsService.Module googleMapsServiceModuleParam, final GeocoderLocationProvider.GeocoderLocationProviderModule geocoderLocationProviderModuleParam, final ShippingInfoModel.Module shippingInfoModelModuleParam, final ToSService.Module toSServiceModuleParam, final GoogleDeviceAttestor.Module googleDeviceAttestorModuleParam, final ItemPerformanceService.Module itemPerformanceServiceModuleParam, final ActivityScopedObjectsFactory.Module activityScopedObjectsFactoryModuleParam, final FusedLocationProviderApiModule fusedLocationProviderApiModuleParam, final JwtAuthenticationModule jwtAuthenticationModuleParam, final FeedbackHelper.Module feedbackHelperModuleParam, final PtpPaymentsService.Module ptpPaymentsServiceModuleParam, final SearchKeyHelper.SearchKeyHelperModule searchKeyHelperModuleParam, final QueryModelModule queryModelModuleParam, final PaymentMethodsModule paymentMethodsModuleParam) {
    // Both Picasso instances, both buses and the network interceptors need nothing but their
    // modules, so they can come first.
    this.provideAdsPicassoProvider = DoubleCheck.provider(PicassoModule_ProvideAdsPicassoFactory.create(picassoModuleParam));
    this.provideAmazonPicassoProvider = DoubleCheck.provider(PicassoModule_ProvideAmazonPicassoFactory.create(picassoModuleParam));
    this.providesNonUIBusProvider = DoubleCheck.provider(BusModule_ProvidesNonUIBusFactory.create(busModuleParam));
    this.providesUIBusProvider = DoubleCheck.provider(BusModule_ProvidesUIBusFactory.create(busModuleParam));
    this.provideNetworkInterceptorsProvider = DoubleCheck.provider(InterceptorModule_ProvideNetworkInterceptorsFactory.create(interceptorModuleParam));
    this.leanplumSubscriberProvider = DoubleCheck.provider(EventRouter_Module_LeanplumSubscriberFactory.create(eventRouterModuleParam));
    // The application provider must precede every statement below that passes it; the leanplum
    // subscriber just above takes only its module.
    this.provideAppProvider = DoubleCheck.provider(ApplicationModule_ProvideAppFactory.create(applicationModuleParam));
    this.appboySubscriberV2Provider = DoubleCheck.provider(EventRouter_Module_AppboySubscriberV2Factory.create(eventRouterModuleParam, provideAppProvider));
    this.appsFlyerSubscriberProvider = DoubleCheck.provider(EventRouter_Module_AppsFlyerSubscriberFactory.create(eventRouterModuleParam, provideAppProvider));
    this.branchSubscriberV2Provider = DoubleCheck.provider(EventRouter_Module_BranchSubscriberV2Factory.create(eventRouterModuleParam));
    this.gateHelperProvider = DoubleCheck.provider(GateHelper_GateHelperModule_GateHelperFactory.create(gateHelperModuleParam, provideAppProvider));
    // All five inputs of the router are assigned above it; the router's first get() also creates
    // the four subscribers and the gate helper.
    this.eventRouterProvider = DoubleCheck.provider(EventRouter_Module_EventRouterFactory.create(eventRouterModuleParam, leanplumSubscriberProvider, appboySubscriberV2Provider, appsFlyerSubscriberProvider, branchSubscriberV2Provider, gateHelperProvider));
    // The context provider comes from the same ApplicationModule as the application provider;
    // network utils on the next statement is its first consumer.
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));
    this.provideNetworkUtilsProvider = DoubleCheck.provider(NetworkUtils_Module_ProvideNetworkUtilsFactory.create(networkUtilsModuleParam, provideContextProvider));
    this.providesCurrentUserRepoProvider = DoubleCheck.provider(RoomModule_ProvidesCurrentUserRepoFactory.create(roomModuleParam, provideAppProvider));
    this.serverTimeHelperProvider = DoubleCheck.provider(ServerTimeHelper_Module_ServerTimeHelperFactory.create(serverTimeHelperModuleParam, provideAppProvider));
    // The profiler needs the event router, network utils, current user repository and server time
    // helper, all assigned above.
    this.provideProfilerProvider = DoubleCheck.provider(ApiMetricsProfiler_Module_ProvideProfilerFactory.create(apiMetricsProfilerModuleParam, eventRouterProvider, provideNetworkUtilsProvider, providesCurrentUserRepoProvider, serverTimeHelperProvider));
    this.provideGsonProvider = DoubleCheck.provider(RestAdapterModule_ProvideGsonFactory.create(restAdapterModuleParam));
    // The application interceptors capture the profiler, server time helper, gate helper and Gson
    // providers, which is why Gson is assigned just before them rather than with the other adapter
    // inputs.
    this.provideApplicationInterceptorsProvider = DoubleCheck.provider(InterceptorModule_ProvideApplicationInterceptorsFactory.create(interceptorModuleParam, provideProfilerProvider, serverTimeHelperProvider, gateHelperProvider, provideGsonProvider));
    // The standard client combines the network interceptors assigned near the top with the
    // application interceptors just built.
    this.provideStandardClientProvider = DoubleCheck.provider(RestAdapterModule_ProvideStandardClientFactory.create(restAdapterModuleParam, provideNetworkInterceptorsProvider, provideApplicationInterceptorsProvider));
    this.lazyServiceContainerProvider = DoubleCheck.provider(LazyServiceContainer_Module_LazyServiceContainerFactory.create(lazyServiceContainerModuleParam, provideAppProvider));
    // The item post repository is assigned just before the user util provider because the user
    // util factory takes it along with the current user repository.
    this.itemPostRepositoryProvider = DoubleCheck.provider(RoomModule_ItemPostRepositoryFactory.create(roomModuleParam, provideAppProvider));
    this.userUtilProvider = DoubleCheck.provider(ApplicationModule_UserUtilProviderFactory.create(applicationModuleParam, providesCurrentUserRepoProvider, itemPostRepositoryProvider));
    // The JWT refresher's six inputs include the lazy service container, user util provider and
    // profiler, so it must follow all three.
    this.providesJwtRefresherProvider = DoubleCheck.provider(JwtAuthenticationModule_ProvidesJwtRefresherFactory.create(jwtAuthenticationModuleParam, providesCurrentUserRepoProvider, lazyServiceContainerProvider, userUtilProvider, gateHelperProvider, serverTimeHelperProvider, provideProfilerProvider));
    // These two factories are used unwrapped, so they create a new object on every get(); here
    // only the header helper factory reads them through these fields.
    this.serverDataPrefsProvider = ServerDataPrefs_Factory.create(provideAppProvider);
    this.androidIdHelperProvider = AndroidIdHelper_Factory.create(provideAppProvider);
    this.attributionProvider = DoubleCheck.provider(AttributionProvider_AttributionProviderModule_AttributionProviderFactory.create(attributionProviderModuleParam));
    this.providesLocationRepoProvider = DoubleCheck.provider(RoomModule_ProvidesLocationRepoFactory.create(roomModuleParam, provideAppProvider));
    // The header helper factory is also unwrapped. It needs the location repository assigned just
    // above, which is why that repository is created here instead of next to the other Room
    // repositories.
    this.headerHelperProvider = HeaderHelper_Factory.create(providesCurrentUserRepoProvider, serverDataPrefsProvider, androidIdHelperProvider, attributionProvider, provideAppProvider, provideGsonProvider, gateHelperProvider, providesLocationRepoProvider);
    // Both endpoints must exist before the JWT authenticator, which receives the two of them.
    this.provideServiceEndpointProvider = DoubleCheck.provider(RestAdapterModule_ProvideServiceEndpointFactory.create(restAdapterModuleParam));
    this.provideEndpointProvider = DoubleCheck.provider(RestAdapterModule_ProvideEndpointFactory.create(restAdapterModuleParam));
    // The authenticator depends on the refresher, user util provider, event router, current user
    // repository, header helper and both endpoints; every adapter below except the status JSON one
    // takes it.
    this.providesJwtAuthenticatorProvider = DoubleCheck.provider(JwtAuthenticationModule_ProvidesJwtAuthenticatorFactory.create(jwtAuthenticationModuleParam, providesJwtRefresherProvider, userUtilProvider, eventRouterProvider, providesCurrentUserRepoProvider, headerHelperProvider, provideServiceEndpointProvider, provideEndpointProvider));
    // The auth-header interceptor, built from the header helper and gate helper, is the last input
    // the service and standard adapters need.
    this.provideRequestInterceptorWithAuthHeaderProvider = DoubleCheck.provider(RequestInterceptorModule_ProvideRequestInterceptorWithAuthHeaderFactory.create(requestInterceptorModuleParam, headerHelperProvider, gateHelperProvider));
    // Service adapter here, standard adapter on the next statement: the same Gson, authenticator,
    // interceptor and standard client, but the service endpoint here and the plain endpoint there.
    this.provideServiceRestAdapterProvider = DoubleCheck.provider(RestAdapterModule_ProvideServiceRestAdapterFactory.create(restAdapterModuleParam, provideGsonProvider, providesJwtAuthenticatorProvider, provideRequestInterceptorWithAuthHeaderProvider, provideServiceEndpointProvider, provideStandardClientProvider));
    this.provideStandardRestAdapterProvider = DoubleCheck.provider(RestAdapterModule_ProvideStandardRestAdapterFactory.create(restAdapterModuleParam, provideGsonProvider, providesJwtAuthenticatorProvider, provideRequestInterceptorWithAuthHeaderProvider, provideEndpointProvider, provideStandardClientProvider));
    // The slow client receives the same two interceptor lists as the standard client.
    this.provideSlowClientProvider = DoubleCheck.provider(RestAdapterModule_ProvideSlowClientFactory.create(restAdapterModuleParam, provideNetworkInterceptorsProvider, provideApplicationInterceptorsProvider));
    this.provideSlowRestAdapterProvider = DoubleCheck.provider(RestAdapterModule_ProvideSlowRestAdapterFactory.create(restAdapterModuleParam, provideGsonProvider, providesJwtAuthenticatorProvider, provideRequestInterceptorWithAuthHeaderProvider, provideEndpointProvider, provideSlowClientProvider));
    // From here each service takes one adapter: user relation has a slow and a standard variant,
    // payment uses the standard adapter, and verify, PTP payments and auth use the service
    // adapter.
    this.userRelationServiceSlowProvider = DoubleCheck.provider(UserRelationService_Module_UserRelationServiceSlowFactory.create(userRelationServiceModuleParam, provideSlowRestAdapterProvider));
    this.userRelationServiceProvider = DoubleCheck.provider(UserRelationService_Module_UserRelationServiceFactory.create(userRelationServiceModuleParam, provideStandardRestAdapterProvider));
    this.providePaymentServiceProvider = DoubleCheck.provider(PaymentService_Module_ProvidePaymentServiceFactory.create(paymentServiceModuleParam, provideStandardRestAdapterProvider));
    this.provideVerifyServiceProvider = DoubleCheck.provider(VerifyService_Module_ProvideVerifyServiceFactory.create(verifyServiceModuleParam, provideServiceRestAdapterProvider));
    this.providePtpPaymentsServiceProvider = DoubleCheck.provider(PtpPaymentsService_Module_ProvidePtpPaymentsServiceFactory.create(ptpPaymentsServiceModuleParam, provideServiceRestAdapterProvider));
    this.provideAuthServiceProvider = DoubleCheck.provider(AuthService_Module_ProvideAuthServiceFactory.create(authServiceModuleParam, provideServiceRestAdapterProvider));
    // AutoService goes on the standard adapter while AutosService on the next statement goes on
    // the service adapter.
    this.provideAutoServiceProvider = DoubleCheck.provider(AutoService_Module_ProvideAutoServiceFactory.create(autoServiceModuleParam, provideStandardRestAdapterProvider));
    this.provideAutoServiceProvider2 = DoubleCheck.provider(AutosService_Module_ProvideAutoServiceFactory.create(autosServiceModuleParam, provideServiceRestAdapterProvider));
    this.provideUserServiceProvider = DoubleCheck.provider(UserService_Module_ProvideUserServiceFactory.create(userServiceModuleParam, provideStandardRestAdapterProvider));
    this.provideUserVanityServiceProvider = DoubleCheck.provider(UserVanityService_Module_ProvideUserVanityServiceFactory.create(userVanityServiceModuleParam, provideServiceRestAdapterProvider));
    this.provideItemServiceProvider = DoubleCheck.provider(ItemService_Module_ProvideItemServiceFactory.create(itemServiceModuleParam, provideStandardRestAdapterProvider));
    this.provideItemViewMyOffersServiceProvider = DoubleCheck.provider(ItemViewMyOffersService_Module_ProvideItemViewMyOffersServiceFactory.create(itemViewMyOffersServiceModuleParam, provideServiceRestAdapterProvider));
    this.providePhotosServiceProvider = DoubleCheck.provider(PhotosService_Module_ProvidePhotosServiceFactory.create(photosServiceModuleParam, provideStandardRestAdapterProvider));
    // The S3 interceptors are assigned just before their only consumer, the photos service
    // wrapper, which also reuses the application interceptors but takes no adapter provider.
    this.provideS3InterceptorsProvider = DoubleCheck.provider(InterceptorModule_ProvideS3InterceptorsFactory.create(interceptorModuleParam));
    this.providePhotosServiceWrapperProvider = DoubleCheck.provider(PhotosServiceWrapper_Module_ProvidePhotosServiceWrapperFactory.create(photosServiceWrapperModuleParam, provideAppProvider, provideS3InterceptorsProvider, provideApplicationInterceptorsProvider));
    this.providePostflowServiceProvider = DoubleCheck.provider(PostflowService_Module_ProvidePostflowServiceFactory.create(postflowServiceModuleParam, provideServiceRestAdapterProvider));
    this.provideRatingServiceProvider = DoubleCheck.provider(RatingService_Module_ProvideRatingServiceFactory.create(ratingServiceModuleParam, provideStandardRestAdapterProvider));
    this.provideTruYouServiceProvider = DoubleCheck.provider(TruYouService_Module_ProvideTruYouServiceFactory.create(truYouServiceModuleParam, provideStandardRestAdapterProvider));
    this.provideArchiveService$app_prodReleaseProvider = DoubleCheck.provider(ArchiveService_Module_ProvideArchiveService$app_prodReleaseFactory.create(archiveServiceModuleParam, provideStandardRestAdapterProvider));
    this.provideMyArchivedOffersServiceProvider = DoubleCheck.provider(MyArchivedOffersService_Module_ProvideMyArchivedOffersServiceFactory.create(myArchivedOffersServiceModuleParam, provideStandardRestAdapterProvider));
    this.itemPromoServiceProvider = DoubleCheck.provider(ItemPromoService_Module_ItemPromoServiceFactory.create(itemPromoServiceModuleParam, provideServiceRestAdapterProvider));
    this.provideBoardServiceProvider = DoubleCheck.provider(BoardsService_Module_ProvideBoardServiceFactory.create(boardsServiceModuleParam, provideServiceRestAdapterProvider));
    this.provideMeetupServiceProvider = DoubleCheck.provider(MeetupService_Module_ProvideMeetupServiceFactory.create(meetupServiceModuleParam, provideServiceRestAdapterProvider));
    // The optional user agent interceptor must exist before the slow adapter with ad headers, the
    // only adapter that takes it.
    this.provideRequestInterceptorWithOptionalHttpUserAgentProvider = DoubleCheck.provider(RequestInterceptorModule_ProvideRequestInterceptorWithOptionalHttpUserAgentFactory.create(requestInterceptorModuleParam, providesCurrentUserRepoProvider, headerHelperProvider));
    // This adapter joins the service endpoint with the slow client and both the auth-header and
    // optional user agent interceptors.
    this.provideSlowRestAdapterWithAdHeadersProvider = DoubleCheck.provider(RestAdapterModule_ProvideSlowRestAdapterWithAdHeadersFactory.create(restAdapterModuleParam, provideGsonProvider, providesJwtAuthenticatorProvider, provideRequestInterceptorWithAuthHeaderProvider, provideRequestInterceptorWithOptionalHttpUserAgentProvider, provideServiceEndpointProvider, provideSlowClientProvider));
    this.provideToSServiceProvider = DoubleCheck.provider(ToSService_Module_ProvideToSServiceFactory.create(toSServiceModuleParam, provideStandardRestAdapterProvider));
    this.stateManagerProvider = DoubleCheck.provider(GlobalUserVisibleState_Module_StateManagerFactory.create(globalUserVisibleStateModuleParam));
    this.unseenCountManagerProvider = DoubleCheck.provider(PushNotificationModule_UnseenCountManagerFactory.create(pushNotificationModuleParam, provideAppProvider));
    // ablyProvider needs the auth service, Gson, state manager, unseen count manager, server time
    // helper and profiler, so the state manager and unseen count manager are assigned just before
    // it.
    this.ablyProvider = DoubleCheck.provider(AblyProvider_AblyProviderModule_AblyProviderFactory.create(ablyProviderModuleParam, provideAppProvider, provideAuthServiceProvider, provideGsonProvider, stateManagerProvider, unseenCountManagerProvider, serverTimeHelperProvider, provideProfilerProvider));
    // The resource provider is assigned here because the system message repository, device
    // attestor, shipping info model, IAB helper and, in initialize2, date utils all take it.
    this.providerProvider = DoubleCheck.provider(ResourceProvider_ResourceProviderModule_ProviderFactory.create(resourceProviderModuleParam, provideAppProvider));
    this.provideSystemMessagePrefsProvider = DoubleCheck.provider(ApplicationModule_ProvideSystemMessagePrefsFactory.create(applicationModuleParam, provideAppProvider));
    // The system message repository follows the user service, user util provider, resource
    // provider and system message prefs, all of which it receives.
    this.systemMessageRepository$app_prodReleaseProvider = DoubleCheck.provider(SystemMessageRepository_Module_SystemMessageRepository$app_prodReleaseFactory.create(systemMessageRepositoryModuleParam, provideAppProvider, gateHelperProvider, serverTimeHelperProvider, providerProvider, provideUserServiceProvider, userUtilProvider, provideSystemMessagePrefsProvider));
    this.ItemPromoGlobalHelperProvider = DoubleCheck.provider(ItemPromoGlobalHelper_Module_ItemPromoGlobalHelperFactory.create(itemPromoGlobalHelperModuleParam));
    this.geocodeUtilsProvider = DoubleCheck.provider(ApplicationModule_GeocodeUtilsProviderFactory.create(applicationModuleParam));
    // The Google Maps client and adapter form their own stack: the client reuses both interceptor
    // lists, the adapter reuses Gson, the authenticator and the auth-header interceptor, and the
    // Maps service and geocoder location provider sit on top.
    this.provideGoogleMapsClientProvider = DoubleCheck.provider(RestAdapterModule_ProvideGoogleMapsClientFactory.create(restAdapterModuleParam, provideNetworkInterceptorsProvider, provideApplicationInterceptorsProvider));
    this.provideGoogleMapsClientAdapterProvider = DoubleCheck.provider(RestAdapterModule_ProvideGoogleMapsClientAdapterFactory.create(restAdapterModuleParam, provideGsonProvider, providesJwtAuthenticatorProvider, provideRequestInterceptorWithAuthHeaderProvider, provideGoogleMapsClientProvider));
    this.googleMapsServiceProvider = DoubleCheck.provider(GoogleMapsService_Module_GoogleMapsServiceFactory.create(googleMapsServiceModuleParam, provideGoogleMapsClientAdapterProvider));
    this.geocoderLocationProvider = DoubleCheck.provider(GeocoderLocationProvider_GeocoderLocationProviderModule_GeocoderLocationProviderFactory.create(geocoderLocationProviderModuleParam, geocodeUtilsProvider, googleMapsServiceProvider));
    // The interceptor without auth header is needed next by the attestation adapter and later by
    // the status JSON adapter in initialize2.
    this.provideRequestInterceptorWithOutAuthHeaderProvider = DoubleCheck.provider(RequestInterceptorModule_ProvideRequestInterceptorWithOutAuthHeaderFactory.create(requestInterceptorModuleParam, headerHelperProvider));
    // The attestation adapter is the only one handed both the interceptor with and the one without
    // the auth header, plus the gate helper; how they are combined is up to RestAdapterModule.
    this.provideAttestationRestAdatperProvider = DoubleCheck.provider(RestAdapterModule_ProvideAttestationRestAdatperFactory.create(restAdapterModuleParam, provideGsonProvider, gateHelperProvider, providesJwtAuthenticatorProvider, provideServiceEndpointProvider, provideRequestInterceptorWithOutAuthHeaderProvider, provideRequestInterceptorWithAuthHeaderProvider, provideStandardClientProvider));
    this.provideVerificationServiceProvider = DoubleCheck.provider(GoogleDeviceAttestor_Module_ProvideVerificationServiceFactory.create(googleDeviceAttestorModuleParam, provideAttestationRestAdatperProvider));
    // The attestor takes the verification service from the statement above along with the
    // application, gate helper and resource provider.
    this.providesDeviceAttestorProvider = DoubleCheck.provider(GoogleDeviceAttestor_Module_ProvidesDeviceAttestorFactory.create(googleDeviceAttestorModuleParam, provideAppProvider, provideVerificationServiceProvider, gateHelperProvider, providerProvider));
    this.provideItemPerformanceServiceProvider = DoubleCheck.provider(ItemPerformanceService_Module_ProvideItemPerformanceServiceFactory.create(itemPerformanceServiceModuleParam, provideServiceRestAdapterProvider));
    // The feedback helper receives the standard OkHttp client directly rather than a Retrofit
    // adapter, together with the current user repository, header helper and application.
    this.feedbackHelperProvider = DoubleCheck.provider(FeedbackHelper_Module_FeedbackHelperFactory.create(feedbackHelperModuleParam, provideStandardClientProvider, providesCurrentUserRepoProvider, headerHelperProvider, provideAppProvider));
    this.searchKeyHelperProvider = DoubleCheck.provider(SearchKeyHelper_SearchKeyHelperModule_SearchKeyHelperFactory.create(searchKeyHelperModuleParam));
    // The type-ahead service sits on the slow adapter with ad headers and is assigned just before
    // the query model that takes it.
    this.typeAheadServiceProvider = DoubleCheck.provider(QueryModelModule_TypeAheadServiceFactory.create(queryModelModuleParam, provideSlowRestAdapterWithAdHeadersProvider));
    this.queryModelProvider = DoubleCheck.provider(QueryModelModule_QueryModelFactory.create(queryModelModuleParam, provideAppProvider, typeAheadServiceProvider));
    this.providePaymentsClientProvider = DoubleCheck.provider(PaymentMethodsModule_ProvidePaymentsClientFactory.create(paymentMethodsModuleParam, provideAppProvider));
    this.provideShippingServiceProvider = DoubleCheck.provider(ShippingService_Module_ProvideShippingServiceFactory.create(shippingServiceModuleParam, provideServiceRestAdapterProvider));
    // Category prefs come before the shipping info model and the autos vehicle info model, which
    // both read them.
    this.categoriesSharedPrefsProvider = DoubleCheck.provider(ItemPostPropertiesPrefs_Module_CategoriesSharedPrefsFactory.create(itemPostPropertiesPrefsModuleParam, provideAppProvider));
    this.provideShippingWeightsModelProvider = DoubleCheck.provider(ShippingInfoModel_Module_ProvideShippingWeightsModelFactory.create(shippingInfoModelModuleParam, provideShippingServiceProvider, provideNetworkUtilsProvider, provideGsonProvider, categoriesSharedPrefsProvider, providerProvider));
    this.provideAutosDAOProvider = DoubleCheck.provider(AutosFlatFileModule_ProvideAutosDAOFactory.create(autosFlatFileModuleParam, provideAppProvider));
    // The autos vehicle info model combines category prefs, the AutosService on the service
    // adapter and the autos DAO; the styles and features models take only that service.
    this.provideAutosVehicleInfoModelProvider = DoubleCheck.provider(AutosFlatFileModule_ProvideAutosVehicleInfoModelFactory.create(autosFlatFileModuleParam, categoriesSharedPrefsProvider, provideAutoServiceProvider2, provideAutosDAOProvider));
    this.provideVehicleStylesModelProvider = DoubleCheck.provider(AutosFlatFileModule_ProvideVehicleStylesModelFactory.create(autosFlatFileModuleParam, provideAutoServiceProvider2));
    this.provideVehicleFeaturesModelProvider = DoubleCheck.provider(AutosFlatFileModule_ProvideVehicleFeaturesModelFactory.create(autosFlatFileModuleParam, provideAutoServiceProvider2));
    // The IAB repository needs the application and Gson; the IAB helper two statements down then
    // needs it, the item promo service, the engineering event tracker and five providers assigned
    // earlier.
    this.provideIabRepoProvider = DoubleCheck.provider(RoomModule_ProvideIabRepoFactory.create(roomModuleParam, provideAppProvider, provideGsonProvider));
    this.engineeringEventTrackerProvider = DoubleCheck.provider(ApplicationModule_EngineeringEventTrackerFactory.create(applicationModuleParam));
    this.getIABHelperProvider = DoubleCheck.provider(IABHelper_IABHelperModule_GetIABHelperFactory.create(iABHelperModuleParam, provideAppProvider, provideIabRepoProvider, itemPromoServiceProvider, gateHelperProvider, providerProvider, eventRouterProvider, engineeringEventTrackerProvider, userUtilProvider));
    this.fbCallbackManagerProvider = DoubleCheck.provider(ApplicationModule_FbCallbackManagerProviderFactory.create(applicationModuleParam));
    this.helperProvider = DoubleCheck.provider(MeetupSpotHelper_MeetupLocationHelperModule_HelperFactory.create(meetupLocationHelperModuleParam));
    this.deviceDataHelperProvider = DoubleCheck.provider(DeviceDataHelper_DeviceDataHelperModule_DeviceDataHelperFactory.create(deviceDataHelperModuleParam, provideAppProvider));
    this.locationManagerProvider = DoubleCheck.provider(LocationManagerProvider_LocationManagerModule_LocationManagerProviderFactory.create(locationManagerModuleParam, provideAppProvider));
    // The event factory is built from the event router, so it must follow it; initialize2's device
    // integrity provider needs this field.
    this.eventFactoryProvider = DoubleCheck.provider(EventRouter_Module_EventFactoryFactory.create(eventRouterModuleParam, eventRouterProvider));
    this.eventTrackerWrapperProvider = DoubleCheck.provider(EventTrackerWrapper_EventTrackerWrapperModule_EventTrackerWrapperFactory.create(eventTrackerWrapperModuleParam));
  }

  /**
   * Second wiring pass, with the same pattern as the first. It reads fields assigned in
   * initialize, among them the application, context, current user repository, user util provider,
   * resource provider, event factory, network utils, server time helper, Gson, the interceptors,
   * the three main adapters and the user and vanity services.
   */
  private void initialize2(final ResourceProvider.ResourceProviderModule resourceProviderModuleParam, final MeetupSpotHelper.MeetupLocationHelperModule meetupLocationHelperModuleParam, final LocationManagerProvider.LocationManagerModule locationManagerModuleParam, final DeviceDataHelper.DeviceDataHelperModule deviceDataHelperModuleParam, final EventRouter.Module eventRouterModuleParam, final GlobalUserVisibleState.Module globalUserVisibleStateModuleParam, final EventTrackerWrapper.EventTrackerWrapperModule eventTrackerWrapperModuleParam, final PushNotificationModule pushNotificationModuleParam, final ItemPostPropertiesPrefs.Module itemPostPropertiesPrefsModuleParam, final AttributionProvider.AttributionProviderModule attributionProviderModuleParam, final GateHelper.GateHelperModule gateHelperModuleParam, final NetworkUtils.Module networkUtilsModuleParam, final ApplicationModule applicationModuleParam, final ServerTimeHelper.Module serverTimeHelperModuleParam, final DeveloperUtilWrapper.Module developerUtilWrapperModuleParam, final PostingModel.Module postingModule, final NetworkConnectivityHelper.NetworkConnectivityHelperModule networkConnectivityHelperModuleParam, final DateUtils.Module dateUtilsModuleParam, final DeviceIntegrityProvider.Module deviceIntegrityProviderModuleParam, final BusModule busModuleParam, final TormeRoJobFactory.Module tormeRoJobFactoryModuleParam, final GlobalSubscriptionHelper.Module globalSubscriptionHelperModuleParam, final LazyServiceContainer.Module lazyServiceContainerModuleParam, final PicassoModule picassoModuleParam, final FBEventHelper.FBEventHelperModule fbEventHelperModuleParam, final AutosFlatFileModule autosFlatFileModuleParam, final AuthService.Module authServiceModuleParam, final AblyProvider.AblyProviderModule ablyProviderModuleParam, final ItemViewService.Module itemViewServiceModuleParam, final CategoryService.Module categoryServiceModuleParam, final SystemMessageRepository.Module systemMessageRepositoryModuleParam, final ShippingService.Module shippingServiceModuleParam, final ItemService.Module itemServiceModuleParam, final UserModule userModuleParam, final RatingService.Module ratingServiceModuleParam, final BoardsService.Module boardsServiceModuleParam, final MessagingService.Module messagingServiceModuleParam, final StripeModule stripeModuleParam, final com.tormero.android.dashboard.ChatService.Module dashboardChatServiceModuleParam, final ChatService.Module chatServiceModuleParam, final OfferService.Module offerServiceModuleParam, final PaymentService.Module paymentServiceModuleParam, final VerifyService.Module verifyServiceModuleParam, final RequestInterceptorModule requestInterceptorModuleParam, final InterceptorModule interceptorModuleParam, final ApiMetricsProfiler.Module apiMetricsProfilerModuleParam, final RestAdapterModule restAdapterModuleParam, final SearchItemListsService.Module searchItemListsServiceModuleParam, final SearchService.Module searchServiceModuleParam, final AdService.Module adServiceModuleParam, final UserRelationService.Module userRelationServiceModuleParam, final UserService.Module userServiceModuleParam, final UserVanityService.Module userVanityServiceModuleParam, final PhotosService.Module photosServiceModuleParam, final PhotosServiceWrapper.Module photosServiceWrapperModuleParam, final PostflowService.Module postflowServiceModuleParam, final IABHelper.IABHelperModule iABHelperModuleParam, final RoomModule roomModuleParam, final ItemPromoGlobalHelper.Module itemPromoGlobalHelperModuleParam, final TruYouService.Module truYouServiceModuleParam, final MyArchivedOffersService.Module myArchivedOffersServiceModuleParam, final ArchiveService.Module archiveServiceModuleParam, final MeetupService.Module meetupServiceModuleParam, final AutoService.Module autoServiceModuleParam, final AutosService.Module autosServiceModuleParam, final NotificationsService.Module notificationsServiceModuleParam, final SystemService.Module systemServiceModuleParam, final ItemViewMyOffersService.Module itemViewMyOffersServiceModuleParam, final ItemPromoService.Module itemPromoServiceModuleParam, final GoogleMapsService.Module googleMapsServiceModuleParam, final GeocoderLocationProvider.GeocoderLocationProviderModule geocoderLocationProviderModuleParam, final ShippingInfoModel.Module shippingInfoModelModuleParam, final ToSService.Module toSServiceModuleParam, final GoogleDeviceAttestor.Module googleDeviceAttestorModuleParam, final ItemPerformanceService.Module itemPerformanceServiceModuleParam, final ActivityScopedObjectsFactory.Module activityScopedObjectsFactoryModuleParam, final FusedLocationProviderApiModule fusedLocationProviderApiModuleParam, final JwtAuthenticationModule jwtAuthenticationModuleParam, final FeedbackHelper.Module feedbackHelperModuleParam, final PtpPaymentsService.Module ptpPaymentsServiceModuleParam, final SearchKeyHelper.SearchKeyHelperModule searchKeyHelperModuleParam, final QueryModelModule queryModelModuleParam, final PaymentMethodsModule paymentMethodsModuleParam) {
    // The application status, shared user and notification prefs each take only the application
    // object.
    this.provideApplicationPrefsProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationPrefsFactory.create(applicationModuleParam, provideAppProvider));
    this.provideSharedUserPrefsProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedUserPrefsFactory.create(applicationModuleParam, provideAppProvider));
    this.notificationPrefsProvider = DoubleCheck.provider(ApplicationModule_NotificationPrefsFactory.create(applicationModuleParam, provideAppProvider));
    this.tormeRoUtilsProvider = DoubleCheck.provider(ApplicationModule_TormeRoUtilsProviderFactory.create(applicationModuleParam));
    this.paymentSharedUserPrefsProvider = DoubleCheck.provider(ApplicationModule_PaymentSharedUserPrefsProviderFactory.create(applicationModuleParam));
    // The device integrity provider takes the current user repository and the event factory, both
    // assigned in initialize.
    this.deviceIntegrityProvider = DoubleCheck.provider(DeviceIntegrityProvider_Module_DeviceIntegrityProviderFactory.create(deviceIntegrityProviderModuleParam, providesCurrentUserRepoProvider, eventFactoryProvider));
    this.paymentHelperProvider = DoubleCheck.provider(ApplicationModule_PaymentHelperProviderFactory.create(applicationModuleParam, userUtilProvider));
    this.imageUtilProvider = DoubleCheck.provider(ApplicationModule_ImageUtilFactory.create(applicationModuleParam, provideAppProvider));
    // Date utils takes the resource provider assigned in initialize.
    this.dateUtilsProvider = DoubleCheck.provider(DateUtils_Module_DateUtilsFactory.create(dateUtilsModuleParam, providerProvider));
    // App foreground and the internal Picasso are assigned right before the push notification
    // presenter, which takes both along with the application and the state manager.
    this.appForegroundProvider = DoubleCheck.provider(ApplicationModule_AppForegroundFactory.create(applicationModuleParam));
    this.provideInternalPicassoProvider = DoubleCheck.provider(PicassoModule_ProvideInternalPicassoFactory.create(picassoModuleParam));
    this.pushNotificationPresenterProvider = DoubleCheck.provider(PushNotificationModule_PushNotificationPresenterFactory.create(pushNotificationModuleParam, provideAppProvider, stateManagerProvider, appForegroundProvider, provideInternalPicassoProvider));
    // The UI event profiler takes the same four inputs as the API profiler plus app foreground,
    // which is assigned just above.
    this.uiEventProfilerProvider = DoubleCheck.provider(ApplicationModule_UiEventProfilerFactory.create(applicationModuleParam, eventRouterProvider, provideNetworkUtilsProvider, appForegroundProvider, providesCurrentUserRepoProvider, serverTimeHelperProvider));
    this.intentUtilProvider = DoubleCheck.provider(ApplicationModule_IntentUtilFactory.create(applicationModuleParam, provideAppProvider));
    this.getPostingModelProvider = DoubleCheck.provider(PostingModel_Module_GetPostingModelFactory.create(postingModule));
    this.provideUriUtilProvider = DoubleCheck.provider(ApplicationModule_ProvideUriUtilFactory.create(applicationModuleParam));
    this.developerUtilHelperProvider = DoubleCheck.provider(DeveloperUtilWrapper_Module_DeveloperUtilHelperFactory.create(developerUtilWrapperModuleParam, provideAppProvider));
    this.provideNetworkConnectivityHelperProvider = DoubleCheck.provider(NetworkConnectivityHelper_NetworkConnectivityHelperModule_ProvideNetworkConnectivityHelperFactory.create(networkConnectivityHelperModuleParam, provideContextProvider));
    this.itemCacheProvider = DoubleCheck.provider(ApplicationModule_ItemCacheFactory.create(applicationModuleParam));
    this.globalSubscriptionHelperProvider = DoubleCheck.provider(GlobalSubscriptionHelper_Module_GlobalSubscriptionHelperFactory.create(globalSubscriptionHelperModuleParam));
    // The default job creators precede the job factory that receives them.
    this.providesDefaultJobCreatorsProvider = DoubleCheck.provider(TormeRoJobFactory_Module_ProvidesDefaultJobCreatorsFactory.create(tormeRoJobFactoryModuleParam));
    this.providesTormeRoJobFactoryProvider = DoubleCheck.provider(TormeRoJobFactory_Module_ProvidesTormeRoJobFactoryFactory.create(tormeRoJobFactoryModuleParam, provideAppProvider, providesDefaultJobCreatorsProvider));
    this.fBEventHelperProvider = DoubleCheck.provider(FBEventHelper_FBEventHelperModule_FBEventHelperFactory.create(fbEventHelperModuleParam, provideAppProvider));
    this.stripeProvider = DoubleCheck.provider(StripeModule_StripeFactory.create(stripeModuleParam, provideContextProvider));
    // Status JSON adapter: Gson, the interceptor without auth header and the standard client, with
    // neither the JWT authenticator nor an endpoint among its inputs; only the system service on
    // the next statement uses it.
    this.provideStatusJsonRestAdapterProvider = DoubleCheck.provider(RestAdapterModule_ProvideStatusJsonRestAdapterFactory.create(restAdapterModuleParam, provideGsonProvider, provideRequestInterceptorWithOutAuthHeaderProvider, provideStandardClientProvider));
    this.provideSystemServiceProvider = DoubleCheck.provider(SystemService_Module_ProvideSystemServiceFactory.create(systemServiceModuleParam, provideStatusJsonRestAdapterProvider));
    this.provideItemViewServiceProvider = DoubleCheck.provider(ItemViewService_Module_ProvideItemViewServiceFactory.create(itemViewServiceModuleParam, provideServiceRestAdapterProvider));
    this.activityScopedObjectsFactoryProvider = DoubleCheck.provider(ActivityScopedObjectsFactory_Module_ActivityScopedObjectsFactoryFactory.create(activityScopedObjectsFactoryModuleParam));
    this.fusedLocationProviderApiModuleProvider = DoubleCheck.provider(FusedLocationProviderApiModule_FusedLocationProviderApiModuleFactory.create(fusedLocationProviderApiModuleParam));
    // The search item lists service sits on the slow adapter; the search categories repository at
    // the end of this pass takes it.
    this.provideSearchItemListsService$app_prodReleaseProvider = DoubleCheck.provider(SearchItemListsService_Module_ProvideSearchItemListsService$app_prodReleaseFactory.create(searchItemListsServiceModuleParam, provideSlowRestAdapterProvider));
    this.userSettingsPrefsProvider = DoubleCheck.provider(UserModule_UserSettingsPrefsProviderFactory.create(userModuleParam, provideContextProvider));
    // The user settings model combines the user service, user vanity service, current user
    // repository, user settings prefs, user util provider and network utils; the prefs are
    // assigned just before it.
    this.settingsModelProvider = DoubleCheck.provider(UserModule_SettingsModelProviderFactory.create(userModuleParam, provideUserServiceProvider, provideUserVanityServiceProvider, providesCurrentUserRepoProvider, userSettingsPrefsProvider, userUtilProvider, provideNetworkUtilsProvider));
    // The search and ad services use the slow adapter with ad headers; the offer service, stored
    // in provideSearchServiceProvider2, uses the plain slow adapter.
    this.provideSearchServiceProvider = DoubleCheck.provider(SearchService_Module_ProvideSearchServiceFactory.create(searchServiceModuleParam, provideSlowRestAdapterWithAdHeadersProvider));
    this.provideAdServiceProvider = DoubleCheck.provider(AdService_Module_ProvideAdServiceFactory.create(adServiceModuleParam, provideSlowRestAdapterWithAdHeadersProvider));
    this.provideSearchServiceProvider2 = DoubleCheck.provider(OfferService_Module_ProvideSearchServiceFactory.create(offerServiceModuleParam, provideSlowRestAdapterProvider));
    // The legacy chat adapter gets no client provider from this component; the messaging service
    // next is its only consumer.
    this.provideLegacyChatRestAdapterProvider = DoubleCheck.provider(RestAdapterModule_ProvideLegacyChatRestAdapterFactory.create(restAdapterModuleParam, provideGsonProvider, providesJwtAuthenticatorProvider, provideRequestInterceptorWithAuthHeaderProvider, provideEndpointProvider));
    this.messagingServiceProvider = DoubleCheck.provider(MessagingService_Module_MessagingServiceFactory.create(messagingServiceModuleParam, provideLegacyChatRestAdapterProvider));
    // Dashboard chat service and network chat service, both on the service adapter but built by
    // different modules.
    this.provideChatServiceProvider = DoubleCheck.provider(ChatService_Module_ProvideChatServiceFactory.create(dashboardChatServiceModuleParam, provideServiceRestAdapterProvider));
    this.chatServiceProvider = DoubleCheck.provider(ChatService_Module_ChatServiceFactory.create(chatServiceModuleParam, provideServiceRestAdapterProvider));
    this.provideCategoryServiceProvider = DoubleCheck.provider(CategoryService_Module_ProvideCategoryServiceFactory.create(categoryServiceModuleParam, provideStandardRestAdapterProvider));
    // The category repository takes the category service assigned just above, and the search
    // categories repository takes the search item lists service, so these two close the pass.
    this.providesCategoryRepoProvider = DoubleCheck.provider(RoomModule_ProvidesCategoryRepoFactory.create(roomModuleParam, provideAppProvider, provideCategoryServiceProvider));
    this.providesSearchCategoriesRepoProvider = DoubleCheck.provider(RoomModule_ProvidesSearchCategoriesRepoFactory.create(roomModuleParam, provideAppProvider, provideSearchItemListsService$app_prodReleaseProvider));
  }

  /**
   * Each accessor returns its provider's object; for a DoubleCheck provider the first call
   * anywhere creates it and later calls return the same one, so repeated adsPicasso() calls give
   * one instance.
   */
  @Override
  public Picasso adsPicasso() {
    return provideAdsPicassoProvider.get();
  }

  @Override
  public Picasso amazonPicasso() {
    return provideAmazonPicassoProvider.get();
  }

  /**
   * The non-UI and UI buses come from separate module methods and separate cached providers.
   */
  @Override
  public Bus exposeNonUIBus() {
    return providesNonUIBusProvider.get();
  }

  @Override
  public Bus exposeUIBus() {
    return providesUIBusProvider.get();
  }

  /**
   * meetupLocationHelper() and meetupSpotHelper() both read helperProvider and therefore return
   * the same instance.
   */
  @Override
  public MeetupSpotHelper meetupLocationHelper() {
    return helperProvider.get();
  }

  /**
   * stringResourceProvider() and resourceProvider() share providerProvider, so both return one
   * object.
   */
  @Override
  public ResourceProvider stringResourceProvider() {
    return providerProvider.get();
  }

  /**
   * stateManager() and globalUserVisibleState() return the same cached state object.
   */
  @Override
  public GlobalUserVisibleState stateManager() {
    return stateManagerProvider.get();
  }

  @Override
  public LazyServiceContainer lazyServiceContainer() {
    return lazyServiceContainerProvider.get();
  }

  /**
   * The first call creates the standard client and, through the application interceptors, the
   * profiler, event router and subscribers.
   */
  @Override
  public OkHttpClient exposeStandardClient() {
    return provideStandardClientProvider.get();
  }

  /**
   * The first call creates the service adapter and, through its inputs, the authenticator,
   * refresher, header helper and standard client.
   */
  @Override
  public Retrofit exposeServiceRestAdapter() {
    return provideServiceRestAdapterProvider.get();
  }

  /**
   * Returns the interceptor with the auth header, not the one without it or the optional user
   * agent one.
   */
  @Override
  public Interceptor exposeRequestInterceptor() {
    return provideRequestInterceptorWithAuthHeaderProvider.get();
  }

  @Override
  public Retrofit exposeStandardRestAdapter() {
    return provideStandardRestAdapterProvider.get();
  }

  /**
   * The slow and standard user relation services are different objects of the same type.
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
  public VerifyService verifyService() {
    return provideVerifyServiceProvider.get();
  }

  @Override
  public PtpPaymentsService ptpPaymentsService() {
    return providePtpPaymentsServiceProvider.get();
  }

  @Override
  public ApiMetricsProfiler exposeProfiler() {
    return provideProfilerProvider.get();
  }

  @Override
  public Gson exposeGson() {
    return provideGsonProvider.get();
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
   * Returns the AutosService on the service adapter, a different object and type from
   * autoService().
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

  /**
   * Skips androidIdHelperProvider and calls the factory's newInstance with the cached application,
   * so each call returns a new AndroidIdHelper.
   */
  @Override
  public AndroidIdHelper androidIdHelper() {
    return AndroidIdHelper_Factory.newInstance(provideAppProvider.get());
  }

  @Override
  public ItemViewMyOffersService itemViewMyOffersService() {
    return provideItemViewMyOffersServiceProvider.get();
  }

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
    return provideArchiveService$app_prodReleaseProvider.get();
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

  /**
   * Not cached: each call asks the notifications module for a service built on the shared slow
   * adapter with ad headers. The adapter is shared; whether the service object is new each time
   * depends on that module method.
   */
  @Override
  public NotificationsService notificationsService() {
    return NotificationsService_Module_ProvideNotificationsServiceFactory.provideNotificationsService(notificationsServiceModule, provideSlowRestAdapterWithAdHeadersProvider.get());
  }

  @Override
  public ToSService exposeToSService() {
    return provideToSServiceProvider.get();
  }

  @Override
  public AblyProvider ablyProvider() {
    return ablyProvider.get();
  }

  @Override
  public SystemMessageRepository systemMessageRepository() {
    return systemMessageRepository$app_prodReleaseProvider.get();
  }

  @Override
  public ItemPromoGlobalHelper itemPromoGlobalHelper() {
    return ItemPromoGlobalHelperProvider.get();
  }

  @Override
  public GeocoderLocationProvider geocoderLocationProvider() {
    return geocoderLocationProvider.get();
  }

  @Override
  public DeviceAttestor deviceAttestor() {
    return providesDeviceAttestorProvider.get();
  }

  @Override
  public ItemPerformanceService itemPerformanceService() {
    return provideItemPerformanceServiceProvider.get();
  }

  @Override
  public JwtRefresher jwtRefresher() {
    return providesJwtRefresherProvider.get();
  }

  @Override
  public FeedbackHelper adsFeedbackhelper() {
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
  public ShippingInfoModel exposePostingShippingInfoModel() {
    return provideShippingWeightsModelProvider.get();
  }

  @Override
  public AutosVehicleInfoModel provideAutosTrimModel() {
    return provideAutosVehicleInfoModelProvider.get();
  }

  @Override
  public VehicleStylesModel provideVehicleStylesModel() {
    return provideVehicleStylesModelProvider.get();
  }

  @Override
  public VehicleFeaturesModel provideVehicleFeaturesModel() {
    return provideVehicleFeaturesModelProvider.get();
  }

  /**
   * Same instance as stringResourceProvider().
   */
  @Override
  public ResourceProvider resourceProvider() {
    return providerProvider.get();
  }

  @Override
  public IABHelper iabHelper() {
    return getIABHelperProvider.get();
  }

  @Override
  public CallbackManager callbackManager() {
    return fbCallbackManagerProvider.get();
  }

  @Override
  public MeetupSpotHelper meetupSpotHelper() {
    return helperProvider.get();
  }

  @Override
  public GeocodeUtils geocodeUtils() {
    return geocodeUtilsProvider.get();
  }

  @Override
  public DeviceDataHelper deviceDataHelper() {
    return deviceDataHelperProvider.get();
  }

  @Override
  public LocationManagerProvider locationManagerProvider() {
    return locationManagerProvider.get();
  }

  @Override
  public EventRouter eventRouter() {
    return eventRouterProvider.get();
  }

  @Override
  public EventFactory eventFactory() {
    return eventFactoryProvider.get();
  }

  @Override
  public EventTrackerWrapper eventTrackerWrapper() {
    return eventTrackerWrapperProvider.get();
  }

  @Override
  public ItemPostPropertiesPrefs categoryPrefs() {
    return categoriesSharedPrefsProvider.get();
  }

  @Override
  public GateHelper gateHelper() {
    return gateHelperProvider.get();
  }

  @Override
  public NetworkUtils networkUtils() {
    return provideNetworkUtilsProvider.get();
  }

  @Override
  public ApplicationStatusPrefs applicationStatusPrefs() {
    return provideApplicationPrefsProvider.get();
  }

  @Override
  public SharedUserPrefs sharedUserPrefs() {
    return provideSharedUserPrefsProvider.get();
  }

  @Override
  public NotificationPrefs notificationPrefs() {
    return notificationPrefsProvider.get();
  }

  /**
   * Returns the application object held by the cached provider from ApplicationModule.
   */
  @Override
  public TormeRoApplication app() {
    return provideAppProvider.get();
  }

  @Override
  public TormeRoUtils tormeRoUtils() {
    return tormeRoUtilsProvider.get();
  }

  @Override
  public PaymentSharedUserPrefs paymentSharedUserPrefsProvider() {
    return paymentSharedUserPrefsProvider.get();
  }

  @Override
  public UserUtilProvider userUtilProvider() {
    return userUtilProvider.get();
  }

  @Override
  public DeviceIntegrityProvider deviceIntegrityProvider() {
    return deviceIntegrityProvider.get();
  }

  @Override
  public PaymentHelper paymentHelperProvider() {
    return paymentHelperProvider.get();
  }

  @Override
  public ImageUtil imageUtil() {
    return imageUtilProvider.get();
  }

  @Override
  public DateUtils dateUtils() {
    return dateUtilsProvider.get();
  }

  @Override
  public GlobalUserVisibleState globalUserVisibleState() {
    return stateManagerProvider.get();
  }

  @Override
  public PushNotificationPresenter presenter() {
    return pushNotificationPresenterProvider.get();
  }

  @Override
  public UIMetricsProfiler uiEventProfiler() {
    return uiEventProfilerProvider.get();
  }

  @Override
  public IntentUtil intentUtil() {
    return intentUtilProvider.get();
  }

  @Override
  public SystemMessagePrefs systemMessagePrefs() {
    return provideSystemMessagePrefsProvider.get();
  }

  @Override
  public ServerTimeHelper serverTimeHelper() {
    return serverTimeHelperProvider.get();
  }

  @Override
  public PostingModel postingModel() {
    return getPostingModelProvider.get();
  }

  @Override
  public UnseenNotificationCountManager unseenNotificationManager() {
    return unseenCountManagerProvider.get();
  }

  @Override
  public UriUtil uriUtils() {
    return provideUriUtilProvider.get();
  }

  @Override
  public DeveloperUtilWrapper developerUtilHelper() {
    return developerUtilHelperProvider.get();
  }

  /**
   * Like androidIdHelper(), builds a new ServerDataPrefs on each call from the cached application
   * object.
   */
  @Override
  public ServerDataPrefs serverDataPrefs() {
    return ServerDataPrefs_Factory.newInstance(provideAppProvider.get());
  }

  @Override
  public NetworkConnectivityHelper networkConnectivityHelper() {
    return provideNetworkConnectivityHelperProvider.get();
  }

  @Override
  public ItemCache itemCache() {
    return itemCacheProvider.get();
  }

  @Override
  public AppForeground appForeground() {
    return appForegroundProvider.get();
  }

  @Override
  public GlobalSubscriptionHelper globalSubscriptionHelper() {
    return globalSubscriptionHelperProvider.get();
  }

  @Override
  public EngineeringEventTracker engineeringEventTracker() {
    return engineeringEventTrackerProvider.get();
  }

  @Override
  public TormeRoJobFactory tormeRoJobFactory() {
    return providesTormeRoJobFactoryProvider.get();
  }

  @Override
  public AttributionProvider attributionProvider() {
    return attributionProvider.get();
  }

  @Override
  public FBEventHelper fbEventHelper() {
    return fBEventHelperProvider.get();
  }

  @Override
  public StripeWrapper stripe() {
    return stripeProvider.get();
  }

  @Override
  public LocationRepository exposeLocationRepo() {
    return providesLocationRepoProvider.get();
  }

  @Override
  public ItemPostRepository exposeItemPostRepository() {
    return itemPostRepositoryProvider.get();
  }

  @Override
  public SystemService exposeSystemService() {
    return provideSystemServiceProvider.get();
  }

  @Override
  public ItemViewService itemViewService() {
    return provideItemViewServiceProvider.get();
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
  public SearchItemListsService exposeSearchItemListsService() {
    return provideSearchItemListsService$app_prodReleaseProvider.get();
  }

  @Override
  public UserSettingsModel userSettingsModel() {
    return settingsModelProvider.get();
  }

  @Override
  public SearchService exposeSearchService() {
    return provideSearchServiceProvider.get();
  }

  @Override
  public AdService exposeAdService() {
    return provideAdServiceProvider.get();
  }

  @Override
  public ShippingService exposeShippingService() {
    return provideShippingServiceProvider.get();
  }

  /**
   * Reads provideSearchServiceProvider2, which holds the offer service despite its name.
   */
  @Override
  public OfferService exposeOfferService() {
    return provideSearchServiceProvider2.get();
  }

  @Override
  public MessagingService messagingService() {
    return messagingServiceProvider.get();
  }

  /**
   * Returns the dashboard ChatService; newChatService() returns the network one. Both sit on the
   * service adapter.
   */
  @Override
  public com.tormero.android.dashboard.ChatService chatService() {
    return provideChatServiceProvider.get();
  }

  @Override
  public ChatService newChatService() {
    return chatServiceProvider.get();
  }

  @Override
  public CategoryService categoryService() {
    return provideCategoryServiceProvider.get();
  }

  @Override
  public CategoryRepository exposeCategoryRepo() {
    return providesCategoryRepoProvider.get();
  }

  @Override
  public SearchCategoriesRepository exposeSearchCategoriesRepo() {
    return providesSearchCategoriesRepoProvider.get();
  }

  @Override
  public IABRepository iabRepo() {
    return provideIabRepoProvider.get();
  }

  @Override
  public CurrentUserRepository exposeCurrentUserRepo() {
    return providesCurrentUserRepoProvider.get();
  }

  /**
   * Returns the internal Picasso, the one also injected into fragments and activities and passed
   * to the push notification presenter.
   */
  @Override
  public Picasso picasso() {
    return provideInternalPicassoProvider.get();
  }

  /**
   * Each inject method hands the object to a private helper that sets its fields and returns it;
   * the returned value is not used here.
   */
  @Override
  public void inject(ShareSheetFragment obj) {
    injectShareSheetFragment(obj);
  }

  @Override
  public void inject(PostConfirmationFragment obj) {
    injectPostConfirmationFragment(obj);
  }

  @Override
  public void inject(ItemDetailGalleryPhotoFragment obj) {
    injectItemDetailGalleryPhotoFragment(obj);
  }

  @Override
  public void inject(ActivityController obj) {
    injectActivityController(obj);
  }

  @Override
  public void inject(PostPaymentConfirmationActivity obj) {
    injectPostPaymentConfirmationActivity(obj);
  }

  @Override
  public void inject(AutosGeofenceIntentService obj) {
    injectAutosGeofenceIntentService(obj);
  }

  @Override
  public void inject(AppboyBroadcastReceiver obj) {
    injectAppboyBroadcastReceiver(obj);
  }

  @Override
  public void inject(TormeRoApplication obj) {
    injectTormeRoApplication(obj);
  }

  @Override
  public void inject(PeriodicTasksHelper obj) {
    injectPeriodicTasksHelper(obj);
  }

  @Override
  public void inject(ApplicationStartupLoader obj) {
    injectApplicationStartupLoader(obj);
  }

  @Override
  public void inject(DeeplinkRouterActivity obj) {
    injectDeeplinkRouterActivity(obj);
  }

  @Override
  public void inject(UrbanAirshipNotificationReceiver obj) {
    injectUrbanAirshipNotificationReceiver(obj);
  }

  @Override
  public void inject(ApplicationStatusPrefs obj) {
    injectApplicationStatusPrefs(obj);
  }

  // Nothing is injected into ServerStatusLoader.
  @Override
  public void inject(ServerStatusLoader obj) {
  }

  /**
   * Sets five fields, each resolved at once with get(), so injecting creates the event factory,
   * router, URI util, internal Picasso and current user repository if they do not yet exist.
   */
  private ShareSheetFragment injectShareSheetFragment(ShareSheetFragment instance) {
    ShareSheetFragment_MembersInjector.injectEventFactory(instance, eventFactoryProvider.get());
    ShareSheetFragment_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
    ShareSheetFragment_MembersInjector.injectUriUtil(instance, provideUriUtilProvider.get());
    ShareSheetFragment_MembersInjector.injectPicasso(instance, provideInternalPicassoProvider.get());
    ShareSheetFragment_MembersInjector.injectCurrentUserRepository(instance, providesCurrentUserRepoProvider.get());
    return instance;
  }

  /**
   * Only the current user repository is set, resolved at injection time.
   */
  private PostConfirmationFragment injectPostConfirmationFragment(PostConfirmationFragment instance) {
    PostConfirmationFragment_MembersInjector.injectCurrentUserRepository(instance, providesCurrentUserRepoProvider.get());
    return instance;
  }

  /**
   * Most fields get a Lazy that defers the provider's first get() until the activity reads it; the
   * URI util and user util provider are resolved at injection time instead.
   */
  private ActivityController injectActivityController(ActivityController instance) {
    ActivityController_MembersInjector.injectGateHelper(instance, DoubleCheck.lazy(gateHelperProvider));
    ActivityController_MembersInjector.injectEventFactory(instance, DoubleCheck.lazy(eventFactoryProvider));
    ActivityController_MembersInjector.injectIntentUtil(instance, DoubleCheck.lazy(intentUtilProvider));
    ActivityController_MembersInjector.injectUriUtil(instance, provideUriUtilProvider.get());
    ActivityController_MembersInjector.injectUserUtilProvider(instance, userUtilProvider.get());
    ActivityController_MembersInjector.injectItemCache(instance, DoubleCheck.lazy(itemCacheProvider));
    ActivityController_MembersInjector.injectAttributionProvider(instance, DoubleCheck.lazy(attributionProvider));
    ActivityController_MembersInjector.injectResourceProvider(instance, DoubleCheck.lazy(providerProvider));
    ActivityController_MembersInjector.injectPicasso(instance, DoubleCheck.lazy(provideInternalPicassoProvider));
    ActivityController_MembersInjector.injectFbEventHelper(instance, DoubleCheck.lazy(fBEventHelperProvider));
    ActivityController_MembersInjector.injectLocationRepository(instance, DoubleCheck.lazy(providesLocationRepoProvider));
    ActivityController_MembersInjector.injectCurrentUserRepository(instance, DoubleCheck.lazy(providesCurrentUserRepoProvider));
    return instance;
  }

  /**
   * Gate helper and internal Picasso are both resolved at injection time.
   */
  private ItemDetailGalleryPhotoFragment injectItemDetailGalleryPhotoFragment(ItemDetailGalleryPhotoFragment instance) {
    ItemDetailGalleryPhotoFragment_MembersInjector.injectGateHelper(instance, gateHelperProvider.get());
    ItemDetailGalleryPhotoFragment_MembersInjector.injectPicassoInstance(instance, provideInternalPicassoProvider.get());
    return instance;
  }

  private PostPaymentConfirmationActivity injectPostPaymentConfirmationActivity(PostPaymentConfirmationActivity instance) {
    PostPaymentConfirmationActivity_MembersInjector.injectPicassoInstance(instance, provideInternalPicassoProvider.get());
    return instance;
  }

  /**
   * The service receives the event router directly, so injecting it creates the router and its
   * subscribers if they do not yet exist.
   */
  private AutosGeofenceIntentService injectAutosGeofenceIntentService(AutosGeofenceIntentService instance) {
    AutosGeofenceIntentService_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
    return instance;
  }

  /**
   * The application receives almost everything through Lazy, so injecting it does not create the
   * event router, ablyProvider or payment objects; the push notification presenter is the one
   * dependency resolved at once, which also creates the internal Picasso, state manager and app
   * foreground.
   */
  private TormeRoApplication injectTormeRoApplication(TormeRoApplication instance) {
    TormeRoApplication_MembersInjector.injectEventRouter(instance, DoubleCheck.lazy(eventRouterProvider));
    TormeRoApplication_MembersInjector.injectEventFactory(instance, DoubleCheck.lazy(eventFactoryProvider));
    TormeRoApplication_MembersInjector.injectAblyProvider(instance, DoubleCheck.lazy(ablyProvider));
    TormeRoApplication_MembersInjector.injectUnseenNotificationCountManager(instance, DoubleCheck.lazy(unseenCountManagerProvider));
    // androidIdHelperProvider is unscoped, so this Lazy creates its own AndroidIdHelper on first
    // use and keeps it, while callers of androidIdHelper() get different instances.
    TormeRoApplication_MembersInjector.injectAndroidIdHelper(instance, DoubleCheck.lazy(androidIdHelperProvider));
    TormeRoApplication_MembersInjector.injectIabHelper(instance, DoubleCheck.lazy(getIABHelperProvider));
    TormeRoApplication_MembersInjector.injectGateHelper(instance, DoubleCheck.lazy(gateHelperProvider));
    TormeRoApplication_MembersInjector.injectAppForeground(instance, DoubleCheck.lazy(appForegroundProvider));
    TormeRoApplication_MembersInjector.injectTormeRoJobFactory(instance, DoubleCheck.lazy(providesTormeRoJobFactoryProvider));
    TormeRoApplication_MembersInjector.injectUserUtilProvider(instance, DoubleCheck.lazy(userUtilProvider));
    TormeRoApplication_MembersInjector.injectGlobalSubscriptionHelper(instance, DoubleCheck.lazy(globalSubscriptionHelperProvider));
    TormeRoApplication_MembersInjector.injectFeedbackHelper(instance, DoubleCheck.lazy(feedbackHelperProvider));
    TormeRoApplication_MembersInjector.injectPaymentsClient(instance, DoubleCheck.lazy(providePaymentsClientProvider));
    TormeRoApplication_MembersInjector.injectPaymentService(instance, DoubleCheck.lazy(providePaymentServiceProvider));
    TormeRoApplication_MembersInjector.injectShippingService(instance, DoubleCheck.lazy(provideShippingServiceProvider));
    TormeRoApplication_MembersInjector.injectPushNotificationPresenter(instance, pushNotificationPresenterProvider.get());
    TormeRoApplication_MembersInjector.injectUserService(instance, DoubleCheck.lazy(provideUserServiceProvider));
    TormeRoApplication_MembersInjector.injectResourceProvider(instance, DoubleCheck.lazy(providerProvider));
    TormeRoApplication_MembersInjector.injectCurrentUserRepository(instance, DoubleCheck.lazy(providesCurrentUserRepoProvider));
    TormeRoApplication_MembersInjector.injectLocationRepository(instance, DoubleCheck.lazy(providesLocationRepoProvider));
    return instance;
  }

  /**
   * All eleven fields are resolved at injection time, so the first injection creates the IAB
   * helper, system message repository and their inputs, including the standard and service
   * adapters.
   */
  private PeriodicTasksHelper injectPeriodicTasksHelper(PeriodicTasksHelper instance) {
    PeriodicTasksHelper_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
    PeriodicTasksHelper_MembersInjector.injectAuthService(instance, provideAuthServiceProvider.get());
    PeriodicTasksHelper_MembersInjector.injectCurrentUserRepository(instance, providesCurrentUserRepoProvider.get());
    PeriodicTasksHelper_MembersInjector.injectUserUtilProvider(instance, userUtilProvider.get());
    PeriodicTasksHelper_MembersInjector.injectItemPromoGlobalHelper(instance, ItemPromoGlobalHelperProvider.get());
    PeriodicTasksHelper_MembersInjector.injectServerTimeHelper(instance, serverTimeHelperProvider.get());
    PeriodicTasksHelper_MembersInjector.injectGateHelper(instance, gateHelperProvider.get());
    PeriodicTasksHelper_MembersInjector.injectResourceProvider(instance, providerProvider.get());
    PeriodicTasksHelper_MembersInjector.injectIabHelper(instance, getIABHelperProvider.get());
    PeriodicTasksHelper_MembersInjector.injectLocationRepository(instance, providesLocationRepoProvider.get());
    PeriodicTasksHelper_MembersInjector.injectSystemMessageRepository(instance, systemMessageRepository$app_prodReleaseProvider.get());
    return instance;
  }

  /**
   * Seven fields resolved at once; the category and search categories repositories pull in the
   * category service and search item lists service, and through them the standard and slow
   * adapters.
   */
  private ApplicationStartupLoader injectApplicationStartupLoader(ApplicationStartupLoader instance) {
    ApplicationStartupLoader_MembersInjector.injectCategoriesRepository(instance, providesCategoryRepoProvider.get());
    ApplicationStartupLoader_MembersInjector.injectShippingInfoModel(instance, provideShippingWeightsModelProvider.get());
    ApplicationStartupLoader_MembersInjector.injectAutosVehicleInfoModel(instance, provideAutosVehicleInfoModelProvider.get());
    ApplicationStartupLoader_MembersInjector.injectSearchCategoriesRepository(instance, providesSearchCategoriesRepoProvider.get());
    ApplicationStartupLoader_MembersInjector.injectUserUtilProvider(instance, userUtilProvider.get());
    ApplicationStartupLoader_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilsProvider.get());
    ApplicationStartupLoader_MembersInjector.injectCurrentUserRepository(instance, providesCurrentUserRepoProvider.get());
    return instance;
  }

  /**
   * Four dependencies, all resolved at injection time and none behind Lazy.
   */
  private DeeplinkRouterActivity injectDeeplinkRouterActivity(DeeplinkRouterActivity instance) {
    DeeplinkRouterActivity_MembersInjector.injectAttributionProvider(instance, attributionProvider.get());
    DeeplinkRouterActivity_MembersInjector.injectGateHelper(instance, gateHelperProvider.get());
    DeeplinkRouterActivity_MembersInjector.injectEventFactory(instance, eventFactoryProvider.get());
    DeeplinkRouterActivity_MembersInjector.injectCurrentUserRepository(instance, providesCurrentUserRepoProvider.get());
    return instance;
  }

  /**
   * The receiver gets the same cached push notification presenter as the application object.
   */
  private UrbanAirshipNotificationReceiver injectUrbanAirshipNotificationReceiver(UrbanAirshipNotificationReceiver instance) {
    UrbanAirshipNotificationReceiver_MembersInjector.injectPushNotificationPresenter(instance, pushNotificationPresenterProvider.get());
    return instance;
  }

  /**
   * The notifications service comes from notificationsService() rather than from a field, so each
   * receiver injection asks the module for a service again.
   */
  private AppboyBroadcastReceiver injectAppboyBroadcastReceiver(AppboyBroadcastReceiver instance) {
    AppboyBroadcastReceiver_MembersInjector.injectNotificationsService(instance, notificationsService());
    AppboyBroadcastReceiver_MembersInjector.injectPushNotificationPresenter(instance, pushNotificationPresenterProvider.get());
    return instance;
  }

  /**
   * Only the gate helper is injected into ApplicationStatusPrefs.
   */
  private ApplicationStatusPrefs injectApplicationStatusPrefs(ApplicationStatusPrefs instance) {
    ApplicationStatusPrefs_MembersInjector.injectGateHelper(instance, gateHelperProvider.get());
    return instance;
  }

  /**
   * The way to create the component; all configuration goes through the returned Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances. Each setter replaces any earlier value and throws
   * NullPointerException for null through Preconditions.checkNotNull; build() fills every module
   * still unset with a no-argument default, except ApplicationModule, PicassoModule and
   * InterceptorModule, which must be set first.
   */
  public static final class Builder {
    private ResourceProvider.ResourceProviderModule resourceProviderModule;

    private MeetupSpotHelper.MeetupLocationHelperModule meetupLocationHelperModule;

    private LocationManagerProvider.LocationManagerModule locationManagerModule;

    private DeviceDataHelper.DeviceDataHelperModule deviceDataHelperModule;

    private EventRouter.Module eventRouterModule;

    private GlobalUserVisibleState.Module globalUserVisibleStateModule;

    private EventTrackerWrapper.EventTrackerWrapperModule eventTrackerWrapperModule;

    private PushNotificationModule pushNotificationModule;

    private ItemPostPropertiesPrefs.Module itemPostPropertiesPrefsModule;

    private AttributionProvider.AttributionProviderModule attributionProviderModule;

    private GateHelper.GateHelperModule gateHelperModule;

    private NetworkUtils.Module networkUtilsModule;

    /**
     * Required: build() throws rather than creating a default for this module.
     */
    private ApplicationModule applicationModule;

    private ServerTimeHelper.Module serverTimeHelperModule;

    private DeveloperUtilWrapper.Module developerUtilWrapperModule;

    private PostingModel.Module postingModule;

    private NetworkConnectivityHelper.NetworkConnectivityHelperModule networkConnectivityHelperModule;

    private DateUtils.Module dateUtilsModule;

    private DeviceIntegrityProvider.Module deviceIntegrityProviderModule;

    private BusModule busModule;

    private TormeRoJobFactory.Module tormeRoJobFactoryModule;

    private GlobalSubscriptionHelper.Module globalSubscriptionHelperModule;

    private LazyServiceContainer.Module lazyServiceContainerModule;

    /**
     * Required, like applicationModule and interceptorModule.
     */
    private PicassoModule picassoModule;

    private FBEventHelper.FBEventHelperModule fbEventHelperModule;

    private AutosFlatFileModule autosFlatFileModule;

    private AuthService.Module authServiceModule;

    private AblyProvider.AblyProviderModule ablyProviderModule;

    private ItemViewService.Module itemViewServiceModule;

    private CategoryService.Module categoryServiceModule;

    private SystemMessageRepository.Module systemMessageRepositoryModule;

    private ShippingService.Module shippingServiceModule;

    private ItemService.Module itemServiceModule;

    private UserModule userModule;

    private RatingService.Module ratingServiceModule;

    private BoardsService.Module boardsServiceModule;

    private MessagingService.Module messagingServiceModule;

    private StripeModule stripeModule;

    private com.tormero.android.dashboard.ChatService.Module dashboardChatServiceModule;

    private ChatService.Module chatServiceModule;

    private OfferService.Module offerServiceModule;

    private PaymentService.Module paymentServiceModule;

    private VerifyService.Module verifyServiceModule;

    private RequestInterceptorModule requestInterceptorModule;

    /**
     * Required: build() throws if it was never set.
     */
    private InterceptorModule interceptorModule;

    private ApiMetricsProfiler.Module apiMetricsProfilerModule;

    private RestAdapterModule restAdapterModule;

    private SearchItemListsService.Module searchItemListsServiceModule;

    private SearchService.Module searchServiceModule;

    private AdService.Module adServiceModule;

    private UserRelationService.Module userRelationServiceModule;

    private UserService.Module userServiceModule;

    private UserVanityService.Module userVanityServiceModule;

    private PhotosService.Module photosServiceModule;

    private PhotosServiceWrapper.Module photosServiceWrapperModule;

    private PostflowService.Module postflowServiceModule;

    private IABHelper.IABHelperModule iABHelperModule;

    private RoomModule roomModule;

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

    private ItemPromoService.Module itemPromoServiceModule;

    private GoogleMapsService.Module googleMapsServiceModule;

    private GeocoderLocationProvider.GeocoderLocationProviderModule geocoderLocationProviderModule;

    private ShippingInfoModel.Module shippingInfoModelModule;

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

    /**
     * Private; a builder is obtained through DaggerApplicationComponent.builder().
     */
    private Builder() {
    }

    /**
     * Every setter follows this pattern: null-check, store, return this for chaining.
     */
    public Builder resourceProviderModule(ResourceProvider.ResourceProviderModule resourceProviderModule) {
      this.resourceProviderModule = Preconditions.checkNotNull(resourceProviderModule);
      return this;
    }

    public Builder meetupLocationHelperModule(
        MeetupSpotHelper.MeetupLocationHelperModule meetupLocationHelperModule) {
      this.meetupLocationHelperModule = Preconditions.checkNotNull(meetupLocationHelperModule);
      return this;
    }

    public Builder locationManagerModule(LocationManagerProvider.LocationManagerModule locationManagerModule) {
      this.locationManagerModule = Preconditions.checkNotNull(locationManagerModule);
      return this;
    }

    public Builder deviceDataHelperModule(
        DeviceDataHelper.DeviceDataHelperModule deviceDataHelperModule) {
      this.deviceDataHelperModule = Preconditions.checkNotNull(deviceDataHelperModule);
      return this;
    }

    /**
     * The overloaded module(...) setters differ only by parameter type; this one stores the event
     * router module, and a second call with the same type replaces it.
     */
    public Builder module(EventRouter.Module module) {
      this.eventRouterModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the global user visible state module; the overload is picked by the argument's static
     * type.
     */
    public Builder module(GlobalUserVisibleState.Module module) {
      this.globalUserVisibleStateModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder eventTrackerWrapperModule(
        EventTrackerWrapper.EventTrackerWrapperModule eventTrackerWrapperModule) {
      this.eventTrackerWrapperModule = Preconditions.checkNotNull(eventTrackerWrapperModule);
      return this;
    }

    public Builder pushNotificationModule(PushNotificationModule pushNotificationModule) {
      this.pushNotificationModule = Preconditions.checkNotNull(pushNotificationModule);
      return this;
    }

    public Builder module(ItemPostPropertiesPrefs.Module module) {
      this.itemPostPropertiesPrefsModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder attributionProviderModule(
        AttributionProvider.AttributionProviderModule attributionProviderModule) {
      this.attributionProviderModule = Preconditions.checkNotNull(attributionProviderModule);
      return this;
    }

    public Builder gateHelperModule(GateHelper.GateHelperModule gateHelperModule) {
      this.gateHelperModule = Preconditions.checkNotNull(gateHelperModule);
      return this;
    }

    public Builder module(NetworkUtils.Module module) {
      this.networkUtilsModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder module(ServerTimeHelper.Module module) {
      this.serverTimeHelperModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(DeveloperUtilWrapper.Module module) {
      this.developerUtilWrapperModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(PostingModel.Module module) {
      this.postingModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder networkConnectivityHelperModule(
        NetworkConnectivityHelper.NetworkConnectivityHelperModule networkConnectivityHelperModule) {
      this.networkConnectivityHelperModule = Preconditions.checkNotNull(networkConnectivityHelperModule);
      return this;
    }

    public Builder module(DateUtils.Module module) {
      this.dateUtilsModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(DeviceIntegrityProvider.Module module) {
      this.deviceIntegrityProviderModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder busModule(BusModule busModule) {
      this.busModule = Preconditions.checkNotNull(busModule);
      return this;
    }

    public Builder module(TormeRoJobFactory.Module module) {
      this.tormeRoJobFactoryModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(GlobalSubscriptionHelper.Module module) {
      this.globalSubscriptionHelperModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(LazyServiceContainer.Module module) {
      this.lazyServiceContainerModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder picassoModule(PicassoModule picassoModule) {
      this.picassoModule = Preconditions.checkNotNull(picassoModule);
      return this;
    }

    public Builder fBEventHelperModule(
        FBEventHelper.FBEventHelperModule fbEventHelperModule) {
      this.fbEventHelperModule = Preconditions.checkNotNull(fbEventHelperModule);
      return this;
    }

    public Builder autosFlatFileModule(AutosFlatFileModule autosFlatFileModule) {
      this.autosFlatFileModule = Preconditions.checkNotNull(autosFlatFileModule);
      return this;
    }

    public Builder module(AuthService.Module module) {
      this.authServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder ablyProviderModule(AblyProvider.AblyProviderModule ablyProviderModule) {
      this.ablyProviderModule = Preconditions.checkNotNull(ablyProviderModule);
      return this;
    }

    public Builder module(ItemViewService.Module module) {
      this.itemViewServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(CategoryService.Module module) {
      this.categoryServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(SystemMessageRepository.Module module) {
      this.systemMessageRepositoryModule = Preconditions.checkNotNull(module);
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

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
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

    public Builder stripeModule(StripeModule stripeModule) {
      this.stripeModule = Preconditions.checkNotNull(stripeModule);
      return this;
    }

    public Builder module(com.tormero.android.dashboard.ChatService.Module module) {
      this.dashboardChatServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(ChatService.Module module) {
      this.chatServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    // BoardModule is not used by the component; the argument is only null-checked.
    @Deprecated
    public Builder boardModule(BoardModule boardModule) {
      Preconditions.checkNotNull(boardModule);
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

    public Builder module(VerifyService.Module module) {
      this.verifyServiceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder requestInterceptorModule(
        RequestInterceptorModule requestInterceptorModule) {
      this.requestInterceptorModule = Preconditions.checkNotNull(requestInterceptorModule);
      return this;
    }

    public Builder interceptorModule(InterceptorModule interceptorModule) {
      this.interceptorModule = Preconditions.checkNotNull(interceptorModule);
      return this;
    }

    public Builder module(ApiMetricsProfiler.Module module) {
      this.apiMetricsProfilerModule = Preconditions.checkNotNull(module);
      return this;
    }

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

    public Builder module(AdService.Module module) {
      this.adServiceModule = Preconditions.checkNotNull(module);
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

    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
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

    /**
     * Stores the notifications module, the one module the finished component keeps as a field.
     */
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

    public Builder module(ShippingInfoModel.Module module) {
      this.shippingInfoModelModule = Preconditions.checkNotNull(module);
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
     * Fills defaults in field order, checking each of the three required modules where it falls in
     * that order, then constructs the component. Defaults are written back into the builder, so a
     * second build() gives a separate component with its own providers but the same module
     * objects.
     */
    public ApplicationComponent build() {
      // Each optional module still null gets a new instance from its no-argument constructor.
      if (resourceProviderModule == null) {
        this.resourceProviderModule = new ResourceProvider.ResourceProviderModule();
      }
      if (meetupLocationHelperModule == null) {
        this.meetupLocationHelperModule = new MeetupSpotHelper.MeetupLocationHelperModule();
      }
      if (locationManagerModule == null) {
        this.locationManagerModule = new LocationManagerProvider.LocationManagerModule();
      }
      if (deviceDataHelperModule == null) {
        this.deviceDataHelperModule = new DeviceDataHelper.DeviceDataHelperModule();
      }
      if (eventRouterModule == null) {
        this.eventRouterModule = new EventRouter.Module();
      }
      if (globalUserVisibleStateModule == null) {
        this.globalUserVisibleStateModule = new GlobalUserVisibleState.Module();
      }
      if (eventTrackerWrapperModule == null) {
        this.eventTrackerWrapperModule = new EventTrackerWrapper.EventTrackerWrapperModule();
      }
      if (pushNotificationModule == null) {
        this.pushNotificationModule = new PushNotificationModule();
      }
      if (itemPostPropertiesPrefsModule == null) {
        this.itemPostPropertiesPrefsModule = new ItemPostPropertiesPrefs.Module();
      }
      if (attributionProviderModule == null) {
        this.attributionProviderModule = new AttributionProvider.AttributionProviderModule();
      }
      if (gateHelperModule == null) {
        this.gateHelperModule = new GateHelper.GateHelperModule();
      }
      if (networkUtilsModule == null) {
        this.networkUtilsModule = new NetworkUtils.Module();
      }
      // Throws IllegalStateException if applicationModule was never set; the modules already
      // defaulted above stay stored in the builder.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (serverTimeHelperModule == null) {
        this.serverTimeHelperModule = new ServerTimeHelper.Module();
      }
      if (developerUtilWrapperModule == null) {
        this.developerUtilWrapperModule = new DeveloperUtilWrapper.Module();
      }
      if (postingModule == null) {
        this.postingModule = new PostingModel.Module();
      }
      if (networkConnectivityHelperModule == null) {
        this.networkConnectivityHelperModule = new NetworkConnectivityHelper.NetworkConnectivityHelperModule();
      }
      if (dateUtilsModule == null) {
        this.dateUtilsModule = new DateUtils.Module();
      }
      if (deviceIntegrityProviderModule == null) {
        this.deviceIntegrityProviderModule = new DeviceIntegrityProvider.Module();
      }
      if (busModule == null) {
        this.busModule = new BusModule();
      }
      if (tormeRoJobFactoryModule == null) {
        this.tormeRoJobFactoryModule = new TormeRoJobFactory.Module();
      }
      if (globalSubscriptionHelperModule == null) {
        this.globalSubscriptionHelperModule = new GlobalSubscriptionHelper.Module();
      }
      if (lazyServiceContainerModule == null) {
        this.lazyServiceContainerModule = new LazyServiceContainer.Module();
      }
      // Same check for the Picasso module.
      Preconditions.checkBuilderRequirement(picassoModule, PicassoModule.class);
      if (fbEventHelperModule == null) {
        this.fbEventHelperModule = new FBEventHelper.FBEventHelperModule();
      }
      if (autosFlatFileModule == null) {
        this.autosFlatFileModule = new AutosFlatFileModule();
      }
      if (authServiceModule == null) {
        this.authServiceModule = new AuthService.Module();
      }
      if (ablyProviderModule == null) {
        this.ablyProviderModule = new AblyProvider.AblyProviderModule();
      }
      if (itemViewServiceModule == null) {
        this.itemViewServiceModule = new ItemViewService.Module();
      }
      if (categoryServiceModule == null) {
        this.categoryServiceModule = new CategoryService.Module();
      }
      if (systemMessageRepositoryModule == null) {
        this.systemMessageRepositoryModule = new SystemMessageRepository.Module();
      }
      if (shippingServiceModule == null) {
        this.shippingServiceModule = new ShippingService.Module();
      }
      if (itemServiceModule == null) {
        this.itemServiceModule = new ItemService.Module();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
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
      if (stripeModule == null) {
        this.stripeModule = new StripeModule();
      }
      if (dashboardChatServiceModule == null) {
        this.dashboardChatServiceModule = new com.tormero.android.dashboard.ChatService.Module();
      }
      if (chatServiceModule == null) {
        this.chatServiceModule = new ChatService.Module();
      }
      if (offerServiceModule == null) {
        this.offerServiceModule = new OfferService.Module();
      }
      if (paymentServiceModule == null) {
        this.paymentServiceModule = new PaymentService.Module();
      }
      if (verifyServiceModule == null) {
        this.verifyServiceModule = new VerifyService.Module();
      }
      if (requestInterceptorModule == null) {
        this.requestInterceptorModule = new RequestInterceptorModule();
      }
      // Same check for the interceptor module.
      Preconditions.checkBuilderRequirement(interceptorModule, InterceptorModule.class);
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
      if (adServiceModule == null) {
        this.adServiceModule = new AdService.Module();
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
      if (roomModule == null) {
        this.roomModule = new RoomModule();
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
      if (itemPromoServiceModule == null) {
        this.itemPromoServiceModule = new ItemPromoService.Module();
      }
      if (googleMapsServiceModule == null) {
        this.googleMapsServiceModule = new GoogleMapsService.Module();
      }
      if (geocoderLocationProviderModule == null) {
        this.geocoderLocationProviderModule = new GeocoderLocationProvider.GeocoderLocationProviderModule();
      }
      if (shippingInfoModelModule == null) {
        this.shippingInfoModelModule = new ShippingInfoModel.Module();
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
      // Passes the modules by position in the order the constructor declares them, so any change
      // to that parameter order must be matched here and in both initialize calls.
      return new DaggerApplicationComponent(resourceProviderModule, meetupLocationHelperModule, locationManagerModule, deviceDataHelperModule, eventRouterModule, globalUserVisibleStateModule, eventTrackerWrapperModule, pushNotificationModule, itemPostPropertiesPrefsModule, attributionProviderModule, gateHelperModule, networkUtilsModule, applicationModule, serverTimeHelperModule, developerUtilWrapperModule, postingModule, networkConnectivityHelperModule, dateUtilsModule, deviceIntegrityProviderModule, busModule, tormeRoJobFactoryModule, globalSubscriptionHelperModule, lazyServiceContainerModule, picassoModule, fbEventHelperModule, autosFlatFileModule, authServiceModule, ablyProviderModule, itemViewServiceModule, categoryServiceModule, systemMessageRepositoryModule, shippingServiceModule, itemServiceModule, userModule, ratingServiceModule, boardsServiceModule, messagingServiceModule, stripeModule, dashboardChatServiceModule, chatServiceModule, offerServiceModule, paymentServiceModule, verifyServiceModule, requestInterceptorModule, interceptorModule, apiMetricsProfilerModule, restAdapterModule, searchItemListsServiceModule, searchServiceModule, adServiceModule, userRelationServiceModule, userServiceModule, userVanityServiceModule, photosServiceModule, photosServiceWrapperModule, postflowServiceModule, iABHelperModule, roomModule, itemPromoGlobalHelperModule, truYouServiceModule, myArchivedOffersServiceModule, archiveServiceModule, meetupServiceModule, autoServiceModule, autosServiceModule, notificationsServiceModule, systemServiceModule, itemViewMyOffersServiceModule, itemPromoServiceModule, googleMapsServiceModule, geocoderLocationProviderModule, shippingInfoModelModule, toSServiceModule, googleDeviceAttestorModule, itemPerformanceServiceModule, activityScopedObjectsFactoryModule, fusedLocationProviderApiModule, jwtAuthenticationModule, feedbackHelperModule, ptpPaymentsServiceModule, searchKeyHelperModule, queryModelModule, paymentMethodsModule);
    }
  }
}
