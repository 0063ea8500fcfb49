/*
 * Factory for ConnectionsManagementModel. Each get() resolves the BundleWrapper and
 * UserRelationService providers and passes both to the module's provider method, which reads the
 * screen's user id, type and cursor from the bundle.
 */
package com.tormero.android.connections;

import com.tormero.android.network.UserRelationService;
import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionsManagementModule_ConnectionsManagementModelProviderFactory implements Factory<ConnectionsManagementModel> {
  private final ConnectionsManagementModule module;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<UserRelationService> userRelationServiceProvider;

  public ConnectionsManagementModule_ConnectionsManagementModelProviderFactory(ConnectionsManagementModule module, Provider<BundleWrapper> bundleWrapperProvider, Provider<UserRelationService> userRelationServiceProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.userRelationServiceProvider = userRelationServiceProvider;
  }

  @Override
  public ConnectionsManagementModel get() {
    // Both dependencies are fetched on every call, in argument order, so the bundle wrapper is
    // resolved before the user relation service.
    return connectionsManagementModelProvider(module, bundleWrapperProvider.get(), userRelationServiceProvider.get());
  }

  public static ConnectionsManagementModule_ConnectionsManagementModelProviderFactory create(ConnectionsManagementModule module, Provider<BundleWrapper> bundleWrapperProvider, Provider<UserRelationService> userRelationServiceProvider) {
    return new ConnectionsManagementModule_ConnectionsManagementModelProviderFactory(module, bundleWrapperProvider, userRelationServiceProvider);
  }

  /**
   * This static entry point lets callers that already hold both dependencies build the model
   * without providers. The result is still rejected with a NullPointerException if the module
   * returns null.
   */
  public static ConnectionsManagementModel connectionsManagementModelProvider(ConnectionsManagementModule instance, BundleWrapper bundleWrapper, UserRelationService userRelationService) {
    return Preconditions.checkNotNull(instance.connectionsManagementModelProvider(bundleWrapper, userRelationService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
