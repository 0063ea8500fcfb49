/*
 * Fills the three injected fields of a PostCategoryDisplayer, following dagger's MembersInjector
 * contract. Each Provider is asked for a value once per injectMembers call, in the order resource
 * provider, dialog displayer, user repository. The static inject methods write the package-private
 * fields directly, which is why this class sits in the same package as the displayer. Each static
 * method can also be called on its own to set a single field.
 */
package com.tormero.android.postflow.displayer;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostCategoryDisplayer_MembersInjector implements MembersInjector<PostCategoryDisplayer> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  /**
   * Holds providers rather than values, so each injection gets whatever the provider returns at
   * that moment.
   */
  public PostCategoryDisplayer_MembersInjector(Provider<ResourceProvider> resourceProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.resourceProvider = resourceProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  /**
   * Factory that takes the same three providers as the constructor.
   */
  public static MembersInjector<PostCategoryDisplayer> create(
      Provider<ResourceProvider> resourceProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new PostCategoryDisplayer_MembersInjector(resourceProvider, genericDialogDisplayerProvider, currentUserRepositoryProvider);
  }

  @Override
  public void injectMembers(PostCategoryDisplayer instance) {
    // Every field is set here, so the displayer's constructor can use them right after it calls
    // inject.
    injectResourceProvider(instance, resourceProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
  }

  public static void injectResourceProvider(PostCategoryDisplayer instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectGenericDialogDisplayer(PostCategoryDisplayer instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectCurrentUserRepository(PostCategoryDisplayer instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }
}
