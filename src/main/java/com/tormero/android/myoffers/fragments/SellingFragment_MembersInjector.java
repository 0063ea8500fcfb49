/*
 * Fills the seven @Inject fields of a SellingFragment, one Provider each. injectMembers takes a
 * value from every provider and passes it to the matching static setter, which assigns the field
 * directly. It follows the buying fragment's injector except that no ResourceProvider is supplied,
 * since SellingFragment declares no such field.
 */
package com.tormero.android.myoffers.fragments;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.itemactions.ItemActionsDisplayer;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellingFragment_MembersInjector implements MembersInjector<SellingFragment> {
    private final Provider<ActivityController> activityControllerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<Picasso> picassoInstanceProvider;
    private final Provider<EventFactory> eventFactoryProvider;
    private final Provider<EventRouter> eventRouterProvider;
    private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
    private final Provider<ItemActionsDisplayer> itemActionsDisplayerProvider;

    /**
     * Stores the providers without calling them; nothing is resolved until injectMembers runs.
     */
    public SellingFragment_MembersInjector(Provider<ActivityController> activityControllerProvider, Provider<Navigator> navigatorProvider, Provider<Picasso> picassoInstanceProvider, Provider<EventFactory> eventFactoryProvider, Provider<EventRouter> eventRouterProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<ItemActionsDisplayer> itemActionsDisplayerProvider) {
        this.activityControllerProvider = activityControllerProvider;
        this.navigatorProvider = navigatorProvider;
        this.picassoInstanceProvider = picassoInstanceProvider;
        this.eventFactoryProvider = eventFactoryProvider;
        this.eventRouterProvider = eventRouterProvider;
        this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
        this.itemActionsDisplayerProvider = itemActionsDisplayerProvider;
    }

    @Override
    public void injectMembers(SellingFragment instance) {
        injectActivityController(instance, activityControllerProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectPicassoInstance(instance, picassoInstanceProvider.get());
        injectEventFactory(instance, eventFactoryProvider.get());
        injectEventRouter(instance, eventRouterProvider.get());
        injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
        injectItemActionsDisplayer(instance, itemActionsDisplayerProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, taking the seven providers in the same
     * order.
     */
    public static MembersInjector<SellingFragment> create(Provider<ActivityController> activityControllerProvider, Provider<Navigator> navigatorProvider, Provider<Picasso> picassoInstanceProvider, Provider<EventFactory> eventFactoryProvider, Provider<EventRouter> eventRouterProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<ItemActionsDisplayer> itemActionsDisplayerProvider) {
        return new SellingFragment_MembersInjector(activityControllerProvider, navigatorProvider, picassoInstanceProvider, eventFactoryProvider, eventRouterProvider, genericDialogDisplayerProvider, itemActionsDisplayerProvider);
    }

    /**
     * Each static setter writes one field directly, relying on that field being protected or
     * package-private in a class of this package; making such a field private in the fragment
     * would stop this class from compiling.
     */
    public static void injectActivityController(SellingFragment instance, ActivityController activityController) {
        instance.activityController = activityController;
    }

    public static void injectNavigator(SellingFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPicassoInstance(SellingFragment instance, Picasso picassoInstance) {
        instance.picassoInstance = picassoInstance;
    }

    public static void injectEventFactory(SellingFragment instance, EventFactory eventFactory) {
        instance.eventFactory = eventFactory;
    }

    public static void injectEventRouter(SellingFragment instance, EventRouter eventRouter) {
        instance.eventRouter = eventRouter;
    }

    public static void injectGenericDialogDisplayer(SellingFragment instance, GenericDialogDisplayer genericDialogDisplayer) {
        instance.genericDialogDisplayer = genericDialogDisplayer;
    }

    /**
     * itemActionsDisplayer has no access modifier, so only code in this package, such as this
     * setter, can assign it.
     */
    public static void injectItemActionsDisplayer(SellingFragment instance, ItemActionsDisplayer itemActionsDisplayer) {
        instance.itemActionsDisplayer = itemActionsDisplayer;
    }
}
