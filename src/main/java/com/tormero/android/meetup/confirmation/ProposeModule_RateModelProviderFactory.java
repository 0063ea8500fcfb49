/*
 * Dagger factory for the module's ProposeModel. It keeps the module and the providers for
 * BundleWrapper, MeetupService and CurrentUserRepository. Each call to get asks every provider for
 * its value and passes the values to the static rateModelProvider, which calls the module method
 * and throws if that method returns null. The module method, not this factory, decides whether a
 * saved model is reused or a new one is built.
 */
package com.tormero.android.meetup.confirmation;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.meetup.service.MeetupService;
import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProposeModule_RateModelProviderFactory implements Factory<ProposeModel> {
  private final ProposeModule module;
  private final Provider<BundleWrapper> bundleWrapperProvider;
  private final Provider<MeetupService> meetupServiceProvider;
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public ProposeModule_RateModelProviderFactory(
      ProposeModule module, Provider<BundleWrapper> bundleWrapperProvider,
      Provider<MeetupService> meetupServiceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.meetupServiceProvider = meetupServiceProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public ProposeModel get() {
    // Dependencies are fetched on each call rather than at construction, so the providers are read
    // only when a model is requested.
    return rateModelProvider(module, bundleWrapperProvider.get(), meetupServiceProvider.get(), currentUserRepositoryProvider.get());
  }

  public static ProposeModule_RateModelProviderFactory create(
      ProposeModule module, Provider<BundleWrapper> bundleWrapperProvider,
      Provider<MeetupService> meetupServiceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new ProposeModule_RateModelProviderFactory(module, bundleWrapperProvider, meetupServiceProvider, currentUserRepositoryProvider);
  }

  /**
   * Throws with the given message when the module returns null.
   */
  public static ProposeModel rateModelProvider(ProposeModule instance, BundleWrapper bundleWrapper, MeetupService meetupService, CurrentUserRepository currentUserRepository) {
    return Preconditions.checkNotNull(instance.rateModelProvider(bundleWrapper, meetupService, currentUserRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
