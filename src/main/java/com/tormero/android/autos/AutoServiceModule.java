/*
 * Supplies activity-scoped bindings for the autos screens: the application context, and an
 * AutoServiceModel that is restored from saved state when one exists.
 */
package com.tormero.android.autos;

import android.content.Context;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.network.AutoService;
import com.tormero.android.utils.BundleWrapper;

import dagger.Module;
import dagger.Provides;

@Module
public class AutoServiceModule {

    @Provides
    @ActivityScope
    Context contextProvider(BaseTormeRoActivity activity) {
        // Returns the application context rather than the activity, so an activity-scoped object
        // that holds it does not keep the activity alive.
        return activity.getApplicationContext();
    }

    @Provides @ActivityScope public AutoServiceModel provideAutoServiceModel(BundleWrapper bundleWrapper, AutoService autoService,
            ActivityController activityController, CurrentUserRepository currentUserRepository) {
        // A model saved under PARCELABLE_MODEL is reused with fresh services; otherwise a new one
        // is built, so callers always get a model whose services are set.
        AutoServiceModel model = (AutoServiceModel) bundleWrapper.getParcelable(AutoServiceModel.PARCELABLE_MODEL);
        if (model == null) {
            return new AutoServiceModel(autoService, activityController, currentUserRepository);
        }
        model.reloadUtils(autoService, activityController, currentUserRepository);
        return model;
    }
}
