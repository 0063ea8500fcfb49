/*
 * Dagger module that supplies the platform PackageManager to the autos category graph, read from
 * the application context that the constructor captures once from the activity.
 */
package com.tormero.android.postflow.dagger;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tormero.android.activities.BaseTormeRoActivity;

import dagger.Provides;

@dagger.Module
public class PostCategoryAutosModule {
    /**
     * Only the application context is kept; the activity passed to the constructor is not stored.
     */
    private Context applicationContext;

    public PostCategoryAutosModule(BaseTormeRoActivity activity) {
        this.applicationContext = activity.getApplicationContext();
    }

    /**
     * Unscoped, so each request calls getPackageManager again.
     */
    @Provides
    public PackageManager packageManager() {
        return applicationContext.getPackageManager();
    }
}
