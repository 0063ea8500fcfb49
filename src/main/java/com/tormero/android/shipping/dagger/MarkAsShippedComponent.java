/*
 * Declares an activity-scoped component that takes shared objects from the network component and
 * screen objects from two modules, and exposes injection into the mark-as-shipped activity and its
 * presenter.
 */
package com.tormero.android.shipping.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.shipping.activities.MarkAsShippedActivity;
import com.tormero.android.shipping.presenters.MarkAsShippedPresenter;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = MonolithNetworkComponent.class,
    modules = {
        BaseTormeRoActivityModule.class,
        MarkAsShippedModule.class
    }
)
public interface MarkAsShippedComponent {

  void inject(MarkAsShippedActivity markAsShippedActivity);

  void inject(MarkAsShippedPresenter markAsShippedPresenter);

}
