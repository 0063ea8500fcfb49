/*
 * Adapts the module's model provider method to Dagger's Factory interface, taking its two inputs
 * from providers. Each get() resolves a BundleWrapper and a UserService and passes them to the
 * module. The null check uses the message below.
 */
package com.tormero.android.truyou.phone;

import com.tormero.android.network.UserService;
import com.tormero.android.truyou.data.PhoneVerificationModel;
import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneVerificationModule_TruYouLandingViewModelProviderFactory
    implements Factory<PhoneVerificationModel> {
  private final PhoneVerificationModule module;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<UserService> userServiceProvider;

  public PhoneVerificationModule_TruYouLandingViewModelProviderFactory(
      PhoneVerificationModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public PhoneVerificationModel get() {
    // Dependencies are resolved only when get() is called, not when the factory is constructed.
    return truYouLandingViewModelProvider(module, bundleWrapperProvider.get(), userServiceProvider.get());
  }

  public static PhoneVerificationModule_TruYouLandingViewModelProviderFactory create(
      PhoneVerificationModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<UserService> userServiceProvider) {
    return new PhoneVerificationModule_TruYouLandingViewModelProviderFactory(
        module, bundleWrapperProvider, userServiceProvider);
  }

  /**
   * The static form serves callers that already hold both dependencies; in the shown module, both
   * branches return a non-null model, so the check passes.
   */
  public static PhoneVerificationModel truYouLandingViewModelProvider(
      PhoneVerificationModule instance, BundleWrapper bundleWrapper, UserService userService) {
    return Preconditions.checkNotNull(
        instance.truYouLandingViewModelProvider(bundleWrapper, userService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
