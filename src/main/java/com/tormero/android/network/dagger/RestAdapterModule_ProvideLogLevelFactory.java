/*
 * Supplies a Retrofit RestAdapter.LogLevel to Dagger by calling the module's provideLogLevel on
 * every get. The create method builds the factory, while proxyProvideLogLevel calls the module
 * directly and skips the null check.
 */
package com.tormero.android.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit.RestAdapter;

public final class RestAdapterModule_ProvideLogLevelFactory implements Factory<RestAdapter.LogLevel> {
   private final RestAdapterModule module;

   public RestAdapterModule_ProvideLogLevelFactory(RestAdapterModule module) {
      assert module != null;

      this.module = module;
   }

   @Override
   public final RestAdapter.LogLevel get() {
      // A null from the module fails here with this message instead of reaching the code that
      // asked for it.
      return Preconditions.checkNotNull(this.module.provideLogLevel(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<RestAdapter.LogLevel> create(RestAdapterModule module) {
      return new RestAdapterModule_ProvideLogLevelFactory(module);
   }

   public static RestAdapter.LogLevel proxyProvideLogLevel(RestAdapterModule module) {
      return module.provideLogLevel();
   }
}
