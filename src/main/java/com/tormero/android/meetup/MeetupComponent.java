/*
 * Declares the activity-scoped graph for the meetup presenter, built from two modules plus objects
 * exposed by the network component. Its only operation fills an existing presenter.
 */
package com.tormero.android.meetup;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.network.dagger.MonolithNetworkComponent;

import dagger.Component;

@Component(
  dependencies = MonolithNetworkComponent.class,
  modules = {
    MeetupModule.class,
    BaseTormeRoActivityModule.class
  }
)
@ActivityScope
public interface MeetupComponent {
  void inject(MeetupPresenter meetupPresenter);
}
