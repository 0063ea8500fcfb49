/*
 * Assigns the two @Inject fields of InviteEmailContactsController, userService and
 * eventTrackerWrapper, from providers held by the injector. injectMembers calls get() on each
 * provider once per controller it fills.
 */
package com.tormero.android.controller;

import com.tormero.android.network.UserService;
import com.tormero.android.tracker.EventTrackerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteEmailContactsController_MembersInjector implements MembersInjector<InviteEmailContactsController> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<EventTrackerWrapper> eventTrackerWrapperProvider;

  public InviteEmailContactsController_MembersInjector(Provider<UserService> userServiceProvider, Provider<EventTrackerWrapper> eventTrackerWrapperProvider) {
    this.userServiceProvider = userServiceProvider;
    this.eventTrackerWrapperProvider = eventTrackerWrapperProvider;
  }

  /**
   * Factory equivalent to the constructor, keeping both providers for later injectMembers calls.
   */
  public static MembersInjector<InviteEmailContactsController> create(Provider<UserService> userServiceProvider, Provider<EventTrackerWrapper> eventTrackerWrapperProvider) {
    return new InviteEmailContactsController_MembersInjector(userServiceProvider, eventTrackerWrapperProvider);
  }

  @Override
  public void injectMembers(InviteEmailContactsController instance) {
    injectUserService(instance, userServiceProvider.get());
    injectEventTrackerWrapper(instance, eventTrackerWrapperProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why the injector sits in the controller's
   * package.
   */
  public static void injectUserService(InviteEmailContactsController instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectEventTrackerWrapper(InviteEmailContactsController instance, EventTrackerWrapper eventTrackerWrapper) {
    instance.eventTrackerWrapper = eventTrackerWrapper;
  }
}
