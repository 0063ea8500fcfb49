/*
 * Declares the activity-scoped injector for GetUserEmailActivity, which DaggerLoginComponent
 * implements.
 */
package com.tormero.android.login;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.network.dagger.MonolithNetworkComponent;

import dagger.Component;

/**
 * Activity-scoped component. Building it requires a BaseTormeRoActivityModule and a
 * MonolithNetworkComponent.
 */
@ActivityScope
@Component(modules = BaseTormeRoActivityModule.class, dependencies = MonolithNetworkComponent.class)
public interface LoginComponent {
  /**
   * Fills the activity's inherited BaseTormeRoActivity fields, so it must run before those fields
   * are used.
   */
  void inject(GetUserEmailActivity getUserEmailActivity) ;
}
