/*
 * Declares the activity-scoped injection entry point for UserBasicInfoViewModel, with dependencies
 * supplied by ApplicationComponent.
 */
package com.tormero.android.user.basicinfo;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;

import dagger.Component;

@Component(modules = BaseTormeRoActivityModule.class, dependencies = ApplicationComponent.class)
@ActivityScope
public interface UserBasicInfoComponent {

    /**
     * In the shown implementation, each call overwrites the view model's fields with freshly
     * fetched values.
     */
    void inject(UserBasicInfoViewModel userBasicInfoViewModel);
}
