/*
 * Assigns the presenter's eight injected fields from Dagger providers. The constructor only stores
 * one Provider per field. Each injectMembers call then asks every provider once and writes the
 * result straight into its field. Each field gets whatever instance its provider returns at that
 * moment, whether shared or new, depending on how it is bound.
 */
package com.tormero.android.postflow.ads.presenter;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.postflow.ads.contract.PostConfirmationPromoteContract;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostConfirmationPromotePresenter_MembersInjector implements MembersInjector<PostConfirmationPromotePresenter> {
    private final Provider<EventFactory> eventFactoryProvider;
    private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
    private final Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider;
    private final Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider;
    private final Provider<ActivityController> activityControllerProvider;
    /**
     * Holds a Provider of ResourceProvider, even though it lacks the Provider suffix the other
     * fields use.
     */
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<GateHelper> gateHelperProvider;
    /**
     * The model is bound by its contract interface, so the presenter works with whichever
     * implementation the component binds.
     */
    private final Provider<PostConfirmationPromoteContract.Model> modelProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until injectMembers
     * runs.
     */
    public PostConfirmationPromotePresenter_MembersInjector(Provider<EventFactory> eventFactoryProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider, Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider, Provider<ActivityController> activityControllerProvider, Provider<ResourceProvider> resourceProvider, Provider<GateHelper> gateHelperProvider, Provider<PostConfirmationPromoteContract.Model> modelProvider) {

        this.eventFactoryProvider = eventFactoryProvider;
        this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
        this.itemPromoGlobalHelperProvider = itemPromoGlobalHelperProvider;
        this.itemViewMyOffersServiceProvider = itemViewMyOffersServiceProvider;
        this.activityControllerProvider = activityControllerProvider;
        this.resourceProvider = resourceProvider;
        this.gateHelperProvider = gateHelperProvider;
        this.modelProvider = modelProvider;
    }

    /**
     * Every provider has a distinct type, so passing them in the wrong order fails to compile
     * instead of wiring the wrong value.
     */
    public static MembersInjector<PostConfirmationPromotePresenter> create(Provider<EventFactory> eventFactoryProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider, Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider, Provider<ActivityController> activityControllerProvider, Provider<ResourceProvider> resourceProvider, Provider<GateHelper> gateHelperProvider, Provider<PostConfirmationPromoteContract.Model> modelProvider) {

        return new PostConfirmationPromotePresenter_MembersInjector(eventFactoryProvider, genericDialogDisplayerProvider, itemPromoGlobalHelperProvider, itemViewMyOffersServiceProvider, activityControllerProvider, resourceProvider, gateHelperProvider, modelProvider);
    }

    /**
     * Fields are set in a fixed order with model last, and each provider's get runs once per call.
     */
    @Override
    public void injectMembers(PostConfirmationPromotePresenter instance) {

        injectEventFactory(instance, eventFactoryProvider.get());
        injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
        injectItemPromoGlobalHelper(instance, itemPromoGlobalHelperProvider.get());
        injectItemViewMyOffersService(instance, itemViewMyOffersServiceProvider.get());
        injectActivityController(instance, activityControllerProvider.get());
        injectResourceProvider(instance, resourceProvider.get());
        injectGateHelper(instance, gateHelperProvider.get());
        injectModel(instance, modelProvider.get());
    }

    /**
     * Each static inject method writes the field directly, so the presenter's injected fields must
     * stay non-private and the class must stay in this package. Each method can also be called
     * alone to set one field, for example with a test double.
     */
    public static void injectEventFactory(PostConfirmationPromotePresenter instance, EventFactory eventFactory) {

        instance.eventFactory = eventFactory;
    }

    public static void injectGenericDialogDisplayer(PostConfirmationPromotePresenter instance, GenericDialogDisplayer genericDialogDisplayer) {

        instance.genericDialogDisplayer = genericDialogDisplayer;
    }

    public static void injectItemPromoGlobalHelper(PostConfirmationPromotePresenter instance, ItemPromoGlobalHelper itemPromoGlobalHelper) {

        instance.itemPromoGlobalHelper = itemPromoGlobalHelper;
    }

    public static void injectItemViewMyOffersService(PostConfirmationPromotePresenter instance, ItemViewMyOffersService itemViewMyOffersService) {

        instance.itemViewMyOffersService = itemViewMyOffersService;
    }

    public static void injectActivityController(PostConfirmationPromotePresenter instance, ActivityController activityController) {

        instance.activityController = activityController;
    }

    public static void injectResourceProvider(PostConfirmationPromotePresenter instance, ResourceProvider resourceProvider) {

        instance.resourceProvider = resourceProvider;
    }

    public static void injectGateHelper(PostConfirmationPromotePresenter instance, GateHelper gateHelper) {

        instance.gateHelper = gateHelper;
    }

    /**
     * Replaces only the field. It does not redo the model.init call that the presenter's
     * constructor has already made with the earlier model.
     */
    public static void injectModel(PostConfirmationPromotePresenter instance, PostConfirmationPromoteContract.Model model) {

        instance.model = model;
    }
}
