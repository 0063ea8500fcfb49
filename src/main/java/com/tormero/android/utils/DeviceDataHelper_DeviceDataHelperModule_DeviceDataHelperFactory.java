/*
 * Dagger Factory for the helper: get reads the application from its provider at call time and
 * passes it through the static deviceDataHelper to the module's provides method. A null return
 * from the module fails there with the Preconditions message instead of reaching the caller.
 */
package com.tormero.android.utils;

import com.tormero.android.application.TormeRoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceDataHelper_DeviceDataHelperModule_DeviceDataHelperFactory implements Factory<DeviceDataHelper> {
  private final DeviceDataHelper.DeviceDataHelperModule module;

  private final Provider<TormeRoApplication> appProvider;

  public DeviceDataHelper_DeviceDataHelperModule_DeviceDataHelperFactory(DeviceDataHelper.DeviceDataHelperModule module, Provider<TormeRoApplication> appProvider) {  
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DeviceDataHelper get() {  
    // Each call asks the module for a new helper; this class itself caches nothing.
    return deviceDataHelper(module, appProvider.get());
  }

  public static DeviceDataHelper_DeviceDataHelperModule_DeviceDataHelperFactory create(DeviceDataHelper.DeviceDataHelperModule module, Provider<TormeRoApplication> appProvider) {  
    return new DeviceDataHelper_DeviceDataHelperModule_DeviceDataHelperFactory(module, appProvider);
  }

  /**
   * Static entry point that calls the module method directly, with the same null check as get.
   */
  public static DeviceDataHelper deviceDataHelper(DeviceDataHelper.DeviceDataHelperModule instance, TormeRoApplication app) {  
    return Preconditions.checkNotNull(instance.deviceDataHelper(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
