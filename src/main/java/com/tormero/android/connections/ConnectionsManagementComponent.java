/*
 * Per-activity Dagger component that takes shared bindings from ApplicationComponent and adds the
 * connections and base activity modules. Its two inject methods fill the activity and its view
 * model from the same graph.
 */
package com.tormero.android.connections;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class,
    modules = {ConnectionsManagementModule.class, BaseTormeRoActivityModule.class})
public interface ConnectionsManagementComponent {
  void inject(ConnectionsManagementActivity connectionsManagementActivity);
  void inject(ConnectionsManagementViewModel connectionsManagementViewModel);
}
