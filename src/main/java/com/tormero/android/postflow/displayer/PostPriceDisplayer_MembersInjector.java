/*
 * Sets the single resourceProvider field of a PostPriceDisplayer from the Provider it holds,
 * calling get() each time injectMembers runs; the static setter can also set that field directly.
 */
package com.tormero.android.postflow.displayer;

import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostPriceDisplayer_MembersInjector implements MembersInjector<PostPriceDisplayer> {
  private final Provider<ResourceProvider> resourceProvider;

  public PostPriceDisplayer_MembersInjector(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<PostPriceDisplayer> create(
      Provider<ResourceProvider> resourceProvider) {
    return new PostPriceDisplayer_MembersInjector(resourceProvider);
  }

  /**
   * Fetches a fresh value from the Provider on each call and overwrites the field.
   */
  @Override
  public void injectMembers(PostPriceDisplayer instance) {
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectResourceProvider(
      PostPriceDisplayer instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
