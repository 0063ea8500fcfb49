package com.tormero.android.sortfilter;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.providers.ActivityCompatProvider;

import dagger.Module;
import dagger.Provides;

/**
 * Objects of the sort-and-filter screen that are made from its activity.
 */
@Module
public class SortAndFilterModule {
    private final BaseTormeRoActivity activity;

    public SortAndFilterModule(BaseTormeRoActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    ActivityCompatProvider activityCompatProvider() {
        return new ActivityCompatProvider(activity);
    }

    @Provides
    @ActivityScope
    ActivityController activityControllerProvider() {
        return new ActivityController(activity);
    }

    @Provides
    @ActivityScope
    LocationProvider locationProvider() {
        ApplicationComponent applicationComponent =
                ((TormeRoApplication) activity.getApplication()).getAppComponent();
        return new LocationProvider(activity, applicationComponent.activityScopedObjectsFactory(),
                applicationComponent.fusedLocationProviderApi());
    }
}
