/*
 * View operations that AlertsController and its subscribers call to drive the alerts screen: the
 * login prompt, progress indicators, dialogs, errors and changes to the notification list.
 */
package com.tormero.android.alerts;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.util.List;

public interface AlertsController$Callback {

    void promptLoginScreen();

    void dismissProgressDialog();

    void setLayoutToFinishRefreshing();

    void showProgressDialog();

    void showNetworkErrorDialog();

    void showArchivedAlertsButton();

    void showArchivingProgressBar();

    void showDialog(@StringRes int title, @StringRes int message, @StringRes int buttonText);

    void showArchiveSuccessToast(@StringRes int message);

    void showError(@NonNull String errorMessage);

    void setNotificationList(List<AlertsAdapter$ViewModel> viewModels);

    void removeNotification(@NonNull AlertsAdapter$ViewModel viewModel);

    /**
     * Puts an item back at its old index; archiveFailed uses it after a failed archive request.
     */
    void insertNotification(@NonNull AlertsAdapter$ViewModel vm, int position);
}
