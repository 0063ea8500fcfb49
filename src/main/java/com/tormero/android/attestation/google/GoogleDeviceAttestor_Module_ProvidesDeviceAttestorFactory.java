/*
 * Dagger Factory for DeviceAttestor that delegates to Module.providesDeviceAttestor. On each call,
 * get() pulls the application, the VerificationService, the GateHelper and the ResourceProvider
 * from their providers and forwards them to the module, which builds a new GoogleDeviceAttestor.
 * The static create builds the factory, and the static providesDeviceAttestor calls the module
 * directly and rejects a null result.
 */
package com.tormero.android.attestation.google;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.attestation.DeviceAttestor;
import com.tormero.android.attestation.google.GoogleDeviceAttestor.Module;
import com.tormero.android.attestation.google.GoogleDeviceAttestor.VerificationService;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleDeviceAttestor_Module_ProvidesDeviceAttestorFactory implements Factory<DeviceAttestor> {
  private final Module module;

  private final Provider<TormeRoApplication> tormeRoApplicationProvider;

  private final Provider<VerificationService> verificationServiceProvider;

  private final Provider<GateHelper> gateHelperProvider;

  /**
   * Despite its name, this field is a Provider that yields the ResourceProvider, and get() unwraps
   * it on each call.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public GoogleDeviceAttestor_Module_ProvidesDeviceAttestorFactory(Module module,
      Provider<TormeRoApplication> tormeRoApplicationProvider,
      Provider<VerificationService> verificationServiceProvider,
      Provider<GateHelper> gateHelperProvider, Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.tormeRoApplicationProvider = tormeRoApplicationProvider;
    this.verificationServiceProvider = verificationServiceProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public DeviceAttestor get() {
    // Nothing is cached here: every get() fetches all four dependencies and constructs a new
    // attestor through the module.
    return providesDeviceAttestor(module, tormeRoApplicationProvider.get(), verificationServiceProvider.get(), gateHelperProvider.get(), resourceProvider.get());
  }

  public static GoogleDeviceAttestor_Module_ProvidesDeviceAttestorFactory create(Module module,
      Provider<TormeRoApplication> tormeRoApplicationProvider,
      Provider<VerificationService> verificationServiceProvider,
      Provider<GateHelper> gateHelperProvider, Provider<ResourceProvider> resourceProvider) {
    return new GoogleDeviceAttestor_Module_ProvidesDeviceAttestorFactory(module, tormeRoApplicationProvider, verificationServiceProvider, gateHelperProvider, resourceProvider);
  }

  /**
   * verificationService is declared as Object and cast to VerificationService before the module
   * call, so an argument of any other type throws ClassCastException. get() passes the value from
   * verificationServiceProvider, which is typed as VerificationService. A null result from the
   * module throws NullPointerException with the given message.
   */
  public static DeviceAttestor providesDeviceAttestor(Module instance,
      TormeRoApplication inApplication, Object verificationService,
      GateHelper gateHelper, ResourceProvider resourceProvider) {
    return Preconditions.checkNotNull(instance.providesDeviceAttestor(inApplication, (VerificationService) verificationService, gateHelper, resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
