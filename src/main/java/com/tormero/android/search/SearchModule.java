/*
 * Dagger module that supplies the activity-scoped objects of the search screen. Most methods build
 * an object from the injected BaseTormeRoActivity or its application context. The contract objects
 * (model, display, presenter) and several helpers are built with no arguments. Each binding is
 * marked @ActivityScope, meaning one instance per activity component. The module's only state is
 * the launching Intent passed to the constructor, which is read when the app index tracker is
 * built.
 */
package com.tormero.android.search;

import android.Manifest;
import android.content.Intent;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.searchalerts.SearchAlertsContract;
import com.tormero.android.searchalerts.SearchAlertsModel;
import com.tormero.android.tracker.GoogleAppIndexTracker;
import com.tormero.android.utils.ApptentiveHelper;
import com.tormero.android.utils.FeedItemConverter;
import com.tormero.android.utils.PlayServicesHelper;
import com.dalrevo.android.utils.LocationPrefs;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {

    /**
     * Package-visible and not final. Within this module it is read only by
     * appIndexTrackerProvider.
     */
    Intent launchingIntent;

    public SearchModule(Intent launchingIntent) {
        this.launchingIntent = launchingIntent;
    }

    @ActivityScope
    @Provides
    public LocationProvider locationProvider(BaseTormeRoActivity activity, ActivityScopedObjectsFactory objectsFactory, FusedLocationProviderApi fusedLocationProviderApi) {
        return new LocationProvider(activity, objectsFactory, fusedLocationProviderApi);
    }

    @ActivityScope
    @Provides
    public LocationPrefs locationPrefsProvider(BaseTormeRoActivity activity) {
        // The prefs object is initialised from the application context rather than the activity
        // itself.
        return LocationPrefs.initSearchPrefs(activity.getApplicationContext());
    }

    @ActivityScope
    @Provides
    public PlayServicesHelper playServicesHelperProvider(BaseTormeRoActivity activity) {
        return new PlayServicesHelper(activity.getApplicationContext());
    }

    @ActivityScope
    @Provides
    public PermissionHelper permissionHelperProvider(BaseTormeRoActivity activity) {
        return new PermissionHelper(activity);
    }

    @ActivityScope
    @Provides
    public ApptentiveHelper apptentiveHelperProvider(BaseTormeRoActivity activity) {
        // The cast throws ClassCastException if the activity's application is not a
        // TormeRoApplication.
        return new ApptentiveHelper((TormeRoApplication) activity.getApplication());
    }

    @ActivityScope
    @Provides
    GoogleAppIndexTracker appIndexTrackerProvider(BaseTormeRoActivity activity, GeocodeUtils geocodeUtils) {
        // The tracker gets two localized strings, a GoogleApiClient with the AppIndex API built on
        // the application context, the activity's class name, the geocoder and the app authority
        // string.
        GoogleAppIndexTracker googleAppIndexTracker = new GoogleAppIndexTracker(activity.getApplicationContext(), activity.getString(R.string.offers_nearby), activity.getString(R.string.popular_offers),
                new GoogleApiClient.Builder(activity.getApplicationContext()).addApi(AppIndex.API).build(), activity.getComponentName().getClassName(),
                geocodeUtils, activity.getString(R.string.app_authority));
        // trackReferrer runs as part of construction, so the launching Intent's referrer is
        // recorded each time this tracker is created.
        googleAppIndexTracker.trackReferrer(launchingIntent);
        return googleAppIndexTracker;
    }

    @ActivityScope
    @Provides
    SearchContract.Model searchModelProvider() {
        return new SearchModel();
    }

    @ActivityScope
    @Provides
    SearchAlertsContract.Model searchAlertsModelProvider() {
        return new SearchAlertsModel();
    }

    @ActivityScope
    @Provides
    SearchContract.Display searchDisplayProvider() { return new SearchDisplayer(); }

    @ActivityScope
    @Provides
    SearchContract.Presenter searchPresenterProvider() { return new SearchPresenter(); }


    @ActivityScope
    @Provides
    PermissionDialogHelper permissionDialogHelperProvider(BaseTormeRoActivity activity) {
        // The helper is tied to the fine location permission under the fixed tag LocationPicker.
        return new PermissionDialogHelper(activity, "LocationPicker", Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @ActivityScope
    @Provides
    ResultsCountHelper resultsCountHelperProvider(SearchContract.Display display) {
        return new ResultsCountHelper(display);
    }

    @ActivityScope
    @Provides
    SearchContinuationHelper continuationHelper() {
        return new SearchContinuationHelper();
    }

    @ActivityScope
    @Provides
    FilterDisplayerProvider filterDisplayerFactory() {
        return new FilterDisplayerProvider();
    }

    @ActivityScope
    @Provides
    VariantHelperWrapper variantHelperWrapperProvider() {
        return new VariantHelperWrapper();
    }

    @ActivityScope
    @Provides
    FeedItemConverter provideFeedItemConverter() {
        return new FeedItemConverter();
    }
}
