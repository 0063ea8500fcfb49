/*
 * Fills the three @Inject fields of a PostCategoryDisplayer (resource provider, dialog displayer,
 * user preferences) from their Dagger providers. injectMembers pulls one instance from each
 * provider at call time and hands it to a static setter that assigns the package-private field
 * directly. The setters can also be called on their own to set a single field.
 */
package com.tormero.android.postflownew.displayers;

import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostCategoryDisplayer_MembersInjector implements MembersInjector<PostCategoryDisplayer> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

  public PostCategoryDisplayer_MembersInjector(Provider<ResourceProvider> resourceProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<SharedUserPrefs> sharedUserPrefsProvider) {
    this.resourceProvider = resourceProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
  }

  public static MembersInjector<PostCategoryDisplayer> create(Provider<ResourceProvider> resourceProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<SharedUserPrefs> sharedUserPrefsProvider) {
    return new PostCategoryDisplayer_MembersInjector(resourceProvider, genericDialogDisplayerProvider, sharedUserPrefsProvider);
  }

  @Override
  public void injectMembers(PostCategoryDisplayer instance) {
    injectResourceProvider(instance, resourceProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectSharedUserPrefs(instance, sharedUserPrefsProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectResourceProvider(PostCategoryDisplayer instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectGenericDialogDisplayer(PostCategoryDisplayer instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectSharedUserPrefs(PostCategoryDisplayer instance,
      SharedUserPrefs sharedUserPrefs) {
    instance.sharedUserPrefs = sharedUserPrefs;
  }
}
