/*
 * Fills the nine injected fields of SellerScanQRCodePresenter. It keeps one Provider per field,
 * and injectMembers asks each provider for a value and writes it into the presenter through the
 * matching static inject method. Those methods assign the presenter's fields directly, which works
 * because the fields are package-visible and this class shares their package. Nothing is fetched
 * from a provider until injectMembers is called.
 */
package com.tormero.android.payments.presenters;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.payments.network.PtpPaymentsService;
import com.tormero.android.streams.AblyProvider;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellerScanQRCodePresenter_MembersInjector implements MembersInjector<SellerScanQRCodePresenter> {
    /**
     * One provider per injected field, each queried once per injectMembers call. Whether a
     * provider hands back a shared or a fresh instance is up to its binding.
     */
    private final Provider<PtpPaymentsService> ptpPaymentsServiceProvider;
    private final Provider<SharedUserPrefs> sharedUserPrefsProvider;
    private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<ActivityController> activityControllerProvider;
    private final Provider<AblyProvider> ablyProvider;
    private final Provider<EventFactory> eventFactoryProvider;
    private final Provider<EngineeringEventTracker> engineeringEventTrackerProvider;

    /**
     * Only stores the providers; no values are fetched here.
     */
    public SellerScanQRCodePresenter_MembersInjector(Provider<PtpPaymentsService> ptpPaymentsServiceProvider, Provider<SharedUserPrefs> sharedUserPrefsProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<ResourceProvider> resourceProvider, Provider<Navigator> navigatorProvider, Provider<ActivityController> activityControllerProvider, Provider<AblyProvider> ablyProvider, Provider<EventFactory> eventFactoryProvider, Provider<EngineeringEventTracker> engineeringEventTrackerProvider) {
        this.ptpPaymentsServiceProvider = ptpPaymentsServiceProvider;
        this.sharedUserPrefsProvider = sharedUserPrefsProvider;
        this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
        this.resourceProvider = resourceProvider;
        this.navigatorProvider = navigatorProvider;
        this.activityControllerProvider = activityControllerProvider;
        this.ablyProvider = ablyProvider;
        this.eventFactoryProvider = eventFactoryProvider;
        this.engineeringEventTrackerProvider = engineeringEventTrackerProvider;
    }

    /**
     * Static factory that does the same as the constructor and takes the providers in the same
     * order.
     */
    public static MembersInjector<SellerScanQRCodePresenter> create(Provider<PtpPaymentsService> ptpPaymentsServiceProvider, Provider<SharedUserPrefs> sharedUserPrefsProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<ResourceProvider> resourceProvider, Provider<Navigator> navigatorProvider, Provider<ActivityController> activityControllerProvider, Provider<AblyProvider> ablyProvider, Provider<EventFactory> eventFactoryProvider, Provider<EngineeringEventTracker> engineeringEventTrackerProvider) {
        return new SellerScanQRCodePresenter_MembersInjector(ptpPaymentsServiceProvider, sharedUserPrefsProvider, genericDialogDisplayerProvider, resourceProvider, navigatorProvider, activityControllerProvider, ablyProvider, eventFactoryProvider, engineeringEventTrackerProvider);
    }

    @Override
    public final void injectMembers(SellerScanQRCodePresenter instance) {
        injectPtpPaymentsService(instance, this.ptpPaymentsServiceProvider.get());
        injectSharedUserPrefs(instance, this.sharedUserPrefsProvider.get());
        injectGenericDialogDisplayer(instance, this.genericDialogDisplayerProvider.get());
        injectResourceProvider(instance, this.resourceProvider.get());
        injectNavigator(instance, this.navigatorProvider.get());
        injectActivityController(instance, this.activityControllerProvider.get());
        injectAblyProvider(instance, this.ablyProvider.get());
        injectEventFactory(instance, this.eventFactoryProvider.get());
        injectEngineeringEventTracker(instance, this.engineeringEventTrackerProvider.get());
    }

    /**
     * Each static setter writes a single field, so one dependency can be set without the
     * providers. This needs the presenter's fields to be package-visible rather than private, as
     * they are.
     */
    public static void injectPtpPaymentsService(SellerScanQRCodePresenter instance, PtpPaymentsService ptpPaymentsService) {
        instance.ptpPaymentsService = ptpPaymentsService;
    }

    public static void injectSharedUserPrefs(SellerScanQRCodePresenter instance, SharedUserPrefs sharedUserPrefs) {
        instance.sharedUserPrefs = sharedUserPrefs;
    }

    public static void injectGenericDialogDisplayer(SellerScanQRCodePresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
        instance.genericDialogDisplayer = genericDialogDisplayer;
    }

    public static void injectResourceProvider(SellerScanQRCodePresenter instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    public static void injectNavigator(SellerScanQRCodePresenter instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectActivityController(SellerScanQRCodePresenter instance, ActivityController activityController) {
        instance.activityController = activityController;
    }

    public static void injectAblyProvider(SellerScanQRCodePresenter instance, AblyProvider ablyProvider) {
        instance.ablyProvider = ablyProvider;
    }

    public static void injectEventFactory(SellerScanQRCodePresenter instance, EventFactory eventFactory) {
        instance.eventFactory = eventFactory;
    }

    public static void injectEngineeringEventTracker(SellerScanQRCodePresenter instance, EngineeringEventTracker engineeringEventTracker) {
        instance.engineeringEventTracker = engineeringEventTracker;
    }
}
