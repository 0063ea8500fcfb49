/*
 * A Dagger module that supplies the user-detail screen's activity-scoped objects. It builds a
 * BundleWrapper and a UserDetailModel from the Bundle given at construction, and a
 * GoogleAppIndexTracker configured from activity strings. Every provider is @ActivityScope, so
 * each object is built once per scoped component.
 */
package com.tormero.android.user.detail;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.network.UserRelationService;
import com.tormero.android.network.UserService;
import com.tormero.android.network.UserVanityService;
import com.tormero.android.tracker.GoogleAppIndexTracker;
import com.tormero.android.utils.BundleWrapper;

import dagger.Module;
import dagger.Provides;

@Module
public class UserDetailModule {

    private Bundle bundle;
    private Context context;


    /**
     * The bundle is stored as given and used by both the wrapper provider and the model provider.
     */
    public UserDetailModule(Context instance, Bundle data) {
        context = instance;
        bundle = data;
    }

    @ActivityScope
    @Provides
    BundleWrapper bundleWrapperProvider() {
        return new BundleWrapper(bundle);
    }

    @ActivityScope
    @Provides
    UserDetailModel userDetailModelProvider(UserService userService,
                                            UserRelationService userRelationServiceStandard,
                                            UserVanityService userVanityService) {
        // The model gets the same bundle as the wrapper, plus the three services resolved from the
        // graph.
        return new UserDetailModel(bundle, userService, userRelationServiceStandard, userVanityService);
    }

    /**
     * Builds a new GoogleApiClient with the App Indexing API on the application context. It passes
     * that client, the activity's component class name, the app_authority string and the two
     * offer-list titles to the tracker.
     */
    @ActivityScope
    @Provides
    GoogleAppIndexTracker googleAppIndexTrackerProvider(BaseTormeRoActivity activity, TormeRoApplication application, GeocodeUtils geocodeUtils) {
        return new GoogleAppIndexTracker(application,
                activity.getString(R.string.offers_nearby),
                activity.getString(R.string.popular_offers),
                new GoogleApiClient.Builder(activity.getApplicationContext())
                        .addApi(AppIndex.API).build(),
                activity.getComponentName().getClassName(),
                geocodeUtils, activity.getString(R.string.app_authority));
    }

}
