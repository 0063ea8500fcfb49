/*
 * Declares the activity-scoped injector for the Wimm screen. It joins BaseTormeRoActivityModule
 * and WimmModule with objects exported by ApplicationComponent, and fills fields on WimmActivity
 * and WimmPresenter.
 */
package com.tormero.android.wimm.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.wimm.activities.WimmActivity;
import com.tormero.android.wimm.presenters.WimmPresenter;

import dagger.Component;

@ActivityScope
@Component(
    modules = {
        BaseTormeRoActivityModule.class,
        WimmModule.class
    },
    dependencies = ApplicationComponent.class
)
public interface WimmComponent {
  void inject(WimmActivity activity);

  void inject(WimmPresenter presenter);
}
