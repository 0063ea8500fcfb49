/*
 * Gates and completes the read-contacts permission flow that leads to the invite-contacts screen.
 * tryUseEmailContactsPermissionFlow combines the OS level, the current grant state, a 30-day "not
 * now" snooze stored on the current user, the login state and a Leanplum flag.
 * onRequestPermissionsResult then handles the system result for request code 102, logs it through
 * EventTracker and reports to a PermissionConfirmationCallback. Activity-dependent checks go
 * through PermissionStatusProvider, so the logic can run without a live Activity.
 */
package com.tormero.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tormero.android.activities.InviteContactsActivity;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.tracker.EventTracker;
import com.dalrevo.android.utils.LogHelper;

import java.lang.ref.WeakReference;

public class ContactPermissionController {

    public static String READ_CONTACT_PERMISSION = Manifest.permission.READ_CONTACTS;
    /**
     * This is 30 days in milliseconds (2,592,000,000). The trailing L makes the last
     * multiplication long, because the result exceeds Integer.MAX_VALUE.
     */
    public static final long DONT_ASK_READ_CONTACT_PERMISSION_PERIOD_UTC = 30 * 24 * 60 * 60 * 1000L;
    private CurrentUserRepository currentUserRepository;

    /*
    Permission controller for read contacts
     */
    public ContactPermissionController(CurrentUserRepository currentUserRepository) {
        this.currentUserRepository = currentUserRepository;
    }

    /*
     * Returns whether feature flag and permissions are ready to show invite_contact.
     */
    public boolean tryUseEmailContactsPermissionFlow(PermissionStatusProvider permissionStatusProvider) {
        boolean doesOSSupportRequestPermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        boolean isReadContactPermissionGranted = permissionStatusProvider.isPermissionGranted(READ_CONTACT_PERMISSION);
        // All five conditions must hold. Through short-circuiting, the snooze, login and flag
        // checks run only after the OS and grant checks pass.
        return doesOSSupportRequestPermissions &&
                !isReadContactPermissionGranted &&
                isNotNowHaltingFlow() &&
                currentUserRepository.isLoggedIn() && 
                LeanplumConstants.allowInviteContacts;
    }

    public boolean isNotNowHaltingFlow() {
        long notNowOptedForReadContacts = currentUserRepository.getCurrentUserData()
                .getNotNowOptedForReadContacts();
        // Zero means the user never chose "not now", so the flow is not held back.
        if (notNowOptedForReadContacts == 0) {
            return true;
        }
        // This is the snooze time remaining. Opting out 10 days ago leaves 20 days, a positive
        // value, so the method returns false; 31 days ago gives minus one day, so the flow may
        // resume.
        long timeBeingHaltedInMS = DONT_ASK_READ_CONTACT_PERMISSION_PERIOD_UTC -
                (System.currentTimeMillis() - notNowOptedForReadContacts);

        LogHelper.d(getClass(), "Time left for next primer dialog in ms is "
                + timeBeingHaltedInMS);
        return timeBeingHaltedInMS <= 0;
    }

    /**
     * Delegates to the provider for the contacts permission; this is false when the provider's
     * Activity is gone.
     */
    public boolean shouldShowRequestPermissionRationale(PermissionStatusProvider permissionStatusProvider) {
        return permissionStatusProvider.shouldShowRequestPermissionRationale(READ_CONTACT_PERMISSION);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, String screenName,
                                           PermissionConfirmationCallback callback, PermissionStatusProvider
                                                   permissionStatusProvider) {

        // Results for any other request code are ignored, with no tracking and no callback.
        if (requestCode == 102) {

            // check if dont ask again is checked, since because user just denied permission
            boolean dontAskAgainCheckeded = !permissionStatusProvider.shouldShowRequestPermissionRationale( READ_CONTACT_PERMISSION);
            // Received permission result for read contacts permission.
            boolean granted = grantResults.length > 0 && permissions[0].equals(READ_CONTACT_PERMISSION) && 
                                grantResults[0] == PackageManager.PERMISSION_GRANTED;

            // Returning here also skips tracking and both callbacks.
            if (grantResults.length == 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                return;
            }

            // A denial where the rationale is no longer offered is reported as "don't ask again".
            // A result whose first permission is not READ_CONTACTS counts as denied.
            EventTracker.permissionRequestResult(screenName, READ_CONTACT_PERMISSION, granted, dontAskAgainCheckeded);
            if (granted) {
                callback.onPermissionGranted();
            } else {
                callback.onPermissionsDenied();
            }
        }
    }

    /**
     * Starts the invite screen with a plain explicit intent that carries no extras.
     */
    public void gotoInviteContactsActivity(Activity activity) {
        Intent intent = new Intent(activity, InviteContactsActivity.class);
        activity.startActivity(intent);
    }

    public interface PermissionConfirmationCallback {
        void onPermissionGranted();

        void onPermissionsDenied();
    }

    public interface PermissionStatusProvider {
        boolean isPermissionGranted(String permission);

        boolean shouldShowRequestPermissionRationale(String permission);

        /**
         * Reads permission state from an Activity held weakly, so a provider that outlives the
         * screen does not keep it alive. Once the Activity is collected, both checks return false.
         */
        class Impl implements PermissionStatusProvider {
            WeakReference<Activity> activityWeakReference;

            public Impl(Activity activity) {
                activityWeakReference = new WeakReference<>(activity);
            }

            @Override
            public boolean isPermissionGranted(String permission) {
                Activity activity = activityWeakReference.get();
                if (activity == null) {
                    return false;
                }
                return ContextCompat.checkSelfPermission(activity, ContactPermissionController.READ_CONTACT_PERMISSION) == PackageManager.PERMISSION_GRANTED;
            }

            @Override
            public boolean shouldShowRequestPermissionRationale(String permission) {
                Activity activity = activityWeakReference.get();
                if (activity == null) {
                    return false;
                }
                return ActivityCompat.shouldShowRequestPermissionRationale(activity, ContactPermissionController
                        .READ_CONTACT_PERMISSION);
            }
        }
    }

    public interface PrimerCallback {
        void onPrimerAllow();
        void onPrimerNotNow();
    }

}
