/*
 * Dagger factory that yields the autos DAO: get() pulls the application from its provider on every
 * call and hands it to the module method, and the static helper turns a null result into a
 * NullPointerException.
 */
package com.tormero.android.autos.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.autos.dao.AutosDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("checkstyle:typename")
public final class AutosFlatFileModule_ProvideAutosDAOFactory implements Factory<AutosDAO> {
  private final AutosFlatFileModule module;

  private final Provider<TormeRoApplication> tormeRoApplicationProvider;

  public AutosFlatFileModule_ProvideAutosDAOFactory(
      AutosFlatFileModule module, Provider<TormeRoApplication> tormeRoApplicationProvider) {
    this.module = module;
    this.tormeRoApplicationProvider = tormeRoApplicationProvider;
  }

  @Override
  public AutosDAO get() {
    // No caching happens here; each call re-runs the module method and the database lookup.
    return provideAutosDAO(module, tormeRoApplicationProvider.get());
  }

  public static AutosFlatFileModule_ProvideAutosDAOFactory create(
      AutosFlatFileModule module, Provider<TormeRoApplication> tormeRoApplicationProvider) {
    return new AutosFlatFileModule_ProvideAutosDAOFactory(module, tormeRoApplicationProvider);
  }

  /**
   * Static, so it can be called without a factory instance; a null from the module throws with the
   * given message.
   */
  public static AutosDAO provideAutosDAO(
      AutosFlatFileModule instance, TormeRoApplication tormeRoApplication) {
    return Preconditions.checkNotNull(
        instance.provideAutosDAO(tormeRoApplication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
