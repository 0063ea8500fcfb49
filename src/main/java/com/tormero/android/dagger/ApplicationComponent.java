/*
 * Declares the application-wide dependency graph. The listed modules supply the bindings. Each
 * method without parameters hands out one of those bindings, and each inject method fills the
 * @Inject members of an object that something else has already built. Because the component
 * carries @ApplicationScope, a binding marked with that scope is created once and then shared by
 * every caller of this component. ApplicationModule takes the application in its constructor, so
 * Dagger cannot create it by itself; an instance has to be passed to the component builder before
 * build. Dagger checks the whole graph at compile time, so a missing binding or two bindings for
 * the same type and qualifier stop the build.
 */
package com.tormero.android.dagger;

import com.facebook.CallbackManager;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.Gson;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.DeeplinkRouterActivity;
import com.tormero.android.activities.PostPaymentConfirmationActivity;
import com.tormero.android.ads.service.AdService;
import com.tormero.android.ads.util.FeedbackHelper;
import com.tormero.android.application.AppForeground;
import com.tormero.android.application.GlobalUserVisibleState;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.attestation.DeviceAttestor;
import com.tormero.android.attestation.DeviceIntegrityProvider;
import com.tormero.android.attestation.google.GoogleDeviceAttestor;
import com.tormero.android.autos.AutosVehicleInfoModel;
import com.tormero.android.autos.dagger.AutosFlatFileModule;
import com.tormero.android.autos.service.AutosGeofenceIntentService;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.boards.dagger.BoardModule;
import com.tormero.android.boards.service.BoardsService;
import com.tormero.android.bus.BusModule;
import com.tormero.android.dashboard.ChatService;
import com.tormero.android.database.RoomModule;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.iab.IABRepository;
import com.tormero.android.database.itempostproperties.category.CategoryRepository;
import com.tormero.android.database.itempostproperties.searchcategories.SearchCategoriesRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.database.repositories.SystemMessageRepository;
import com.tormero.android.events.UIMetricsProfiler;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.itemdetail.fragments.ItemDetailGalleryPhotoFragment;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.network.ItemPromoService;
import com.tormero.android.job.TormeRoJobFactory;
import com.tormero.android.loaders.ApplicationStartupLoader;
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
import com.tormero.android.network.GoogleMapsService;
import com.tormero.android.network.ItemViewService;
import com.tormero.android.network.LazyServiceContainer;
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
import com.tormero.android.network.dagger.InterceptorModule;
import com.tormero.android.network.dagger.RequestInterceptorModule;
import com.tormero.android.network.dagger.RestAdapterModule;
import com.tormero.android.notifications.AppboyBroadcastReceiver;
import com.tormero.android.notifications.UrbanAirshipNotificationReceiver;
import com.tormero.android.payments.dagger.PaymentMethodsModule;
import com.tormero.android.payments.dagger.StripeModule;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.network.PtpPaymentsService;
import com.tormero.android.payments.network.VerifyService;
import com.tormero.android.payments.processors.StripeWrapper;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.performancedashboard.service.ItemPerformanceService;
import com.tormero.android.picasso.PicassoModule;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.postflow.fragments.PostConfirmationFragment;
import com.tormero.android.postflow.model.PostingModel;
import com.tormero.android.postflow.model.VehicleFeaturesModel;
import com.tormero.android.postflow.model.VehicleStylesModel;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.providers.LocationManagerProvider;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.pushnotification.dagger.PushNotificationModule;
import com.tormero.android.search.dagger.QueryModelModule;
import com.tormero.android.search.query.QueryContract;
import com.tormero.android.search.service.SearchService;
import com.tormero.android.service.SystemService;
import com.tormero.android.share.ShareSheetFragment;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.streams.AblyProvider;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.tracker.EventTrackerWrapper;
import com.tormero.android.truyou.service.TruYouService;
import com.tormero.android.uri.UriUtil;
import com.tormero.android.user.dagger.UserModule;
import com.tormero.android.user.settings.NotificationsService;
import com.tormero.android.user.settings.data.UserSettingsModel;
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
import com.tormero.android.utils.PeriodicTasksHelper;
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

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ApplicationScope
@Component(
        modules = {ResourceProvider.ResourceProviderModule.class, MeetupSpotHelper.MeetupLocationHelperModule.class, LocationManagerProvider.LocationManagerModule.class, DeviceDataHelper.DeviceDataHelperModule.class,
                EventRouter.Module.class, GlobalUserVisibleState.Module.class, EventTrackerWrapper.EventTrackerWrapperModule.class, PushNotificationModule.class,
                ItemPostPropertiesPrefs.Module.class, AttributionProvider.AttributionProviderModule.class, GateHelper.GateHelperModule.class, NetworkUtils.Module.class,
                ApplicationModule.class, ServerTimeHelper.Module.class, DeveloperUtilWrapper.Module.class, PostingModel.Module.class,
                NetworkConnectivityHelper.NetworkConnectivityHelperModule.class, DateUtils.Module.class, DeviceIntegrityProvider.Module.class, BusModule.class,
                TormeRoJobFactory.Module.class, GlobalSubscriptionHelper.Module.class,
                LazyServiceContainer.Module.class,
                PicassoModule.class, FBEventHelper.FBEventHelperModule.class, AutosFlatFileModule.class, AuthService.Module.class, AblyProvider.AblyProviderModule.class,
                ItemViewService.Module.class, CategoryService.Module.class, SystemMessageRepository.Module.class, ShippingService.Module.class,
                ItemService.Module.class, UserModule.class, RatingService.Module.class, BoardsService.Module.class, MessagingService.Module.class,
                StripeModule.class, ChatService.Module.class, com.tormero.android.network.ChatService.Module.class, BoardModule.class,
                OfferService.Module.class, PaymentService.Module.class, VerifyService.Module.class,
                RequestInterceptorModule.class, InterceptorModule.class, ApiMetricsProfiler.Module.class, RestAdapterModule.class,
                SearchItemListsService.Module.class, SearchService.Module.class, AdService.Module.class, UserRelationService.Module.class,
                UserService.Module.class, UserVanityService.Module.class, PhotosService.Module.class, PhotosServiceWrapper.Module.class,
                PostflowService.Module.class, IABHelper.IABHelperModule.class, RoomModule.class, ItemPromoGlobalHelper.Module.class, TruYouService.Module.class,
                MyArchivedOffersService.Module.class, ArchiveService.Module.class, MeetupService.Module.class, AutoService.Module.class, AutosService.Module.class,
                NotificationsService.Module.class, SystemService.Module.class, ItemViewMyOffersService.Module.class, ItemPromoService.Module.class,
                MeetupService.Module.class, GoogleMapsService.Module.class, GeocoderLocationProvider.GeocoderLocationProviderModule.class, ShippingInfoModel.Module.class, ToSService.Module.class,
                GoogleDeviceAttestor.Module.class, ItemPerformanceService.Module.class, ActivityScopedObjectsFactory.Module.class,
                FusedLocationProviderApiModule.class,
                JwtAuthenticationModule.class, FeedbackHelper.Module.class, PtpPaymentsService.Module.class, SearchKeyHelper.SearchKeyHelperModule.class, QueryModelModule.class,
                PaymentMethodsModule.class,
        })
public interface ApplicationComponent {
    // Resolved by ApplicationModule.provideApp, so it returns the same TormeRoApplication object
    // that was passed to that module's constructor.
    TormeRoApplication app();

    // Comes from ApplicationModule, which returns EngineeringEventTracker.getInstance(). Because
    // that provider is application-scoped, the first result is kept and handed to every later
    // caller.
    EngineeringEventTracker engineeringEventTracker();

    // This is the same request as stringResourceProvider(), since both return an unqualified
    // ResourceProvider. They resolve to one binding, and whether they hand back the same object
    // depends only on that binding's scope.
    ResourceProvider resourceProvider();

    EventRouter eventRouter();

    EventFactory eventFactory();

    // Same binding as stateManager(); both return an unqualified GlobalUserVisibleState.
    GlobalUserVisibleState globalUserVisibleState();

    DeviceDataHelper deviceDataHelper();

    EventTrackerWrapper eventTrackerWrapper();

    PostingModel postingModel();

    Gson exposeGson();

    ShippingInfoModel exposePostingShippingInfoModel();

    ItemPostRepository exposeItemPostRepository();

    // This repository binding also feeds ApplicationModule's UserUtilProvider and
    // UIMetricsProfiler. If the binding is scoped, all three share one repository object.
    CurrentUserRepository exposeCurrentUserRepo();

    LocationManagerProvider locationManagerProvider();

    // Same binding as meetupLocationHelper(); both return an unqualified MeetupSpotHelper, so
    // changing how one is provided changes both.
    MeetupSpotHelper meetupSpotHelper();

    ItemPostPropertiesPrefs categoryPrefs();

    GateHelper gateHelper();

    ItemPromoGlobalHelper itemPromoGlobalHelper();

    // Built in ApplicationModule from app.getApplicationContext() and application-scoped, so every
    // caller shares one instance.
    TormeRoUtils tormeRoUtils();

    DateUtils dateUtils();

    // The two Bus bindings differ only in their @Named string. A request for Bus without a
    // qualifier matches neither of them and fails to compile unless some module also binds a plain
    // Bus.
    @Named("NonUIBus")
    Bus exposeNonUIBus();

    @Named("UIBus")
    Bus exposeUIBus();

    MeetupSpotHelper meetupLocationHelper();

    ResourceProvider stringResourceProvider();

    GlobalUserVisibleState stateManager();

    LazyServiceContainer lazyServiceContainer();

    TormeRoJobFactory tormeRoJobFactory();

    GlobalSubscriptionHelper globalSubscriptionHelper();

    // The unqualified Picasso is a third binding, separate from the @Named("ads") and
    // @Named("amazon") ones below. Asking for Picasso without a qualifier never yields either of
    // those.
    Picasso picasso();

    @Named("ads")
    Picasso adsPicasso();

    @Named("amazon")
    Picasso amazonPicasso();

    FBEventHelper fbEventHelper();

    AuthService authService();

    AblyProvider ablyProvider();

    LocationRepository exposeLocationRepo();

    AndroidIdHelper androidIdHelper();

    ItemViewService itemViewService();

    AttributionProvider attributionProvider();

    // @Named("standard") here and @Named("service") on exposeServiceRestAdapter() are two separate
    // Retrofit bindings. Neither can be reached through an unqualified Retrofit request.
    @Named("standard")
    Retrofit exposeStandardRestAdapter();

    CategoryRepository exposeCategoryRepo();

    SystemMessageRepository systemMessageRepository();

    SystemMessagePrefs systemMessagePrefs();

    CategoryService categoryService();

    SearchCategoriesRepository exposeSearchCategoriesRepo();

    ShippingService exposeShippingService();

    ItemService itemService();

    UserSettingsModel userSettingsModel();

    // Bound in ApplicationModule to an ObservableUserUtilProvider built from the current-user and
    // item-post repositories. PaymentHelper is created from this same binding, so both see one
    // provider.
    UserUtilProvider userUtilProvider();

    UriUtil uriUtils();

    RatingService ratingService();

    PushNotificationPresenter presenter();

    PhotosService photoService();

    PhotosServiceWrapper photosServiceWrapper();

    IABHelper iabHelper();

    UIMetricsProfiler uiEventProfiler();

    IABRepository iabRepo();

    // Built by PaymentHelper.init with the application context and the UserUtilProvider binding.
    // The first request therefore also creates that provider, and the repositories it needs, if
    // they do not exist yet.
    PaymentHelper paymentHelperProvider();

    // Always the object ApplicationModule built in its constructor. UIMetricsProfiler receives
    // this same object, so both observe one foreground state holder.
    AppForeground appForeground();

    PaymentSharedUserPrefs paymentSharedUserPrefsProvider();

    NetworkConnectivityHelper networkConnectivityHelper();

    ImageUtil imageUtil();

    // Created once per component through SharedUserPrefs.init with the application.
    SharedUserPrefs sharedUserPrefs();

    ServerDataPrefs serverDataPrefs();

    NetworkUtils networkUtils();

    ApiMetricsProfiler exposeProfiler();

    // The OkHttpClient qualified as "standard". It is a different binding from anything requested
    // as a plain OkHttpClient.
    @Named("standard")
    OkHttpClient exposeStandardClient();

    // Comes from CallbackManager.Factory.create() in an application-scoped provider, so every
    // caller of this method gets the same callback manager.
    CallbackManager callbackManager();

    UserService userService();

    UserVanityService userVanityService();

    JwtRefresher jwtRefresher();

    MessagingService messagingService();

    // This is com.tormero.android.dashboard.ChatService, per the import. newChatService() below
    // returns the network ChatService, a different type, which is why it is written out with its
    // full name.
    ChatService chatService();

    UserRelationService userRelationService();

    // The "slow" variant is its own binding. Callers get it only by repeating @Named("slow") at
    // the injection point; otherwise they receive the unqualified UserRelationService above.
    @Named("slow")
    UserRelationService userRelationServiceSlow();

    PostflowService postflowService();

    AdService exposeAdService();

    OfferService exposeOfferService();

    SearchItemListsService exposeSearchItemListsService();

    SearchService exposeSearchService();

    MyArchivedOffersService exposeMyOffersService();

    ArchiveService exposeArchiveService();

    TruYouService exposeTruYouService();

    DeviceAttestor deviceAttestor();

    // Bound to a SingleItemCache in ApplicationModule. With application scope, all callers read
    // and write one cache.
    ItemCache itemCache();

    // Members injection for a broadcast receiver. Android creates receivers itself rather than
    // Dagger, so the receiver has to call this to fill its @Inject fields before it uses them.
    void inject(AppboyBroadcastReceiver appboyBroadcastReceiver);

    void inject(UrbanAirshipNotificationReceiver urbanAirshipNotificationReceiver);

    AutosVehicleInfoModel provideAutosTrimModel();

    com.tormero.android.network.ChatService newChatService();

    VehicleStylesModel provideVehicleStylesModel();

    VehicleFeaturesModel provideVehicleFeaturesModel();

    StripeWrapper stripe();

    ItemPerformanceService itemPerformanceService();

    GeocodeUtils geocodeUtils();

    DeveloperUtilWrapper developerUtilHelper();

    SystemService exposeSystemService();

    VerifyService verifyService();

    PaymentService paymentService();

    ToSService exposeToSService();

    IntentUtil intentUtil();

    ServerTimeHelper serverTimeHelper();

    @Named("service")
    Retrofit exposeServiceRestAdapter();

    GeocoderLocationProvider geocoderLocationProvider();

    BoardsService provideBoardService();

    ItemViewMyOffersService itemViewMyOffersService();

    ApplicationStatusPrefs applicationStatusPrefs();

    // A request for an Interceptor reaches this binding only if it carries the same
    // @Named("headerWithAuth") qualifier.
    @Named("headerWithAuth")
    Interceptor exposeRequestInterceptor();

    MeetupService exposeMeetupService();

    FusedLocationProviderApi fusedLocationProviderApi();

    NotificationPrefs notificationPrefs();

    NotificationsService notificationsService();

    ActivityScopedObjectsFactory activityScopedObjectsFactory();

    UnseenNotificationCountManager unseenNotificationManager();

    FeedbackHelper adsFeedbackhelper();

    AutoService autoService();

    AutosService autosMicroService();

    DeviceIntegrityProvider deviceIntegrityProvider();

    PtpPaymentsService ptpPaymentsService();

    QueryContract.Model queryModel();

    PaymentsClient paymentsClient();

    ItemPromoService itemPromoService();

    SearchKeyHelper searchKeyHelper();

    // These methods do members injection for objects Dagger does not construct. Each call sets the
    // @Inject fields and methods of the exact parameter type, so a subclass passed in gets only
    // the members visible on the listed class. The object must exist before the call, and its
    // injected members are unset until the call returns.
    void inject(TormeRoApplication tormeRoApplication);
    void inject(ApplicationStartupLoader applicationStartupLoader);
    void inject(ServerStatusLoader serverStatusLoader);
    void inject(PostPaymentConfirmationActivity postPaymentConfirmationActivity);
    void inject(ItemDetailGalleryPhotoFragment itemDetailGalleryPhotoFragment);
    void inject(ActivityController activityController);
    void inject(DeeplinkRouterActivity deeplinkRouterActivity);
    void inject(PeriodicTasksHelper periodicTasksHelper);
    void inject(PostConfirmationFragment postConfirmationFragment);
    void inject(AutosGeofenceIntentService autosGeofenceIntentService);
    void inject(ApplicationStatusPrefs applicationStatusPrefs);
    void inject(ShareSheetFragment shareSheetFragment);
}
