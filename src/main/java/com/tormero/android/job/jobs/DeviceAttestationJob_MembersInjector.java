/*
 * Dagger members injector for DeviceAttestationJob that sets its integrity provider and attestor
 * fields from providers. An instance is used for full injection, and the static methods set single
 * fields.
 */
package com.tormero.android.job.jobs;

import com.tormero.android.attestation.DeviceAttestor;
import com.tormero.android.attestation.DeviceIntegrityProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceAttestationJob_MembersInjector implements MembersInjector<DeviceAttestationJob> {
  private final Provider<DeviceIntegrityProvider> deviceIntegrityProvider;

  private final Provider<DeviceAttestor> deviceAttestorProvider;

  public DeviceAttestationJob_MembersInjector(
      Provider<DeviceIntegrityProvider> deviceIntegrityProvider,
      Provider<DeviceAttestor> deviceAttestorProvider) {
    this.deviceIntegrityProvider = deviceIntegrityProvider;
    this.deviceAttestorProvider = deviceAttestorProvider;
  }

  public static MembersInjector<DeviceAttestationJob> create(
      Provider<DeviceIntegrityProvider> deviceIntegrityProvider,
      Provider<DeviceAttestor> deviceAttestorProvider) {
    return new DeviceAttestationJob_MembersInjector(deviceIntegrityProvider, deviceAttestorProvider);
  }

  @Override
  public void injectMembers(DeviceAttestationJob instance) {
    // The order is fixed: the integrity provider is set first, then the attestor, and each
    // provider is resolved once per call.
    injectDeviceIntegrityProvider(instance, deviceIntegrityProvider.get());
    injectDeviceAttestor(instance, deviceAttestorProvider.get());
  }

  /**
   * Writes the package-visible field directly, so this class must stay in the job's package.
   */
  public static void injectDeviceIntegrityProvider(DeviceAttestationJob instance,
      DeviceIntegrityProvider deviceIntegrityProvider) {
    instance.deviceIntegrityProvider = deviceIntegrityProvider;
  }

  public static void injectDeviceAttestor(DeviceAttestationJob instance,
      DeviceAttestor deviceAttestor) {
    instance.deviceAttestor = deviceAttestor;
  }
}
