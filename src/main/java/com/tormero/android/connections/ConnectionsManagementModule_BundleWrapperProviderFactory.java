/*
 * Factory that asks ConnectionsManagementModule for a BundleWrapper each time get() is called. Any
 * reuse of one instance comes from the component's activity scope, not from this class.
 */
package com.tormero.android.connections;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectionsManagementModule_BundleWrapperProviderFactory implements Factory<BundleWrapper> {
  private final ConnectionsManagementModule module;

  public ConnectionsManagementModule_BundleWrapperProviderFactory(ConnectionsManagementModule module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    return bundleWrapperProvider(module);
  }

  public static ConnectionsManagementModule_BundleWrapperProviderFactory create(ConnectionsManagementModule module) {
    return new ConnectionsManagementModule_BundleWrapperProviderFactory(module);
  }

  public static BundleWrapper bundleWrapperProvider(ConnectionsManagementModule instance) {
    // If the module returns null, this throws a NullPointerException with the message shown
    // instead of letting null into the graph.
    return Preconditions.checkNotNull(instance.bundleWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
