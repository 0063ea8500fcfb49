/*
 * Provides the meetup screen's SharedUserPrefsHelper, built from the activity's application
 * context, with one instance per activity-scoped component.
 */
package com.tormero.android.meetup;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.utils.SharedUserPrefsHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class MeetupModule {

    /**
     * Held for the component's lifetime, but only its application context is used.
     */
    private BaseTormeRoActivity activity;

    public MeetupModule(BaseTormeRoActivity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    SharedUserPrefsHelper sharedUserPrefsHelperProvider() {
        return new SharedUserPrefsHelper(activity.getApplicationContext());
    }
}
