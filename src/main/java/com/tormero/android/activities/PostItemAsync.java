/*
 * Submits one posting request in the background, showing a progress dialog and locking the
 * activity's submit button while it runs. If only j() is set, it first turns the zip code into
 * coordinates. Any exception becomes a response carrying the post_failed message, and
 * onPostExecute hands the result to onOfferPosted, which unlocks the button.
 */
package com.tormero.android.activities;

import android.app.ProgressDialog;
import android.location.Location;
import android.os.AsyncTask;

import com.tormero.android.R;
import com.tormero.android.dto.TormeRoResponse;
import com.tormero.android.dto.Status;
import com.tormero.android.network.TormeRoClient;
import com.tormero.android.network.TormeRoClientManager;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.r;
import com.tormero.android.utils.w;
import com.tormero.android.utils.x;
import com.dalrevo.android.utils.LogHelper;

import org.apache.commons.lang3.StringUtils;

public class PostItemAsync extends AsyncTask<w, Void, TormeRoResponse> {

    /**
     * Target for progress-dialog, button-lock and result calls, and the source of the log tag.
     */
    final PostActivity activity;
    /**
     * Used as the Context for the progress dialog and for looking up the failure string.
     */
    PostActivity postActivity;

    public PostItemAsync(PostActivity act, PostActivity postActivity) {
        activity = act;
        this.postActivity = postActivity;
        // Dismisses any dialog that is still showing, so onPreExecute can replace progressBar
        // without leaving one on screen.
        if (activity.progressBar != null && act.progressBar.isShowing()) {
            activity.progressBar.dismiss();
        }
    }

    @Override
    protected void onPreExecute() {
        activity.lockAsyncButton(true);
        activity.progressBar = ProgressDialog.show(postActivity, "", "Posting Your Offer");
    }

    @Override
    protected TormeRoResponse doInBackground(final w... params) {
        TormeRoClient client;
        client = TormeRoClientManager.getInstance(activity.getApplicationContext());
        TormeRoResponse response;
        try {
            //Resolve location
            w item = params[0];
            if (StringUtils.isEmpty(item.h()) && StringUtils.isEmpty(item.g()) && StringUtils.isNotEmpty(item.j())) {
                //Build location from zip
                final x zipLocation = item.k();
                Location loc = TormeRoUtils.getLocationFromZipCode(activity, zipLocation.a());
                // Coordinates are written back only when both are non-zero, so if the lookup
                // returns a zero the item is sent without them.
                if (loc.getLongitude() != 0 && loc.getLatitude() != 0) {
                    zipLocation.a(loc.getLongitude());
                    zipLocation.b(loc.getLatitude());
                    r.a(2, zipLocation);
                    item.i(String.valueOf(zipLocation.c()));
                    item.j(String.valueOf(zipLocation.d()));
                    item.l(null);
                }
            }
            response = client.createItem(item);

        } catch (Exception e) {
            LogHelper.e(activity.TAG, e);
            // A built response replaces the exception, so onOfferPosted receives a non-null
            // response whose status carries the failure message.
            response = new TormeRoResponse();
            final Status status = new Status();
            status.setMessage(postActivity.getString(R.string.post_failed));
            response.setStatus(status);
        }

        return response;
    }

    @Override
    protected void onPostExecute(final TormeRoResponse response) {
        if (activity.progressBar != null && activity.progressBar.isShowing()) {
            activity.progressBar.dismiss();
        }
        activity.onOfferPosted(response);
    }

}
