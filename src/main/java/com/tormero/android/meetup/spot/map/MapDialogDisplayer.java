/*
 * Shows a dialog that offers to open the device's location settings and adds it to the activity's
 * fragment manager. The positive button passes the caller's launchType on to ActivityController,
 * and the negative button only dismisses the dialog. The activity is held through a weak
 * reference, so this helper never keeps it alive. If either the activity or the controller is
 * missing when a call arrives, nothing happens.
 */
package com.tormero.android.meetup.spot.map;

import androidx.fragment.app.FragmentTransaction;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.fragments.dialog.TormeRoDialogFragment;
import com.tormero.android.views.TormeRoDialogInterface;

import java.lang.ref.WeakReference;

public interface MapDialogDisplayer {
    void showLocationSettingsDialog(int launchType);

    class Impl implements MapDialogDisplayer {
        /**
         * Weak so a long-lived Impl does not pin the activity in memory; get() returns null once
         * the activity has been collected.
         */
        private WeakReference<BaseTormeRoActivity> activityRef;
        private ActivityController              activityController;

        public Impl(BaseTormeRoActivity activity, ActivityController activityController) {
            activityRef = new WeakReference<>(activity);
            this.activityController = activityController;
        }

        @Override
        public void showLocationSettingsDialog(final int launchType) {
            final BaseTormeRoActivity activity = activityRef.get();
            // Both are required, so a collected activity or a null controller makes the call a
            // silent no-op rather than a crash.
            if (activity != null && activityController != null) {
                TormeRoDialogFragment dialog = new TormeRoDialogFragment.Builder(activity)
                        .setTitle(R.string.location_setting_dialog_title)
                        .setMessage(R.string.location_setting_dialog_message)
                        .setPositiveButton(R.string.location_setting_dialog_positive_button,
                                new TormeRoDialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(TormeRoDialogInterface dialog) {
                                        // launchType is captured from the enclosing call and
                                        // forwarded unchanged.
                                        activityController.launchToLocationSettings(launchType);
                                    }
                                })
                        .setNegativeButton(R.string.location_setting_dialog_negative_button,
                                new TormeRoDialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(TormeRoDialogInterface dialog) {
                                        dialog.dismiss();
                                    }
                                })
                        .build();

                FragmentTransaction tx = activity.getSupportFragmentManager().beginTransaction();
                // The null tag means this dialog cannot later be looked up by tag.
                tx.add(dialog, null);
                // commitAllowingStateLoss lets the transaction go through after the activity has
                // saved its state, where commit() would throw IllegalStateException. In that case
                // the dialog may not survive a restore.
                tx.commitAllowingStateLoss();
            }
        }
    }
}
