/*
 * Provides the price step's promo model and its progress dialog. Both are activity-scoped, so each
 * is built once per component instance.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.postflow.model.PostPricePromoModel;
import com.tormero.android.utils.ProgressDialogCallback;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.dpo.TormeRoLocation;

import dagger.Provides;

@dagger.Module
public class PostPriceModule {
    @ActivityScope
    @Provides
    public PostPricePromoModel postPriceModelProvider(ItemService itemService, ResourceProvider resourceProvider,
                                                 BaseTormeRoActivity baseTormeRoActivity, LocationRepository locationRepository) {
        // The location is read from the cache under the key "search" once, when the model is first
        // provided. Because of the scope, later cache changes do not reach a model that already
        // exists.
        TormeRoLocation tormeRoLocation = locationRepository.getCachedLocation("search");
        return new PostPricePromoModel(itemService, resourceProvider, tormeRoLocation);
    }

    /**
     * Wraps the injected activity so that dialogs are shown through it.
     */
    @ActivityScope
    @Provides
    public ProgressDialogCallback.ProgressDialogImpl progressDialogProvider(BaseTormeRoActivity baseTormeRoActivity) {
        return new ProgressDialogCallback.ProgressDialogImpl(baseTormeRoActivity);
    }
}
