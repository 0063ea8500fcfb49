/*
 * Supplies a RecentsContentProviderWrapper by handing the application from appProvider to
 * QueryModelModule.recentsContentProviderWrapper, rejecting a null result. The static method lets
 * callers that already hold the module and the application skip the providers.
 */
package com.tormero.android.search.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.search.query.RecentsContentProviderWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QueryModelModule_RecentsContentProviderWrapperFactory
    implements Factory<RecentsContentProviderWrapper> {
  private final QueryModelModule module;

  private final Provider<TormeRoApplication> appProvider;

  public QueryModelModule_RecentsContentProviderWrapperFactory(
      QueryModelModule module, Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public final RecentsContentProviderWrapper get() {
    // No caching here: each get fetches the application and asks the module for a wrapper again.
    return recentsContentProviderWrapper(module, appProvider.get());
  }

  public static QueryModelModule_RecentsContentProviderWrapperFactory create(
      QueryModelModule module, Provider<TormeRoApplication> appProvider) {
    return new QueryModelModule_RecentsContentProviderWrapperFactory(module, appProvider);
  }

  public static RecentsContentProviderWrapper recentsContentProviderWrapper(
      QueryModelModule instance, TormeRoApplication app) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.recentsContentProviderWrapper(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
