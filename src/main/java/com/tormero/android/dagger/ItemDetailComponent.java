/*
 * Declares the activity-scoped graph for ItemDetailActivity, drawing bindings from
 * MonolithNetworkComponent and AdHelperModule. Its one method fills an activity's injected
 * members.
 */
package com.tormero.android.dagger;

import com.tormero.android.activities.ItemDetailActivity;
import com.tormero.android.ads.AdHelper.AdHelperModule;
import com.tormero.android.network.dagger.MonolithNetworkComponent;

import dagger.Component;

@ActivityScope
@Component(
  dependencies = MonolithNetworkComponent.class,
  modules = AdHelperModule.class
)
public interface ItemDetailComponent {
  void inject(ItemDetailActivity activity);
}
