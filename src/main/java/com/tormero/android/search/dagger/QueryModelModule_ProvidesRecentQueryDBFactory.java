/*
 * Adapts QueryModelModule.providesRecentQueryDB to a Factory. get resolves the application from
 * its provider and passes it to the module method. The static method lets callers use the module
 * without a factory instance. Each get runs the module method again; nothing here caches the
 * result.
 */
package com.tormero.android.search.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.recentquery.RecentQueryDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QueryModelModule_ProvidesRecentQueryDBFactory implements Factory<RecentQueryDB> {
  private final QueryModelModule module;

  private final Provider<TormeRoApplication> applicationProvider;

  public QueryModelModule_ProvidesRecentQueryDBFactory(
      QueryModelModule module, Provider<TormeRoApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RecentQueryDB get() {
    return providesRecentQueryDB(module, applicationProvider.get());
  }

  public static QueryModelModule_ProvidesRecentQueryDBFactory create(
      QueryModelModule module, Provider<TormeRoApplication> applicationProvider) {
    return new QueryModelModule_ProvidesRecentQueryDBFactory(module, applicationProvider);
  }

  public static RecentQueryDB providesRecentQueryDB(
      QueryModelModule instance, TormeRoApplication application) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providesRecentQueryDB(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
