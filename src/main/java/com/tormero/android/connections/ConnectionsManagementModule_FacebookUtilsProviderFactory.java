/*
 * Adapts the module's facebookUtilsProvider method to Dagger's Factory interface, so the view
 * model's FacebookUtilsProvider can be supplied on demand.
 */
package com.tormero.android.connections;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.facebook.FacebookUtilsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds FacebookUtilsProvider through the module, taking the BaseTormeRoActivity binding from the
 * component's graph.
 */
public final class ConnectionsManagementModule_FacebookUtilsProviderFactory implements Factory<FacebookUtilsProvider> {
  private final ConnectionsManagementModule module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  public ConnectionsManagementModule_FacebookUtilsProviderFactory(ConnectionsManagementModule module, Provider<BaseTormeRoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FacebookUtilsProvider get() {
    // The activity is looked up on every call. Without scoping above this factory, each get()
    // builds a new FacebookUtilsProvider around the activity that the graph supplies.
    return facebookUtilsProvider(module, activityProvider.get());
  }

  public static ConnectionsManagementModule_FacebookUtilsProviderFactory create(ConnectionsManagementModule module, Provider<BaseTormeRoActivity> activityProvider) {
    return new ConnectionsManagementModule_FacebookUtilsProviderFactory(module, activityProvider);
  }

  public static FacebookUtilsProvider facebookUtilsProvider(ConnectionsManagementModule instance, BaseTormeRoActivity activity) {
    // A null from the module fails here with a NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(instance.facebookUtilsProvider(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
