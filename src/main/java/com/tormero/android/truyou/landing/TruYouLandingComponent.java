/*
 * Activity-scoped Dagger component joining the application component's bindings with
 * TruYouLandingModule and BaseTormeRoActivityModule, able to inject both the landing presenter and
 * the activity.
 */
package com.tormero.android.truyou.landing;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = {
            ApplicationComponent.class
        },
        modules = {
            TruYouLandingModule.class,
            BaseTormeRoActivityModule.class
        }
)

public interface TruYouLandingComponent
{
    void inject(TruYouLandingPresenter presenter);

    void inject(TruYouLandingActivity truYouLandingActivity);
}
