/*
 * Supplies MakeOfferModel through Dagger's Factory interface by calling the module's
 * makeOffertModelProvider with one value from each of nine Providers. The constructor and create
 * only store the module and the providers, and no dependency is resolved until get() runs.
 * Preconditions.checkNotNull turns a null model from the module into a NullPointerException. The
 * static makeOffertModelProvider applies the same check when the caller already has every
 * dependency in hand.
 */
package com.tormero.android.makeoffer;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.network.OfferService;
import com.tormero.android.network.ShippingService;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MakeOfferModule_MakeOffertModelProviderFactory implements Factory<MakeOfferModel> {
    /**
     * The module's provider method does the real work; this factory adds nothing beyond the null
     * check.
     */
    private final MakeOfferModule module;
    /**
     * Holds one Provider per parameter of makeOffertModelProvider, in the same order as that
     * method's parameters. get() asks each Provider for a value on every call, so whether those
     * values are shared depends on the Providers themselves.
     */
    private final Provider<OfferService> offerServiceProvider;
    private final Provider<ShippingService> shippingServiceProvider;
    private final Provider<ItemService> itemServiceProvider;
    private final Provider<BundleWrapper> bundleWrapperProvider;
    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;
    private final Provider<ItemCache> itemCacheProvider;
    private final Provider<BaseTormeRoActivity> activityProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<LocationRepository> locationRepositoryProvider;

    public MakeOfferModule_MakeOffertModelProviderFactory(
            MakeOfferModule module,
            Provider<OfferService> offerServiceProvider,
            Provider<ShippingService> shippingServiceProvider,
            Provider<ItemService> itemServiceProvider,
            Provider<BundleWrapper> bundleWrapperProvider,
            Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<ItemCache> itemCacheProvider,
            Provider<BaseTormeRoActivity> activityProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<LocationRepository> locationRepositoryProvider) {
        this.module = module;
        this.offerServiceProvider = offerServiceProvider;
        this.shippingServiceProvider = shippingServiceProvider;
        this.itemServiceProvider = itemServiceProvider;
        this.bundleWrapperProvider = bundleWrapperProvider;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
        this.itemCacheProvider = itemCacheProvider;
        this.activityProvider = activityProvider;
        this.resourceProvider = resourceProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    /**
     * Java evaluates every Provider's get() before the module method runs, so all nine values are
     * obtained even when the module then returns a saved model from the Bundle.
     */
    @Override
    public MakeOfferModel get() {
        // The message reflects that the provider method is not marked @Nullable, so a null return
        // is treated as an error rather than passed on.
        return Preconditions.checkNotNull(
                module.makeOffertModelProvider(
                        offerServiceProvider.get(),
                        shippingServiceProvider.get(),
                        itemServiceProvider.get(),
                        bundleWrapperProvider.get(),
                        currentUserRepositoryProvider.get(),
                        itemCacheProvider.get(),
                        activityProvider.get(),
                        resourceProvider.get(),
                        locationRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Does the same as the constructor: it only stores the module and the providers, so calling it
     * resolves no dependency.
     */
    public static MakeOfferModule_MakeOffertModelProviderFactory create(
            MakeOfferModule module,
            Provider<OfferService> offerServiceProvider,
            Provider<ShippingService> shippingServiceProvider,
            Provider<ItemService> itemServiceProvider,
            Provider<BundleWrapper> bundleWrapperProvider,
            Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<ItemCache> itemCacheProvider,
            Provider<BaseTormeRoActivity> activityProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<LocationRepository> locationRepositoryProvider) {
        return new MakeOfferModule_MakeOffertModelProviderFactory(
                module,
                offerServiceProvider,
                shippingServiceProvider,
                itemServiceProvider,
                bundleWrapperProvider,
                currentUserRepositoryProvider,
                itemCacheProvider,
                activityProvider,
                resourceProvider,
                locationRepositoryProvider);
    }

    /**
     * Calls the module directly with ready values and skips the Providers, but keeps the same
     * rule: a null model throws NullPointerException with the message shown.
     */
    public static MakeOfferModel makeOffertModelProvider(
            MakeOfferModule instance,
            OfferService offerService,
            ShippingService shippingService,
            ItemService itemService,
            BundleWrapper bundleWrapper,
            CurrentUserRepository userRepository,
            ItemCache itemCache,
            BaseTormeRoActivity activity,
            ResourceProvider resourceProvider,
            LocationRepository locationRepository) {
        return Preconditions.checkNotNull(
                instance.makeOffertModelProvider(
                        offerService,
                        shippingService,
                        itemService,
                        bundleWrapper,
                        userRepository,
                        itemCache,
                        activity,
                        resourceProvider,
                        locationRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
