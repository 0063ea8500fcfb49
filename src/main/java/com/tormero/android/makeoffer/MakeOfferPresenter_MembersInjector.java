/*
 * Supplies every @Inject field of MakeOfferPresenter from a javax.inject Provider through Dagger's
 * MembersInjector interface. The constructor, or the static create factory, stores one provider
 * per field; injectMembers then calls get() on each provider once and writes the value into the
 * presenter through a matching static helper. The helpers write the presenter's package-private
 * fields directly, which is why this class sits in the same package. MakeOfferPresenter's
 * constructor calls component.inject(this), which is the point where this injection is expected to
 * happen.
 */
package com.tormero.android.makeoffer;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeOfferPresenter_MembersInjector implements MembersInjector<MakeOfferPresenter> {
    /**
     * Each provider matches one injected field of the presenter; whether get() returns a shared or
     * a fresh instance depends on how that type is bound.
     */
    private final Provider<MakeOfferModel> modelProvider;
    private final Provider<ShippingInfoModel> shippingInfoModelProvider;
    private final Provider<ImageUtil> imageUtilProvider;
    private final Provider<EventFactory> eventFactoryProvider;
    private final Provider<EventRouter> eventRouterProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
    private final Provider<ActivityController> activityControllerProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<GateHelper> gateHelperProvider;
    private final Provider<ItemCache> itemCacheProvider;
    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;
    private final Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider;

    /**
     * Only stores the providers; no provider is called until injectMembers runs.
     */
    public MakeOfferPresenter_MembersInjector(Provider<MakeOfferModel> modelProvider, Provider<ShippingInfoModel> shippingInfoModelProvider, Provider<ImageUtil> imageUtilProvider, Provider<EventFactory> eventFactoryProvider, Provider<EventRouter> eventRouterProvider, Provider<Navigator> navigatorProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<ActivityController> activityControllerProvider, Provider<ResourceProvider> resourceProvider, Provider<GateHelper> gateHelperProvider, Provider<ItemCache> itemCacheProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider) {
        this.modelProvider = modelProvider;
        this.shippingInfoModelProvider = shippingInfoModelProvider;
        this.imageUtilProvider = imageUtilProvider;
        this.eventFactoryProvider = eventFactoryProvider;
        this.eventRouterProvider = eventRouterProvider;
        this.navigatorProvider = navigatorProvider;
        this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
        this.activityControllerProvider = activityControllerProvider;
        this.resourceProvider = resourceProvider;
        this.gateHelperProvider = gateHelperProvider;
        this.itemCacheProvider = itemCacheProvider;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
        this.paymentSharedUserPrefsProvider = paymentSharedUserPrefsProvider;
    }

    /**
     * Static factory with the same parameters in the same order as the constructor; it adds
     * nothing beyond calling it.
     */
    public static MembersInjector<MakeOfferPresenter> create(Provider<MakeOfferModel> modelProvider, Provider<ShippingInfoModel> shippingInfoModelProvider, Provider<ImageUtil> imageUtilProvider, Provider<EventFactory> eventFactoryProvider, Provider<EventRouter> eventRouterProvider, Provider<Navigator> navigatorProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<ActivityController> activityControllerProvider, Provider<ResourceProvider> resourceProvider, Provider<GateHelper> gateHelperProvider, Provider<ItemCache> itemCacheProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider) {
        return new MakeOfferPresenter_MembersInjector(modelProvider, shippingInfoModelProvider, imageUtilProvider, eventFactoryProvider, eventRouterProvider, navigatorProvider, genericDialogDisplayerProvider, activityControllerProvider, resourceProvider, gateHelperProvider, itemCacheProvider, currentUserRepositoryProvider, paymentSharedUserPrefsProvider);
    }

    @Override
    public void injectMembers(MakeOfferPresenter instance) {
        // The model is assigned first, but no injected value reads another here, so the order of
        // the assignments does not matter.
        injectModel(instance, modelProvider.get());
        injectShippingInfoModel(instance, shippingInfoModelProvider.get());
        injectImageUtil(instance, imageUtilProvider.get());
        injectEventFactory(instance, eventFactoryProvider.get());
        injectEventRouter(instance, eventRouterProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
        injectActivityController(instance, activityControllerProvider.get());
        injectResourceProvider(instance, resourceProvider.get());
        injectGateHelper(instance, gateHelperProvider.get());
        injectItemCache(instance, itemCacheProvider.get());
        injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
        injectPaymentSharedUserPrefs(instance, paymentSharedUserPrefsProvider.get());
    }

    /**
     * Assigns the field directly, without a null check; whatever the provider returned, null
     * included, is stored.
     */
    public static void injectModel(MakeOfferPresenter instance, MakeOfferModel model) {
        instance.model = model;
    }

    public static void injectShippingInfoModel(MakeOfferPresenter instance, ShippingInfoModel shippingInfoModel) {
        instance.shippingInfoModel = shippingInfoModel;
    }

    public static void injectImageUtil(MakeOfferPresenter instance, ImageUtil imageUtil) {
        instance.imageUtil = imageUtil;
    }

    public static void injectEventFactory(MakeOfferPresenter instance, EventFactory eventFactory) {
        instance.eventFactory = eventFactory;
    }

    public static void injectEventRouter(MakeOfferPresenter instance, EventRouter eventRouter) {
        instance.eventRouter = eventRouter;
    }

    public static void injectNavigator(MakeOfferPresenter instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectGenericDialogDisplayer(MakeOfferPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
        instance.genericDialogDisplayer = genericDialogDisplayer;
    }

    public static void injectActivityController(MakeOfferPresenter instance, ActivityController activityController) {
        instance.activityController = activityController;
    }

    /**
     * Writes the presenter's resourceProvider field; the matching provider field here is also
     * named resourceProvider.
     */
    public static void injectResourceProvider(MakeOfferPresenter instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    public static void injectGateHelper(MakeOfferPresenter instance, GateHelper gateHelper) {
        instance.gateHelper = gateHelper;
    }

    public static void injectItemCache(MakeOfferPresenter instance, ItemCache itemCache) {
        instance.itemCache = itemCache;
    }

    public static void injectCurrentUserRepository(MakeOfferPresenter instance, CurrentUserRepository currentUserRepository) {
        instance.currentUserRepository = currentUserRepository;
    }

    public static void injectPaymentSharedUserPrefs(MakeOfferPresenter instance, PaymentSharedUserPrefs paymentSharedUserPrefs) {
        instance.paymentSharedUserPrefs = paymentSharedUserPrefs;
    }
}
