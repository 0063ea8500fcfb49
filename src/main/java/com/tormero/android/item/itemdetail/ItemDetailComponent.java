/*
 * Dagger component for an activity-scoped graph that injects ItemDetailActivity and
 * ItemDetailPresenter. It combines bindings exposed by ApplicationComponent with those of the six
 * listed modules.
 */
package com.tormero.android.item.itemdetail;

import com.tormero.android.ads.AdHelper;
import com.tormero.android.autos.AutoServiceModule;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.item.service.ClickToCallService;

import dagger.Component;

@ActivityScope
@Component(dependencies = {ApplicationComponent.class},
           modules = {ItemDetailModule.class, BaseTormeRoActivityModule.class, AdHelper.AdHelperModule.class, ClickToCallModel.Module.class, ClickToCallService.Module.class, AutoServiceModule.class})
public interface ItemDetailComponent {
  // Fills the injected members of an already created activity through generated members-injection
  // code such as ItemDetailActivity_MembersInjector.
  void inject(ItemDetailActivity itemDetailActivity);
  void inject(ItemDetailPresenter itemDetailPresenter);
}
