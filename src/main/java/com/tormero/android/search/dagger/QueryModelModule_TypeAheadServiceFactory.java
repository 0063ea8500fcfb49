/*
 * Adapts QueryModelModule.typeAheadService to a Factory. adapterProvider supplies the Retrofit
 * instance, and each get passes it to the module, which creates a fresh service. The @Named
 * qualifier is not visible here, only the provider.
 */
package com.tormero.android.search.dagger;

import com.tormero.android.search.query.network.AutoCompleteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class QueryModelModule_TypeAheadServiceFactory
    implements Factory<AutoCompleteService> {
  private final QueryModelModule module;

  private final Provider<Retrofit> adapterProvider;

  public QueryModelModule_TypeAheadServiceFactory(
      QueryModelModule module, Provider<Retrofit> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public AutoCompleteService get() {
    return typeAheadService(module, adapterProvider.get());
  }

  public static QueryModelModule_TypeAheadServiceFactory create(
      QueryModelModule module, Provider<Retrofit> adapterProvider) {
    return new QueryModelModule_TypeAheadServiceFactory(module, adapterProvider);
  }

  public static AutoCompleteService typeAheadService(QueryModelModule instance, Retrofit retrofit) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNull(
        instance.typeAheadService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
