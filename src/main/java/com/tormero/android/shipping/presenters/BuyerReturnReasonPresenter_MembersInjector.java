/*
 * Copies five dependencies into a BuyerReturnReasonPresenter by assigning its package-visible
 * fields directly, as Dagger's MembersInjector contract asks. The providers are stored at
 * construction and only read when injectMembers runs. Each run calls get() on every provider once
 * and passes the value to the matching static setter, always in the same order: activity
 * controller, model, dialog displayer, event factory, resource provider. The static setters can
 * also be called on their own to set a single field.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyerReturnReasonPresenter_MembersInjector implements MembersInjector<BuyerReturnReasonPresenter> {
    private final Provider<ActivityController> activityControllerProvider;

    private final Provider<SelfResolutionModel> modelProvider;

    private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

    private final Provider<EventFactory> eventFactoryProvider;

    private final Provider<ResourceProvider> resourceProvider;

    /**
     * Only stores the providers; no dependency is fetched until injectMembers is called.
     */
    public BuyerReturnReasonPresenter_MembersInjector(Provider<ActivityController> activityControllerProvider, Provider<SelfResolutionModel> modelProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<EventFactory> eventFactoryProvider, Provider<ResourceProvider> resourceProvider) {
        this.activityControllerProvider = activityControllerProvider;
        this.modelProvider = modelProvider;
        this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
        this.eventFactoryProvider = eventFactoryProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Static factory that does nothing beyond the constructor, so callers can depend on the
     * MembersInjector interface.
     */
    public static MembersInjector<BuyerReturnReasonPresenter> create(Provider<ActivityController> activityControllerProvider, Provider<SelfResolutionModel> modelProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<EventFactory> eventFactoryProvider, Provider<ResourceProvider> resourceProvider) {
        return new BuyerReturnReasonPresenter_MembersInjector(activityControllerProvider, modelProvider, genericDialogDisplayerProvider, eventFactoryProvider, resourceProvider);
    }

    /**
     * Every call asks each provider again, so whether two presenters share one model or get
     * separate ones depends on how that provider is scoped, not on this class.
     */
    @Override
    public void injectMembers(BuyerReturnReasonPresenter instance) {
        injectActivityController(instance, activityControllerProvider.get());
        injectModel(instance, modelProvider.get());
        injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
        injectEventFactory(instance, eventFactoryProvider.get());
        injectResourceProvider(instance, resourceProvider.get());
    }

    /**
     * Plain field write with no null check; a null argument leaves the presenter's field null.
     */
    public static void injectActivityController(BuyerReturnReasonPresenter instance, ActivityController activityController) {
        instance.activityController = activityController;
    }

    public static void injectModel(BuyerReturnReasonPresenter instance, SelfResolutionModel model) {
        instance.model = model;
    }

    public static void injectGenericDialogDisplayer(BuyerReturnReasonPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
        instance.genericDialogDisplayer = genericDialogDisplayer;
    }

    public static void injectEventFactory(BuyerReturnReasonPresenter instance, EventFactory eventFactory) {
        instance.eventFactory = eventFactory;
    }

    public static void injectResourceProvider(BuyerReturnReasonPresenter instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }
}
