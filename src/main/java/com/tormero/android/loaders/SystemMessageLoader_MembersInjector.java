/*
 * A Dagger MembersInjector that fills the five @Inject fields of SystemMessageLoader from five
 * Provider objects kept since construction. injectMembers takes one value from each provider and
 * hands it to a static inject method that writes one field. Those static methods need no provider
 * and can set a single field on their own. The fields are package-private in SystemMessageLoader,
 * which is why this class must share its package.
 */
package com.tormero.android.loaders;

import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.UserService;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ServerTimeHelper;
import com.tormero.android.utils.SystemMessageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMessageLoader_MembersInjector implements MembersInjector<SystemMessageLoader> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<SystemMessageHelper> systemMessageHelperProvider;

  private final Provider<ServerTimeHelper> serverTimeHelperProvider;

  private final Provider<GateHelper> gateHelperProvider;

  /**
   * Holds a Provider of ResourceProvider even though its name lacks the Provider suffix used by
   * the other fields.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public SystemMessageLoader_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<SystemMessageHelper> systemMessageHelperProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.systemMessageHelperProvider = systemMessageHelperProvider;
    this.serverTimeHelperProvider = serverTimeHelperProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Forwards the five providers unchanged and in constructor order, returning the injector typed
   * as MembersInjector.
   */
  public static MembersInjector<SystemMessageLoader> create(
      Provider<UserService> userServiceProvider,
      Provider<SystemMessageHelper> systemMessageHelperProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider, Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SystemMessageLoader_MembersInjector(userServiceProvider, systemMessageHelperProvider, serverTimeHelperProvider, gateHelperProvider, resourceProvider);
  }

  /**
   * Fields are written in declaration order, each get() called just before its field is set; a
   * throwing provider leaves later fields at their previous values, and a null instance fails with
   * a NullPointerException in injectUserService after userServiceProvider.get() has run.
   */
  @Override
  public final void injectMembers(SystemMessageLoader instance) {
    injectUserService(instance, userServiceProvider.get());
    injectSystemMessageHelper(instance, systemMessageHelperProvider.get());
    injectServerTimeHelper(instance, serverTimeHelperProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * Overwrites the field with no null check; doBackgroundLoad calls userService directly, so it
   * has to be set before loading starts.
   */
  public static void injectUserService(SystemMessageLoader instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectSystemMessageHelper(SystemMessageLoader instance,
                                               SystemMessageHelper systemMessageHelper) {
    instance.systemMessageHelper = systemMessageHelper;
  }

  public static void injectServerTimeHelper(SystemMessageLoader instance,
                                            ServerTimeHelper serverTimeHelper) {
    instance.serverTimeHelper = serverTimeHelper;
  }

  public static void injectGateHelper(SystemMessageLoader instance, GateHelper gateHelper) {
    // The loader reads this helper twice per load to decide whether extra system message types are
    // requested, so replacing it changes the next request's parameters.
    instance.gateHelper = gateHelper;
  }

  public static void injectResourceProvider(SystemMessageLoader instance,
                                             ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
