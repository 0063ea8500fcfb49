/*
 * Declares the Dagger object graph for the network layer. It merges what ApplicationComponent
 * exposes with the bindings of the listed modules, then hands objects out through provision
 * methods and through two members-injection methods. Callers build it with an ApplicationComponent
 * instance and then read HTTP clients, base URLs, Retrofit adapters, event buses, services and
 * helpers from it. Several types are bound more than once and are told apart only by @Named
 * qualifiers, so each qualified method must use exactly the string of its providing method.
 * Bindings scoped @NetworkSingleton are created once per component instance and shared by every
 * caller of that instance.
 */
package com.tormero.android.network.dagger;

import com.apollographql.apollo.ApolloClient;
import com.facebook.CallbackManager;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.Gson;
import com.tormero.android.ads.util.FeedbackHelper;
import com.tormero.android.application.AppForeground;
import com.tormero.android.application.GlobalUserVisibleState;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.attestation.DeviceAttestor;
import com.tormero.android.attestation.DeviceIntegrityProvider;
import com.tormero.android.attestation.google.GoogleDeviceAttestor;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.billing.IABPrefs;
import com.tormero.android.boards.BoardModel;
import com.tormero.android.boards.dagger.BoardModule;
import com.tormero.android.boards.service.BoardsService;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.events.UIMetricsProfiler;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.network.ItemPromoService;
import com.tormero.android.loaders.ServerStatusLoader;
import com.tormero.android.location.FusedLocationProviderApiModule;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.meetup.service.MeetupService;
import com.tormero.android.meetup.spot.MeetupSpotHelper;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.ArchiveService;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.AuthService;
import com.tormero.android.network.AutoService;
import com.tormero.android.network.AutosService;
import com.tormero.android.network.CategoryService;
import com.tormero.android.network.ChatService;
import com.tormero.android.network.GoogleMapsService;
import com.tormero.android.network.ItemViewService;
import com.tormero.android.network.MessagingService;
import com.tormero.android.network.MyArchivedOffersService;
import com.tormero.android.network.OfferService;
import com.tormero.android.network.PhotosService;
import com.tormero.android.network.PhotosServiceWrapper;
import com.tormero.android.network.PostflowService;
import com.tormero.android.network.RatingService;
import com.tormero.android.network.SearchItemListsService;
import com.tormero.android.network.ShippingService;
import com.tormero.android.network.ToSService;
import com.tormero.android.network.UserRelationService;
import com.tormero.android.network.UserService;
import com.tormero.android.network.UserVanityService;
import com.tormero.android.network.auth.JwtAuthenticationModule;
import com.tormero.android.network.auth.JwtRefresher;
import com.tormero.android.payments.dagger.PaymentMethodsModule;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.network.PtpPaymentsService;
import com.tormero.android.payments.processors.StripeWrapper;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.performancedashboard.service.ItemPerformanceService;
import com.tormero.android.postflow.model.PostingModel;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.providers.LocationManagerProvider;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.search.dagger.QueryModelModule;
import com.tormero.android.search.query.QueryContract;
import com.tormero.android.search.service.SearchService;
import com.tormero.android.service.SystemService;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.streams.AblyProvider;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.tracker.EventTrackerWrapper;
import com.tormero.android.truyou.service.TruYouService;
import com.tormero.android.uri.UriUtil;
import com.tormero.android.user.settings.NotificationsService;
import com.tormero.android.utils.AndroidIdHelper;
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

import dagger.Component;

import javax.inject.Named;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@NetworkSingleton
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {
                AuthService.Module.class,
                AblyProvider.AblyProviderModule.class,
                CategoryService.Module.class,
                ShippingService.Module.class,
                ItemService.Module.class,
                RatingService.Module.class,
                BoardsService.Module.class,
                MessagingService.Module.class,
                ChatService.Module.class,
                com.tormero.android.dashboard.ChatService.Module.class,
                BoardModule.class,
                OfferService.Module.class,
                PaymentService.Module.class,
                RequestInterceptorModule.class,
                InterceptorModule.class,
                ApiMetricsProfiler.Module.class,
                RestAdapterModule.class,
                SearchItemListsService.Module.class,
                SearchService.Module.class,
                UserRelationService.Module.class,
                UserService.Module.class,
                UserVanityService.Module.class,
                PhotosService.Module.class,
                PhotosServiceWrapper.Module.class,
                PostflowService.Module.class,
                IABHelper.IABHelperModule.class,
                ItemPromoGlobalHelper.Module.class,
                TruYouService.Module.class,
                MyArchivedOffersService.Module.class,
                ArchiveService.Module.class,
                MeetupService.Module.class,
                AutoService.Module.class,
                AutosService.Module.class,
                NotificationsService.Module.class,
                SystemService.Module.class,
                ItemViewMyOffersService.Module.class,
                ItemViewService.Module.class,
                ItemPromoService.Module.class,
                MeetupService.Module.class,
                GoogleMapsService.Module.class,
                GeocoderLocationProvider.GeocoderLocationProviderModule.class,
                ShippingInfoModel.Module.class,
                ToSService.Module.class,
                GoogleDeviceAttestor.Module.class,
                ItemPerformanceService.Module.class,
                ActivityScopedObjectsFactory.Module.class,
                FusedLocationProviderApiModule.class,
                JwtAuthenticationModule.class,
                FeedbackHelper.Module.class,
                PtpPaymentsService.Module.class,
                SearchKeyHelper.SearchKeyHelperModule.class,
                QueryModelModule.class,
                PaymentMethodsModule.class,
        }
)
public interface MonolithNetworkComponent {

    // Members injection fills the @Inject fields and methods of the given application object from
    // this graph, and it must run before those members are read. Dagger injects by the declared
    // parameter type, so a subclass passed here only gets the members visible on
    // TormeRoApplication and its superclasses.
    void inject(TormeRoApplication tormeRoApplication);
    // This is the same members injection for a ServerStatusLoader. Each loader instance must be
    // passed in before it touches its injected members.
    void inject(ServerStatusLoader serverStatusLoader);

    // Three OkHttpClient bindings (fast, standard and slow) live side by side, and the qualifier
    // alone decides which one this method returns.
    @Named("fast")
    OkHttpClient exposeFastClient();

    @Named("standard")
    OkHttpClient exposeStandardClient();

    @Named("slow")
    OkHttpClient exposeSlowClient();

    // Base URLs are split the same way: legacy, service and graphql each name a separate HttpUrl
    // binding, and callers pick one by qualifier.
    @Named("legacy")
    HttpUrl exposeEndpoint();

    @Named("service")
    HttpUrl exposeServiceEndpoint();

    @Named("graphql")
    HttpUrl exposeGraphQLServiceEndpoint();


    // Retrofit adapters are keyed by name too. Which client and base URL each adapter wraps is
    // decided where it is provided, not here.
    @Named("standard")
    Retrofit exposeStandardRestAdapter();

    @Named("slow")
    Retrofit exposeSlowRestAdapter();

    @Named("service")
    Retrofit exposeServiceRestAdapter();

    // This UserRelationService is qualified as slow and is a separate binding from the unqualified
    // userRelationService further down, so the two may be different instances.
    @Named("slow")
    UserRelationService userRelationServiceSlow();

    // Two Otto Bus instances are exposed. A subscriber only receives events posted to the bus it
    // registered with, so a poster and its listener must agree on UIBus or NonUIBus.
    @Named("UIBus")
    Bus exposeUIBus();

    @Named("NonUIBus")
    Bus exposeNonUIBus();


    BoardsService provideBoardService();

    // Picasso is bound three times: as amazon, as ads and as an unqualified default lower down.
    // Each may be configured differently.
    @Named("amazon")
    Picasso amazonPicasso();

    @Named("ads")
    Picasso adsPicasso();

    AndroidIdHelper androidIdHelper();

    CallbackManager exposeCallbackManager();

    IABHelper exposeIABHelper();

    IABPrefs exposeIABPrefs();

    ApiMetricsProfiler exposeProfiler();

    DateUtils dateUtils();

    ItemPostPropertiesPrefs categoryPrefs();


    ServerDataPrefs serverDataPrefs();

    DeviceDataHelper deviceDataHelper();

    SystemMessagePrefs systemMessagePrefs();

    ServerTimeHelper serverTimeHelper();

    BoardModel boardModel();


    GlobalUserVisibleState stateManager();

    SharedUserPrefs sharedUserPrefs();

    CurrentUserRepository exposeCurrentUserRepo();


    ResourceProvider stringResourceProvider();

    LocationRepository exposeLocationRepo();

    UriUtil uriUtils();

    GeocodeUtils geocodeUtils();

    ItemService itemService();

    ImageUtil imageUtil();

    GlobalSubscriptionHelper globalSubscriptionHelper();

    UIMetricsProfiler uiEventProfiler();

    PostflowService postflowService();

    DeveloperUtilWrapper developerUtilHelper();

    EngineeringEventTracker engineeringEventTracker();

    PaymentHelper paymentHelperProvider();

    EventTrackerWrapper eventTrackerWrapper();

    SystemService exposeSystemService();

    PostingModel postingModel();

    SearchItemListsService exposeSearchItemListsService();

    SearchService exposeSearchService();

    UserService userService();

    ShippingService exposeShippingService();

    CategoryService exposeCategoryService();

    PaymentSharedUserPrefs paymentSharedUserPrefsProvider();

    ArchiveService exposeArchiveService();

    MyArchivedOffersService exposeMyOffersService();

    ItemViewMyOffersService itemViewMyOffersService();

    // The Apollo GraphQL client comes from RestAdapterModule.provideGraphQLClient, which is given
    // a JWTAuthenticator, an Interceptor, an HttpUrl and an OkHttpClient. A null result from that
    // method throws instead of reaching the caller.
    ApolloClient exposeApolloClient();

    // Exposes the interceptor bound as headerWithAuth, so code outside this graph can add it to
    // OkHttp clients it builds itself.
    @Named("headerWithAuth")
    Interceptor exposeRequestInterceptor();

    FeedbackHelper adsFeedbackhelper();

    JwtRefresher jwtRefresher();

    UnseenNotificationCountManager unseenCountManager();

    NotificationsService notificationsService();

    TormeRoUtils tormeRoUtils();

    FBEventHelper fbEventHelper();

    AutosService autosMicroService();

    AutoService autoService();

    NetworkConnectivityHelper networkConnectivityHelper();

    NetworkUtils networkUtils();

    AttributionProvider attributionProvider();

    EventRouter eventRouter();

    EventFactory eventFactory();

    MeetupService exposeMeetupService();

    PhotosService photoService();

    PhotosServiceWrapper photosServiceWrapper();

    UserRelationService userRelationService();

    MeetupSpotHelper meetupLocationHelper();

    ApplicationStatusPrefs applicationStatusPrefs();

    AuthService authService();

    UserVanityService userVanityService();


    FusedLocationProviderApi fusedLocationProviderApi();

    AppForeground appForeground();

    SearchKeyHelper searchKeyHelper();

    UserUtilProvider userUtilProvider();

    GateHelper gateHelper();

    LocationManagerProvider locationManagerProvider();

    Gson exposeGson();

    TormeRoApplication app();

    // This unqualified Picasso is a different binding from the amazon and ads ones above. Asking
    // for it without a qualifier never returns either of those.
    Picasso picasso();

    PushNotificationPresenter presenter();

    ItemViewService itemViewService();

    ItemPromoService itemPromoService();

    OfferService exposeOfferService();

    // Each of the two payment services has its own module in the list, PtpPaymentsService.Module
    // and PaymentService.Module, so each has its own binding.
    PtpPaymentsService ptpPaymentsService();
    PaymentService paymentService();

    ItemPromoGlobalHelper itemPromoGlobalHelper();

    PaymentsClient paymentsClient();

    GeocoderLocationProvider geocoderLocationProvider();

    ToSService exposeToSService();

    IntentUtil intentUtil();

    DeviceAttestor deviceAttestor();

    DeviceIntegrityProvider deviceIntegrityProvider();

    StripeWrapper stripe();

    ItemPerformanceService itemPerformanceService();

    QueryContract.Model queryModel();

    ActivityScopedObjectsFactory activityScopedObjectsFactory();

    MessagingService messagingService();

    // Two different ChatService types share one simple name. This one is the dashboard package's
    // type, written fully qualified and backed by its own module entry, while chatService below
    // returns the network package's type.
    com.tormero.android.dashboard.ChatService kotlinChatService();

    ChatService chatService();

    AblyProvider ablyProvider();

    TruYouService exposeTruYouService();

    ItemCache itemCache();

    RatingService ratingService();

    // The qualifier string must match the providing method exactly, because @Named values are
    // compared as whole strings; any difference becomes a missing binding.
    @Named("slow_service_includes_http_user_agent_and_advertising_id")
    Retrofit exposeSlowRestAdapterWithAdsHeaders();

    NotificationPrefs notificationPrefs();
}
