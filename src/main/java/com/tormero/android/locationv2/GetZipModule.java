/*
 * Supplies the activity-scoped objects for the zip picker, built from the activity and the Bundle
 * given to the constructor. The model provider restores a GetZipModel saved under
 * GetZipModel.PARCEABLE_MODEL and attaches fresh providers to it. Otherwise it builds a new model
 * from the bundle's location, type, map and permission-primer entries.
 */
package com.tormero.android.locationv2;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.PlayServicesHelper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.dpo.TormeRoLocation;

import dagger.Module;
import dagger.Provides;

@Module
public class GetZipModule {

    /**
     * Read two ways: through BundleWrapper for a saved model, and directly for the starting
     * values.
     */
    private Bundle bundle;

    public GetZipModule(Bundle startingBundle) {
        bundle = startingBundle;
    }

    @ActivityScope
    @Provides
    Context contextProvider(BaseTormeRoActivity baseTormeRoActivity) {
        // Hands out the application context, so objects that hold it do not hold the activity.
        return baseTormeRoActivity.getApplicationContext();
    }

    @ActivityScope
    @Provides
    BundleWrapper bundleWrapperProvider() {
        return new BundleWrapper(bundle);
    }

    @ActivityScope
    @Provides
    LocationProvider provideLocationProvider(BaseTormeRoActivity baseTormeRoActivity,
                                             ActivityScopedObjectsFactory objectsFactory,
                                             FusedLocationProviderApi fusedLocationProviderApi) {
        return new LocationProvider(baseTormeRoActivity, objectsFactory, fusedLocationProviderApi);
    }

    @ActivityScope
    @Provides
    PlayServicesHelper providePlayServicesHelper(Context appContext) {
        return new PlayServicesHelper(appContext);
    }

    @ActivityScope
    @Provides
    PermissionHelper providePermissionHelper(BaseTormeRoActivity baseTormeRoActivity) {
        return new PermissionHelper(baseTormeRoActivity);
    }

    @ActivityScope
    @Provides
    PermissionDialogHelper permissionPermissionDialogHelper(BaseTormeRoActivity baseTormeRoActivity){
        // The dialog helper is tied to the fine location permission, with the tag
        // "LocationPicker".
        return new PermissionDialogHelper(baseTormeRoActivity,
                "LocationPicker", Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @ActivityScope
    @Provides
    GetZipContract.Model getZipModelProvider(BundleWrapper bundleWrapper,
                                            LocationProvider locationProvider,
                                            GeocoderLocationProvider mapsGeoLogLocationProvider,
                                            GeocodeUtils geocodeUtils,
                                            ResourceProvider resourceProvider) {
        GetZipModel getZipModel = (GetZipModel) bundleWrapper.getParcelable(GetZipModel.PARCEABLE_MODEL);
        if (getZipModel == null) {
            TormeRoLocation tormeRoLocation = bundle.getParcelable("location");
            // A location that fails isUsableLocation is dropped, so the model starts with none.
            if (tormeRoLocation != null && !tormeRoLocation.isUsableLocation()) {
                tormeRoLocation = null;
            }
            // Missing entries fall back to type "unknown", map disabled and no permission dialog.
            String locationType = bundle.getString("location_type", "unknown");
            boolean isMapEnabled = bundle.getBoolean("location_map_enabled", false);
            boolean shouldShowDialog = bundle.getBoolean("permissionPrimer");
            getZipModel = new GetZipModel(locationProvider, mapsGeoLogLocationProvider, resourceProvider,
                    geocodeUtils, tormeRoLocation, locationType, shouldShowDialog, isMapEnabled);
        } else {
            // A parceled model comes back with null providers, so the current ones are attached
            // here.
            getZipModel.reloadUtilObjs(locationProvider, geocodeUtils, mapsGeoLogLocationProvider);
        }
        return getZipModel;
    }

}
