/*
 * Fills the two @Inject fields of ItemDetailGalleryPhotoFragment from providers passed in at
 * construction. injectMembers asks each provider for a value on every call and assigns the fields
 * directly, so those fields must be visible within the package rather than private. The static
 * inject methods let a caller set one field on its own with a value it already holds.
 */
package com.tormero.android.item.itemdetail.fragments;

import com.tormero.android.gating.GateHelper;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemDetailGalleryPhotoFragment_MembersInjector implements MembersInjector<ItemDetailGalleryPhotoFragment> {
  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<Picasso> picassoInstanceProvider;

  public ItemDetailGalleryPhotoFragment_MembersInjector(Provider<GateHelper> gateHelperProvider,
      Provider<Picasso> picassoInstanceProvider) {
    this.gateHelperProvider = gateHelperProvider;
    this.picassoInstanceProvider = picassoInstanceProvider;
  }

  public static MembersInjector<ItemDetailGalleryPhotoFragment> create(
      Provider<GateHelper> gateHelperProvider, Provider<Picasso> picassoInstanceProvider) {
    return new ItemDetailGalleryPhotoFragment_MembersInjector(
        gateHelperProvider, picassoInstanceProvider);
  }

  @Override
  public void injectMembers(ItemDetailGalleryPhotoFragment instance) {
    // GateHelper is assigned first, then Picasso, each from a fresh get on its provider.
    injectGateHelper(instance, gateHelperProvider.get());
    injectPicassoInstance(instance, picassoInstanceProvider.get());
  }

  public static void injectGateHelper(ItemDetailGalleryPhotoFragment instance,
      GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectPicassoInstance(ItemDetailGalleryPhotoFragment instance,
      Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }
}
