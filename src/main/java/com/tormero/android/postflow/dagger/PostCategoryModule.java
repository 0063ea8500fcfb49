/*
 * Supplies the category graph with the application context, a PostSharedPrefs built from that
 * context and the category model.
 */
package com.tormero.android.postflow.dagger;

import android.content.Context;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.postflow.contract.PostCategoryContract;
import com.tormero.android.postflow.model.PostCategoryModel;
import com.dalrevo.android.utils.PostSharedPrefs;

import dagger.Provides;

@dagger.Module
public class PostCategoryModule {
    /**
     * The constructor needs an activity, so Dagger cannot create this module itself; the component
     * builder must be handed an instance.
     */
    private Context applicationContext;

    public PostCategoryModule(BaseTormeRoActivity baseTormeRoActivity) {
        applicationContext = baseTormeRoActivity.getApplicationContext();
    }

    @Provides
    public Context applicationContextProvider() { return applicationContext; }

    @Provides
    public PostSharedPrefs postSharedPrefsProvider() {
        // Unscoped: init runs again on every request.
        return PostSharedPrefs.init(applicationContext);
    }

    @Provides
    public PostCategoryContract.Model postCategoryModel() {
        // A fresh model per request, and building it with new runs no members injection on it.
        return new PostCategoryModel();
    }

}
