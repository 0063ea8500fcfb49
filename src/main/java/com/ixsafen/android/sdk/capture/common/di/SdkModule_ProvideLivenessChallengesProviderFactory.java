/*
 * Builds a LivenessChallengesProvider on every get() call by asking the SdkModule for one, passing
 * the TimestampProvider taken from the injected Provider at that moment.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessChallengesProvider;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.TimestampProvider;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.c;
import com.ixsafen.javax.inject.Provider;

public final class SdkModule_ProvideLivenessChallengesProviderFactory implements Factory<LivenessChallengesProvider> {
   private final SdkModule module;
   private final Provider<TimestampProvider> timestampProvider;

   public SdkModule_ProvideLivenessChallengesProviderFactory(SdkModule module, Provider<TimestampProvider> timestampProvider) {
      this.module = module;
      this.timestampProvider = timestampProvider;
   }

   /**
    * Each call returns a new factory and caches no provider.
    */
   public static Factory<LivenessChallengesProvider> create(SdkModule module, Provider<TimestampProvider> timestampProvider) {
      return new SdkModule_ProvideLivenessChallengesProviderFactory(module, timestampProvider);
   }

   @Override
   public final LivenessChallengesProvider get() {
      // The timestamp dependency is fetched here, not at construction. The module's result goes
      // through c.a with the non-@Nullable message before it is returned.
      LivenessChallengesProvider provider = c.a(this.module.provideLivenessChallengesProvider(this.timestampProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
      return provider;
   }
}
