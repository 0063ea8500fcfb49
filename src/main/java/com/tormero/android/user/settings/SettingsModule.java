/*
 * Dagger module that supplies one FacebookUtilsProvider per settings component, built from the
 * base activity that the graph provides.
 */
package com.tormero.android.user.settings;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.utils.facebook.FacebookUtilsProvider;

import dagger.Provides;

@dagger.Module
public class SettingsModule {
    private BaseTormeRoActivity activity;

    public SettingsModule(BaseTormeRoActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    FacebookUtilsProvider facebookUtilsProvider(BaseTormeRoActivity activity) {
        return new FacebookUtilsProvider(activity);
    }
}
