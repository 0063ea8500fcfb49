/*
 * Fills the two @Inject fields of PostConfirmationPromoteDisplayer from their Providers. These
 * fields are package-private, so the static setters in the same package can assign them directly.
 */
package com.tormero.android.postflownew.ads.displayers;

import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostConfirmationPromoteDisplayer_MembersInjector
    implements MembersInjector<PostConfirmationPromoteDisplayer> {
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<Picasso> picassoProvider;

  public PostConfirmationPromoteDisplayer_MembersInjector(Provider<ResourceProvider> resourceProvider, Provider<Picasso> picassoProvider) {
    this.resourceProvider = resourceProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<PostConfirmationPromoteDisplayer> create(Provider<ResourceProvider> resourceProvider, Provider<Picasso> picassoProvider) {
    return new PostConfirmationPromoteDisplayer_MembersInjector(resourceProvider, picassoProvider);
  }

  @Override
  public final void injectMembers(PostConfirmationPromoteDisplayer instance) {
    // Each call asks both providers afresh, resourceProvider first and then picasso. Whether
    // instances are shared between displayers depends on how the providers are scoped.
    injectResourceProvider(instance, resourceProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectResourceProvider(PostConfirmationPromoteDisplayer instance, ResourceProvider resourceProvider) {
    // Sets one field on its own, without touching the other.
    instance.resourceProvider = resourceProvider;
  }

  public static void injectPicasso(PostConfirmationPromoteDisplayer instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
