/*
 * Holds one javax.inject Provider per injectable field of GetZipActivity and, when injectMembers
 * runs, calls get() on each and writes the result into the activity. The eighteen fields inherited
 * from BaseTormeRoActivity are written first through that class's static injectors, then the five
 * fields GetZipActivity reaches directly are written through the static methods here.
 * gateHelperProvider feeds both groups, so its get() runs twice per injection. The constructor
 * only stores the Providers; no dependency is created until injectMembers is called.
 */
package com.tormero.android.locationv2;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.PlayServicesHelper;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a GetZipActivity from one Provider per field. Fields declared on
 * BaseTormeRoActivity are written through BaseTormeRoActivity_MembersInjector. The remaining ones
 * are written by the static methods below.
 */
public final class GetZipActivity_MembersInjector implements MembersInjector<GetZipActivity> {
    /**
     * Each Provider is queried anew on every injectMembers call, so whether the activity receives
     * a shared or a fresh object depends on how the binding behind it is scoped, not on this
     * class.
     */
    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;
    private final Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider;
    private final Provider<ActivityController> activityControllerProvider;
    private final Provider<ServiceController> serviceControllerProvider;
    private final Provider<Navigator> navigatorProvider;
    /**
     * Read twice in injectMembers: once for the BaseTormeRoActivity field and once more for the
     * field GetZipActivity reaches as gateHelper.
     */
    private final Provider<GateHelper> gateHelperProvider;
    private final Provider<FeedbackHelper> feedbackHelperProvider;
    private final Provider<GeocodeUtils> geocodeUtilsProvider;
    /**
     * Supplies a GeocoderLocationProvider and is separate from locationProvider below; each fills
     * its own base-class field.
     */
    private final Provider<GeocoderLocationProvider> geocoderLocationProvider;
    private final Provider<LocationProvider> locationProvider;
    private final Provider<EventRouter> eventRouterProvider;
    private final Provider<EventFactory> eventFactoryProvider;
    private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
    private final Provider<UserUtilProvider> userUtilProvider;
    private final Provider<AttributionProvider> attributionProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<Picasso> picassoInstanceProvider;
    private final Provider<LocationRepository> locationRepositoryProvider;
    /**
     * This provider and the three after it serve only fields that GetZipActivity reaches directly;
     * none of them is handed to BaseTormeRoActivity_MembersInjector.
     */
    private final Provider<GetZipContract.Model> modelProvider;
    private final Provider<PermissionHelper> permissionHelperProvider;
    private final Provider<PlayServicesHelper> playServicesHelperProvider;
    private final Provider<PermissionDialogHelper> permissionDialogHelperProvider;

    /**
     * Only stores references and calls no get(), so a Provider that fails or yields null shows up
     * later, during injectMembers, not at construction. The parameter order matches the one create
     * forwards.
     */
    public GetZipActivity_MembersInjector(Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider, Provider<ActivityController> activityControllerProvider, Provider<ServiceController> serviceControllerProvider, Provider<Navigator> navigatorProvider, Provider<GateHelper> gateHelperProvider, Provider<FeedbackHelper> feedbackHelperProvider, Provider<GeocodeUtils> geocodeUtilsProvider, Provider<GeocoderLocationProvider> geocoderLocationProvider, Provider<LocationProvider> locationProvider, Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<UserUtilProvider> userUtilProvider, Provider<AttributionProvider> attributionProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Picasso> picassoInstanceProvider, Provider<LocationRepository> locationRepositoryProvider, Provider<GetZipContract.Model> modelProvider, Provider<PermissionHelper> permissionHelperProvider, Provider<PlayServicesHelper> playServicesHelperProvider, Provider<PermissionDialogHelper> permissionDialogHelperProvider) {
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
        this.applicationStatusPrefsProvider = applicationStatusPrefsProvider;
        this.activityControllerProvider = activityControllerProvider;
        this.serviceControllerProvider = serviceControllerProvider;
        this.navigatorProvider = navigatorProvider;
        this.gateHelperProvider = gateHelperProvider;
        this.feedbackHelperProvider = feedbackHelperProvider;
        this.geocodeUtilsProvider = geocodeUtilsProvider;
        this.geocoderLocationProvider = geocoderLocationProvider;
        this.locationProvider = locationProvider;
        this.eventRouterProvider = eventRouterProvider;
        this.eventFactoryProvider = eventFactoryProvider;
        this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
        this.userUtilProvider = userUtilProvider;
        this.attributionProvider = attributionProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.picassoInstanceProvider = picassoInstanceProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.modelProvider = modelProvider;
        this.permissionHelperProvider = permissionHelperProvider;
        this.playServicesHelperProvider = playServicesHelperProvider;
        this.permissionDialogHelperProvider = permissionDialogHelperProvider;
    }

    /**
     * Writes every field in a fixed order, base-class fields before the activity's own, each from
     * a single get() made at that moment. If one get() throws, the fields written before it stay
     * set and the ones after it are left untouched.
     */
    public void injectMembers(GetZipActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, this.currentUserRepositoryProvider.get());
        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, this.applicationStatusPrefsProvider.get());
        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, this.activityControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, this.serviceControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, this.navigatorProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, this.gateHelperProvider.get());
        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, this.feedbackHelperProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, this.geocodeUtilsProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, this.geocoderLocationProvider.get());
        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, this.locationProvider.get());
        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, this.eventRouterProvider.get());
        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, this.eventFactoryProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, this.genericDialogDisplayerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, this.userUtilProvider.get());
        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, this.attributionProvider.get());
        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, this.networkUtilsProvider.get());
        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, this.picassoInstanceProvider.get());
        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, this.locationRepositoryProvider.get());
        // From here on, values go into fields GetZipActivity reaches directly, through the static
        // methods of this class.
        injectModel(instance, this.modelProvider.get());
        injectPermissionHelper(instance, this.permissionHelperProvider.get());
        injectPlayServicesHelper(instance, this.playServicesHelperProvider.get());
        injectPermissionDialogHelper(instance, this.permissionDialogHelperProvider.get());
        // Calls gateHelperProvider.get() a second time; unless the binding hands back one shared
        // instance, the base-class gateHelper written earlier and this field can hold different
        // objects.
        injectGateHelper(instance, this.gateHelperProvider.get());
    }

    /**
     * Static factory that forwards its arguments to the constructor in the same order. Every
     * parameter has a distinct Provider type, so swapping two arguments fails to compile instead
     * of wiring the wrong dependency.
     */
    public static MembersInjector<GetZipActivity> create(Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider, Provider<ActivityController> activityControllerProvider, Provider<ServiceController> serviceControllerProvider, Provider<Navigator> navigatorProvider, Provider<GateHelper> gateHelperProvider, Provider<FeedbackHelper> feedbackHelperProvider, Provider<GeocodeUtils> geocodeUtilsProvider, Provider<GeocoderLocationProvider> geocoderLocationProvider, Provider<LocationProvider> locationProvider, Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<UserUtilProvider> userUtilProvider, Provider<AttributionProvider> attributionProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Picasso> picassoInstanceProvider, Provider<LocationRepository> locationRepositoryProvider, Provider<GetZipContract.Model> modelProvider, Provider<PermissionHelper> permissionHelperProvider, Provider<PlayServicesHelper> playServicesHelperProvider, Provider<PermissionDialogHelper> permissionDialogHelperProvider) {
        return new GetZipActivity_MembersInjector(currentUserRepositoryProvider, applicationStatusPrefsProvider, activityControllerProvider, serviceControllerProvider, navigatorProvider, gateHelperProvider, feedbackHelperProvider, geocodeUtilsProvider, geocoderLocationProvider, locationProvider, eventRouterProvider, eventFactoryProvider, genericDialogDisplayerProvider, userUtilProvider, attributionProvider, networkUtilsProvider, picassoInstanceProvider, locationRepositoryProvider, modelProvider, permissionHelperProvider, playServicesHelperProvider, permissionDialogHelperProvider);
    }

    /**
     * Assigns directly with no null check, so a null model is stored as is; the field must be
     * visible from this package for the assignment to compile.
     */
    public static void injectModel(GetZipActivity instance, GetZipContract.Model model) {
        instance.model = model;
    }

    /**
     * Same direct assignment as injectModel. Being public and static, it lets a caller set this
     * one field without building the whole injector.
     */
    public static void injectPermissionHelper(GetZipActivity instance, PermissionHelper permissionHelper) {
        instance.permissionHelper = permissionHelper;
    }

    /**
     * Same direct, unchecked assignment as the other static injectors.
     */
    public static void injectPlayServicesHelper(GetZipActivity instance, PlayServicesHelper playServicesHelper) {
        instance.playServicesHelper = playServicesHelper;
    }

    /**
     * Same direct, unchecked assignment as the other static injectors.
     */
    public static void injectPermissionDialogHelper(GetZipActivity instance, PermissionDialogHelper permissionDialogHelper) {
        instance.permissionDialogHelper = permissionDialogHelper;
    }

    /**
     * Assigns the field reached as instance.gateHelper from this class. injectMembers calls it
     * after BaseTormeRoActivity_MembersInjector.injectGateHelper, so this write comes last.
     */
    public static void injectGateHelper(GetZipActivity instance, GateHelper gateHelper) {
        instance.gateHelper = gateHelper;
    }
}
