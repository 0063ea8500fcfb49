/*
 * Fills the userServiceWrapper field of a MyAccountActivity from a Provider, either through the
 * Provider stored at construction and used by injectMembers, or through the static
 * injectUserServiceWrapper, which takes the Provider as an argument.
 */
package com.tormero.android.activities;

import com.tormero.android.network.UserServiceWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountActivity_MembersInjector implements
        MembersInjector<MyAccountActivity> {
  private final Provider<UserServiceWrapper> userServiceWrapperProvider;

  public MyAccountActivity_MembersInjector(Provider<UserServiceWrapper> userServiceWrapperProvider) {
    // The assert runs only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, at get() inside injectMembers.
    assert userServiceWrapperProvider != null;
    this.userServiceWrapperProvider = userServiceWrapperProvider;
  }

  public static MembersInjector<MyAccountActivity> create(
      Provider<UserServiceWrapper> userServiceWrapperProvider) {
    return new MyAccountActivity_MembersInjector(userServiceWrapperProvider);
  }

  @Override
  public final void injectMembers(MyAccountActivity instance) {
    // A null activity is rejected before the provider is called, so get() never runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userServiceWrapper = userServiceWrapperProvider.get();
  }

  public static void injectUserServiceWrapper(MyAccountActivity instance,
      Provider<UserServiceWrapper> userServiceWrapperProvider) {
    instance.userServiceWrapper = userServiceWrapperProvider.get();
  }
}
