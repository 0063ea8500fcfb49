/*
 * Dagger MembersInjector for QueryAdapter. injectMembers takes a ResourceProvider from its
 * provider and assigns it to the adapter's package-private resourceProvider field, which the
 * adapter later uses to fetch section header titles.
 */
package com.tormero.android.search.query.adapter;

import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QueryAdapter_MembersInjector implements MembersInjector<QueryAdapter> {
  private final Provider<ResourceProvider> resourceProvider;

  public QueryAdapter_MembersInjector(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<QueryAdapter> create(Provider<ResourceProvider> resourceProvider) {
    return new QueryAdapter_MembersInjector(resourceProvider);
  }

  @Override
  public void injectMembers(QueryAdapter instance) {
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectResourceProvider(
      QueryAdapter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
