/*
 * Supplies an SQLiteDatabase to Dagger by asking the given module for it, using the application
 * taken from the injected provider. Each get() resolves the provider and calls the module again,
 * because this class keeps no database of its own.
 */
package com.tormero.android.autos.dagger;

import android.database.sqlite.SQLiteDatabase;

import com.tormero.android.application.TormeRoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutosFlatFileModule_ProvideAutosDatabaseFactory implements Factory<SQLiteDatabase> {
    private final AutosFlatFileModule module;
    private final Provider<TormeRoApplication> tormeRoApplicationProvider;

    public AutosFlatFileModule_ProvideAutosDatabaseFactory(AutosFlatFileModule module, Provider<TormeRoApplication> tormeRoApplicationProvider) {
        this.module = module;
        this.tormeRoApplicationProvider = tormeRoApplicationProvider;
    }

    @Override
    public final SQLiteDatabase get() {
        return provideAutosDatabase(module, tormeRoApplicationProvider.get());
    }

    public static AutosFlatFileModule_ProvideAutosDatabaseFactory create(AutosFlatFileModule module, Provider<TormeRoApplication> tormeRoApplicationProvider) {
        return new AutosFlatFileModule_ProvideAutosDatabaseFactory(module, tormeRoApplicationProvider);
    }

    /**
     * Both get() and direct callers use this method. A null from the module becomes an immediate
     * exception with the message below instead of reaching the consumer.
     */
    public static SQLiteDatabase provideAutosDatabase(AutosFlatFileModule instance, TormeRoApplication tormeRoApplication) {
        return Preconditions.checkNotNull(instance.provideAutosDatabase(tormeRoApplication), "Cannot return null from a non-@Nullable @Provides method");
    }
}
