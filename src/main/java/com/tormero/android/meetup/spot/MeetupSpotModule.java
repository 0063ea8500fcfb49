/*
 * Dagger bindings for the meetup spot screen in activity scope, built around the activity and the
 * saved-state bundle given to the constructor. Most providers wrap the held activity, while
 * PermissionDialogHelper takes its activity from the graph. The model provider either restores a
 * MeetupSpotModel parcelled in the bundle or creates one. On restore it hands the model this
 * graph's location providers, service and current-user repository.
 */
package com.tormero.android.meetup.spot;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.meetup.service.MeetupService;
import com.tormero.android.meetup.spot.map.MapDialogDisplayer;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.providers.ActivityCompatProvider;
import com.tormero.android.providers.LocationManagerProvider;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.MapBoundsHelper;

import dagger.Provides;

@dagger.Module
public class MeetupSpotModule {

    /**
     * Captured by the LocationProvider, ActivityCompatProvider, PermissionHelper and
     * MapDialogDisplayer built here.
     */
    private BaseTormeRoActivity activity;
    /**
     * Read only by meetupModelProvider, both for the parcelled model and for loadFromBundle.
     */
    private BundleWrapper bundleWrapper;


    public MeetupSpotModule(BaseTormeRoActivity activity, BundleWrapper bundleWrapper) {
        this.activity = activity;
        this.bundleWrapper = bundleWrapper;
    }

    @ActivityScope
    @Provides
    LocationProvider locationProvider(ActivityScopedObjectsFactory objectsFactory, FusedLocationProviderApi locProvider) {
        return new LocationProvider(activity, objectsFactory, locProvider);
    }

    @ActivityScope
    @Provides
    ActivityCompatProvider activityCompatProvider() {
        return new ActivityCompatProvider(activity);
    }

    @ActivityScope
    @Provides
    PermissionHelper permissionController() {
        return new PermissionHelper(activity);
    }

    @ActivityScope
    @Provides
    PermissionDialogHelper permissionDialogHelper(BaseTormeRoActivity baseTormeRoActivity) {
        return new PermissionDialogHelper(baseTormeRoActivity);
    }

    @ActivityScope
    @Provides
    MapBoundsHelper mapBoundsHelperProvider() {
        return new MapBoundsHelper();
    }

    @ActivityScope
    @Provides
    MapDialogDisplayer mapDialogDisplayerProvider(ActivityController activityController) {
        return new MapDialogDisplayer.Impl(activity, activityController);
    }

    /**
     * A parcelled model found under "MeetupModel::MeetupModel" is reused, and the reload calls
     * pass it the current providers, service and repository. Otherwise a new model is built with
     * those dependencies and then fills its state from the same bundle through loadFromBundle. The
     * key must match the one the model is stored under, or the fresh path always runs.
     */
    @ActivityScope
    @Provides
    MeetupSpotModel meetupModelProvider(
            ActivityCompatProvider compatProvider,
            LocationManagerProvider managerProvider,
            MeetupService service,
            CurrentUserRepository currentUserRepository) {

        // Reuse a saved model when one is in the bundle, otherwise build a fresh one
        MeetupSpotModel recoveryModel = (MeetupSpotModel) bundleWrapper.getParcelable("MeetupModel::MeetupModel");
        if (recoveryModel == null) {
            recoveryModel = new MeetupSpotModel(compatProvider, managerProvider, service, currentUserRepository);
            recoveryModel.loadFromBundle(bundleWrapper);
        } else {
            recoveryModel.reloadLocationProviders(compatProvider, managerProvider);
            recoveryModel.reloadService(service);
            recoveryModel.reloadCurrentUserRepo(currentUserRepository);
        }
        return recoveryModel;
    }

}
