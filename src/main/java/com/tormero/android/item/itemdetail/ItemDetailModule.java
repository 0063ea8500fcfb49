/*
 * Dagger module for the item detail activity, built with the launch Bundle and supplying
 * activity-scoped objects. The Bundle becomes a BundleWrapper, which is then fed, together with
 * cached search and device locations and the network, cache and ad services, into an
 * ItemDetailModel. It also builds an app-index tracker from activity strings and a
 * GoogleApiClient, a main-thread ScreenshotHelper, and plain search continuation and feed item
 * converter instances.
 */
package com.tormero.android.item.itemdetail;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.service.AdService;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.ItemDetailServiceWrapper;
import com.tormero.android.item.ScreenshotHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.data.ItemDetailModel;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.network.UserRelationService;
import com.tormero.android.network.UserService;
import com.tormero.android.search.SearchContinuationHelper;
import com.tormero.android.tracker.GoogleAppIndexTracker;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.FeedItemConverter;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.dpo.TormeRoLocation;

import dagger.Module;
import dagger.Provides;

@Module
public class ItemDetailModule {

    /**
     * The only state the module holds; every wrapper it provides wraps this same Bundle.
     */
    private Bundle bundle;

    public ItemDetailModule(Bundle bundle) {
        this.bundle = bundle;
    }

    @ActivityScope
    @Provides
    BundleWrapper bundleWrapperProvider() {
        return new BundleWrapper(bundle);
    }

    @ActivityScope
    @Provides
    GoogleAppIndexTracker googleAppIndexTrackerProvider(BaseTormeRoActivity baseTormeRoActivity,
                                                        TormeRoApplication tormeRoApplication,
                                                        GeocodeUtils geocodeUtils) {
        // The API client is built from the application context and registered only with the
        // AppIndex API, while the display strings and the component class name come from the
        // activity.
        Context context = baseTormeRoActivity.getApplicationContext();
        return new GoogleAppIndexTracker(tormeRoApplication,
                baseTormeRoActivity.getString(R.string.offers_nearby),
                baseTormeRoActivity.getString(R.string.popular_offers),
                new GoogleApiClient.Builder(context).addApi(AppIndex.API).build(),
                baseTormeRoActivity.getComponentName().getClassName(), geocodeUtils, baseTormeRoActivity.getString(R.string.app_authority));
    }

    @ActivityScope
    @Provides
    ItemDetailModel itemModelProvider(BundleWrapper bundleWrapper, ItemService service, AdService adService, UserRelationService relationService,
                                      UserService userService, ResourceProvider resourceProvider, GateHelper gateHelper, ItemCache cache,
                                      AdHelper adHelper, FeedItemConverter feedItemConverter, LocationRepository locationRepository) {
        // Both locations are read from the repository cache once, when the model is built, using
        // the keys "search" and "device".
        TormeRoLocation searchLocation = locationRepository.getCachedLocation("search");
        TormeRoLocation deviceLocation = locationRepository.getCachedLocation("device");
        // The model gets the bundle wrapper, gate helper and resources directly; the network,
        // cache, ad and location dependencies are grouped into one ItemDetailServiceWrapper.
        return new ItemDetailModel(bundleWrapper, gateHelper, resourceProvider,
                new ItemDetailServiceWrapper(cache, service, adService, relationService, userService, searchLocation, deviceLocation, adHelper, feedItemConverter));
    }

    @ActivityScope
    @Provides
    ScreenshotHelper screenshotHelper(BaseTormeRoActivity baseTormeRoActivity) {
        // Binding the Handler to the main looper means anything the helper posts runs on the UI
        // thread, whichever thread builds it.
        return new ScreenshotHelper(new Handler(Looper.getMainLooper()), baseTormeRoActivity);
    }

    @ActivityScope
    @Provides
    SearchContinuationHelper continuationHelper() {
        return new SearchContinuationHelper();
    }

    @ActivityScope
    @Provides
    FeedItemConverter provideFeedItemConverter() {
        return new FeedItemConverter();
    }
}
