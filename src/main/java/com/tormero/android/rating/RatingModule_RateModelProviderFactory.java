/*
 * Builds a RateModel through RatingModule.rateModelProvider. It holds the module and one Provider
 * per dependency. Each get call asks every provider for a value, in the order storage wrapper,
 * item service, rating service, current-user repository, event router, and hands them to the
 * static rateModelProvider. That method passes them to the module and rejects a null result with
 * Preconditions.checkNotNull.
 */
package com.tormero.android.rating;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.network.RatingService;
import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RatingModule_RateModelProviderFactory
    implements Factory<RateModel> {
  private final RatingModule module;

  /**
   * Supplies the wrapper whose bundle is checked for a saved model.
   */
  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<ItemService> itemServiceProvider;

  private final Provider<RatingService> ratingServiceProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<EventRouter> eventRouterProvider;

  public RatingModule_RateModelProviderFactory(
      RatingModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<ItemService> itemServiceProvider,
      Provider<RatingService> ratingServiceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<EventRouter> eventRouterProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.itemServiceProvider = itemServiceProvider;
    this.ratingServiceProvider = ratingServiceProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.eventRouterProvider = eventRouterProvider;
  }

  /**
   * Every provider is queried on each call, so providers that create new instances yield new
   * dependencies each time.
   */
  @Override
  public RateModel get() {
    return rateModelProvider(
        module,
        bundleWrapperProvider.get(),
        itemServiceProvider.get(),
        ratingServiceProvider.get(),
        currentUserRepositoryProvider.get(),
        eventRouterProvider.get());
  }

  public static RatingModule_RateModelProviderFactory create(
      RatingModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<ItemService> itemServiceProvider,
      Provider<RatingService> ratingServiceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<EventRouter> eventRouterProvider) {
    return new RatingModule_RateModelProviderFactory(
        module,
        bundleWrapperProvider,
        itemServiceProvider,
        ratingServiceProvider,
        currentUserRepositoryProvider,
        eventRouterProvider);
  }

  public static RateModel rateModelProvider(
      RatingModule instance,
      BundleWrapper storage,
      ItemService itemService,
      RatingService ratingService,
      CurrentUserRepository currentUserRepository,
      EventRouter eventRouter) {
    return Preconditions.checkNotNull(instance.rateModelProvider(
        storage, itemService, ratingService, currentUserRepository, eventRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
