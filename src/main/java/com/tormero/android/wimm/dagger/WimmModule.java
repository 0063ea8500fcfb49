/*
 * Supplies the Wimm screen's per-activity state from the Bundle given at construction. It provides
 * a BundleWrapper around that Bundle, and a WimmModel that is either restored from the wrapper or
 * built from launch values in the same Bundle. Both bindings are activity-scoped, so each is made
 * once per component.
 */
package com.tormero.android.wimm.dagger;

import android.os.Bundle;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.network.ShippingService;
import com.tormero.android.payments.network.PtpPaymentsService;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.wimm.models.WimmModel;

import dagger.Module;
import dagger.Provides;

@Module
public class WimmModule {

  private Bundle bundle;

  public WimmModule(Bundle bundle) {
    this.bundle = bundle;
  }

  @Provides
  @ActivityScope
  BundleWrapper bundleWrapperProvider() {
    return new BundleWrapper(this.bundle);
  }

  @Provides
  @ActivityScope
  WimmModel wimmModel(ShippingService exposeShippingService,
                                  PtpPaymentsService paymentsService,
                                  BundleWrapper bundleWrapper) {
    // Reuse a saved model if present, otherwise build one from the launch extras
    WimmModel model = (WimmModel) bundleWrapper.getParcelable("WimmModel::Model");
    // A restored model does not arrive with its services, so init gives it the current shipping
    // and payment services before it is returned.
    if (model != null) {
      model.init(exposeShippingService, paymentsService);
      return model;
    }

    // If a key is absent, getLong yields 0 and getString yields null. Those values go into the new
    // model unchanged.
    long paymentId = bundle.getLong("paymentId");
    String wimmTypeKey = bundle.getString("wimmTypeKey");
    return new WimmModel(paymentId, exposeShippingService, paymentsService, wimmTypeKey);
  }
}
