/*
 * Sets the shippingInfoModel and picasso fields of a PostShareShippingPresenter from two
 * Providers. injectMembers takes one value from each Provider, shippingInfoModel first, and passes
 * it to the static setter of the same name, which assigns the field directly. The setters can also
 * be called alone.
 */
package com.tormero.android.postflow.presenter;

import com.tormero.android.shipping.data.ShippingInfoModel;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostShareShippingPresenter_MembersInjector implements MembersInjector<PostShareShippingPresenter> {
  private final Provider<ShippingInfoModel> shippingInfoModelProvider;
  
  private final Provider<Picasso> picassoProvider;
  
  public PostShareShippingPresenter_MembersInjector(Provider<ShippingInfoModel> shippingInfoModelProvider, Provider<Picasso> picassoProvider) {
    this.shippingInfoModelProvider = shippingInfoModelProvider;
    this.picassoProvider = picassoProvider;}

  public static MembersInjector<PostShareShippingPresenter> create(Provider<ShippingInfoModel> shippingInfoModelProvider, Provider<Picasso> picassoProvider) {  return new PostShareShippingPresenter_MembersInjector(shippingInfoModelProvider, picassoProvider);}

  @Override
  public void injectMembers(PostShareShippingPresenter instance) {
    // A fresh get() is made on each call; if the first Provider throws, picasso is left unset.
    injectShippingInfoModel(instance, shippingInfoModelProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectShippingInfoModel(PostShareShippingPresenter instance, ShippingInfoModel shippingInfoModel) {    instance.shippingInfoModel = shippingInfoModel;
  }

  public static void injectPicasso(PostShareShippingPresenter instance, Picasso picasso) {    instance.picasso = picasso;
  }
}
