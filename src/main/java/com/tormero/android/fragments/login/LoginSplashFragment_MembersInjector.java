/*
 * Sets the userServiceWrapper field of a LoginSplashFragment from a Provider, either through an
 * injector built by create or through the static injectUserServiceWrapper.
 */
package com.tormero.android.fragments.login;

import com.tormero.android.network.UserServiceWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginSplashFragment_MembersInjector implements MembersInjector<LoginSplashFragment> {
  private final Provider<UserServiceWrapper> userServiceWrapperProvider;

  public LoginSplashFragment_MembersInjector(Provider<UserServiceWrapper> userServiceWrapperProvider) {
    // The assert only runs when assertions are enabled.
    assert userServiceWrapperProvider != null;
    this.userServiceWrapperProvider = userServiceWrapperProvider;
  }

  public static MembersInjector<LoginSplashFragment> create(Provider<UserServiceWrapper> userServiceWrapperProvider) {
    return new LoginSplashFragment_MembersInjector(userServiceWrapperProvider);
  }

  @Override
  public final void injectMembers(LoginSplashFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether fragments share one wrapper depends on that
    // provider.
    instance.userServiceWrapper = userServiceWrapperProvider.get();
  }

  public static void injectUserServiceWrapper(LoginSplashFragment instance, Provider<UserServiceWrapper> userServiceWrapperProvider) {
    // A null instance here throws NullPointerException from the field write, without the message
    // used above.
    instance.userServiceWrapper = userServiceWrapperProvider.get();
  }
}
