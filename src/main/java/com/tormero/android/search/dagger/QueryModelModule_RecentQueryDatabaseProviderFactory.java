/*
 * Supplies an SQLiteDatabase through Dagger's Factory interface by passing the application and a
 * RecentsContentProviderWrapper to QueryModelModule.recentQueryDatabaseProvider. The constructor
 * and create only store the module and the two providers; nothing is resolved until get. get
 * routes through the static method, so the module's result is always null-checked before it is
 * returned.
 */
package com.tormero.android.search.dagger;

import android.database.sqlite.SQLiteDatabase;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.search.query.RecentsContentProviderWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QueryModelModule_RecentQueryDatabaseProviderFactory
    implements Factory<SQLiteDatabase> {
  private final QueryModelModule module;

  private final Provider<TormeRoApplication> tormeRoApplicationProvider;

  private final Provider<RecentsContentProviderWrapper> recentsContentProviderWrapperProvider;

  public QueryModelModule_RecentQueryDatabaseProviderFactory(
      QueryModelModule module,
      Provider<TormeRoApplication> tormeRoApplicationProvider,
      Provider<RecentsContentProviderWrapper> recentsContentProviderWrapperProvider) {
    this.module = module;
    this.tormeRoApplicationProvider = tormeRoApplicationProvider;
    this.recentsContentProviderWrapperProvider = recentsContentProviderWrapperProvider;
  }

  @Override
  public final SQLiteDatabase get() {
    // get adds no caching of its own; each call asks both providers and then the module again.
    return recentQueryDatabaseProvider(
        module,
        tormeRoApplicationProvider.get(),
        recentsContentProviderWrapperProvider.get());
  }

  public static QueryModelModule_RecentQueryDatabaseProviderFactory create(
      QueryModelModule module,
      Provider<TormeRoApplication> tormeRoApplicationProvider,
      Provider<RecentsContentProviderWrapper> recentsContentProviderWrapperProvider) {
    return new QueryModelModule_RecentQueryDatabaseProviderFactory(
        module, tormeRoApplicationProvider, recentsContentProviderWrapperProvider);
  }

  public static SQLiteDatabase recentQueryDatabaseProvider(
      QueryModelModule instance,
      TormeRoApplication application,
      RecentsContentProviderWrapper recentsContentProviderWrapper) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // code that asked for the database.
    return Preconditions.checkNotNull(
        instance.recentQueryDatabaseProvider(application, recentsContentProviderWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
