/*
 * Builds an ItemListAdapter for the buying side of my offers. It does this by passing a
 * MyOffersBuyingModel, ImageUtil, TormeRoApplication and Picasso from their providers to
 * MyOffersModule.provideBuyingAdapter. Calls run from create or the constructor, then get, then
 * the static provideBuyingAdapter, which rejects a null result.
 */
package com.tormero.android.myoffers.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.myoffers.adapter.ItemListAdapter;
import com.tormero.android.myoffers.models.MyOffersBuyingModel;
import com.tormero.android.utils.ImageUtil;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyOffersModule_ProvideBuyingAdapterFactory implements Factory<ItemListAdapter> {
  /**
   * The module whose provideBuyingAdapter method builds the adapter; it is final, so every get
   * call goes through this same module object.
   */
  private final MyOffersModule module;

  private final Provider<MyOffersBuyingModel> modelProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<TormeRoApplication> applicationProvider;

  private final Provider<Picasso> picassoInstanceProvider;

  public MyOffersModule_ProvideBuyingAdapterFactory(MyOffersModule module,
      Provider<MyOffersBuyingModel> modelProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<TormeRoApplication> applicationProvider,
      Provider<Picasso> picassoInstanceProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.applicationProvider = applicationProvider;
    this.picassoInstanceProvider = picassoInstanceProvider;
  }

  @Override
  public ItemListAdapter get() {
    // All four providers are asked again on each call, left to right, before the module runs;
    // nothing is cached, and if one provider throws, the later ones and the module are never
    // reached.
    return provideBuyingAdapter(module, modelProvider.get(), imageUtilProvider.get(), applicationProvider.get(), picassoInstanceProvider.get());
  }

  public static MyOffersModule_ProvideBuyingAdapterFactory create(MyOffersModule module,
      Provider<MyOffersBuyingModel> modelProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<TormeRoApplication> applicationProvider,
      Provider<Picasso> picassoInstanceProvider) {
    return new MyOffersModule_ProvideBuyingAdapterFactory(module, modelProvider, imageUtilProvider, applicationProvider, picassoInstanceProvider);
  }

  public static ItemListAdapter provideBuyingAdapter(MyOffersModule instance, MyOffersBuyingModel model, ImageUtil imageUtil, TormeRoApplication application, Picasso picasso) {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // adapter reaching the caller.
    return Preconditions.checkNotNull(instance.provideBuyingAdapter(model, imageUtil, application, picasso), "Cannot return null from a non-@Nullable @Provides method");
  }
}
