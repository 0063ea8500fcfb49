/*
 * Fills the three injectable fields of a UserDetailActivity from Dagger providers. A component
 * builds the injector through create, passing one provider per field. injectMembers then pulls a
 * value from each provider on every call and assigns it straight to the activity's fields, so
 * those fields must be visible to this package. The static inject methods set a single field the
 * same way, for callers that inject one field at a time.
 */
package com.tormero.android.user;

import com.tormero.android.events.EventManager;
import com.tormero.android.network.UserRelationService;
import com.tormero.android.network.UserServiceWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailActivity_MembersInjector implements MembersInjector<UserDetailActivity> {
  private final Provider<UserServiceWrapper> userServiceWrapperProvider;
  private final Provider<UserRelationService> userRelationServiceProvider;
  private final Provider<EventManager> eventManagerProvider;

  public UserDetailActivity_MembersInjector(
      Provider<UserServiceWrapper> userServiceWrapperProvider,
      Provider<UserRelationService> userRelationServiceProvider,
      Provider<EventManager> eventManagerProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null provider is stored and fails later on its first get.
    assert userServiceWrapperProvider != null;
    this.userServiceWrapperProvider = userServiceWrapperProvider;
    assert userRelationServiceProvider != null;
    this.userRelationServiceProvider = userRelationServiceProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
  }

  public static MembersInjector<UserDetailActivity> create(
      Provider<UserServiceWrapper> userServiceWrapperProvider,
      Provider<UserRelationService> userRelationServiceProvider,
      Provider<EventManager> eventManagerProvider) {
    return new UserDetailActivity_MembersInjector(
        userServiceWrapperProvider, userRelationServiceProvider, eventManagerProvider);
  }

  @Override
  public final void injectMembers(UserDetailActivity instance) {
    // The explicit check gives a clear message instead of a bare failure on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userServiceWrapper = userServiceWrapperProvider.get();
    instance.userRelationService = userRelationServiceProvider.get();
    instance.eventManager = eventManagerProvider.get();
  }

  /**
   * There is no null check here, so a null instance fails on the assignment with a
   * NullPointerException.
   */
  public static void injectUserServiceWrapper(
      UserDetailActivity instance, Provider<UserServiceWrapper> userServiceWrapperProvider) {
    instance.userServiceWrapper = userServiceWrapperProvider.get();
  }

  public static void injectUserRelationService(
      UserDetailActivity instance, Provider<UserRelationService> userRelationServiceProvider) {
    instance.userRelationService = userRelationServiceProvider.get();
  }

  public static void injectEventManager(
      UserDetailActivity instance, Provider<EventManager> eventManagerProvider) {
    instance.eventManager = eventManagerProvider.get();
  }
}
