/*
 * Declares the Dagger component for the explore screen. It draws bindings from the network and
 * application components and two modules, keeps one ExploreModel per component through the
 * activity scope, and fills the activity, model and presenter.
 */
package com.tormero.android.exploreRefactor;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.network.dagger.MonolithNetworkComponent;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = {
        MonolithNetworkComponent.class,
        ApplicationComponent.class
    },
    modules = {
        BaseTormeRoActivityModule.class,
        ExploreModel.Module.class
    })
public interface ExploreComponent {
    void inject(ExploreActivity exploreActivity);
    void inject(ExploreModel exploreModel);
    void inject(ExplorePresenter explorePresenter);
}
