/*
 * Carries out ArchivedAlertsController's view requests on the archived alerts activity. List
 * changes go to its adapter, the refresh state goes to its swipe layout, and messages go to toasts
 * or to dialogs through DialogHelper. Messages for a RetrofitError come from ErrorHelper, with the
 * general error text as the fallback.
 */
package com.tormero.android.alerts;

import androidx.annotation.StringRes;
import android.widget.Toast;

import com.tormero.R;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ErrorHelper;

import java.util.List;

import retrofit.RetrofitError;

class ArchivedAlertsActivityControllerCallbackImpl implements ArchivedAlertsController$Callback {
    final ArchivedAlertsActivity activity;

    ArchivedAlertsActivityControllerCallbackImpl(ArchivedAlertsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setNotifications(List<AlertsAdapter$ViewModel> viewModels) {
        // Replaces the adapter's contents with the controller's view models.
        activity.adapter.setNotifications(viewModels);
    }

    @Override
    public void errorToast(RetrofitError error) {
        String errorMessage = ErrorHelper.getErrorMessage(error, activity.getString(R.string.error_general_body));
        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void errorDialog(@StringRes int messageId) {
        // Both error dialogs pass an empty title, so only the message carries content.
        DialogHelper.showNeutralErrorDialog(activity, "",
                activity.getString(messageId));
    }

    @Override
    public void errorDialog(RetrofitError error) {
        String errorMessage = ErrorHelper.getErrorMessage(error, activity.getString(R.string.error_general_body));
        DialogHelper.showNeutralErrorDialog(activity, "",
                errorMessage);
    }

    @Override
    public void insertNotification(AlertsAdapter$ViewModel vm, int position) {
        // The adapter takes position first, the reverse of this method's argument order.
        activity.adapter.insertNotification(position, vm);
    }

    @Override
    public void removeNotification(AlertsAdapter$ViewModel vm) {
        activity.adapter.removeNotification(vm);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Needs swipeRefreshLayout to have been set in onCreate, or this throws a
        // NullPointerException.
        activity.swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showToast(@StringRes int message) {
        // The int is a string resource id, so Toast resolves the text itself.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void dismissProgressBar() {
        activity.dismissProgressBar();
    }

    @Override
    public void showProgressDialog() {
        activity.showProgressDialog(R.string.loading);
    }

    @Override
    public void showDialog(@StringRes int title, @StringRes int message, @StringRes int buttonText) {
        DialogHelper.showDialogFragment(activity, title, message, buttonText);
    }
}
