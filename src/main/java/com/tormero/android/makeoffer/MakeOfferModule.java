/*
 * Dagger module that supplies the make-offer screen's MakeOfferModel, plus a BundleWrapper around
 * the Bundle given at construction. The model provider first looks for a model saved in that
 * Bundle and, if one is found, reattaches the current services to it. Otherwise it builds a new
 * model from the Bundle's extras, the item cache and the current user's id.
 */
package com.tormero.android.makeoffer;

import android.os.Bundle;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.data.PromotedTileData;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.network.OfferService;
import com.tormero.android.network.ShippingService;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.dpo.TormeRoLocation;

import dagger.Provides;

@dagger.Module
public class MakeOfferModule {

    /**
     * Provides the launch extras directly and, through BundleWrapper, any saved model.
     */
    private Bundle bundle;

    public MakeOfferModule(Bundle bundle) {
        this.bundle = bundle;
    }

    @Provides
    @ActivityScope
    BundleWrapper bundleWrapperProvider() {
        return new BundleWrapper(bundle);
    }

    @Provides
    @ActivityScope
    MakeOfferModel makeOffertModelProvider(
            OfferService offerService,
            ShippingService shippingService,
            ItemService itemService,
            BundleWrapper bundleWrapper,
            CurrentUserRepository userRepository,
            ItemCache itemCache,
            BaseTormeRoActivity activity,
            ResourceProvider resourceProvider,
            LocationRepository locationRepository) {
        // A saved model takes priority: its item, ids and state come from the parcel, and only the
        // services and the cached "search" location are refreshed.
        MakeOfferModel model = (MakeOfferModel) bundleWrapper.getParcelable("MakeOfferContract::MakeOfferModel");
        TormeRoLocation searchLocation = locationRepository.getCachedLocation("search");

        if (model != null) {
            model.setServiceAndUtils(offerService, shippingService, itemService,
                    searchLocation, resourceProvider);
            return model;
        }

        // Missing extras fall back to Bundle defaults: 0 for itemId, false for suppressLocalOffer,
        // and null for the parcelable and the string.
        long itemId = bundle.getLong("itemId");
        PromotedTileData promotedTileData = bundle.getParcelable("promotedTileData");
        String sourceForMakeOfferScreen = bundle.getString("screenSource");
        boolean suppressLocalOffer = bundle.getBoolean("suppressLocalOffer");

        return new MakeOfferModel(itemCache.getItemById(itemId), itemId, userRepository.getUserId(), promotedTileData,
                offerService, shippingService, itemService, searchLocation, resourceProvider,
                suppressLocalOffer, sourceForMakeOfferScreen);
    }
}
