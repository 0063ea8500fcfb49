/*
 * Dagger Factory for LoginModel that keeps a provider for each parameter of the module's
 * loginModelProvider. get resolves the bundle wrapper, user service, user util provider and
 * resource provider and passes them to the static method. That method calls the module and throws
 * NullPointerException on a null result. With the module method shown, the result is either a
 * restored model or a new one, so the check does not fire.
 */
package com.tormero.android.login;

import com.tormero.android.network.UserService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_LoginModelProviderFactory implements Factory<LoginModel> {
  private final AuthenticationModule module;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public AuthenticationModule_LoginModelProviderFactory(AuthenticationModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<UserService> userServiceProvider, Provider<UserUtilProvider> userUtilProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.userServiceProvider = userServiceProvider;
    this.userUtilProvider = userUtilProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public LoginModel get() {
    // Dependencies are fetched on each call in parameter order; no result is cached here.
    return loginModelProvider(module, bundleWrapperProvider.get(), userServiceProvider.get(), userUtilProvider.get(), resourceProvider.get());
  }

  public static AuthenticationModule_LoginModelProviderFactory create(AuthenticationModule module,
      Provider<BundleWrapper> bundleWrapperProvider, Provider<UserService> userServiceProvider,
      Provider<UserUtilProvider> userUtilProvider, Provider<ResourceProvider> resourceProvider) {
    return new AuthenticationModule_LoginModelProviderFactory(module, bundleWrapperProvider, userServiceProvider, userUtilProvider, resourceProvider);
  }

  /**
   * Lets a caller build the model directly from already-resolved dependencies, with the same null
   * check as get.
   */
  public static LoginModel loginModelProvider(AuthenticationModule instance,
      BundleWrapper bundleWrapper, UserService userService, UserUtilProvider userUtilProvider,
      ResourceProvider resourceProvider) {
    return Preconditions.checkNotNull(instance.loginModelProvider(bundleWrapper, userService, userUtilProvider, resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
