/*
 * Lists the view operations the archived alerts controller calls: refresh state, error dialogs and
 * toasts, list changes by removal or positional insertion, and progress indicators. Messages,
 * titles and buttons are given as string resource ids, or as a Retrofit error.
 */
package com.tormero.android.alerts;

import androidx.annotation.StringRes;

import java.util.List;

import retrofit.RetrofitError;

public interface ArchivedAlertsController$Callback {
    void setRefreshing(boolean refreshing);
    void errorDialog(@StringRes int message);
    void errorDialog(RetrofitError error);

    void setNotifications(List<AlertsAdapter$ViewModel> notifications);
    void removeNotification(AlertsAdapter$ViewModel notification);
    /**
     * The position is the index the row held before removal, so a failed unarchive can restore it
     * in place.
     */
    void insertNotification(AlertsAdapter$ViewModel notification, int position);
    void showDialog(@StringRes int title, @StringRes int message, @StringRes int okButton);

    void dismissProgressBar();
    void showProgressDialog();
    void showToast(@StringRes int message);
    void errorToast(RetrofitError error);
}
