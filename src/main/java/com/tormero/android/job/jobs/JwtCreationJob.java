/*
 * Background job that obtains a JWT through JwtRefresher, injecting the refresher when it runs. A
 * missing token or an interrupt asks the job library to reschedule the job instead of failing it.
 */
package com.tormero.android.job.jobs;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.network.auth.JwtRefresher;
import com.tormero.android.network.security.JwtToken;
import com.tormero.android.service.DaggerServiceComponent;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

/* Creates a JWT through a blocking refresh */
public class JwtCreationJob extends Job
{
    @Inject JwtRefresher jwtRefresher;

    @Override
    protected void onCancel()
    {
        LogHelper.d(getClass(), String.format("Canceling '%s'", getClass()));
        super.onCancel();
    }

    @Override
    protected void onReschedule(int newJobId)
    {
        LogHelper.d(getClass(), String.format("Rescheduling '%s' with new id '%s", getClass(), newJobId));
        super.onReschedule(newJobId);
    }

    @Override
    @NonNull
    protected Result onRunJob(@NonNull Params params)
    {
        // Injection happens here because the job library builds the job without dependencies.
        DaggerServiceComponent.builder()
            .applicationComponent(((TormeRoApplication) getContext().getApplicationContext()).getAppComponent())
            .build()
            .inject(this);

        LogHelper.d(getClass(), String.format("Starting jwt creation job '%s':'%s'", params.getTag(), params.getId()));

        try
        {
            JwtToken jwt = jwtRefresher.attemptBlockingRefresh();
            // A null token counts as a failed attempt. RESCHEDULE hands it back to the library,
            // which retries using the backoff that TormeRoJobFactory set for this tag.
            return jwt == null ? Result.RESCHEDULE : Result.SUCCESS;
        }
        catch (InterruptedException e)
        {
            // An interrupt is reported as a non-fatal error and is also rescheduled, not failed.
            LogHelper.eReportNonFatal(getClass(), e);
            return Result.RESCHEDULE;
        }
    }
}
