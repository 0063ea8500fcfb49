/*
 * Wraps an optional JobManager so callers can query, schedule and cancel background jobs without
 * handling a failed setup. When the manager is missing, every public call logs an error and
 * returns an empty set, null, false or INVALID_JOB_ID instead. Scheduling dispatches on the tag.
 * The attestation job is periodic and is left alone if a request for it already exists. The JWT
 * job is cancelled and built again on each call. The nested dagger module creates the manager,
 * registers the creators and provides the factory at application scope.
 */
package com.tormero.android.job;

import android.util.SparseArray;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobConfig;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobManagerCreateException;
import com.evernote.android.job.JobRequest;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ApplicationScope;
import com.dalrevo.android.utils.LogHelper;

import dagger.Provides;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class TormeRoJobFactory
{
    /**
     * Equals Integer.MIN_VALUE + 1, which is negative and so outside the id range of 1 and above
     * that the other methods expect. It is returned when no job could be scheduled.
     */
    public static final int INVALID_JOB_ID = -2147483647;

    /**
     * Null when JobManager.create failed in the module; checkInstantiated guards every use.
     */
    @Nullable
    private final JobManager jobManager;

    TormeRoJobFactory(@Nullable JobManager jobManager)
    {
        this.jobManager = jobManager;
    }

    public Set<JobRequest> getAllJobRequestsForTag(@JobTag String tag)
    {
        return checkInstantiated() ? jobManager.getAllJobRequestsForTag(tag) : Collections.<JobRequest>emptySet();
    }

    /**
     * With shouldIncludeStarted true the result comes from the reflective lookup, which returns
     * null, not an empty set, if the lookup or call fails.
     */
    public Set<JobRequest> getAllJobRequests(boolean shouldIncludeStarted)
    {
        if (checkInstantiated())
        {
            return shouldIncludeStarted ? getAllJobRequestsIncludingStarted() : jobManager.getAllJobRequests();
        }
        return Collections.emptySet();
    }

    public Set<Job> getALlJobsForTag(@JobTag String tag)
    {
        return checkInstantiated() ? jobManager.getAllJobsForTag(tag) : Collections.<Job>emptySet();
    }

    public Set<Job> getAllJobs()
    {
        return checkInstantiated() ? jobManager.getAllJobs() : Collections.<Job>emptySet();
    }

    public Job getJob(@IntRange(from = 1L) int jobId)
    {
        return checkInstantiated() ? jobManager.getJob(jobId) : null;
    }

    public JobRequest getJobRequest(@IntRange(from = 1L) int jobId)
    {
        return checkInstantiated() ? jobManager.getJobRequest(jobId) : null;
    }

    @NonNull
    public SparseArray<Job.Result> getAllJobResults()
    {
        // A new empty array keeps the @NonNull contract when the manager is missing.
        return checkInstantiated() ? jobManager.getAllJobResults() : new SparseArray();
    }

    /**
     * Returns the id from the scheduler for the tag, or INVALID_JOB_ID when the manager is missing
     * or the tag is unknown. An unknown tag is only logged at debug level.
     */
    public int scheduleJob(@JobTag @NonNull final String tag, @Nullable final Job.Params params)
    {
        if (!checkInstantiated())
        {
            return INVALID_JOB_ID;
        }

        int jobID;
        switch (tag)
        {
            case JobTag.JWT_CREATION_JOB:
                jobID = scheduleJWTCreationJob();
                break;
            case JobTag.DEVICE_ATTESTATION_JOB:
                jobID = schedulePeriodicAttestation();
                break;
            default:
                LogHelper.d(getClass(), String.format("Job with tag '%s' was not found", tag));
                jobID = INVALID_JOB_ID;
        }

        return jobID;
    }

    public int scheduleJob(String tag)
    {
        return scheduleJob(tag, null);
    }

    public boolean cancelJobById(@IntRange(from = 1L) int jobId)
    {
        // False here means either that nothing was cancelled or that the manager is missing.
        return checkInstantiated() ? jobManager.cancel(jobId) : false;
    }

    public void cancelAllJobsForTag(@JobTag String tag)
    {
        if (checkInstantiated())
        {
            jobManager.cancelAllForTag(tag);
        }
    }

    /**
     * Returns an existing request's id instead of adding a second periodic job. When several
     * requests exist, the id comes from whichever one the set iterates first.
     */
    private int schedulePeriodicAttestation()
    {
        Set<JobRequest> attestationJobs = getAllJobRequestsForTag(JobTag.DEVICE_ATTESTATION_JOB);
        if (attestationJobs.size() > 0)
        {
            LogHelper.d(getClass(), "Not rescheduling periodic attestation job, already scheduled");
            return attestationJobs.iterator().next().getJobId();
        }

        // The period is 3 days, which is 259,200,000 ms, with no charging, idle, battery or
        // storage requirement, on any network.
        JobRequest jobRequest = new JobRequest.Builder(JobTag.DEVICE_ATTESTATION_JOB)
            .setRequiredNetworkType(JobRequest.NetworkType.ANY)
            .setRequiresBatteryNotLow(false)
            .setRequiresDeviceIdle(false)
            .setRequiresCharging(false)
            .setRequiresStorageNotLow(false)
            .setUpdateCurrent(false)
            .setPeriodic(TimeUnit.DAYS.toMillis(3))
            .build();

        int jobId = jobRequest.schedule();
        LogHelper.d(getClass(), String.format("Scheduled job %s at %s, id: %s", JobTag.DEVICE_ATTESTATION_JOB,
            jobRequest.getScheduledAt(), jobRequest.getJobId()));
        return jobId;
    }

    /**
     * Cancelling first means repeated calls replace the pending JWT request instead of stacking
     * new ones.
     */
    private int scheduleJWTCreationJob()
    {
        // Cancel all existing JWT creation jobs and re-schedule
        cancelAllJobsForTag(JobTag.JWT_CREATION_JOB);

        JobRequest jobRequest = new JobRequest.Builder(JobTag.JWT_CREATION_JOB)
            .setRequiredNetworkType(JobRequest.NetworkType.ANY)
            .setRequiresBatteryNotLow(false)
            .setRequiresDeviceIdle(false)
            .setRequiresCharging(false)
            .setRequiresStorageNotLow(false)
            .setUpdateCurrent(false)
            .setBackoffCriteria(TimeUnit.SECONDS.toMillis(30), JobRequest.BackoffPolicy.EXPONENTIAL)
            .setExecutionWindow(TimeUnit.SECONDS.toMillis(30), TimeUnit.MINUTES.toMillis(30))
            .build();

        int jobId = jobRequest.schedule();
        LogHelper.d(getClass(), String.format("Scheduled job %s at %s, id: %s", JobTag.JWT_CREATION_JOB,
            jobRequest.getScheduledAt(), jobRequest.getJobId()));

        return jobId;
    }

    /**
     * Logs each time the manager is missing, so a failed setup shows up on every call.
     */
    private boolean checkInstantiated()
    {
        if (jobManager == null)
        {
            LogHelper.e(getClass(), "Unable to act on job manager, all API's are disabled");
            return false;
        }

        return true;
    }

    /**
     * Finds the three-argument getAllJobRequests declared on the manager's runtime class and calls
     * it with a null tag, true and false. A reflection failure prints the stack trace and yields
     * null.
     */
    private Set<JobRequest> getAllJobRequestsIncludingStarted()
    {
        try
        {
            // This overload of getAllJobRequests isn't accessible, so it is invoked reflectively
            Method getJobRequestsMethod = jobManager.getClass().getDeclaredMethod("getAllJobRequests", String.class,
                boolean.class, boolean.class);
            getJobRequestsMethod.setAccessible(true);

            boolean startedTag = true;
            return (Set<JobRequest>) getJobRequestsMethod.invoke(jobManager, null, startedTag, false);
        }
        catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    @dagger.Module
    public static class Module
    {
        @Provides
        @ApplicationScope
        public List<JobCreator> providesDefaultJobCreators()
        {
            List<JobCreator> jobCreators = new ArrayList<>();
            jobCreators.add(new TormeRoJobCreator());

            return jobCreators;
        }

        @Provides
        @ApplicationScope
        public TormeRoJobFactory providesTormeRoJobFactory(TormeRoApplication application, List<JobCreator> jobCreators)
        {
            // Stays null if create throws, which gives a factory whose methods all fall back to
            // their empty results.
            JobManager jobManager = null;
            try
            {
                // Set before create so that the manager is built with this configuration.
                JobConfig.setForceAllowApi14(true);
                jobManager = JobManager.create(application);
                // Creators are added only after the manager exists, and each one is asked to build
                // a job by tag.
                for (JobCreator jobCreator : jobCreators)
                {
                    jobManager.addJobCreator(jobCreator);
                }
            }
            catch (JobManagerCreateException e)
            {
                LogHelper.e(getClass(), e);
            }

            return new TormeRoJobFactory(jobManager);
        }
    }

    @StringDef(
        {JobTag.DEVICE_ATTESTATION_JOB, JobTag.JWT_CREATION_JOB}
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface JobTag
    {
        String DEVICE_ATTESTATION_JOB = "DeviceAttestationJob";
        String JWT_CREATION_JOB = "JWTCreationJob";
    }
}
