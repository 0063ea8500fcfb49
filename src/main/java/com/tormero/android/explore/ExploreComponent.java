/*
 * Activity-scoped Dagger component that draws bindings from the network component and the base
 * activity module to inject ExploreActivity.
 */
package com.tormero.android.explore;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.network.dagger.MonolithNetworkComponent;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = {MonolithNetworkComponent.class},
        modules = {
                BaseTormeRoActivityModule.class,
        }
)
public interface ExploreComponent {
    void inject(ExploreActivity exploreActivity);
}
