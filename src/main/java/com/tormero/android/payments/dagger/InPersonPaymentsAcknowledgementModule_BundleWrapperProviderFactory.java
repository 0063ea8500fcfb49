/*
 * Adapts the module's bundleWrapperProvider method to Dagger's Factory interface; get and the
 * static bundleWrapperProvider both call that method on the stored module instance.
 */
package com.tormero.android.payments.dagger;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InPersonPaymentsAcknowledgementModule_BundleWrapperProviderFactory
    implements Factory<BundleWrapper> {
  private final InPersonPaymentsAcknowledgementModule module;

  public InPersonPaymentsAcknowledgementModule_BundleWrapperProviderFactory(
      InPersonPaymentsAcknowledgementModule module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    return bundleWrapperProvider(module);
  }

  public static InPersonPaymentsAcknowledgementModule_BundleWrapperProviderFactory create(
      InPersonPaymentsAcknowledgementModule module) {
    return new InPersonPaymentsAcknowledgementModule_BundleWrapperProviderFactory(module);
  }

  public static BundleWrapper bundleWrapperProvider(
      InPersonPaymentsAcknowledgementModule instance) {
    // Throws NullPointerException with this message if the module returns null, which its fallback
    // to an empty Bundle rules out.
    return Preconditions.checkNotNull(
        instance.bundleWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
