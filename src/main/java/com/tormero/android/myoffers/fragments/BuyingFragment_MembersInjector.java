/*
 * Fills the eight @Inject fields of a BuyingFragment from one Provider apiece. injectMembers calls
 * get() on each provider once per injection and passes the value to a static setter that assigns
 * the field. The constructor and create only store the providers, so one injector can serve many
 * fragment instances, each receiving what the providers return at that moment. Adding or removing
 * a fragment field needs a matching provider field, constructor and create parameter, setter and
 * call here.
 */
package com.tormero.android.myoffers.fragments;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.itemactions.ItemActionsDisplayer;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyingFragment_MembersInjector implements MembersInjector<BuyingFragment> {
    private final Provider<ActivityController> activityControllerProvider;
    private final Provider<Navigator> navigatorProvider;
    /**
     * Named without a Provider suffix, this is still a Provider<ResourceProvider>; the fragment
     * receives what its get() returns.
     */
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<Picasso> picassoInstanceProvider;
    private final Provider<EventFactory> eventFactoryProvider;
    private final Provider<EventRouter> eventRouterProvider;
    private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
    private final Provider<ItemActionsDisplayer> itemActionsDisplayerProvider;

    public BuyingFragment_MembersInjector(Provider<ActivityController> activityControllerProvider, Provider<Navigator> navigatorProvider, Provider<ResourceProvider> resourceProvider, Provider<Picasso> picassoInstanceProvider, Provider<EventFactory> eventFactoryProvider, Provider<EventRouter> eventRouterProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<ItemActionsDisplayer> itemActionsDisplayerProvider) {
        this.activityControllerProvider = activityControllerProvider;
        this.navigatorProvider = navigatorProvider;
        this.resourceProvider = resourceProvider;
        this.picassoInstanceProvider = picassoInstanceProvider;
        this.eventFactoryProvider = eventFactoryProvider;
        this.eventRouterProvider = eventRouterProvider;
        this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
        this.itemActionsDisplayerProvider = itemActionsDisplayerProvider;
    }

    @Override
    public void injectMembers(BuyingFragment instance) {
        injectActivityController(instance, activityControllerProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectResourceProvider(instance, resourceProvider.get());
        injectPicassoInstance(instance, picassoInstanceProvider.get());
        injectEventFactory(instance, eventFactoryProvider.get());
        injectEventRouter(instance, eventRouterProvider.get());
        injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
        injectItemActionsDisplayer(instance, itemActionsDisplayerProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, taking the same eight providers in the
     * same order.
     */
    public static MembersInjector<BuyingFragment> create(Provider<ActivityController> activityControllerProvider, Provider<Navigator> navigatorProvider, Provider<ResourceProvider> resourceProvider, Provider<Picasso> picassoInstanceProvider, Provider<EventFactory> eventFactoryProvider, Provider<EventRouter> eventRouterProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<ItemActionsDisplayer> itemActionsDisplayerProvider) {
        return new BuyingFragment_MembersInjector(activityControllerProvider, navigatorProvider, resourceProvider, picassoInstanceProvider, eventFactoryProvider, eventRouterProvider, genericDialogDisplayerProvider, itemActionsDisplayerProvider);
    }

    /**
     * The static setters assign the fragment's fields directly. This compiles because those fields
     * are protected or package-private and this class is in the fragment's package. Each setter
     * can also be called alone to set one field.
     */
    public static void injectActivityController(BuyingFragment instance, ActivityController activityController) {
        instance.activityController = activityController;
    }

    public static void injectNavigator(BuyingFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectResourceProvider(BuyingFragment instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    public static void injectPicassoInstance(BuyingFragment instance, Picasso picassoInstance) {
        instance.picassoInstance = picassoInstance;
    }

    public static void injectEventFactory(BuyingFragment instance, EventFactory eventFactory) {
        instance.eventFactory = eventFactory;
    }

    public static void injectEventRouter(BuyingFragment instance, EventRouter eventRouter) {
        instance.eventRouter = eventRouter;
    }

    public static void injectGenericDialogDisplayer(BuyingFragment instance, GenericDialogDisplayer genericDialogDisplayer) {
        instance.genericDialogDisplayer = genericDialogDisplayer;
    }

    /**
     * itemActionsDisplayer is the package-private field the fragment later registers as the
     * receiver of the model's activity-change events.
     */
    public static void injectItemActionsDisplayer(BuyingFragment instance, ItemActionsDisplayer itemActionsDisplayer) {
        instance.itemActionsDisplayer = itemActionsDisplayer;
    }
}
