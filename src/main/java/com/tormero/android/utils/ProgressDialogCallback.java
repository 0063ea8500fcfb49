/*
 * Lets callers show or hide a progress dialog without holding an activity. Impl forwards both
 * calls to a BaseTormeRoActivity held weakly, so a callback kept by longer-lived work does not
 * keep the activity alive. Calls made after the activity is collected do nothing.
 */
package com.tormero.android.utils;

import com.tormero.android.activities.BaseTormeRoActivity;

import java.lang.ref.WeakReference;

public interface ProgressDialogCallback
{


    void showProgressDialog(int progressTextId);

    void dismissProgressDialog();

    public class ProgressDialogImpl implements ProgressDialogCallback
    {
        private WeakReference<BaseTormeRoActivity> activityWeakReference;


        public ProgressDialogImpl(BaseTormeRoActivity activity)
        {
            activityWeakReference = new WeakReference<BaseTormeRoActivity>(activity);
        }

        @Override
        public void showProgressDialog(int progressTextId)
        {
            BaseTormeRoActivity activity = activityWeakReference.get();
            if (activity != null)
            {
                activity.showProgressDialog(progressTextId);
            }
        }

        @Override
        public void dismissProgressDialog()
        {
            BaseTormeRoActivity activity = activityWeakReference.get();
            if (activity != null)
            {
                // Hiding maps to the activity's dismissProgressBar.
                activity.dismissProgressBar();
            }

        }
    }
}
