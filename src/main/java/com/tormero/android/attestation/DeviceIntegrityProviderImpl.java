/*
 * Persists the attestation result on the current user's record and reads it back as a DeviceState.
 * updateDeviceState writes the integrity name and the verified flag, saves the record, and then
 * raises an attestation event for that user. getDeviceState rebuilds the state from the same two
 * stored fields, so it reflects the last saved update.
 */
package com.tormero.android.attestation;

import android.text.TextUtils;

import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.utils.DeveloperUtil;

class DeviceIntegrityProviderImpl implements DeviceIntegrityProvider
{
    private CurrentUserRepository currentUserRepository;
    private EventFactory eventFactory;

    DeviceIntegrityProviderImpl(CurrentUserRepository currentUserRepository, EventFactory eventFactory)
    {
        this.currentUserRepository = currentUserRepository;
        this.eventFactory = eventFactory;
    }

    @Override
    public DeviceState getDeviceState()
    {
        return parseFromUserPrefs();
    }

    @Override
    public void updateDeviceState(DeviceState deviceState)
    {
        // The current user is read before the argument checks and must be non-null, because its
        // setters are called without a null check.
        CurrentUser currentUser = currentUserRepository.getCurrentUserData();
        DeveloperUtil.Assert(deviceState != null);
        DeveloperUtil.Assert(deviceState.getIntegrity() != null);
        // The enum's toString() returns its name, and each name equals the string that fromString
        // matches, so the stored value reads back as the same constant.
        currentUser.setDeviceStateIntegrity(deviceState.getIntegrity().toString());
        currentUser.setDeviceStateSignVerification(deviceState.isSignatureVerified());
        // Saving before onAttestationEvent means the stored state already matches the state that
        // the event reports.
        currentUserRepository.updateCurrentUserData(currentUser);
        this.eventFactory.onAttestationEvent(currentUser.getUserId(), deviceState);
    }

    private DeviceState parseFromUserPrefs()
    {
        CurrentUser currentUser = currentUserRepository.getCurrentUserData();
        // Integrity defaults to UNKNOWN when nothing is stored, so a user who was never attested
        // reads as UNKNOWN together with the stored verified flag.
        DeviceState.Integrity integrity = DeviceState.Integrity.UNKNOWN;
        String integrityPref = currentUser.getDeviceStateIntegrity();
        if(!TextUtils.isEmpty(integrityPref))
        {
            // A non-empty string that matches no constant makes fromString return null, and the
            // returned DeviceState then has a null integrity.
            integrity = DeviceState.Integrity.fromString(integrityPref);
        }
        return DeviceState.create(integrity, currentUser.getDeviceStateSignVerification());
    }
}
