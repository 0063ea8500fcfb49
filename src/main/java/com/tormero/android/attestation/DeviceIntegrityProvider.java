/*
 * Reads and stores the device's last attestation result as a DeviceState. The nested Dagger module
 * binds this to a DeviceIntegrityProviderImpl that is built from the current-user repository and
 * the event factory.
 */
package com.tormero.android.attestation;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;

import dagger.Provides;

public interface DeviceIntegrityProvider
{
    DeviceState getDeviceState();

    void updateDeviceState(DeviceState deviceState);

    @dagger.Module
    class Module
    {
        /**
         * With ApplicationScope, the component keeps one provider for the scope, so every reader
         * and writer shares the same backing repository.
         */
        @ApplicationScope
        @Provides
        DeviceIntegrityProvider deviceIntegrityProvider(CurrentUserRepository currentUserRepository,
                                                        EventFactory eventFactory)
        {
            return new DeviceIntegrityProviderImpl(currentUserRepository, eventFactory);
        }
    }
}
