/*
 * Fills the userServiceWrapper field of a SignUpController from a Provider. Callers can use an
 * injector instance built by create, or call the static injectUserServiceWrapper helper. Each
 * injection calls the provider's get again, so whether controllers share one wrapper depends on
 * the provider passed in.
 */
package com.tormero.android.controller;

import com.tormero.android.network.UserServiceWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpController_MembersInjector implements MembersInjector<SignUpController> {
  private final Provider<UserServiceWrapper> userServiceWrapperProvider;

  public SignUpController_MembersInjector(Provider<UserServiceWrapper> userServiceWrapperProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails later, at get.
    assert userServiceWrapperProvider != null;
    this.userServiceWrapperProvider = userServiceWrapperProvider;
  }

  @Override
  public void injectMembers(SignUpController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so it must stay non-private and visible from this package.
    instance.userServiceWrapper = userServiceWrapperProvider.get();
  }

  public static MembersInjector<SignUpController> create(
      Provider<UserServiceWrapper> userServiceWrapperProvider) {
    return new SignUpController_MembersInjector(userServiceWrapperProvider);
  }

  public static void injectUserServiceWrapper(
      SignUpController instance, Provider<UserServiceWrapper> userServiceWrapperProvider) {
    // A null instance here gives a plain NullPointerException from the field write, not the
    // explicit message used in injectMembers.
    instance.userServiceWrapper = userServiceWrapperProvider.get();
  }
}
