/*
 * Dagger module for the connections screen. It holds the launching intent's extras and, once per
 * activity-scoped component, turns them into a BundleWrapper, a ConnectionsManagementModel and a
 * FacebookUtilsProvider built around the activity.
 */
package com.tormero.android.connections;

import android.os.Bundle;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.network.UserRelationService;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.facebook.FacebookUtilsProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class ConnectionsManagementModule {
  private Bundle bundle;

  public ConnectionsManagementModule(Bundle bundle) {
    this.bundle = bundle;
  }

  @Provides
  @ActivityScope
  BundleWrapper bundleWrapperProvider() {
    return new BundleWrapper(bundle);
  }

  @Provides
  @ActivityScope
  FacebookUtilsProvider facebookUtilsProvider(BaseTormeRoActivity baseTormeRoActivity) {
    return new FacebookUtilsProvider(baseTormeRoActivity);
  }

  @Provides
  @ActivityScope
  ConnectionsManagementModel connectionsManagementModelProvider(BundleWrapper bundleWrapper,
      UserRelationService userRelationService) {
    // These keys must match what the launching code put in the extras: userId, connections_type
    // and connections_cursor.
    long userId = bundleWrapper.getLong("userId");
    String type = bundleWrapper.getString("connections_type");
    int cursor = bundleWrapper.getInt("connections_cursor");
    return new ConnectionsManagementModel(userId, type, cursor, userRelationService);
  }
}
