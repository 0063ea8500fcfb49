/*
 * Dagger Factory for the MFA model, typed to the MFAContract.Model interface, so an injection site
 * receives either a restored parcel or a new MFAModel without knowing which one. get resolves the
 * bundle wrapper, user service, auth service and resource provider and passes them to the static
 * method. That method calls the module's multiFactorAuthModel and throws NullPointerException if
 * it returns null.
 */
package com.tormero.android.login;

import com.tormero.android.login.multifactorauth.MFAContract;
import com.tormero.android.network.AuthService;
import com.tormero.android.network.UserService;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_MultiFactorAuthModelFactory
    implements Factory<MFAContract.Model> {
  private final AuthenticationModule module;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public AuthenticationModule_MultiFactorAuthModelFactory(AuthenticationModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<UserService> userServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.userServiceProvider = userServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public MFAContract.Model get() {
    // All four providers are queried on each call; reuse of the model comes only from the
    // @ActivityScope binding.
    return multiFactorAuthModel(module, bundleWrapperProvider.get(), userServiceProvider.get(), authServiceProvider.get(), resourceProvider.get());
  }

  public static AuthenticationModule_MultiFactorAuthModelFactory create(
      AuthenticationModule module, Provider<BundleWrapper> bundleWrapperProvider,
      Provider<UserService> userServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new AuthenticationModule_MultiFactorAuthModelFactory(module, bundleWrapperProvider, userServiceProvider, authServiceProvider, resourceProvider);
  }

  /**
   * Can be called directly with resolved dependencies; the non-null rule is the same as for get.
   */
  public static MFAContract.Model multiFactorAuthModel(AuthenticationModule instance,
      BundleWrapper bundleWrapper, UserService userService, AuthService authService,
      ResourceProvider resourceProvider) {
    return Preconditions.checkNotNull(instance.multiFactorAuthModel(bundleWrapper, userService, authService, resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
