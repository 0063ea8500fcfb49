/*
 * Supplies SearchAlertService through Dagger's Factory by passing a Retrofit taken from
 * adapterProvider to the module's provide method. Two static helpers let callers build the factory
 * or call the provide method directly. The direct call turns a null result into a
 * NullPointerException.
 */
package com.tormero.android.searchalerts.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchAlertService_Module_ProvideSearchAlertServiceFactory implements Factory<SearchAlertService> {
  private final SearchAlertService.Module module;

  private final Provider<Retrofit> adapterProvider;

  public SearchAlertService_Module_ProvideSearchAlertServiceFactory(
      SearchAlertService.Module module, Provider<Retrofit> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SearchAlertService get() {
    // A Retrofit is fetched from the provider on each call, so any caching comes from whatever
    // wraps this factory.
    return provideSearchAlertService(
        module, adapterProvider.get());
  }

  public static SearchAlertService_Module_ProvideSearchAlertServiceFactory create(
      SearchAlertService.Module module, Provider<Retrofit> adapterProvider) {
    return new SearchAlertService_Module_ProvideSearchAlertServiceFactory(
        module, adapterProvider);
  }

  /**
   * Runs the module method and fails fast if it returns null, rather than passing null into the
   * graph.
   */
  public static SearchAlertService provideSearchAlertService(SearchAlertService.Module instance,
      Retrofit adapter) {
    return Preconditions.checkNotNull(
        instance.provideSearchAlertService(adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
