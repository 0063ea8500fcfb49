/*
 * Sets the two @Inject fields of PostShareShippingPresenter, ShippingInfoModel and Picasso,
 * through Dagger's MembersInjector. It holds one Provider for each field and resolves both
 * providers on every injectMembers call.
 */
package com.tormero.android.postflownew.presenters;

import com.tormero.android.shipping.data.ShippingInfoModel;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostShareShippingPresenter_MembersInjector implements MembersInjector<PostShareShippingPresenter> {
  private final Provider<ShippingInfoModel> shippingInfoModelProvider;

  private final Provider<Picasso> picassoProvider;

  public PostShareShippingPresenter_MembersInjector(
      Provider<ShippingInfoModel> shippingInfoModelProvider,
      Provider<Picasso> picassoProvider) {
    this.shippingInfoModelProvider = shippingInfoModelProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<PostShareShippingPresenter> create(
      Provider<ShippingInfoModel> shippingInfoModelProvider,
      Provider<Picasso> picassoProvider) {
    return new PostShareShippingPresenter_MembersInjector(
        shippingInfoModelProvider,
        picassoProvider);
  }

  @Override
  public final void injectMembers(PostShareShippingPresenter instance) {
    // Each call asks both providers again and overwrites the fields. This runs from the
    // presenter's constructor, before its displayer is built.
    injectShippingInfoModel(instance, shippingInfoModelProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectShippingInfoModel(PostShareShippingPresenter instance, ShippingInfoModel shippingInfoModel) {
    instance.shippingInfoModel = shippingInfoModel;
  }

  public static void injectPicasso(PostShareShippingPresenter instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
