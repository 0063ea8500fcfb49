/*
 * Activity-based version of the denied-permission dialogs: one to retry the request and one that
 * leads to the app's settings page. Unlike the fragment version, the cancel buttons report back
 * through an optional DenyPermissionDialogListener. The retry goes through ActivityCompat, so the
 * activity receives the result. The deprecated section stores screen name, permission and listener
 * on the helper, and its two-argument show methods forward them to the full overloads.
 */
package com.tormero.android.permission;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.fragments.dialog.TormeRoDialogFragment;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;

import java.lang.ref.WeakReference;

public class PermissionDialogHelper {
    /**
     * Each show call fetches the activity again and falls into the catch block if it has been
     * collected.
     */
    private WeakReference<FragmentActivity> activityWeakReference;

    public PermissionDialogHelper(FragmentActivity activity) {
        activityWeakReference = new WeakReference<>(activity);
    }

    /**
     * This listener is to inform the implementing class which action was taken on the dialog.
     */
    public interface DenyPermissionDialogListener {
        void onDoItLaterClicked();
        void onDenyNeverAskAgainClicked();
    }

    /**
     * This should be called when the dialog is to be displayed.
     */
    public void showDenyPermissionDialog(int title, int message, final String screenName, final String permission,
                                         final DenyPermissionDialogListener denyPermissionDialogListener) {
        try {
            final FragmentActivity activity = activityWeakReference.get();
            TormeRoDialogFragment dialogFragment =
                    new TormeRoDialogFragment.Builder(activity.getApplicationContext())
                            .setTitle(title)
                            .setMessage(message)
                            .setCancelOnTouchOutside(false)
                            .setNegativeButton(R.string.deny_neg_button, new TormeRoDialogInterface.OnClickListener() {
                                @Override
                                public void onClick(TormeRoDialogInterface which) {
                                    EventTracker.denyDialogCancel(screenName, permission);
                                    which.dismiss();
                                    // The listener is optional: with null, cancelling only tracks
                                    // and dismisses. It runs after dismiss, so the dialog is
                                    // already closing when the callback acts.
                                    if (denyPermissionDialogListener != null) {
                                        denyPermissionDialogListener.onDoItLaterClicked();
                                    }
                                }
                            })
                            .setPositiveButton(R.string.deny_pos_button, new TormeRoDialogInterface.OnClickListener() {
                                @Override
                                public void onClick(TormeRoDialogInterface which) {
                                    EventTracker.denyDialogAccept(screenName, permission);
                                    // Code 101 is the code
                                    // PermissionHelper.onRequestPermissionsResult accepts. The
                                    // accept button calls no listener method.
                                    ActivityCompat.requestPermissions(activity, new String[]{permission}, 101);
                                    which.dismiss();
                                }
                            })
                            .build();
            EventTracker.denyDialogShow(screenName, permission);
            // The dialog is hosted by the activity's own fragment manager.
            DialogHelper.show(dialogFragment, activity.getSupportFragmentManager());
        } catch (Exception e) {
            // A failure, including a collected activity, is only logged, and the method returns
            // normally.
            LogHelper.e(getClass(), e);
        }
    }

    public void showDenyNeverAskAgainPermissionDialog(int title, int message, final String screenName, final String permission,
                                                      final DenyPermissionDialogListener denyPermissionDialogListener) {
        try {
            final FragmentActivity activity = activityWeakReference.get();
            TormeRoDialogFragment dialogFragment =
                    new TormeRoDialogFragment.Builder(activity.getApplicationContext())
                            .setTitle(title)
                            .setMessage(message)
                            .setCancelOnTouchOutside(false)
                            .setNegativeButton(R.string.never_ask_again_neg_button, new TormeRoDialogInterface.OnClickListener() {
                                @Override
                                public void onClick(TormeRoDialogInterface which) {
                                    EventTracker.denyNeverAskAgainDialogCancel(screenName, permission);
                                    which.dismiss();
                                    // Cancelling this dialog maps to onDenyNeverAskAgainClicked,
                                    // not onDoItLaterClicked.
                                    if (denyPermissionDialogListener != null) {
                                        denyPermissionDialogListener.onDenyNeverAskAgainClicked();
                                    }
                                }
                            })
                            .setPositiveButton(R.string.never_ask_again_pos_button, new TormeRoDialogInterface.OnClickListener() {
                                @Override
                                public void onClick(TormeRoDialogInterface which) {
                                    EventTracker.denyNeverAskAgainDialogAccept(screenName, permission);
                                    // Opening settings calls no listener method.
                                    new ActivityController(activity).gotoApplicationSettingsPage();
                                    which.dismiss();
                                }
                            })
                            .build();
            EventTracker.denyNeverAskAgainDialogShow(screenName, permission);
            DialogHelper.show(dialogFragment, activity.getSupportFragmentManager());
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }

    ////////////////////
    // DEPRECATED
    ///////////////////

    @Deprecated
    private String screenName;
    @Deprecated
    private String permission;
    @Deprecated
    private DenyPermissionDialogListener listener;

    /**
     * Stores the screen name and permission for the two-argument show methods. With the
     * single-argument constructor these fields stay null and are passed on as null.
     */
    @Deprecated
    public PermissionDialogHelper(FragmentActivity activity, String screenName, String permission) {
        this.activityWeakReference = new WeakReference<>(activity);
        this.screenName = screenName;
        this.permission = permission;
    }

    /**
     * This listener is to inform the implementing class which action was taken on the dialog.
     */
    @Deprecated
    public void setListener(DenyPermissionDialogListener listener) {
        // Read only by the two-argument show methods; it may stay null.
        this.listener = listener;
    }

    /**
     * This should be called when the dialog is to be displayed.
     */
    @Deprecated
    public void showDenyPermissionDialog(int title, int message) {
        // Reads the stored fields at call time, so setListener must run before this call for the
        // listener to receive events.
        showDenyPermissionDialog(title, message, this.screenName, this.permission, this.listener);
    }

    @Deprecated
    public void showDenyNeverAskAgainPermissionDialog(int title, int message) {
        // Forwards the same stored fields as the deny dialog overload.
        showDenyNeverAskAgainPermissionDialog(title, message, this.screenName, this.permission, this.listener);
    }
}
