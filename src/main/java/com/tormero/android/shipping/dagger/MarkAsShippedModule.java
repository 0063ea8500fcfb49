/*
 * Supplies the bundle wrapper and the model for the mark-as-shipped screen from the Bundle passed
 * to the constructor. The model provider first tries to restore a parcelled model through the
 * wrapper and attaches the current ShippingService to it. Otherwise it creates a new model from
 * the bundle's transaction id.
 */
package com.tormero.android.shipping.dagger;

import android.os.Bundle;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.network.ShippingService;
import com.tormero.android.shipping.models.MarkAsShippedModel;
import com.tormero.android.utils.BundleWrapper;

import dagger.Module;
import dagger.Provides;

@Module
public class MarkAsShippedModule {

  private Bundle bundle;

  public MarkAsShippedModule(Bundle bundle) {
    this.bundle = bundle;
  }

  @Provides @ActivityScope
  BundleWrapper bundleWrapperProvider() {
    return new BundleWrapper(bundle);
  }

  @Provides @ActivityScope
  MarkAsShippedModel markAsShippedModel(ShippingService shippingService,
                                        BundleWrapper bundleWrapper) {
    // Reuse a saved model if present, otherwise build one from the transaction id
    MarkAsShippedModel model =
            (MarkAsShippedModel)bundleWrapper.getParcelable("MarkAsShippedModel::Model");
    if (model != null) {
      // The restored model receives the service instance from this component.
      model.setShippingService(shippingService);
      return model;
    } else {
      // Reads the raw bundle, not the wrapper. Bundle.getString returns null when the key is
      // absent, so the new model would then get a null id.
      String transactionId = bundle.getString("transactionId");
      return new MarkAsShippedModel(transactionId, shippingService);
    }
  }
}
