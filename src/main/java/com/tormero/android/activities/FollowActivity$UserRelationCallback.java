/*
 * Receives the user-relationship lookup started by FollowActivity.kickOffUserRelationshipCall and
 * sets the activity's blockToken and header button from it. A non-empty report token under the
 * blocked part makes the button read "Unblock", and later clicks reuse that token. Otherwise the
 * token is cleared and the button reads "Report".
 */
package com.tormero.android.activities;

import com.tormero.android.dto.ReportRelationshipResponse;

import org.apache.commons.lang3.StringUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class FollowActivity$UserRelationCallback
    implements Callback<ReportRelationshipResponse>
{

    final com.tormero.android.activities.FollowActivity activity;

    FollowActivity$UserRelationCallback(com.tormero.android.activities.FollowActivity followactivity)
    {
        activity = followactivity;
    }

    /**
     * Failures are ignored, so the button keeps whatever visibility and label it already had.
     */
    @Override
    public void failure(RetrofitError retrofiterror)
    {
    }

    @Override
    public void success(ReportRelationshipResponse reportrelationshipresponse, Response response)
    {
        if(reportrelationshipresponse != null && reportrelationshipresponse.getBlocked() != null && StringUtils.isNotEmpty(reportrelationshipresponse.getBlocked().getReportToken()))
        {
            activity.blockToken = reportrelationshipresponse.getBlocked().getReportToken();
            activity.reportUserButton.setText("Unblock");
            // 0 is View.VISIBLE. Both branches reveal the button, which onActivityResult hides
            // while a new lookup runs.
            activity.reportUserButton.setVisibility(0);
        } else
        {
            activity.blockToken = null;
            activity.reportUserButton.setText("Report");
            activity.reportUserButton.setVisibility(0);
        }
    }
}
