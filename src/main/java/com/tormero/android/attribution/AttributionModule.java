/*
 * Supplies an activity controller built from the activity passed to the constructor. The module
 * and the method are both activity-scoped, so one controller is kept per scoped component.
 */
package com.tormero.android.attribution;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;

import dagger.Provides;

@ActivityScope
@dagger.Module
public class AttributionModule {
    private BaseTormeRoActivity activity;

    public AttributionModule(BaseTormeRoActivity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    ActivityController activityControllerProvider() {
        return new ActivityController(activity);
    }
}
