/*
 * Dagger Factory that assembles MyAccountModel. It keeps one Provider per dependency of
 * MyAccountModule.myAccountModelProvider, resolves all five on every get(), and passes them to the
 * module in parameter order. The static helper turns a null return into a NullPointerException
 * carrying the shown message, so the module method must always return a model. Nothing is cached
 * here; every get() calls the module again.
 */
package com.tormero.android.myaccount;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.network.UserService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountModule_MyAccountModelProviderFactory implements Factory<MyAccountModel> {
  private final MyAccountModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public MyAccountModule_MyAccountModelProviderFactory(MyAccountModule module,
      Provider<UserService> userServiceProvider, Provider<UserUtilProvider> userUtilProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<BundleWrapper> bundleWrapperProvider, Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.userUtilProvider = userUtilProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public MyAccountModel get() {
    // Argument order must match the module method: service, util provider, repository, bundle
    // wrapper, resource provider. All five are resolved even when the module ends up restoring a
    // parceled model.
    return myAccountModelProvider(module, userServiceProvider.get(), userUtilProvider.get(), currentUserRepositoryProvider.get(), bundleWrapperProvider.get(), resourceProvider.get());
  }

  /**
   * Takes the same arguments, in the same order, as the constructor and only forwards them.
   */
  public static MyAccountModule_MyAccountModelProviderFactory create(MyAccountModule module,
      Provider<UserService> userServiceProvider, Provider<UserUtilProvider> userUtilProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<BundleWrapper> bundleWrapperProvider, Provider<ResourceProvider> resourceProvider) {
    return new MyAccountModule_MyAccountModelProviderFactory(module, userServiceProvider, userUtilProvider, currentUserRepositoryProvider, bundleWrapperProvider, resourceProvider);
  }

  /**
   * Static and public so a caller already holding instances can build the model without Provider
   * wrappers.
   */
  public static MyAccountModel myAccountModelProvider(MyAccountModule instance,
      UserService userService, UserUtilProvider userUtilProvider,
      CurrentUserRepository currentUserRepository, BundleWrapper bundleWrapper,
      ResourceProvider resourceProvider) {
    return Preconditions.checkNotNull(instance.myAccountModelProvider(userService, userUtilProvider, currentUserRepository, bundleWrapper, resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
