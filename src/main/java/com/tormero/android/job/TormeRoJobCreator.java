/*
 * Builds a job instance for each of the two tags in TormeRoJobFactory.JobTag, so a tag added there
 * also needs a case here or it will never run.
 */
package com.tormero.android.job;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.tormero.android.job.jobs.DeviceAttestationJob;
import com.tormero.android.job.jobs.JwtCreationJob;
import com.dalrevo.android.utils.LogHelper;

/**
 * Maps the job library's tag strings to job instances.
 */
class TormeRoJobCreator implements JobCreator {

    @Override
    public Job create(@NonNull String tag) {
        Job job;
        switch (tag) {
            case TormeRoJobFactory.JobTag.JWT_CREATION_JOB:
                job = new JwtCreationJob();
                break;
            case TormeRoJobFactory.JobTag.DEVICE_ATTESTATION_JOB:
                job = new DeviceAttestationJob();
                break;
            // Returning null tells the job library that this creator cannot build the tag; the
            // unknown tag is also logged as an error.
            default:
                job = null;
                LogHelper.e(getClass(), String.format("Unknown job tag '%s'", tag));
        }

        return job;
    }
}
