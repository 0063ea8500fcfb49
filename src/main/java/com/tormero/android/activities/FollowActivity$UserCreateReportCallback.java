/*
 * Handles the asynchronous result of the create-report request started by
 * FollowActivity.startReportUser. Either outcome first dismisses the activity's progress dialog.
 * It then shows a generic error dialog, or passes the returned token and the activity's userId to
 * the activity controller, which opens the report web view.
 */
package com.tormero.android.activities;

import com.tormero.android.dto.ReportResponse;

import org.apache.commons.lang3.StringUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class FollowActivity$UserCreateReportCallback implements Callback<ReportResponse>
{

    /**
     * The activity whose progress dialog, controller and userId both callbacks read; it is set
     * once in the constructor.
     */
    final com.tormero.android.activities.FollowActivity activity;

    FollowActivity$UserCreateReportCallback(com.tormero.android.activities.FollowActivity followactivity)
    {
        activity = followactivity;
    }

    @Override
    public void failure(RetrofitError retrofiterror)
    {
        // The null check covers a response arriving when no dialog exists, and isShowing skips a
        // dialog that is already closed.
        if(activity.progressBar != null && activity.progressBar.isShowing())
        {
            activity.progressBar.dismiss();
        }
        String dialogMsg = "An error has occurred, please try again.";
        String dialogTitle = "Error";
        activity.showNeutralError(dialogTitle, dialogMsg);
    }

    @Override
    public void success(ReportResponse reportresponse, Response response)
    {
        if(activity.progressBar != null && activity.progressBar.isShowing())
        {
            activity.progressBar.dismiss();
        }
        // A missing response and a null or empty token are treated like a network failure, because
        // the report web view cannot be opened without a token.
        if(reportresponse == null || !StringUtils.isNotEmpty(reportresponse.getToken()))
        {
            String dialogMsg = "An error has occurred, please try again.";
            String dialogTitle = "Error";
            activity.showNeutralError(dialogTitle, dialogMsg);
        } else
        {
            activity.activityController.openReportUserWebview(reportresponse.getToken(), activity.userId);
        }
    }
}
