/*
 * Runs device attestation as a background job. It injects its dependencies when it starts, asks
 * the attestor for a device state, stores the reported state in the integrity provider, and waits
 * on a latch so that the job finishes only after the asynchronous callback has fired.
 */
package com.tormero.android.job.jobs;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.attestation.DeviceAttestationCallback;
import com.tormero.android.attestation.DeviceAttestor;
import com.tormero.android.attestation.DeviceIntegrityProvider;
import com.tormero.android.attestation.DeviceState;
import com.tormero.android.service.DaggerServiceComponent;
import com.dalrevo.android.utils.LogHelper;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

public class DeviceAttestationJob extends Job
{
    /**
     * Null until onRunJob injects it; both fields are set there before first use.
     */
    @Inject DeviceIntegrityProvider deviceIntegrityProvider;

    @Inject DeviceAttestor deviceAttestor;

    @Override
    protected void onReschedule(int newJobId)
    {
        LogHelper.d(getClass(), String.format("Rescheduling '%s' with new id '%s", getClass(), newJobId));
        super.onReschedule(newJobId);
    }

    @Override
    protected void onCancel()
    {
        LogHelper.d(getClass(), String.format("Canceling '%s'", getClass()));
        super.onCancel();
    }

    @Override
    @NonNull
    protected Result onRunJob(@NonNull Params params)
    {
        // The job library creates jobs through TormeRoJobCreator with a no-argument constructor,
        // so dependencies are injected at run time from the application's component.
        DaggerServiceComponent.builder()
            .applicationComponent(((TormeRoApplication) getContext().getApplicationContext()).getAppComponent())
            .build()
            .inject(this);

        // A count of one means the first callback releases the wait.
        final CountDownLatch attestationLatch = new CountDownLatch(1);

        LogHelper.d(getClass(), String.format("Starting device attestation job '%s':'%s'", params.getTag(), params.getId()));
        deviceAttestor.attestDevice(new DeviceAttestationCallback()
        {
            @Override
            public void onAttestation(DeviceState deviceState)
            {
                LogHelper.d(DeviceAttestationJob.class,
                            String.format("Device integrity state updated, state: '%s', verified: '%s'", deviceState.getIntegrity(), deviceState.isSignatureVerified()));
                // The state is stored before the latch is released, so it is already in place when
                // the job reports success.
                deviceIntegrityProvider.updateDeviceState(deviceState);
                attestationLatch.countDown();
            }
        });

        try
        {
            // Block until the attestation callback has reported a result
            attestationLatch.await();
            // Success is reported whatever the integrity result was, because the job only has to
            // deliver the state.
            return Result.SUCCESS;
        }
        catch (InterruptedException e)
        {
            LogHelper.e(getClass(), e);
            return Result.FAILURE;
        }
    }
}
