/*
 * Sets the two injected fields of a PostConfirmationDisplayer under dagger's MembersInjector
 * contract, taking one value from each provider per injectMembers call. The static inject methods
 * assign the package-private fields directly.
 */
package com.tormero.android.postflow.displayer;

import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostConfirmationDisplayer_MembersInjector implements MembersInjector<PostConfirmationDisplayer> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Picasso> picassoProvider;

  public PostConfirmationDisplayer_MembersInjector(Provider<ResourceProvider> resourceProvider,
      Provider<Picasso> picassoProvider) {
    this.resourceProvider = resourceProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<PostConfirmationDisplayer> create(
      Provider<ResourceProvider> resourceProvider, Provider<Picasso> picassoProvider) {
    return new PostConfirmationDisplayer_MembersInjector(resourceProvider, picassoProvider);
  }

  @Override
  public void injectMembers(PostConfirmationDisplayer instance) {
    // Resource provider first, then picasso; each get returns whatever its provider gives at that
    // moment.
    injectResourceProvider(instance, resourceProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectResourceProvider(PostConfirmationDisplayer instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectPicasso(PostConfirmationDisplayer instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
