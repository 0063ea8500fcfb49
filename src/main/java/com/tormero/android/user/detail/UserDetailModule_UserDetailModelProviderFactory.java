/*
 * Lets Dagger obtain a UserDetailModel from UserDetailModule. The constructor and create only keep
 * the module and the three service providers, and no service is resolved until get. get fetches
 * the user, user-relation and vanity services, then hands them with the module to the static
 * method. That method calls the module's provider and throws if the result is null.
 */
package com.tormero.android.user.detail;

import com.tormero.android.network.UserRelationService;
import com.tormero.android.network.UserService;
import com.tormero.android.network.UserVanityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDetailModule_UserDetailModelProviderFactory implements Factory<UserDetailModel> {
  private final UserDetailModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<UserRelationService> userRelationServiceStandardProvider;

  private final Provider<UserVanityService> userVanityServiceProvider;

  public UserDetailModule_UserDetailModelProviderFactory(UserDetailModule module,
      Provider<UserService> userServiceProvider,
      Provider<UserRelationService> userRelationServiceStandardProvider,
      Provider<UserVanityService> userVanityServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.userRelationServiceStandardProvider = userRelationServiceStandardProvider;
    this.userVanityServiceProvider = userVanityServiceProvider;
  }

  @Override
  public UserDetailModel get() {
    // Each get call asks the three service providers again, in parameter order. Whether the same
    // service objects come back depends on how those providers are scoped.
    return userDetailModelProvider(module, userServiceProvider.get(), userRelationServiceStandardProvider.get(), userVanityServiceProvider.get());
  }

  public static UserDetailModule_UserDetailModelProviderFactory create(UserDetailModule module,
      Provider<UserService> userServiceProvider,
      Provider<UserRelationService> userRelationServiceStandardProvider,
      Provider<UserVanityService> userVanityServiceProvider) {
    return new UserDetailModule_UserDetailModelProviderFactory(module, userServiceProvider, userRelationServiceStandardProvider, userVanityServiceProvider);
  }

  /**
   * Takes already-resolved services, so it can be called directly without providers. A null from
   * the module raises a NullPointerException with the message below.
   */
  public static UserDetailModel userDetailModelProvider(UserDetailModule instance,
      UserService userService, UserRelationService userRelationServiceStandard,
      UserVanityService userVanityService) {
    return Preconditions.checkNotNull(instance.userDetailModelProvider(userService, userRelationServiceStandard, userVanityService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
