/*
 * Dagger Factory for DeviceIntegrityProvider that delegates to Module.deviceIntegrityProvider. On
 * each call, get() pulls a CurrentUserRepository and an EventFactory from their providers and
 * passes them to the module method. The static create builds the factory from the module and
 * providers, and the static deviceIntegrityProvider calls the module directly and checks the
 * result.
 */
package com.tormero.android.attestation;

import com.tormero.android.attestation.DeviceIntegrityProvider.Module;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceIntegrityProvider_Module_DeviceIntegrityProviderFactory implements Factory<DeviceIntegrityProvider> {
  private final Module module;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  public DeviceIntegrityProvider_Module_DeviceIntegrityProviderFactory(Module module,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<EventFactory> eventFactoryProvider) {
    this.module = module;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  @Override
  public DeviceIntegrityProvider get() {
    // No caching happens here: each get() fetches both dependencies again and calls the module
    // method again, which builds a new instance.
    return deviceIntegrityProvider(module, currentUserRepositoryProvider.get(), eventFactoryProvider.get());
  }

  public static DeviceIntegrityProvider_Module_DeviceIntegrityProviderFactory create(Module module,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<EventFactory> eventFactoryProvider) {
    return new DeviceIntegrityProvider_Module_DeviceIntegrityProviderFactory(module, currentUserRepositoryProvider, eventFactoryProvider);
  }

  public static DeviceIntegrityProvider deviceIntegrityProvider(Module instance,
      CurrentUserRepository currentUserRepository, EventFactory eventFactory) {
    // checkNotNull throws NullPointerException with this message if the module returns null; the
    // shown module method returns a newly constructed DeviceIntegrityProviderImpl, so the check
    // passes.
    return Preconditions.checkNotNull(instance.deviceIntegrityProvider(currentUserRepository, eventFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
