/*
 * Creates the MyOffersSellingAdapter by passing a MyOffersSellingModel, ImageUtil,
 * TormeRoApplication, PaymentHelper and Picasso to MyOffersModule.provideSellingAdapter. It
 * mirrors the buying adapter's factory but adds a PaymentHelper, and it returns a
 * MyOffersSellingAdapter rather than an ItemListAdapter. get resolves every provider, then the
 * static provideSellingAdapter calls the module and rejects null.
 */
package com.tormero.android.myoffers.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.myoffers.adapter.MyOffersSellingAdapter;
import com.tormero.android.myoffers.models.MyOffersSellingModel;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.utils.ImageUtil;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyOffersModule_ProvideSellingAdapterFactory implements Factory<MyOffersSellingAdapter> {
  private final MyOffersModule module;

  private final Provider<MyOffersSellingModel> modelProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<TormeRoApplication> applicationProvider;

  /**
   * The one input the buying adapter's factory lacks; removing it also means changing the module
   * method, since provideSellingAdapter passes it as the fourth argument.
   */
  private final Provider<PaymentHelper> paymentHelperProvider;

  private final Provider<Picasso> picassoInstanceProvider;

  public MyOffersModule_ProvideSellingAdapterFactory(MyOffersModule module,
      Provider<MyOffersSellingModel> modelProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<TormeRoApplication> applicationProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<Picasso> picassoInstanceProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.applicationProvider = applicationProvider;
    this.paymentHelperProvider = paymentHelperProvider;
    this.picassoInstanceProvider = picassoInstanceProvider;
  }

  @Override
  public MyOffersSellingAdapter get() {
    // Providers resolve left to right on each call, with no caching; an exception from one stops
    // the rest, and the module is never invoked.
    return provideSellingAdapter(module, modelProvider.get(), imageUtilProvider.get(), applicationProvider.get(), paymentHelperProvider.get(), picassoInstanceProvider.get());
  }

  public static MyOffersModule_ProvideSellingAdapterFactory create(MyOffersModule module,
      Provider<MyOffersSellingModel> modelProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<TormeRoApplication> applicationProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<Picasso> picassoInstanceProvider) {
    return new MyOffersModule_ProvideSellingAdapterFactory(module, modelProvider, imageUtilProvider, applicationProvider, paymentHelperProvider, picassoInstanceProvider);
  }

  public static MyOffersSellingAdapter provideSellingAdapter(MyOffersModule instance, MyOffersSellingModel model, ImageUtil imageUtil, TormeRoApplication application, PaymentHelper paymentHelper, Picasso picasso) {
    // A null adapter from the module becomes a NullPointerException with this message; a null
    // module instance also fails here, when its method is called.
    return Preconditions.checkNotNull(instance.provideSellingAdapter(model, imageUtil, application, paymentHelper, picasso), "Cannot return null from a non-@Nullable @Provides method");
  }
}
