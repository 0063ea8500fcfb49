/*
 * Assigns the model's ResourceProvider field: injectMembers draws one value from the held Provider
 * on each call and writes it directly into the field, while the static injectResourceProvider
 * makes the same assignment with a value the caller supplies.
 */
package com.tormero.android.postflownew.autos.models;

import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostCategoryAutosModel_MembersInjector implements MembersInjector<PostCategoryAutosModel> {
  private final Provider<ResourceProvider> resourceProvider;

  public PostCategoryAutosModel_MembersInjector(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<PostCategoryAutosModel> create(
      Provider<ResourceProvider> resourceProvider) {
    return new PostCategoryAutosModel_MembersInjector(resourceProvider);
  }

  @Override
  public final void injectMembers(PostCategoryAutosModel instance) {
    // The provider is asked for a value on every call; nothing is cached here.
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectResourceProvider(PostCategoryAutosModel instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
