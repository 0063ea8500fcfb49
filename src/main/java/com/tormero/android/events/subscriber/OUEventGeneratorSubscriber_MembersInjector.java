/*
 * A Dagger MembersInjector that fills OUEventGeneratorSubscriber's package-visible
 * deviceDataHelper field from a Provider. It calls get() on every injection, so whether instances
 * share one helper depends on the provider's scope.
 */
package com.tormero.android.events.subscriber;

import com.tormero.android.utils.DeviceDataHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OUEventGeneratorSubscriber_MembersInjector implements MembersInjector<OUEventGeneratorSubscriber> {
  private final Provider<DeviceDataHelper> deviceDataHelperProvider;

  public OUEventGeneratorSubscriber_MembersInjector(Provider<DeviceDataHelper> deviceDataHelperProvider) {  
    assert deviceDataHelperProvider != null;
    this.deviceDataHelperProvider = deviceDataHelperProvider;
  }

  public static MembersInjector<OUEventGeneratorSubscriber> create(Provider<DeviceDataHelper> deviceDataHelperProvider) {  
      return new OUEventGeneratorSubscriber_MembersInjector(deviceDataHelperProvider);
  }

  @Override
  public final void injectMembers(OUEventGeneratorSubscriber instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The instance must be non-null; a null instance throws above before any field is written.
    instance.deviceDataHelper = deviceDataHelperProvider.get();
  }

  /**
   * The same assignment as injectMembers, but with no null check, so a null instance throws
   * NullPointerException on the field write.
   */
  public static void injectDeviceDataHelper(OUEventGeneratorSubscriber instance, Provider<DeviceDataHelper> deviceDataHelperProvider) {  
    instance.deviceDataHelper = deviceDataHelperProvider.get();
  }
}
