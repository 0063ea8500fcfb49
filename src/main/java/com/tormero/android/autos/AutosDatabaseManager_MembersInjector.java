/*
 * Sets the db field of AutosDatabaseManager from a provider. Each injectMembers call fetches a
 * database from the provider and passes it to the static injectDb, which can also be called
 * directly with any database.
 */
package com.tormero.android.autos;

import android.database.sqlite.SQLiteDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutosDatabaseManager_MembersInjector implements MembersInjector<AutosDatabaseManager> {
  private final Provider<SQLiteDatabase> dbProvider;

  public AutosDatabaseManager_MembersInjector(Provider<SQLiteDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<AutosDatabaseManager> create(Provider<SQLiteDatabase> dbProvider) {
      return new AutosDatabaseManager_MembersInjector(dbProvider);
  }

  @Override
  public void injectMembers(AutosDatabaseManager instance) {
    injectDb(instance, dbProvider.get());
  }

  public static void injectDb(AutosDatabaseManager instance, SQLiteDatabase db) {
    instance.db = db;
  }
}
