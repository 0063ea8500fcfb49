/*
 * Supplies ItemPerformanceService to Dagger by calling the module's provider method with a
 * Retrofit taken from the injected Provider. Each get call asks that Provider again and runs the
 * module method anew, so keeping a single instance is left to whatever wraps this factory.
 */
package com.tormero.android.performancedashboard.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ItemPerformanceService_Module_ProvideItemPerformanceServiceFactory
  implements Factory<ItemPerformanceService>
{
  private final ItemPerformanceService.Module module;
  private final Provider<Retrofit> restAdapterProvider;
  
  public ItemPerformanceService_Module_ProvideItemPerformanceServiceFactory(ItemPerformanceService.Module paramModule, Provider<Retrofit> paramProvider)
  {
    module = paramModule;
    restAdapterProvider = paramProvider;
  }
  
  public static ItemPerformanceService_Module_ProvideItemPerformanceServiceFactory create(ItemPerformanceService.Module paramModule, Provider<Retrofit> paramProvider)
  {
    return new ItemPerformanceService_Module_ProvideItemPerformanceServiceFactory(paramModule, paramProvider);
  }
  
  public static ItemPerformanceService provideItemPerformanceService(ItemPerformanceService.Module paramModule, Retrofit paramRetrofit)
  {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return (ItemPerformanceService)Preconditions.checkNotNull(paramModule.provideItemPerformanceService(paramRetrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public ItemPerformanceService get()
  {
    return provideItemPerformanceService(module, (Retrofit)restAdapterProvider.get());
  }
}
