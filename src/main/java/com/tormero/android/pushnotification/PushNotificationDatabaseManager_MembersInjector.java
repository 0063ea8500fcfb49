/*
 * Fills the db field of a PushNotificationDatabaseManager from a Provider, assigning it directly
 * because the field is package-private and this class shares its package.
 */
package com.tormero.android.pushnotification;

import android.database.sqlite.SQLiteDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationDatabaseManager_MembersInjector
        implements MembersInjector<PushNotificationDatabaseManager> {
    private final Provider<SQLiteDatabase> dbProvider;

    public PushNotificationDatabaseManager_MembersInjector(Provider<SQLiteDatabase> dbProvider) {
        this.dbProvider = dbProvider;
    }

    public static MembersInjector<PushNotificationDatabaseManager> create(
            Provider<SQLiteDatabase> dbProvider) {
        return new PushNotificationDatabaseManager_MembersInjector(dbProvider);
    }

    @Override
    public final void injectMembers(PushNotificationDatabaseManager instance) {
        // get is called on every injection, so whether managers share one database depends on how
        // the provider is scoped.
        injectDb(instance, dbProvider.get());
    }

    public static void injectDb(
            PushNotificationDatabaseManager instance, SQLiteDatabase db) {
        instance.db = db;
    }
}
