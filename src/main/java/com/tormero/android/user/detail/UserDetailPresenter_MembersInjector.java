/*
 * Dagger members injector for UserDetailPresenter: it keeps one Provider per @Inject field, and on
 * injectMembers it takes one value from each and assigns it straight to the presenter's field.
 * Direct assignment works only because those fields are package-private and this class shares
 * their package. The static inject helpers let other code set a single field without an injector
 * instance. create and the constructor take the same ten providers in the same order.
 */
package com.tormero.android.user.detail;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.tracker.GoogleAppIndexTracker;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailPresenter_MembersInjector
        implements MembersInjector<UserDetailPresenter> {
    /**
     * Each provider's get() runs again on every injectMembers call, so whether a presenter gets a
     * new or a shared object depends on that binding's scope.
     */
    private final Provider<UserDetailModel> modelProvider;
    private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
    private final Provider<ActivityController> activityControllerProvider;
    private final Provider<GoogleAppIndexTracker> googleAppIndexTrackerProvider;
    private final Provider<SharedUserPrefs> sharedUserPrefsProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<EventRouter> eventRouterProvider;
    /**
     * Holds the Provider for the ResourceProvider dependency, and get() is called on it like on
     * the rest.
     */
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<GateHelper> gateHelperProvider;
    private final Provider<EventFactory> eventFactoryProvider;

    /**
     * Parameters are stored as given with no null check, so a null provider fails only when
     * injectMembers calls get() on it.
     */
    public UserDetailPresenter_MembersInjector(
            Provider<UserDetailModel> modelProvider,
            Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
            Provider<ActivityController> activityControllerProvider,
            Provider<GoogleAppIndexTracker> googleAppIndexTrackerProvider,
            Provider<SharedUserPrefs> sharedUserPrefsProvider,
            Provider<Navigator> navigatorProvider,
            Provider<EventRouter> eventRouterProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<GateHelper> gateHelperProvider,
            Provider<EventFactory> eventFactoryProvider) {
        this.modelProvider = modelProvider;
        this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
        this.activityControllerProvider = activityControllerProvider;
        this.googleAppIndexTrackerProvider = googleAppIndexTrackerProvider;
        this.sharedUserPrefsProvider = sharedUserPrefsProvider;
        this.navigatorProvider = navigatorProvider;
        this.eventRouterProvider = eventRouterProvider;
        this.resourceProvider = resourceProvider;
        this.gateHelperProvider = gateHelperProvider;
        this.eventFactoryProvider = eventFactoryProvider;
    }

    /**
     * Static factory equivalent to the constructor, and it passes its arguments through in the
     * same order.
     */
    public static MembersInjector<UserDetailPresenter> create(
            Provider<UserDetailModel> modelProvider,
            Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
            Provider<ActivityController> activityControllerProvider,
            Provider<GoogleAppIndexTracker> googleAppIndexTrackerProvider,
            Provider<SharedUserPrefs> sharedUserPrefsProvider,
            Provider<Navigator> navigatorProvider,
            Provider<EventRouter> eventRouterProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<GateHelper> gateHelperProvider,
            Provider<EventFactory> eventFactoryProvider) {
        return new UserDetailPresenter_MembersInjector(
                modelProvider,
                genericDialogDisplayerProvider,
                activityControllerProvider,
                googleAppIndexTrackerProvider,
                sharedUserPrefsProvider,
                navigatorProvider,
                eventRouterProvider,
                resourceProvider,
                gateHelperProvider,
                eventFactoryProvider);
    }

    /**
     * Fields are set in the listed order, with each get() called just before its assignment. If
     * one get() throws, the fields before it stay set and the later ones keep their old values.
     */
    @Override
    public final void injectMembers(UserDetailPresenter instance) {
        injectModel(instance, modelProvider.get());
        injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
        injectActivityController(instance, activityControllerProvider.get());
        injectGoogleAppIndexTracker(instance, googleAppIndexTrackerProvider.get());
        injectSharedUserPrefs(instance, sharedUserPrefsProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectEventRouter(instance, eventRouterProvider.get());
        injectResourceProvider(instance, resourceProvider.get());
        injectGateHelper(instance, gateHelperProvider.get());
        injectEventFactory(instance, eventFactoryProvider.get());
    }

    /**
     * Writes the field directly with no null check, so a null argument replaces any earlier model.
     */
    public static void injectModel(UserDetailPresenter instance, UserDetailModel model) {
        instance.model = model;
    }

    public static void injectGenericDialogDisplayer(
            UserDetailPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
        instance.genericDialogDisplayer = genericDialogDisplayer;
    }

    /**
     * Like the other helpers, it overwrites the field on every call, so injecting twice replaces
     * the first set of objects.
     */
    public static void injectActivityController(
            UserDetailPresenter instance, ActivityController activityController) {
        instance.activityController = activityController;
    }

    public static void injectGoogleAppIndexTracker(
            UserDetailPresenter instance, GoogleAppIndexTracker googleAppIndexTracker) {
        instance.googleAppIndexTracker = googleAppIndexTracker;
    }

    public static void injectSharedUserPrefs(
            UserDetailPresenter instance, SharedUserPrefs sharedUserPrefs) {
        instance.sharedUserPrefs = sharedUserPrefs;
    }

    public static void injectNavigator(UserDetailPresenter instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * The EventRouter set here carries the presenter's ClientUIEventData and profile-viewed
     * events.
     */
    public static void injectEventRouter(UserDetailPresenter instance, EventRouter eventRouter) {
        instance.eventRouter = eventRouter;
    }

    /**
     * The presenter uses this ResourceProvider for the screen size when loading data and for the
     * joined-date string.
     */
    public static void injectResourceProvider(
            UserDetailPresenter instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    public static void injectGateHelper(UserDetailPresenter instance, GateHelper gateHelper) {
        instance.gateHelper = gateHelper;
    }

    /**
     * The presenter uses the EventFactory set here only for the call-button event.
     */
    public static void injectEventFactory(UserDetailPresenter instance, EventFactory eventFactory) {
        instance.eventFactory = eventFactory;
    }
}
