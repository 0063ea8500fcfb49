/*
 * Populates a ChatActivity's injected fields from a fixed set of Dagger providers. The constructor
 * and create() only store the providers, and nothing is obtained from them until injectMembers
 * runs. injectMembers works in two stages. It first makes one call per dependency into
 * BaseTormeRoActivity_MembersInjector. It then assigns through this class's static inject methods,
 * which write straight into ChatActivity's fields, so those fields must be reachable from this
 * package. The dialog displayer and Picasso providers are each used in both stages.
 */
package com.tormero.android.chat.activities;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.chat.header.ChatHeaderContract;
import com.tormero.android.chat.messages.ChatMessagesContract;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for ChatActivity. Fields declared on the base activity are
 * set through BaseTormeRoActivity_MembersInjector, and ChatActivity's own fields are set directly
 * afterwards.
 */
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
    /**
     * Providers are kept rather than the objects they return, so every injectMembers call asks
     * each one again; whether that yields a new object or a shared one is decided by the
     * provider's own binding.
     */
    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;
    private final Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider;
    private final Provider<ActivityController> activityControllerProvider;
    private final Provider<ServiceController> serviceControllerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<GateHelper> gateHelperProvider;
    private final Provider<FeedbackHelper> feedbackHelperProvider;
    private final Provider<GeocodeUtils> geocodeUtilsProvider;
    private final Provider<GeocoderLocationProvider> geocoderLocationProvider;
    private final Provider<LocationProvider> locationProvider;
    private final Provider<EventRouter> eventRouterProvider;
    private final Provider<EventFactory> eventFactoryProvider;
    /**
     * This single provider is asked twice per injection: once for the base injector's generic
     * dialog displayer call and once for the assignment to ChatActivity.dialogDisplayer.
     */
    private final Provider<GenericDialogDisplayer> dialogDisplayerAndGenericDialogDisplayerProvider;
    private final Provider<UserUtilProvider> userUtilProvider;
    private final Provider<AttributionProvider> attributionProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    /**
     * Also asked twice per injection: once for the base injector's Picasso call and once for
     * ChatActivity.picassoInstance.
     */
    private final Provider<Picasso> picassoInstanceProvider;
    private final Provider<LocationRepository> locationRepositoryProvider;
    private final Provider<ClickToCallModel> clickToCallModelProvider;
    private final Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider;
    private final Provider<ChatMessagesContract.Model> chatMessagesModelProvider;
    private final Provider<ChatHeaderContract.Model> chatHeaderModelProvider;

    /**
     * Takes one provider per dependency, in the same positional order that create() passes them.
     * Every type argument differs and Provider is invariant, so a misplaced argument fails to
     * compile rather than wiring the wrong dependency.
     */
    public ChatActivity_MembersInjector(
            Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider,
            Provider<ActivityController> activityControllerProvider,
            Provider<ServiceController> serviceControllerProvider,
            Provider<Navigator> navigatorProvider,
            Provider<GateHelper> gateHelperProvider,
            Provider<FeedbackHelper> feedbackHelperProvider,
            Provider<GeocodeUtils> geocodeUtilsProvider,
            Provider<GeocoderLocationProvider> geocoderLocationProvider,
            Provider<LocationProvider> locationProvider,
            Provider<EventRouter> eventRouterProvider,
            Provider<EventFactory> eventFactoryProvider,
            Provider<GenericDialogDisplayer> dialogDisplayerAndGenericDialogDisplayerProvider,
            Provider<UserUtilProvider> userUtilProvider,
            Provider<AttributionProvider> attributionProvider,
            Provider<NetworkUtils> networkUtilsProvider,
            Provider<Picasso> picassoInstanceProvider,
            Provider<LocationRepository> locationRepositoryProvider,
            Provider<ClickToCallModel> clickToCallModelProvider,
            Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider,
            Provider<ChatMessagesContract.Model> chatMessagesModelProvider,
            Provider<ChatHeaderContract.Model> chatHeaderModelProvider) {
        // Only stores references; no provider's get() is called here, so constructing the injector
        // creates none of the dependencies.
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
        this.dialogDisplayerAndGenericDialogDisplayerProvider =
                dialogDisplayerAndGenericDialogDisplayerProvider;
        this.userUtilProvider = userUtilProvider;
        this.attributionProvider = attributionProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.picassoInstanceProvider = picassoInstanceProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.clickToCallModelProvider = clickToCallModelProvider;
        this.paymentSharedUserPrefsProvider = paymentSharedUserPrefsProvider;
        this.chatMessagesModelProvider = chatMessagesModelProvider;
        this.chatHeaderModelProvider = chatHeaderModelProvider;
    }

    /**
     * Static factory that forwards its arguments unchanged to the constructor. The injector it
     * returns holds only providers and no per-activity state, so one instance can inject any
     * number of ChatActivity objects.
     */
    public static MembersInjector<ChatActivity> create(
            Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider,
            Provider<ActivityController> activityControllerProvider,
            Provider<ServiceController> serviceControllerProvider,
            Provider<Navigator> navigatorProvider,
            Provider<GateHelper> gateHelperProvider,
            Provider<FeedbackHelper> feedbackHelperProvider,
            Provider<GeocodeUtils> geocodeUtilsProvider,
            Provider<GeocoderLocationProvider> geocoderLocationProvider,
            Provider<LocationProvider> locationProvider,
            Provider<EventRouter> eventRouterProvider,
            Provider<EventFactory> eventFactoryProvider,
            Provider<GenericDialogDisplayer> dialogDisplayerAndGenericDialogDisplayerProvider,
            Provider<UserUtilProvider> userUtilProvider,
            Provider<AttributionProvider> attributionProvider,
            Provider<NetworkUtils> networkUtilsProvider,
            Provider<Picasso> picassoInstanceProvider,
            Provider<LocationRepository> locationRepositoryProvider,
            Provider<ClickToCallModel> clickToCallModelProvider,
            Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider,
            Provider<ChatMessagesContract.Model> chatMessagesModelProvider,
            Provider<ChatHeaderContract.Model> chatHeaderModelProvider) {
        return new ChatActivity_MembersInjector(
                currentUserRepositoryProvider,
                applicationStatusPrefsProvider,
                activityControllerProvider,
                serviceControllerProvider,
                navigatorProvider,
                gateHelperProvider,
                feedbackHelperProvider,
                geocodeUtilsProvider,
                geocoderLocationProvider,
                locationProvider,
                eventRouterProvider,
                eventFactoryProvider,
                dialogDisplayerAndGenericDialogDisplayerProvider,
                userUtilProvider,
                attributionProvider,
                networkUtilsProvider,
                picassoInstanceProvider,
                locationRepositoryProvider,
                clickToCallModelProvider,
                paymentSharedUserPrefsProvider,
                chatMessagesModelProvider,
                chatHeaderModelProvider);
    }

    /**
     * Makes 24 assignments in one pass: 18 through the base activity's injector, then 6 through
     * this class. Each of the 22 providers is called once, except the dialog displayer and Picasso
     * providers, which are called twice. No value is checked for null before it is assigned.
     */
    @Override
    public void injectMembers(ChatActivity instance) {
        // Base-class dependencies go first, so the inherited ones are already in place by the time
        // ChatActivity's own assignments run.
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(
                instance, currentUserRepositoryProvider.get());
        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
                instance, applicationStatusPrefsProvider.get());
        BaseTormeRoActivity_MembersInjector.injectActivityController(
                instance, activityControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectServiceController(
                instance, serviceControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, gateHelperProvider.get());
        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
                instance, feedbackHelperProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(
                instance, geocodeUtilsProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
                instance, geocoderLocationProvider.get());
        BaseTormeRoActivity_MembersInjector.injectLocationProvider(
                instance, locationProvider.get());
        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
        BaseTormeRoActivity_MembersInjector.injectEventFactory(
                instance, eventFactoryProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
                instance, dialogDisplayerAndGenericDialogDisplayerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(
                instance, userUtilProvider.get());
        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
                instance, attributionProvider.get());
        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(
                instance, networkUtilsProvider.get());
        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
                instance, picassoInstanceProvider.get());
        BaseTormeRoActivity_MembersInjector.injectLocationRepository(
                instance, locationRepositoryProvider.get());
        // This is the second get() on the dialog displayer provider. The object stored here
        // matches the one passed to the base injector only if that provider returns a shared
        // instance.
        injectDialogDisplayer(instance, dialogDisplayerAndGenericDialogDisplayerProvider.get());
        injectClickToCallModel(instance, clickToCallModelProvider.get());
        injectPaymentSharedUserPrefs(instance, paymentSharedUserPrefsProvider.get());
        injectChatMessagesModel(instance, chatMessagesModelProvider.get());
        injectChatHeaderModel(instance, chatHeaderModelProvider.get());
        // Picasso is fetched again for this assignment, which is the last one made.
        injectPicassoInstance(instance, picassoInstanceProvider.get());
    }

    /**
     * Each static inject method writes one ChatActivity field directly and does not check the
     * value. Being public and static, they can set a single field without building this injector.
     */
    public static void injectDialogDisplayer(
            ChatActivity instance, GenericDialogDisplayer dialogDisplayer) {
        instance.dialogDisplayer = dialogDisplayer;
    }

    public static void injectClickToCallModel(
            ChatActivity instance, ClickToCallModel clickToCallModel) {
        instance.clickToCallModel = clickToCallModel;
    }

    public static void injectPaymentSharedUserPrefs(
            ChatActivity instance, PaymentSharedUserPrefs paymentSharedUserPrefs) {
        instance.paymentSharedUserPrefs = paymentSharedUserPrefs;
    }

    public static void injectChatMessagesModel(
            ChatActivity instance, ChatMessagesContract.Model chatMessagesModel) {
        instance.chatMessagesModel = chatMessagesModel;
    }

    public static void injectChatHeaderModel(
            ChatActivity instance, ChatHeaderContract.Model chatHeaderModel) {
        instance.chatHeaderModel = chatHeaderModel;
    }

    public static void injectPicassoInstance(ChatActivity instance, Picasso picassoInstance) {
        instance.picassoInstance = picassoInstance;
    }
}
