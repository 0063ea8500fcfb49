/*
 * Adapts QueryModelModule.queryModel to a Factory. Each get resolves the application and then the
 * AutoCompleteService from their providers, in that order, and hands both to the module. The
 * static queryModel does the same for callers that already hold the values. No result is cached
 * here, so scoping must come from the provider that wraps this factory.
 */
package com.tormero.android.search.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.search.query.QueryContract;
import com.tormero.android.search.query.network.AutoCompleteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QueryModelModule_QueryModelFactory implements Factory<QueryContract.Model> {
  private final QueryModelModule module;

  private final Provider<TormeRoApplication> applicationProvider;

  private final Provider<AutoCompleteService> typeAheadServiceProvider;

  public QueryModelModule_QueryModelFactory(
      QueryModelModule module,
      Provider<TormeRoApplication> applicationProvider,
      Provider<AutoCompleteService> typeAheadServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.typeAheadServiceProvider = typeAheadServiceProvider;
  }

  @Override
  public QueryContract.Model get() {
    return queryModel(module, applicationProvider.get(), typeAheadServiceProvider.get());
  }

  public static QueryModelModule_QueryModelFactory create(
      QueryModelModule module,
      Provider<TormeRoApplication> applicationProvider,
      Provider<AutoCompleteService> typeAheadServiceProvider) {
    return new QueryModelModule_QueryModelFactory(module, applicationProvider, typeAheadServiceProvider);
  }

  public static QueryContract.Model queryModel(
      QueryModelModule instance, TormeRoApplication application, AutoCompleteService service) {
    // A null from the module method ends in NullPointerException rather than a null model.
    return Preconditions.checkNotNull(
        instance.queryModel(application, service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
