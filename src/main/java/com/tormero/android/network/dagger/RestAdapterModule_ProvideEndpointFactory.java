package com.tormero.android.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

/**
 * Supplies the HttpUrl from RestAdapterModule.provideEndpoint. It has no providers of its
 * own.
 */
public final class RestAdapterModule_ProvideEndpointFactory
    implements Factory<HttpUrl> {
  private final RestAdapterModule module;

  public RestAdapterModule_ProvideEndpointFactory(RestAdapterModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return provideEndpoint(module);
  }

  public static RestAdapterModule_ProvideEndpointFactory create(RestAdapterModule module) {
    return new RestAdapterModule_ProvideEndpointFactory(module);
  }

  public static HttpUrl provideEndpoint(RestAdapterModule instance) {
    // A null URL from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
