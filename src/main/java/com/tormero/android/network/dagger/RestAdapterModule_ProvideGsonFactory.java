package com.tormero.android.network.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Gson from RestAdapterModule.provideGson. It has no providers of its own.
 */
public final class RestAdapterModule_ProvideGsonFactory implements Factory<Gson> {
  private final RestAdapterModule module;

  public RestAdapterModule_ProvideGsonFactory(RestAdapterModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static RestAdapterModule_ProvideGsonFactory create(RestAdapterModule module) {
    return new RestAdapterModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(RestAdapterModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
