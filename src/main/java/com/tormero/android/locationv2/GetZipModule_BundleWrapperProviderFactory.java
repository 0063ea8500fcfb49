/*
 * Supplies the BundleWrapper by asking GetZipModule.bundleWrapperProvider on each get, keeps no
 * instance, and turns a null result into a NullPointerException with the message given below.
 */
package com.tormero.android.locationv2;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetZipModule_BundleWrapperProviderFactory implements Factory<BundleWrapper> {
  private final GetZipModule module;

  public GetZipModule_BundleWrapperProviderFactory(GetZipModule module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    return bundleWrapperProvider(module);
  }

  public static GetZipModule_BundleWrapperProviderFactory create(GetZipModule module) {
    return new GetZipModule_BundleWrapperProviderFactory(module);
  }

  public static BundleWrapper bundleWrapperProvider(GetZipModule instance) {
    return Preconditions.checkNotNull(instance.bundleWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
