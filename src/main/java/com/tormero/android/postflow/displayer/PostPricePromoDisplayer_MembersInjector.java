/*
 * Sets the single resourceProvider field of a PostPricePromoDisplayer from the Provider it holds.
 * PostPricePromoDisplayer's constructor reads that field when it builds its banner, right after
 * its component's inject call, so the field must be set by then.
 */
package com.tormero.android.postflow.displayer;

import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostPricePromoDisplayer_MembersInjector
    implements MembersInjector<PostPricePromoDisplayer> {
  private final Provider<ResourceProvider> resourceProvider;

  public PostPricePromoDisplayer_MembersInjector(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<PostPricePromoDisplayer> create(
      Provider<ResourceProvider> resourceProvider) {
    return new PostPricePromoDisplayer_MembersInjector(resourceProvider);
  }

  /**
   * Calls get() once per injection and overwrites any value already in the field.
   */
  @Override
  public void injectMembers(PostPricePromoDisplayer instance) {
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectResourceProvider(
      PostPricePromoDisplayer instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
