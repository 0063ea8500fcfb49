/*
 * Supplies the GraphQL endpoint HttpUrl by calling RestAdapterModule.provideGraphQLEndpoint on
 * every get(), with no caching here. A null from the module becomes a NullPointerException
 * carrying the message below.
 */
package com.tormero.android.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class RestAdapterModule_ProvideGraphQLEndpointFactory implements Factory<HttpUrl> {
  private final RestAdapterModule module;

  public RestAdapterModule_ProvideGraphQLEndpointFactory(RestAdapterModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return provideGraphQLEndpoint(module);
  }

  public static RestAdapterModule_ProvideGraphQLEndpointFactory create(RestAdapterModule module) {
    return new RestAdapterModule_ProvideGraphQLEndpointFactory(module);
  }

  public static HttpUrl provideGraphQLEndpoint(RestAdapterModule instance) {
    return Preconditions.checkNotNull(instance.provideGraphQLEndpoint(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
