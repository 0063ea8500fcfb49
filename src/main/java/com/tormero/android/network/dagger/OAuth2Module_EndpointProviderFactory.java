/*
 * A Dagger factory that asks OAuth2Module for the endpoint HttpUrl on each get(), with no caching
 * of its own. It throws NullPointerException when the module returns null, as the module does for
 * an endpoint that cannot be parsed.
 */
package com.tormero.android.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class OAuth2Module_EndpointProviderFactory implements Factory<HttpUrl> {
  private final OAuth2Module module;

  public OAuth2Module_EndpointProviderFactory(OAuth2Module module) {

    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return endpointProvider(module);
  }

  public static OAuth2Module_EndpointProviderFactory create(OAuth2Module module) {
    return new OAuth2Module_EndpointProviderFactory(module);
  }

  public static HttpUrl endpointProvider(OAuth2Module instance) {
    // The message below is the one reported when the endpoint could not be parsed.
    return Preconditions.checkNotNull(
        instance.endpointProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
