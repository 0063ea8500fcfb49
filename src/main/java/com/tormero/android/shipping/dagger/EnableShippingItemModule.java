/*
 * Supplies the screen's per-component objects from the Bundle passed in at construction: a
 * BundleWrapper around that Bundle and the screen model. Both are cached once per component.
 */
package com.tormero.android.shipping.dagger;

import android.os.Bundle;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.shipping.models.EnableShippingItemModel;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.dpo.TormeRoLocation;

import dagger.Provides;

@dagger.Module
public class EnableShippingItemModule {
  private Bundle bundle;

  public EnableShippingItemModule(Bundle bundle) {
    this.bundle = bundle;
  }

  @Provides
  @ActivityScope
  BundleWrapper bundleWrapperProvider() {
    return new BundleWrapper(bundle);
  }

  @Provides
  @ActivityScope
  EnableShippingItemModel enableShippingItemModel(ItemService itemService,
      BundleWrapper bundleWrapper, BaseTormeRoActivity baseTormeRoActivity
      , ResourceProvider resourceProvider, LocationRepository locationRepository) {
    // A model stored under this key is reused and given the current services and location through
    // setServiceAndUtils; otherwise a new model is built.
    EnableShippingItemModel model =
        (EnableShippingItemModel) bundleWrapper.getParcelable("EnableShippingItemModel::Model");

    // Read before the branch, so restored and new models both receive the currently cached
    // location.
    TormeRoLocation wrapper = locationRepository.getCachedLocation("search");
    if (model != null) {
      model.setServiceAndUtils(itemService, resourceProvider,
          wrapper);
    } else {
      // Read from the raw Bundle, not the wrapper. Bundle.getLong returns 0 when the key is
      // absent.
      long itemId = bundle.getLong("itemId");

      model =
          new EnableShippingItemModel(itemId, itemService,
              resourceProvider,
              wrapper);
    }
    return model;
  }
}
