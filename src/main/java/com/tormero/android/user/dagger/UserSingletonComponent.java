/*
 * Dagger component for user-scoped objects: it takes bindings from MonolithNetworkComponent and
 * UserModule, and Dagger generates its implementation. The methods that return a type let
 * dependent components and callers obtain those objects. The void inject methods fill the @Inject
 * fields of objects created elsewhere, such as an activity and broadcast receivers. Objects bound
 * with @UserSingleton are built once per component instance and then shared.
 */
package com.tormero.android.user.dagger;

import com.facebook.CallbackManager;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.DeeplinkRouterActivity;
import com.tormero.android.application.GlobalUserVisibleState;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.loaders.SystemMessageLoader;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.AuthService;
import com.tormero.android.network.UserService;
import com.tormero.android.network.UserVanityService;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.network.dagger.UserSingleton;
import com.tormero.android.notifications.AppboyBroadcastReceiver;
import com.tormero.android.notifications.UrbanAirshipNotificationReceiver;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.user.settings.NotificationsService;
import com.tormero.android.user.settings.data.UserSettingsModel;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.PeriodicTasksHelper;
import com.tormero.android.utils.ServerTimeHelper;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.dalrevo.android.utils.NotificationPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.dalrevo.android.utils.SystemMessagePrefs;
import com.squareup.picasso.Picasso;

import dagger.Component;

import javax.inject.Named;

/**
 * Any scoped binding this component uses must carry this same scope, or Dagger reports an error
 * when it builds the graph.
 */
@UserSingleton
@Component(dependencies = {MonolithNetworkComponent.class}, modules = {UserModule.class})
public interface UserSingletonComponent {

    // The two @Named qualifiers and the unqualified picasso() method below are three separate
    // bindings, and a caller gets a given instance only by asking with the same qualifier string.
    @Named("amazon") Picasso amazonPicasso();

    @Named("ads") Picasso adsPicasso();

    SharedUserPrefs sharedUserPrefs();

    NotificationPrefs notificationPrefs();

    EventRouter eventRouter();

    EventFactory eventFactory();

    UserService userService();

    UserVanityService userVanityService();

    ActivityScopedObjectsFactory activityScopedObjectsFactory();

    ApplicationStatusPrefs applicationStatusPrefs();

    AttributionProvider attributionProvider();

    NotificationsService notificationsService();

    SystemMessagePrefs systemMessagePrefs();

    UnseenNotificationCountManager unseenCountManager();

    Picasso picasso();

    GeocoderLocationProvider geocoderLocationProvider();

    NetworkUtils networkUtils();

    FusedLocationProviderApi fusedLocationProviderApi();

    GeocodeUtils geocodeUtils();

    GlobalUserVisibleState globalUserVisibleState();

    // The expose methods are plain provision methods like the others, and the prefix has no
    // special meaning to Dagger.
    UserSettingsModel exposeModel();

    LocationRepository exposeLocationRepo();

    CallbackManager exposeCallbackManager();

    AuthService exposeAuthService();

    GateHelper exposeGateHelper();

    PushNotificationPresenter pushNotificationPresenter();

    ServerTimeHelper serverTimeHelper();

    UserUtilProvider userUtilProvider();

    // Each inject overload sets the @Inject fields of the object passed in, so it must run before
    // those fields are read, because Dagger does not create these objects itself.
    void inject(DeeplinkRouterActivity procuct);

    void inject(PeriodicTasksHelper procuct);

    void inject(AppboyBroadcastReceiver product);

    void inject(UrbanAirshipNotificationReceiver product);

    void inject(SystemMessageLoader product);
}
