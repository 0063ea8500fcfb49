/*
 * Declares the activity-scoped Dagger component that injects a ProposePresenter or ProposeActivity
 * from ProposeModule, BaseTormeRoActivityModule and bindings exposed by ApplicationComponent.
 */
package com.tormero.android.meetup.confirmation;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = {
      ApplicationComponent.class,
    },
    modules = {
      ProposeModule.class,
      BaseTormeRoActivityModule.class,
    })
public interface ProposeComponent {
  void inject(ProposePresenter proposePresenter);

  void inject(ProposeActivity proposeActivity);
}
