/*
 * Dagger module for the rating activity. It wraps the activity's Bundle in a BundleWrapper and
 * provides a RateModel, restoring one saved in that bundle when it exists. A restored model
 * receives its services through initialize, while a new one takes them with the storage wrapper in
 * its constructor. Both bindings are activity-scoped, so each is created once per scoped
 * component.
 */
package com.tormero.android.rating;

import android.os.Bundle;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.network.RatingService;
import com.tormero.android.utils.BundleWrapper;

import dagger.Provides;

@dagger.Module
public class RatingModule {

    private Bundle bundle;

    public RatingModule(Bundle bundle) {
        this.bundle = bundle;
    }

    @Provides
    @ActivityScope
    BundleWrapper bundleWrapperProvider() {
        return new BundleWrapper(bundle);
    }

    @Provides @ActivityScope
    RateModel rateModelProvider(BundleWrapper storage,
                                ItemService itemService,
                                RatingService ratingService,
                                CurrentUserRepository currentUserRepository,
                                EventRouter eventRouter) {
        // A null lookup result leads to a freshly built model instead of a restored one.
        RateModel rateModel = (RateModel) storage.getParcelable("RatingActivityContract::RateModel");
        if ( rateModel == null ) {
            rateModel = new RateModel(storage, itemService, ratingService, currentUserRepository, eventRouter);
        } else {
            rateModel.initialize(itemService, ratingService, currentUserRepository, eventRouter);
        }

        return rateModel;
    }
}
