/*
 * Supplies a LoginModel by resolving four dependencies from their providers and handing them to
 * LoginModule.loginModelProvider. The constructor and create only store the providers, so nothing
 * is resolved until get runs. Each get reads the bundle wrapper, user service, user-util provider
 * and resource provider again, in the order the module method takes them. It then rejects a null
 * result.
 */
package com.tormero.android.login.loginsignup;

import com.tormero.android.login.LoginModel;
import com.tormero.android.network.UserService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_LoginModelProviderFactory implements Factory<LoginModel> {
  private final LoginModule module;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public LoginModule_LoginModelProviderFactory(
      LoginModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<UserService> userServiceProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.userServiceProvider = userServiceProvider;
    this.userUtilProvider = userUtilProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public final LoginModel get() {
    // Unless a memoising wrapper sits around this factory, each call builds a new LoginModel
    // through the module. All four argument types differ, so a swapped argument would fail to
    // compile rather than pass the wrong object.
    return loginModelProvider(
        module,
        bundleWrapperProvider.get(),
        userServiceProvider.get(),
        userUtilProvider.get(),
        resourceProvider.get());
  }

  public static LoginModule_LoginModelProviderFactory create(
      LoginModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<UserService> userServiceProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new LoginModule_LoginModelProviderFactory(
        module, bundleWrapperProvider, userServiceProvider, userUtilProvider, resourceProvider);
  }

  /** Proxies {@link LoginModule#loginModelProvider(BundleWrapper, UserService, UserUtilProvider, ResourceProvider)}. */
  public static LoginModel loginModelProvider(
      LoginModule instance,
      BundleWrapper bundleWrapper,
      UserService userService,
      UserUtilProvider userUtilProvider,
      ResourceProvider resourceProvider) {
    // This static proxy can be called directly with values that are already resolved, bypassing
    // the providers. A null from the module method throws NullPointerException here instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.loginModelProvider(bundleWrapper, userService, userUtilProvider, resourceProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
