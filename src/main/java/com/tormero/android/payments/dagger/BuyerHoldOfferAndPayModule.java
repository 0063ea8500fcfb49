/*
 * Supplies the activity-scoped BundleWrapper and BuyerHoldOfferAndPayModel for the buyer pay
 * screens. The module is built with the screen's Bundle, and the wrapper provider turns it into a
 * non-null BundleWrapper. The model provider takes that wrapper and either reuses a model stored
 * in it after reattaching its services, or builds a new one.
 */
package com.tormero.android.payments.dagger;

import android.os.Bundle;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.payments.models.BuyerHoldOfferAndPayModel;
import com.tormero.android.payments.network.PtpPaymentsService;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.Module;
import dagger.Provides;

@Module
public class BuyerHoldOfferAndPayModule {

    /**
     * May be null; only bundleWrapperProvider reads it.
     */
    private Bundle bundle;

    public BuyerHoldOfferAndPayModule(Bundle intent) {
        this.bundle = intent;
    }

    @ActivityScope
    @Provides
    BundleWrapper bundleWrapperProvider() {
        BundleWrapper bundleWrapper;
        // Falls back to an empty Bundle so the binding never yields null, which the Dagger factory
        // would reject with a NullPointerException.
        if (bundle != null) {
            bundleWrapper = new BundleWrapper(bundle);
        } else {
            bundleWrapper = new BundleWrapper(new Bundle());
        }
        return bundleWrapper;
    }

    @ActivityScope
    @Provides
    BuyerHoldOfferAndPayModel provideInPersonPaymentsMakeBasicPaymentFlowModel(BundleWrapper
                                                                                      bundleWrapper, ItemService itemService, PtpPaymentsService paymentsService, ResourceProvider resourceProvider, BaseTormeRoActivity mActivity, ItemCache itemCache, SharedUserPrefs sharedUserPrefs, LocationRepository locationRepository) {

        // Reads the location cached under "search" and hands it to the model in both branches.
        TormeRoLocation location = locationRepository.getCachedLocation("search");
        // A model stored in the bundle under this key is reused, so the state it carries is kept
        // instead of starting over.
        BuyerHoldOfferAndPayModel buyerHoldOfferAndPayModel = (BuyerHoldOfferAndPayModel) bundleWrapper.getParcelable("BuyerHoldOfferAndPayModel");

        if (buyerHoldOfferAndPayModel == null) {
            buyerHoldOfferAndPayModel = new BuyerHoldOfferAndPayModel(bundleWrapper,
                    itemService,
                    paymentsService,
                    resourceProvider,
                    location,
                    itemCache, sharedUserPrefs);
        } else {
            // The reused model gets the same services, cache, preferences and current location
            // through init that a new model receives through its constructor.
            buyerHoldOfferAndPayModel.init(itemService,
                    itemCache,
                    paymentsService,
                    resourceProvider,
                    location,
                    sharedUserPrefs);
        }

        return buyerHoldOfferAndPayModel;
    }

}
