/*
 * Shows a fragment's two follow-up dialogs after a permission is denied. The first offers to
 * request the permission again. The second, for a permission denied with never ask again, opens
 * the app's settings page. Both dialogs ignore outside touches and track show, cancel and accept
 * events with the screen name and permission. Any exception while building or showing either
 * dialog is logged and swallowed, so nothing appears.
 */
package com.tormero.android.permission;

import androidx.fragment.app.Fragment;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.fragments.dialog.TormeRoDialogFragment;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;

import java.lang.ref.WeakReference;

public class PermissionDialogFragmentHelper {
    /**
     * Holding the fragment weakly lets it be collected while this helper still exists.
     */
    private WeakReference<Fragment> fragmentWeakReference;

    public PermissionDialogFragmentHelper(Fragment fragment) {
        fragmentWeakReference = new WeakReference<>(fragment);
    }

    public void showDenyPermissionDialog(int title, int message, final String screenName, final String permission) {
        try {
            // Null once the fragment is collected; the calls below then throw and land in the
            // catch block.
            final Fragment fragment = fragmentWeakReference.get();
            TormeRoDialogFragment dialogFragment =
                    new TormeRoDialogFragment.Builder(fragment.getActivity())
                            .setTitle(title)
                            .setMessage(message)
                            .setCancelOnTouchOutside(false)
                            .setNegativeButton(R.string.deny_neg_button, new TormeRoDialogInterface.OnClickListener() {
                                @Override
                                public void onClick(TormeRoDialogInterface which) {
                                    EventTracker.denyDialogCancel(screenName, permission);
                                    which.dismiss();
                                }
                            })
                            .setPositiveButton(R.string.deny_pos_button, new TormeRoDialogInterface.OnClickListener() {
                                @Override
                                public void onClick(TormeRoDialogInterface which) {
                                    EventTracker.denyDialogAccept(screenName, permission);
                                    // Request code 101 is the code the permission helpers accept
                                    // in onRequestPermissionsResult; any other code is ignored
                                    // there.
                                    fragment.requestPermissions(new String[]{permission}, 101);
                                    which.dismiss();
                                }
                            })
                            .build();
            // The show event is tracked before the dialog reaches the fragment manager, so it is
            // recorded even if showing then fails.
            EventTracker.denyDialogShow(screenName, permission);
            DialogHelper.show(dialogFragment, fragment.getActivity().getSupportFragmentManager());
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }

    public void showDenyNeverAskAgainPermissionDialog(int title, int message, final String screenName, final String permission) {
        try {
            final Fragment fragment = fragmentWeakReference.get();
            TormeRoDialogFragment dialogFragment =
                    new TormeRoDialogFragment.Builder(fragment.getActivity())
                            .setTitle(title)
                            .setMessage(message)
                            .setCancelOnTouchOutside(false)
                            .setNegativeButton(R.string.never_ask_again_neg_button, new TormeRoDialogInterface.OnClickListener() {
                                @Override
                                public void onClick(TormeRoDialogInterface which) {
                                    EventTracker.denyNeverAskAgainDialogCancel(screenName, permission);
                                    which.dismiss();
                                }
                            })
                            .setPositiveButton(R.string.never_ask_again_pos_button, new TormeRoDialogInterface.OnClickListener() {
                                @Override
                                public void onClick(TormeRoDialogInterface which) {
                                    EventTracker.denyNeverAskAgainDialogAccept(screenName, permission);
                                    // Opens the app settings page through ActivityController, then
                                    // dismisses the dialog.
                                    new ActivityController(fragment.getActivity()).gotoApplicationSettingsPage();
                                    which.dismiss();
                                }
                            })
                            .build();
            EventTracker.denyNeverAskAgainDialogShow(screenName, permission);
            DialogHelper.show(dialogFragment, fragment.getActivity().getSupportFragmentManager());
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }
}
