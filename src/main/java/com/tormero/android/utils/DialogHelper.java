/*
 * Static helpers that show or build dialogs for an activity, keeping no state between calls. Most
 * of them configure the project dialog fragment through its Builder with one button that dismisses
 * it, then hand it to show. show commits the fragment through a new transaction and logs failures
 * instead of throwing. Progress, time and date pickers use the framework dialogs directly.
 */
package com.tormero.android.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tormero.R;
import com.tormero.android.fragments.dialog.TormeRoDialogFragment;
import com.tormero.android.user.detail.UserDetailActivity;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

public class DialogHelper {

    /**
     * Resolves the title resource and shows the result as a neutral dialog with one OK button.
     */
    public static void showDialog(FragmentActivity fragmentActivity, int title, String message) {
        showNeutralErrorDialog(fragmentActivity, fragmentActivity.getString(title), message);
    }

    public static void showDialog(FragmentActivity fragmentActivity, int title, int message) {
        showNeutralErrorDialog(fragmentActivity, fragmentActivity.getString(title), fragmentActivity.getString
                (message));
    }

    public static void showGenericErrorMessage(final FragmentActivity fragmentActivity) {
        // The builder receives the application context, not the activity;
        // showPlayServicesNotSupportedErrorDialog is the only method that passes the activity
        // itself.
        TormeRoDialogFragment.Builder builder = new TormeRoDialogFragment.Builder(fragmentActivity
                .getApplicationContext());
        builder.setTitle(R.string.network_generic_error_title);
        builder.setMessage(R.string.network_generic_error_message);
        builder.setNeutralButton(R.string.dialog_ok, new TormeRoDialogInterface.OnClickListener() {
            public void onClick(TormeRoDialogInterface dialog) {
                dialog.dismiss();
            }
        });
        TormeRoDialogFragment errorDialog = builder.build();
        DialogHelper.show(errorDialog, fragmentActivity.getSupportFragmentManager());
    }

    /**
     * The dialog is visible once this returns; keep the returned value so it can later go to
     * dismissProgressDialog.
     */
    public static Dialog showProgressDialog(Context context, String title, String message) {
        ProgressDialog pd;

        pd = ProgressDialog.show(context, title, message);

        return pd;
    }

    public static void showNeutralErrorDialog(final FragmentActivity fragmentActivity, String title, String
            message) {

        TormeRoDialogFragment.Builder builder = new TormeRoDialogFragment.Builder(fragmentActivity
                .getApplicationContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNeutralButton(R.string.dialog_ok, new TormeRoDialogInterface.OnClickListener() {
            public void onClick(TormeRoDialogInterface dialog) {
                dialog.dismiss();
            }
        });
        TormeRoDialogFragment errorDialog = builder.build();
        DialogHelper.show(errorDialog, fragmentActivity.getSupportFragmentManager());
    }

    public static void showPlayServicesNotSupportedErrorDialog(FragmentActivity fragmentActivity) {
        TormeRoDialogFragment.Builder builder = new TormeRoDialogFragment.Builder(fragmentActivity);
        builder.setMessage(R.string.play_services_not_supported);
        builder.setNeutralButton(R.string.dialog_ok, new TormeRoDialogInterface.OnClickListener() {
            public void onClick(TormeRoDialogInterface dialog) {
                dialog.dismiss();
            }
        });
        TormeRoDialogFragment errorDialog = builder.build();
        show(errorDialog, fragmentActivity.getSupportFragmentManager());
    }

    /**
     * Passes a null tag, so the fragment cannot be looked up by tag later.
     */
    public static void show(DialogFragment dialog, FragmentManager fm) {
        show(dialog, fm, null);
    }

    /**
     * If the commit throws, for example an IllegalStateException after the activity has saved its
     * state, the error is logged and the dialog simply does not appear.
     */
    public static void show(DialogFragment dialog, FragmentManager fm, String tag) {
        try {
            dialog.show(fm.beginTransaction(), tag);
        } catch (Exception e) {
            LogHelper.e(DialogHelper.class, e);
        }
    }

    /**
     * The button label comes from the caller, and any exception thrown while dismissing is logged
     * rather than raised.
     */
    public static void showDialogFragment(FragmentActivity fragmentActivity, int title,
            int message, int button) {
        TormeRoDialogFragment.Builder builder = new TormeRoDialogFragment.Builder(fragmentActivity.getApplicationContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNeutralButton(button, new TormeRoDialogInterface.OnClickListener() {
            @Override
            public void onClick(TormeRoDialogInterface dialog) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    LogHelper.e(getClass(), e);
                }
            }
        });
        DialogHelper.show(builder.build(), fragmentActivity.getSupportFragmentManager());
    }

    /**
     * Builds the same dialog as showDialogFragment but returns it unshown, so the caller chooses
     * the fragment manager and tag.
     */
    public static DialogFragment getDialogFragment(FragmentActivity fragmentActivity, int title,
            int message, int button) {
        TormeRoDialogFragment.Builder builder = new TormeRoDialogFragment.Builder(fragmentActivity.getApplicationContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNeutralButton(button, new TormeRoDialogInterface.OnClickListener() {
            @Override
            public void onClick(TormeRoDialogInterface dialog) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    LogHelper.e(getClass(), e);
                }
            }
        });
        return builder.build();
    }

    /**
     * Ignores a null dialog or one that is not showing, and logs any error from dismiss.
     */
    public static void dismissProgressDialog(Dialog pd) {
        try {
            if (null != pd && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (Exception e) {
            LogHelper.e(DialogHelper.class, e);
        }
    }

    /**
     * The negative button only dismisses. The positive button starts the user detail screen with
     * the id under the userId extra and leaves the dialog open.
     */
    public static void showBlockedUserDialog(final FragmentActivity activity,final long userId){
        TormeRoDialogFragment.Builder builder = new TormeRoDialogFragment.Builder(activity
                .getApplicationContext());
        builder.setTitle(R.string.unable_to_send_message);
        builder.setMessage(R.string.recently_blocked_user);

        builder.setNegativeButton(R.string.cancel, new TormeRoDialogInterface.OnClickListener() {
            public void onClick(TormeRoDialogInterface dialog) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.view_profile, new TormeRoDialogInterface.OnClickListener() {
            @Override
            public void onClick(TormeRoDialogInterface dialog) {
                Intent i = new Intent(activity, UserDetailActivity.class);
                i.putExtra("userId", userId);
                activity.startActivity(i);
            }
        });
        TormeRoDialogFragment errorDialog = builder.build();
        DialogHelper.show(errorDialog, activity.getSupportFragmentManager());
    }

    public static void showTimePicker(Activity activity, TimePickerDialog.OnTimeSetListener listener,
                                      DateTime dateTime) {
        TimePickerDialog dialog;

        // The picker opens at the given hour and minute, and false selects 12-hour display.
        dialog = new TimePickerDialog(activity, listener, dateTime.getHour(), dateTime.getMinute(), false);
        try {
            dialog.show();
        } catch (Exception e) {
            LogHelper.e(DialogHelper.class, e);
        }
    }

    public static void showDatePicker(Activity activity, DatePickerDialog.OnDateSetListener listener,
                                      DateTime dateTime, DateTime minDate) {
        DatePickerDialog dialog;

        // date4j months run from 1 to 12 but the picker counts from 0, so March (3) is passed as
        // 2.
        dialog = new DatePickerDialog(activity, listener, dateTime.getYear(), dateTime.getMonth() - 1, dateTime.getDay());
        try {
            // A null minDate leaves the earliest selectable date unbounded; otherwise the minimum
            // is converted to epoch milliseconds in the device's default time zone.
            if (minDate != null) {
                dialog.getDatePicker().setMinDate(minDate.getMilliseconds(TimeZone.getDefault()));
            }
            dialog.show();
        } catch (Exception e) {
            LogHelper.e(DialogHelper.class, e);
        }
    }
}
