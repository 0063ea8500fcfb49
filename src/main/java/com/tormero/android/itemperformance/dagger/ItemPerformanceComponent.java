/*
 * Declares the activity-scoped Dagger component, built on ApplicationComponent plus two modules,
 * that injects ItemPerformanceActivity.
 */
package com.tormero.android.itemperformance.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.itemperformance.activity.ItemPerformanceActivity;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;

import dagger.Component;

@ActivityScope @Component(
  dependencies = ApplicationComponent.class, 
  modules = {BaseTormeRoActivityModule.class, ItemPromoLogicDisplayHelper.Module.class}
)
public interface ItemPerformanceComponent {
  // Only member, so this component exposes no bindings to other components.
  void inject(ItemPerformanceActivity itemPerformanceActivity);
}
