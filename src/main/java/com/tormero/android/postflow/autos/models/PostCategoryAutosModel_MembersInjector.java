/*
 * Dagger members injector that writes a ResourceProvider into PostCategoryAutosModel's
 * resourceProvider field. injectMembers pulls a value from the Provider each time it runs. The
 * static injectResourceProvider lets a caller set the field directly with an instance it already
 * holds.
 */
package com.tormero.android.postflow.autos.models;

import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("CheckReturnValue")
public final class PostCategoryAutosModel_MembersInjector
    implements MembersInjector<PostCategoryAutosModel> {
  private final Provider<ResourceProvider> resourceProvider;

  public PostCategoryAutosModel_MembersInjector(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<PostCategoryAutosModel> create(
      Provider<ResourceProvider> resourceProvider) {
    return new PostCategoryAutosModel_MembersInjector(resourceProvider);
  }

  @Override
  public void injectMembers(PostCategoryAutosModel instance) {
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectResourceProvider(
      PostCategoryAutosModel instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
