/*
 * Declares an activity-scoped Dagger component that injects UserDetailActivity, using UserModule
 * and depending on MonolithNetworkComponent for the remaining bindings.
 */
package com.tormero.android.user.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.user.UserDetailActivity;

import dagger.Component;

@ActivityScope
@Component(
  dependencies = {MonolithNetworkComponent.class},
  modules = {UserModule.class}
)
public interface UserComponent {
  void inject(UserDetailActivity activity);
}
