/*
 * Assembles a PhoneVerificationModel from three injected dependencies, a BundleWrapper, a
 * UserService and a CurrentUserRepository, by handing them to
 * TruYouLandingModule.phoneVerificationModelProvider. The factory stores only providers, so none
 * of the three is resolved until get() runs. Each call then resolves all three and asks the module
 * for a model. The static method is the single place the module is invoked, and it fails with
 * NullPointerException if the module returns null.
 */
package com.tormero.android.truyou.landing;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.network.UserService;
import com.tormero.android.truyou.data.PhoneVerificationModel;
import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TruYouLandingModule_PhoneVerificationModelProviderFactory
    implements Factory<PhoneVerificationModel> {
  private final TruYouLandingModule module;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<UserService> serviceProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public TruYouLandingModule_PhoneVerificationModelProviderFactory(
      TruYouLandingModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<UserService> serviceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.serviceProvider = serviceProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public PhoneVerificationModel get() {
    // Java evaluates arguments left to right, so the bundle wrapper, user service and repository
    // providers are queried in that order; a provider that throws stops the model from being
    // requested at all.
    return phoneVerificationModelProvider(
        module, bundleWrapperProvider.get(), serviceProvider.get(), currentUserRepositoryProvider.get());
  }

  public static TruYouLandingModule_PhoneVerificationModelProviderFactory create(
      TruYouLandingModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<UserService> serviceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new TruYouLandingModule_PhoneVerificationModelProviderFactory(
        module, bundleWrapperProvider, serviceProvider, currentUserRepositoryProvider);
  }

  public static PhoneVerificationModel phoneVerificationModelProvider(
      TruYouLandingModule instance, 
      BundleWrapper bundleWrapper,
      UserService userService, 
      CurrentUserRepository currentUserRepository) {
    return Preconditions.checkNotNull(
        instance.phoneVerificationModelProvider(bundleWrapper, userService, currentUserRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
