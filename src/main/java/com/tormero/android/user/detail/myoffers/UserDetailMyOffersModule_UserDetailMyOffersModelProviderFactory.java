/*
 * Builds the My Offers model for injection. On each get it fetches a BundleWrapper and a
 * UserService from their providers and passes them to the module's provider method. A null result
 * is rejected by Preconditions.checkNotNull with the given message instead of being returned.
 */
package com.tormero.android.user.detail.myoffers;

import com.tormero.android.network.UserService;
import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDetailMyOffersModule_UserDetailMyOffersModelProviderFactory implements Factory<UserDetailMyOffersModel> {
  private final UserDetailMyOffersModule module;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Holds providers rather than values, so dependencies are resolved when get is called, not at
   * construction.
   */
  public UserDetailMyOffersModule_UserDetailMyOffersModelProviderFactory(UserDetailMyOffersModule module, Provider<BundleWrapper> bundleWrapperProvider, Provider<UserService> userServiceProvider) {  
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override 
  public UserDetailMyOffersModel get() {  
    return Preconditions.checkNotNull(
        module.userDetailMyOffersModelProvider(bundleWrapperProvider.get(), userServiceProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static UserDetailMyOffersModule_UserDetailMyOffersModelProviderFactory create(UserDetailMyOffersModule module, Provider<BundleWrapper> bundleWrapperProvider, Provider<UserService> userServiceProvider) {  
    return new UserDetailMyOffersModule_UserDetailMyOffersModelProviderFactory(module, bundleWrapperProvider, userServiceProvider);
  }

  /** Proxies {@link UserDetailMyOffersModule#userDetailMyOffersModelProvider(BundleWrapper, UserService)}. */
  public static UserDetailMyOffersModel userDetailMyOffersModelProvider(UserDetailMyOffersModule instance, BundleWrapper bundleWrapper, UserService userService) {
    // Same null check as get, but applied to caller-supplied arguments instead of values taken
    // from providers.
    return Preconditions.checkNotNull(
        instance.userDetailMyOffersModelProvider(bundleWrapper, userService), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
