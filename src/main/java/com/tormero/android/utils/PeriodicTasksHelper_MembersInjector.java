/*
 * Fills the injectable fields of a PeriodicTasksHelper. Each dependency comes from its own
 * Provider: injectMembers asks each one for an instance and hands it to a static setter that
 * assigns the field. The fields it writes are not private, and code in this package can set them
 * directly.
 */
package com.tormero.android.utils;

import com.tormero.android.billing.IABHelper;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.database.repositories.SystemMessageRepository;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.network.AuthService;
import com.tormero.android.network.UserService;
import com.tormero.android.providers.UserUtilProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeriodicTasksHelper_MembersInjector implements MembersInjector<PeriodicTasksHelper> {
  /**
   * Each field holds a Provider, not a value, so a fresh get() is made on every injectMembers
   * call.
   */
  private final Provider<UserService> userServiceProvider;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;
  private final Provider<UserUtilProvider> userUtilProvider;
  private final Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider;
  private final Provider<ServerTimeHelper> serverTimeHelperProvider;
  private final Provider<GateHelper> gateHelperProvider;
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<IABHelper> iabHelperProvider;
  private final Provider<LocationRepository> locationRepositoryProvider;
  private final Provider<SystemMessageRepository> systemMessageRepositoryProvider;

  /**
   * Providers are stored as given, in the same order as the matching parameters of create.
   */
  public PeriodicTasksHelper_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<IABHelper> iabHelperProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SystemMessageRepository> systemMessageRepositoryProvider) {
    this.userServiceProvider = userServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.userUtilProvider = userUtilProvider;
    this.itemPromoGlobalHelperProvider = itemPromoGlobalHelperProvider;
    this.serverTimeHelperProvider = serverTimeHelperProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.resourceProvider = resourceProvider;
    this.iabHelperProvider = iabHelperProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.systemMessageRepositoryProvider = systemMessageRepositoryProvider;
  }

  /**
   * This factory only forwards the eleven providers to the constructor. It gives the same result
   * as calling the constructor directly.
   */
  public static MembersInjector<PeriodicTasksHelper> create(
      Provider<UserService> userServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<IABHelper> iabHelperProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SystemMessageRepository> systemMessageRepositoryProvider) {
    return new PeriodicTasksHelper_MembersInjector(
        userServiceProvider,
        authServiceProvider,
        currentUserRepositoryProvider,
        userUtilProvider,
        itemPromoGlobalHelperProvider,
        serverTimeHelperProvider,
        gateHelperProvider,
        resourceProvider,
        iabHelperProvider,
        locationRepositoryProvider,
        systemMessageRepositoryProvider);
  }

  /**
   * All eleven fields are assigned in a fixed order on every call. A second call on the same
   * instance replaces every field with new get() results.
   */
  @Override
  public void injectMembers(PeriodicTasksHelper instance) {
    injectUserService(instance, userServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectItemPromoGlobalHelper(instance, itemPromoGlobalHelperProvider.get());
    // The PeriodicTasksHelper constructor reads this field right after injection to start its
    // purchase retry clock.
    injectServerTimeHelper(instance, serverTimeHelperProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectIabHelper(instance, iabHelperProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectSystemMessageRepository(instance, systemMessageRepositoryProvider.get());
  }

  /**
   * This static setter lets a caller assign this one field without going through a Provider.
   */
  public static void injectUserService(PeriodicTasksHelper instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectAuthService(PeriodicTasksHelper instance, AuthService authService) {
    instance.authService = authService;
  }

  /**
   * The login check, the user tokens and ServerStatusLoader all use this repository.
   */
  public static void injectCurrentUserRepository(PeriodicTasksHelper instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  /**
   * The user validation subscriber uses this to update or invalidate the current user.
   */
  public static void injectUserUtilProvider(PeriodicTasksHelper instance,
      UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  public static void injectItemPromoGlobalHelper(PeriodicTasksHelper instance,
      ItemPromoGlobalHelper itemPromoGlobalHelper) {
    instance.itemPromoGlobalHelper = itemPromoGlobalHelper;
  }

  public static void injectServerTimeHelper(PeriodicTasksHelper instance,
      ServerTimeHelper serverTimeHelper) {
    instance.serverTimeHelper = serverTimeHelper;
  }

  /**
   * doPeriodicTasks reads this gate to choose between a one-minute and a thirty-minute purchase
   * retry interval.
   */
  public static void injectGateHelper(PeriodicTasksHelper instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  /**
   * Supplies the screen size sent as image quality in the user validation request.
   */
  public static void injectResourceProvider(PeriodicTasksHelper instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * Used to check billing availability and to retry failed purchases.
   */
  public static void injectIabHelper(PeriodicTasksHelper instance, IABHelper iabHelper) {
    instance.iabHelper = iabHelper;
  }

  /**
   * Receives each device location saved by the location job.
   */
  public static void injectLocationRepository(PeriodicTasksHelper instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  /**
   * fetchSystemMessage starts a load on this repository when not under test.
   */
  public static void injectSystemMessageRepository(PeriodicTasksHelper instance,
      SystemMessageRepository systemMessageRepository) {
    instance.systemMessageRepository = systemMessageRepository;
  }
}
