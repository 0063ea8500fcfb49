/*
 * Supplies the activity's argument Bundle, wrapped in a BundleWrapper, and a SelfResolutionModel
 * that is either restored from that Bundle or built fresh from its transaction id.
 */
package com.tormero.android.shipping.dagger;

import android.os.Bundle;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.network.ShippingService;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.utils.BundleWrapper;

import dagger.Provides;

@dagger.Module public class SelfResolutionModule {
  private Bundle bundle;

  public SelfResolutionModule(Bundle bundle) {
    this.bundle = bundle;
  }

  @ActivityScope @Provides BundleWrapper bundleWrapperProvider() {
    return new BundleWrapper(bundle);
  }

  @ActivityScope @Provides SelfResolutionModel selfResolutionModel(ShippingService shippingService,
      BundleWrapper bundleWrapper) {
    SelfResolutionModel selfResolutionModel =
        (SelfResolutionModel) bundleWrapper.getParcelable("SelfResolutionModel::Model");

    // A restored model gets the current ShippingService set on it. Otherwise a new model is built
    // from the transaction id, which is null when the Bundle has no such key.
    if (selfResolutionModel != null) {
      selfResolutionModel.setShippingService(shippingService);
    } else {
      String transactionId = bundle.getString("transactionId");
      selfResolutionModel = new SelfResolutionModel(transactionId, shippingService);
    }

    return selfResolutionModel;
  }
}
