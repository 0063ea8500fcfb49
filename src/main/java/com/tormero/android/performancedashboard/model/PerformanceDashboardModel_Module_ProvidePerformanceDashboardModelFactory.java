/*
 * Supplies PerformanceDashboardModel instances to Dagger by pairing the module with a provider of
 * ItemPerformanceService. Each get() fetches the service from the provider at that moment and
 * passes it to the module's provide method. The static helper rejects a null result.
 */
package com.tormero.android.performancedashboard.model;

import com.tormero.android.performancedashboard.service.ItemPerformanceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PerformanceDashboardModel_Module_ProvidePerformanceDashboardModelFactory implements Factory<PerformanceDashboardModel> {
  private final PerformanceDashboardModel.Module module;

  private final Provider<ItemPerformanceService> itemPerformanceServiceProvider;

  public PerformanceDashboardModel_Module_ProvidePerformanceDashboardModelFactory(PerformanceDashboardModel.Module module, Provider<ItemPerformanceService> itemPerformanceServiceProvider) {  
    this.module = module;
    this.itemPerformanceServiceProvider = itemPerformanceServiceProvider;
  }

  @Override 
  public PerformanceDashboardModel get() {  
    return providePerformanceDashboardModel(module, itemPerformanceServiceProvider.get());
  }

  /**
   * Static creation point that does the same as calling the constructor with these two arguments.
   */
  public static PerformanceDashboardModel_Module_ProvidePerformanceDashboardModelFactory create(PerformanceDashboardModel.Module module, Provider<ItemPerformanceService> itemPerformanceServiceProvider) {  
    return new PerformanceDashboardModel_Module_ProvidePerformanceDashboardModelFactory(module, itemPerformanceServiceProvider);
  }

  public static PerformanceDashboardModel providePerformanceDashboardModel(PerformanceDashboardModel.Module module, ItemPerformanceService itemPerformanceService) {  
    return Preconditions.checkNotNull(
        module.providePerformanceDashboardModel(itemPerformanceService), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
