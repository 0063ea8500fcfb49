/*
 * Hands out the HttpUrl returned by RestAdapterModule.provideServiceEndpoint. It needs no other
 * dependencies, so the module is its only state.
 */
package com.tormero.android.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class RestAdapterModule_ProvideServiceEndpointFactory
    implements Factory<HttpUrl> {
  private final RestAdapterModule module;

  public RestAdapterModule_ProvideServiceEndpointFactory(RestAdapterModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    // Calls the module every time, so whether the same URL object comes back depends on the module
    // method.
    return provideServiceEndpoint(module);
  }

  public static RestAdapterModule_ProvideServiceEndpointFactory create(RestAdapterModule module) {
    return new RestAdapterModule_ProvideServiceEndpointFactory(module);
  }

  public static HttpUrl provideServiceEndpoint(RestAdapterModule instance) {
    // A null URL from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideServiceEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
