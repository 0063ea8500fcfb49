/*
 * Fills the @Inject fields of AutosPresenter from one javax.inject Provider per field, following
 * Dagger's MembersInjector contract. The providers are fixed at construction, either directly or
 * through create. Each injectMembers call asks every provider for a value with get() and hands it
 * to a static helper that assigns the field directly. Because the helpers write the fields
 * themselves, those fields must stay non-private and in this package. Adding or removing an
 * @Inject field in AutosPresenter needs a matching provider, constructor parameter and helper
 * here. AutosPresenter reads gateHelper in its constructor right after injection, so every field
 * must be set before injectMembers returns.
 */
package com.tormero.android.chat.messages.autos;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.chat.messages.ChatMessagesContract;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.locationv2.AutosGeofenceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("checkstyle:linelength")
public final class AutosPresenter_MembersInjector implements MembersInjector<AutosPresenter> {
    private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

    private final Provider<GateHelper> gateHelperProvider;

    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

    private final Provider<EventRouter> eventRouterProvider;

    private final Provider<ChatMessagesContract.Model> chatMessagesModelProvider;

    private final Provider<ChatCarBuyerProfileContract.Model> chatCarBuyerProfileModelProvider;

    private final Provider<EventFactory> eventFactoryProvider;

    private final Provider<ClickToCallModel> clickToCallModelProvider;

    private final Provider<ActivityController> activityControllerProvider;

    private final Provider<AutosGeofenceController> autosGeofenceControllerProvider;

    /**
     * Holds a Provider of ResourceProvider, even though it lacks the Provider suffix that the
     * other fields use.
     */
    private final Provider<ResourceProvider> resourceProvider;

    /**
     * Stores the providers as given. No provider is called here, so nothing is obtained until
     * injectMembers runs.
     */
    public AutosPresenter_MembersInjector(
        Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
        Provider<GateHelper> gateHelperProvider,
        Provider<CurrentUserRepository> currentUserRepositoryProvider,
        Provider<EventRouter> eventRouterProvider,
        Provider<ChatMessagesContract.Model> chatMessagesModelProvider,
        Provider<ChatCarBuyerProfileContract.Model> chatCarBuyerProfileModelProvider,
        Provider<EventFactory> eventFactoryProvider,
        Provider<ClickToCallModel> clickToCallModelProvider,
        Provider<ActivityController> activityControllerProvider,
        Provider<AutosGeofenceController> autosGeofenceControllerProvider,
        Provider<ResourceProvider> resourceProvider) {
        this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
        this.gateHelperProvider = gateHelperProvider;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
        this.eventRouterProvider = eventRouterProvider;
        this.chatMessagesModelProvider = chatMessagesModelProvider;
        this.chatCarBuyerProfileModelProvider = chatCarBuyerProfileModelProvider;
        this.eventFactoryProvider = eventFactoryProvider;
        this.clickToCallModelProvider = clickToCallModelProvider;
        this.activityControllerProvider = activityControllerProvider;
        this.autosGeofenceControllerProvider = autosGeofenceControllerProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor; it returns the new injector
     * typed as MembersInjector.
     */
    public static MembersInjector<AutosPresenter> create(
        Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
        Provider<GateHelper> gateHelperProvider,
        Provider<CurrentUserRepository> currentUserRepositoryProvider,
        Provider<EventRouter> eventRouterProvider,
        Provider<ChatMessagesContract.Model> chatMessagesModelProvider,
        Provider<ChatCarBuyerProfileContract.Model> chatCarBuyerProfileModelProvider,
        Provider<EventFactory> eventFactoryProvider,
        Provider<ClickToCallModel> clickToCallModelProvider,
        Provider<ActivityController> activityControllerProvider,
        Provider<AutosGeofenceController> autosGeofenceControllerProvider,
        Provider<ResourceProvider> resourceProvider) {
        return new AutosPresenter_MembersInjector(
            genericDialogDisplayerProvider,
            gateHelperProvider,
            currentUserRepositoryProvider,
            eventRouterProvider,
            chatMessagesModelProvider,
            chatCarBuyerProfileModelProvider,
            eventFactoryProvider,
            clickToCallModelProvider,
            activityControllerProvider,
            autosGeofenceControllerProvider,
            resourceProvider);
    }

    /**
     * get() is called on every injection, so whether two presenters share an instance depends on
     * each provider's own scoping. A provider that throws leaves every field after it unset.
     */
    @Override
    public void injectMembers(AutosPresenter instance) {
        // The order follows field declaration. Each helper only assigns its own field, so no
        // assignment depends on another.
        injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
        injectGateHelper(instance, gateHelperProvider.get());
        injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
        injectEventRouter(instance, eventRouterProvider.get());
        injectChatMessagesModel(instance, chatMessagesModelProvider.get());
        injectChatCarBuyerProfileModel(instance, chatCarBuyerProfileModelProvider.get());
        injectEventFactory(instance, eventFactoryProvider.get());
        injectClickToCallModel(instance, clickToCallModelProvider.get());
        injectActivityController(instance, activityControllerProvider.get());
        injectAutosGeofenceController(instance, autosGeofenceControllerProvider.get());
        injectResourceProvider(instance, resourceProvider.get());
    }

    /**
     * Each static helper assigns one field with no null check, so it can set a single field on its
     * own without the other providers.
     */
    public static void injectGenericDialogDisplayer(
        AutosPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
        instance.genericDialogDisplayer = genericDialogDisplayer;
    }

    /**
     * This field must be set before AutosPresenter's constructor reads isCarBuyerProfileEnabled
     * from it.
     */
    public static void injectGateHelper(AutosPresenter instance, GateHelper gateHelper) {
        instance.gateHelper = gateHelper;
    }

    public static void injectCurrentUserRepository(
        AutosPresenter instance, CurrentUserRepository currentUserRepository) {
        instance.currentUserRepository = currentUserRepository;
    }

    public static void injectEventRouter(AutosPresenter instance, EventRouter eventRouter) {
        instance.eventRouter = eventRouter;
    }

    public static void injectChatMessagesModel(
        AutosPresenter instance, ChatMessagesContract.Model chatMessagesModel) {
        instance.chatMessagesModel = chatMessagesModel;
    }

    /**
     * Sets the model that AutosPresenter registers itself with in onStart.
     */
    public static void injectChatCarBuyerProfileModel(
        AutosPresenter instance, ChatCarBuyerProfileContract.Model chatCarBuyerProfileModel) {
        instance.chatCarBuyerProfileModel = chatCarBuyerProfileModel;
    }

    public static void injectEventFactory(AutosPresenter instance, EventFactory eventFactory) {
        instance.eventFactory = eventFactory;
    }

    /**
     * Sets the model whose observer AutosPresenter adds in onStart and removes in onStop.
     */
    public static void injectClickToCallModel(
        AutosPresenter instance, ClickToCallModel clickToCallModel) {
        instance.clickToCallModel = clickToCallModel;
    }

    public static void injectActivityController(
        AutosPresenter instance, ActivityController activityController) {
        instance.activityController = activityController;
    }

    public static void injectAutosGeofenceController(
        AutosPresenter instance, AutosGeofenceController autosGeofenceController) {
        instance.autosGeofenceController = autosGeofenceController;
    }

    public static void injectResourceProvider(
        AutosPresenter instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }
}
