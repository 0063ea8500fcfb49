/*
 * Wraps AutoServiceModule.provideAutoServiceModel as a Factory. The constructor stores the module
 * and four providers. get() pulls one value from each provider, in the order bundle wrapper,
 * service, controller, user repository, and passes them to the module method through a static
 * helper that rejects a null result. The static helper can also be called with ready values,
 * skipping the providers.
 */
package com.tormero.android.autos;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.network.AutoService;
import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoServiceModule_ProvideAutoServiceModelFactory implements Factory<AutoServiceModel> {
  private final AutoServiceModule module;
  private final Provider<BundleWrapper> bundleWrapperProvider;
  private final Provider<AutoService> autoServiceProvider;
  private final Provider<ActivityController> activityControllerProvider;
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public AutoServiceModule_ProvideAutoServiceModelFactory(AutoServiceModule module, Provider<BundleWrapper> bundleWrapperProvider, Provider<AutoService> autoServiceProvider, Provider<ActivityController> activityControllerProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.autoServiceProvider = autoServiceProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public AutoServiceModel get() {
    // Every get() asks each provider again and calls the module again, so without an outer cache
    // it may read the Bundle and build or reload a model each time.
    return provideAutoServiceModel(module, bundleWrapperProvider.get(), autoServiceProvider.get(), activityControllerProvider.get(), currentUserRepositoryProvider.get());
  }

  public static AutoServiceModule_ProvideAutoServiceModelFactory create(AutoServiceModule module, Provider<BundleWrapper> bundleWrapperProvider, Provider<AutoService> autoServiceProvider, Provider<ActivityController> activityControllerProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new AutoServiceModule_ProvideAutoServiceModelFactory(module, bundleWrapperProvider, autoServiceProvider, activityControllerProvider, currentUserRepositoryProvider);
  }

  public static AutoServiceModel provideAutoServiceModel(AutoServiceModule module, BundleWrapper bundleWrapper, AutoService autoService, ActivityController activityController, CurrentUserRepository currentUserRepository) {
    // A null model throws NullPointerException with this message. The module method itself never
    // returns null, since it builds a new model when none was saved.
    return Preconditions.checkNotNull(module.provideAutoServiceModel(bundleWrapper, autoService, activityController, currentUserRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
