/*
 * Supplies the SQLiteDatabase binding by calling PushNotificationModule.sqLiteDatabase with the
 * provided application on every get() and null-checking the result. The factory does no caching,
 * so reusing one database is left to whatever wraps it.
 */
package com.tormero.android.pushnotification.dagger;

import android.database.sqlite.SQLiteDatabase;

import com.tormero.android.application.TormeRoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationModule_SqLiteDatabaseFactory
    implements Factory<SQLiteDatabase> {
  private final PushNotificationModule module;
  private final Provider<TormeRoApplication> applicationProvider;

  public PushNotificationModule_SqLiteDatabaseFactory(
      PushNotificationModule module, Provider<TormeRoApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SQLiteDatabase get() {
    return sqLiteDatabase(module, applicationProvider.get());
  }

  public static PushNotificationModule_SqLiteDatabaseFactory create(
      PushNotificationModule module, Provider<TormeRoApplication> applicationProvider) {
    return new PushNotificationModule_SqLiteDatabaseFactory(module, applicationProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static SQLiteDatabase sqLiteDatabase(
      PushNotificationModule module, TormeRoApplication application) {
    return Preconditions.checkNotNull(
        module.sqLiteDatabase(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
