/*
 * Builds the UserUtilProvider by passing the current-user repository and the item-post repository
 * to the module's userUtilProvider method. The resulting object is what
 * PaymentHelperProviderFactory receives, so this factory runs one step before payment helper
 * creation. Both repositories are resolved on each get(), and a null from the module becomes a
 * NullPointerException.
 */
package com.tormero.android.dagger;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.providers.UserUtilProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_UserUtilProviderFactory
    implements Factory<UserUtilProvider> {
  private final ApplicationModule module;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ItemPostRepository> itemPostRepositoryProvider;

  public ApplicationModule_UserUtilProviderFactory(
      ApplicationModule module,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ItemPostRepository> itemPostRepositoryProvider) {
    this.module = module;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.itemPostRepositoryProvider = itemPostRepositoryProvider;
  }

  @Override
  public UserUtilProvider get() {
    // The current-user repository is fetched before the item-post repository; if the first lookup
    // throws, the second is never made.
    return userUtilProvider(
        module, currentUserRepositoryProvider.get(), itemPostRepositoryProvider.get());
  }

  public static ApplicationModule_UserUtilProviderFactory create(
      ApplicationModule module,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ItemPostRepository> itemPostRepositoryProvider) {
    return new ApplicationModule_UserUtilProviderFactory(
        module, currentUserRepositoryProvider, itemPostRepositoryProvider);
  }

  /**
   * Direct callers must supply both repositories already resolved.
   */
  public static UserUtilProvider userUtilProvider(
      ApplicationModule instance,
      CurrentUserRepository currentUserRepository,
      ItemPostRepository itemPostRepository) {
    return Preconditions.checkNotNull(
        instance.userUtilProvider(currentUserRepository, itemPostRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
