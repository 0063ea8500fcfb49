/*
 * Dagger factory for HeaderHelper that holds one Provider per constructor argument and asks each
 * for a value whenever a HeaderHelper is needed. get() resolves all eight providers in constructor
 * order and passes the results to newInstance, which calls the @Inject constructor directly.
 * create() only wraps the providers. No instance is cached, so every get() builds a new
 * HeaderHelper from freshly provided dependencies.
 */
package com.tormero.android.network;

import com.google.gson.Gson;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.AndroidIdHelper;
import com.dalrevo.android.utils.ServerDataPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderHelper_Factory implements Factory<HeaderHelper> {
  /**
   * The fields mirror the constructor parameters one to one, and their order in get() and
   * newInstance must match the constructor's parameter order. Because the eight types all differ,
   * a mismatch fails to compile rather than passing a value to the wrong slot.
   */
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ServerDataPrefs> serverDataPrefsProvider;

  private final Provider<AndroidIdHelper> androidIdHelperProvider;

  private final Provider<AttributionProvider> attributionProvider;

  private final Provider<TormeRoApplication> appProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public HeaderHelper_Factory(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ServerDataPrefs> serverDataPrefsProvider,
      Provider<AndroidIdHelper> androidIdHelperProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<TormeRoApplication> appProvider,
      Provider<Gson> gsonProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.serverDataPrefsProvider = serverDataPrefsProvider;
    this.androidIdHelperProvider = androidIdHelperProvider;
    this.attributionProvider = attributionProvider;
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  /**
   * Each call invokes every provider's get(), so any provider that is itself unscoped also yields
   * a new dependency for each HeaderHelper.
   */
  @Override
  public HeaderHelper get() {
    return newInstance(
        currentUserRepositoryProvider.get(),
        serverDataPrefsProvider.get(),
        androidIdHelperProvider.get(),
        attributionProvider.get(),
        appProvider.get(),
        gsonProvider.get(),
        gateHelperProvider.get(),
        locationRepositoryProvider.get());
  }

  /**
   * Static entry point for wiring the factory. It only stores the providers and triggers no
   * dependency lookups.
   */
  public static HeaderHelper_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ServerDataPrefs> serverDataPrefsProvider,
      Provider<AndroidIdHelper> androidIdHelperProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<TormeRoApplication> appProvider,
      Provider<Gson> gsonProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new HeaderHelper_Factory(
        currentUserRepositoryProvider,
        serverDataPrefsProvider,
        androidIdHelperProvider,
        attributionProvider,
        appProvider,
        gsonProvider,
        gateHelperProvider,
        locationRepositoryProvider);
  }

  /**
   * Builds a HeaderHelper from values that are already resolved, so construction works without
   * providers. The arguments go straight to the constructor in the same order.
   */
  public static HeaderHelper newInstance(
      CurrentUserRepository _currentUserRepository,
      ServerDataPrefs _serverDataPrefs,
      AndroidIdHelper _androidIdHelper,
      AttributionProvider _attributionProvider,
      TormeRoApplication _application,
      Gson gson,
      GateHelper gateHelper,
      LocationRepository locationRepository) {
    return new HeaderHelper(
        _currentUserRepository,
        _serverDataPrefs,
        _androidIdHelper,
        _attributionProvider,
        _application,
        gson,
        gateHelper,
        locationRepository);
  }
}
