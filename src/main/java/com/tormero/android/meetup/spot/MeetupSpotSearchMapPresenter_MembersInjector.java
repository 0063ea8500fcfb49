/*
 * Fills the presenter's injected fields: it holds one Provider per field and, on injectMembers,
 * asks each Provider for a value and writes it straight into the matching field. Because the
 * writes come from another class, those fields cannot be private, and the fields set here must
 * stay in step with the @Inject fields on the presenter. The static inject methods each set a
 * single field from a Provider.
 */
package com.tormero.android.meetup.spot;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.events.EventManager;
import com.tormero.android.meetup.service.MeetupServiceWrapper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.providers.ActivityCompatProvider;
import com.tormero.android.providers.LocationManagerProvider;
import com.tormero.android.tracker.ScreenNameProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetupSpotSearchMapPresenter_MembersInjector implements
        MembersInjector<MeetupSpotSearchMapPresenter> {
    /**
     * Providers are kept rather than values, so each injection calls get() again; whether that
     * yields a new or a shared instance depends on how the Provider is bound.
     */
    private final Provider<ScreenNameProvider> screenNameProvider;
    private final Provider<LocationManagerProvider> locationManagerProvider;
    private final Provider<ActivityCompatProvider> activityCompatProvider;
    private final Provider<PermissionHelper> permissionControllerProvider;
    private final Provider<ActivityController> activityControllerProvider;
    private final Provider<MeetupServiceWrapper> meetupServiceWrapperProvider;
    private final Provider<EventManager> eventManagerProvider;

    public MeetupSpotSearchMapPresenter_MembersInjector(
            Provider<ScreenNameProvider> screenNameProvider,
            Provider<LocationManagerProvider> locationManagerProvider,
            Provider<ActivityCompatProvider> activityCompatProvider,
            Provider<PermissionHelper> permissionControllerProvider,
            Provider<ActivityController> activityControllerProvider,
            Provider<MeetupServiceWrapper> meetupServiceWrapperProvider,
            Provider<EventManager> eventManagerProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null Provider is
        // stored and fails later, at its first get().
        assert screenNameProvider != null;
        this.screenNameProvider = screenNameProvider;
        assert locationManagerProvider != null;
        this.locationManagerProvider = locationManagerProvider;
        assert activityCompatProvider != null;
        this.activityCompatProvider = activityCompatProvider;
        assert permissionControllerProvider != null;
        this.permissionControllerProvider = permissionControllerProvider;
        assert activityControllerProvider != null;
        this.activityControllerProvider = activityControllerProvider;
        assert meetupServiceWrapperProvider != null;
        this.meetupServiceWrapperProvider = meetupServiceWrapperProvider;
        assert eventManagerProvider != null;
        this.eventManagerProvider = eventManagerProvider;
    }

    /**
     * Static factory that builds the same injector as the constructor and returns it as the
     * MembersInjector interface.
     */
    public static MembersInjector<MeetupSpotSearchMapPresenter> create(
            Provider<ScreenNameProvider> screenNameProvider,
            Provider<LocationManagerProvider> locationManagerProvider,
            Provider<ActivityCompatProvider> activityCompatProvider,
            Provider<PermissionHelper> permissionControllerProvider,
            Provider<ActivityController> activityControllerProvider,
            Provider<MeetupServiceWrapper> meetupServiceWrapperProvider,
            Provider<EventManager> eventManagerProvider) {
        return new MeetupSpotSearchMapPresenter_MembersInjector(screenNameProvider, locationManagerProvider, activityCompatProvider, permissionControllerProvider, activityControllerProvider, meetupServiceWrapperProvider, eventManagerProvider);
    }



    @Override
    public final void injectMembers(MeetupSpotSearchMapPresenter instance) {
        // A null instance fails with an explicit message before any Provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Fields are assigned in declaration order, one get() each. Calling injectMembers twice on
        // the same presenter obtains fresh values and overwrites the earlier ones.
        instance.screenNameProvider = screenNameProvider.get();
        instance.locationManagerProvider = locationManagerProvider.get();
        instance.activityCompatProvider = activityCompatProvider.get();
        instance.permissionController = permissionControllerProvider.get();
        instance.activityController = activityControllerProvider.get();
        instance.meetupServiceWrapper = meetupServiceWrapperProvider.get();
        instance.eventManager = eventManagerProvider.get();

    }

    /**
     * Each single-field helper calls get() at once and, unlike injectMembers, does not check
     * instance for null, so a null instance fails with a NullPointerException on the field write.
     */
    public static void injectScreenNameProvider(MeetupSpotSearchMapPresenter instance,
            Provider<ScreenNameProvider> screenNameProvider) {
        instance.screenNameProvider = screenNameProvider.get();
    }

    public static void injectLocationManagerProvider(MeetupSpotSearchMapPresenter instance,
            Provider<LocationManagerProvider> locationManagerProvider) {
        instance.locationManagerProvider = locationManagerProvider.get();
    }

    public static void injectActivityCompatProvider(MeetupSpotSearchMapPresenter instance,
            Provider<ActivityCompatProvider> activityCompatProvider) {
        instance.activityCompatProvider = activityCompatProvider.get();
    }

    public static void injectPermissionController(MeetupSpotSearchMapPresenter instance,
            Provider<PermissionHelper> permissionControllerProvider) {
        instance.permissionController = permissionControllerProvider.get();
    }

    public static void injectActivityController(MeetupSpotSearchMapPresenter instance,
            Provider<ActivityController> activityControllerProvider) {
        instance.activityController = activityControllerProvider.get();
    }

    public static void injectMeetupServiceWrapper(MeetupSpotSearchMapPresenter instance,
            Provider<MeetupServiceWrapper> meetupServiceWrapperProvider) {
        instance.meetupServiceWrapper = meetupServiceWrapperProvider.get();
    }

    /**
     * Sets only the eventManager field, which every report method and submit use for click events.
     */
    public static void injectEventManager(MeetupSpotSearchMapPresenter instance,
            Provider<EventManager> eventManagerProvider) {
        instance.eventManager = eventManagerProvider.get();
    }
}
