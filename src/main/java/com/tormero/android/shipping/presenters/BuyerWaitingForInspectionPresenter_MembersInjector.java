/*
 * Injects five dependencies into a BuyerWaitingForInspectionPresenter by writing its
 * package-visible fields, following Dagger's MembersInjector contract. Providers are kept from
 * construction, and injectMembers pulls one value from each per call. It hands each value to a
 * static setter in a fixed order: activity controller, model, dialog displayer, event factory,
 * resource provider. The presenter's constructor triggers this through its component, so the
 * fields are set before it returns.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyerWaitingForInspectionPresenter_MembersInjector implements MembersInjector<BuyerWaitingForInspectionPresenter> {
    private final Provider<ActivityController> activityControllerProvider;

    private final Provider<SelfResolutionModel> modelProvider;

    private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

    private final Provider<EventFactory> eventFactoryProvider;

    private final Provider<ResourceProvider> resourceProvider;

    /**
     * Stores the providers only; nothing is resolved until injectMembers.
     */
    public BuyerWaitingForInspectionPresenter_MembersInjector(Provider<ActivityController> activityControllerProvider, Provider<SelfResolutionModel> modelProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<EventFactory> eventFactoryProvider, Provider<ResourceProvider> resourceProvider) {
        this.activityControllerProvider = activityControllerProvider;
        this.modelProvider = modelProvider;
        this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
        this.eventFactoryProvider = eventFactoryProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Static factory that just wraps the constructor and returns it as the MembersInjector
     * interface.
     */
    public static MembersInjector<BuyerWaitingForInspectionPresenter> create(Provider<ActivityController> activityControllerProvider, Provider<SelfResolutionModel> modelProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<EventFactory> eventFactoryProvider, Provider<ResourceProvider> resourceProvider) {
        return new BuyerWaitingForInspectionPresenter_MembersInjector(activityControllerProvider, modelProvider, genericDialogDisplayerProvider, eventFactoryProvider, resourceProvider);
    }

    /**
     * Calls get() on every provider each time, so sharing of the model or other objects between
     * presenters follows the providers' scoping.
     */
    @Override
    public void injectMembers(BuyerWaitingForInspectionPresenter instance) {
        injectActivityController(instance, activityControllerProvider.get());
        injectModel(instance, modelProvider.get());
        injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
        injectEventFactory(instance, eventFactoryProvider.get());
        injectResourceProvider(instance, resourceProvider.get());
    }

    /**
     * Direct field assignment with no checks; it overwrites any value already set on the
     * presenter.
     */
    public static void injectActivityController(BuyerWaitingForInspectionPresenter instance, ActivityController activityController) {
        instance.activityController = activityController;
    }

    public static void injectModel(BuyerWaitingForInspectionPresenter instance, SelfResolutionModel model) {
        instance.model = model;
    }

    public static void injectGenericDialogDisplayer(BuyerWaitingForInspectionPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
        instance.genericDialogDisplayer = genericDialogDisplayer;
    }

    public static void injectEventFactory(BuyerWaitingForInspectionPresenter instance, EventFactory eventFactory) {
        instance.eventFactory = eventFactory;
    }

    public static void injectResourceProvider(BuyerWaitingForInspectionPresenter instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }
}
