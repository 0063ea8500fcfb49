/*
 * Fills each @Inject field of ItemFeedDisplayer from a matching Provider, as a Dagger
 * MembersInjector. The constructor or the static create factory stores eleven providers;
 * injectMembers then calls get on each and passes the value to a static inject method that assigns
 * the field directly. Direct assignment works because the target fields are protected or
 * package-private and this class sits in the same package.
 */
package com.tormero.android.itemfeed;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.search.SearchContinuationHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Final and stateless apart from its providers, so one injector can be reused for many displayers.
 */
public final class ItemFeedDisplayer_MembersInjector implements MembersInjector<ItemFeedDisplayer>
{
    /**
     * One provider per injected field; nothing is resolved until injectMembers runs.
     */
    private final Provider<AdHelper> adHelperProvider;
    private final Provider<ActivityController> activityControllerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<SearchContinuationHelper> continuationHelperProvider;
    /**
     * Despite its name this holds a Provider of ResourceProvider, not the resource helper itself;
     * get yields the instance.
     */
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<EventRouter> eventRouterProvider;
    private final Provider<ImageUtil> imageUtilProvider;
    private final Provider<Picasso> picassoProvider;
    /**
     * The two named Picasso providers share a type, so only position tells them apart: the ads
     * provider comes before the amazon one here, the reverse of the field order in
     * ItemFeedDisplayer, and a swapped argument would compile and cross the loaders.
     */
    private final Provider<Picasso> adsPicassoProvider;
    private final Provider<Picasso> amazonPicassoProvider;
    private final Provider<GateHelper> gateHelperProvider;

    /**
     * Arguments are stored as given with no null checks, so a null provider fails only later, when
     * injectMembers calls get on it.
     */
    public ItemFeedDisplayer_MembersInjector(Provider<AdHelper> adHelperProvider,
                                             Provider<ActivityController> activityControllerProvider,
                                             Provider<Navigator> navigatorProvider,
                                             Provider<SearchContinuationHelper> continuationHelperProvider,
                                             Provider<ResourceProvider> resourceProvider,
                                             Provider<EventRouter> eventRouterProvider,
                                             Provider<ImageUtil> imageUtilProvider,
                                             Provider<Picasso> picassoProvider,
                                             Provider<Picasso> adsPicassoProvider,
                                             Provider<Picasso> amazonPicassoProvider,
                                             Provider<GateHelper> gateHelperProvider)
    {
        this.adHelperProvider = adHelperProvider;
        this.activityControllerProvider = activityControllerProvider;
        this.navigatorProvider = navigatorProvider;
        this.continuationHelperProvider = continuationHelperProvider;
        this.resourceProvider = resourceProvider;
        this.eventRouterProvider = eventRouterProvider;
        this.imageUtilProvider = imageUtilProvider;
        this.picassoProvider = picassoProvider;
        this.adsPicassoProvider = adsPicassoProvider;
        this.amazonPicassoProvider = amazonPicassoProvider;
        this.gateHelperProvider = gateHelperProvider;
    }

    /**
     * Static factory returning the same injector as the constructor, typed as the MembersInjector
     * interface; the argument order must match the constructor exactly.
     */
    public static MembersInjector<ItemFeedDisplayer> create(Provider<AdHelper> adHelperProvider,
                                                            Provider<ActivityController> activityControllerProvider,
                                                            Provider<Navigator> navigatorProvider,
                                                            Provider<SearchContinuationHelper> continuationHelperProvider,
                                                            Provider<ResourceProvider> resourceProvider,
                                                            Provider<EventRouter> eventRouterProvider,
                                                            Provider<ImageUtil> imageUtilProvider,
                                                            Provider<Picasso> picassoProvider,
                                                            Provider<Picasso> adsPicassoProvider,
                                                            Provider<Picasso> amazonPicassoProvider,
                                                            Provider<GateHelper> gateHelperProvider)
    {
        return new ItemFeedDisplayer_MembersInjector(adHelperProvider,
                activityControllerProvider,
                navigatorProvider,
                continuationHelperProvider,
                resourceProvider,
                eventRouterProvider,
                imageUtilProvider,
                picassoProvider,
                adsPicassoProvider,
                amazonPicassoProvider,
                gateHelperProvider);

    }

    /**
     * Calls get on every provider once per injected instance, so whether a field receives a shared
     * or fresh object depends on how that binding is scoped. The order is fixed, but none of the
     * setters depend on each other.
     */
    @Override
    public void injectMembers(ItemFeedDisplayer instance)
    {
        // Each line resolves one dependency and writes it straight into the instance; a provider
        // that throws leaves the later fields unset.
        injectAdHelper(instance, adHelperProvider.get());
        injectActivityController(instance, activityControllerProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectContinuationHelper(instance, continuationHelperProvider.get());
        injectResourceProvider(instance, resourceProvider.get());
        injectEventRouter(instance, eventRouterProvider.get());
        injectImageUtil(instance, imageUtilProvider.get());
        injectPicasso(instance, picassoProvider.get());
        injectAdsPicasso(instance, adsPicassoProvider.get());
        injectAmazonPicasso(instance, amazonPicassoProvider.get());
        injectGateHelper(instance, gateHelperProvider.get());
    }

    /**
     * The static setters let a single field be assigned without building the whole injector, for
     * example when injecting one value by hand.
     */
    public static void injectAdHelper(ItemFeedDisplayer instance, AdHelper adHelper)
    {
        instance.adHelper = adHelper;
    }

    public static void injectActivityController(ItemFeedDisplayer instance, ActivityController activityController)
    {
        instance.activityController = activityController;
    }

    public static void injectNavigator(ItemFeedDisplayer instance, Navigator navigator)
    {
        instance.navigator = navigator;
    }

    public static void injectContinuationHelper(ItemFeedDisplayer instance, SearchContinuationHelper continuationHelper)
    {
        instance.continuationHelper = continuationHelper;
    }

    public static void injectResourceProvider(ItemFeedDisplayer instance, ResourceProvider resourceProvider)
    {
        instance.resourceProvider = resourceProvider;
    }

    public static void injectEventRouter(ItemFeedDisplayer instance, EventRouter eventRouter)
    {
        instance.eventRouter = eventRouter;
    }

    public static void injectImageUtil(ItemFeedDisplayer instance, ImageUtil imageUtil)
    {
        instance.imageUtil = imageUtil;
    }

    public static void injectPicasso(ItemFeedDisplayer instance, Picasso picasso)
    {
        instance.picasso = picasso;
    }

    /**
     * The ads loader goes into adsPicasso and the amazon loader into amazonPicasso; the method
     * names must stay paired with the right field since both take the same type.
     */
    public static void injectAdsPicasso(ItemFeedDisplayer instance, Picasso adsPicasso)
    {
        instance.adsPicasso = adsPicasso;
    }

    public static void injectAmazonPicasso(ItemFeedDisplayer instance, Picasso amazonPicasso)
    {
        instance.amazonPicasso = amazonPicasso;
    }

    public static void injectGateHelper(ItemFeedDisplayer instance, GateHelper gateHelper)
    {
        instance.gateHelper = gateHelper;
    }
}
