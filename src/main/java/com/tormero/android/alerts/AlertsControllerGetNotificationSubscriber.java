/*
 * Subscriber for the notifications fetch. It turns a response into view models for the alerts
 * list, or sends a failure to the matching dialog. It works through the controller's callback and
 * resourceProvider fields. It calls removeArchivedNotifications before building the list, so
 * archived entries never become rows.
 */
package com.tormero.android.alerts;

import com.tormero.R;
import com.tormero.android.dto.Notification;
import com.tormero.android.dto.response.NotificationResponse;
import com.tormero.android.utils.DateUtils;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

import rx.Subscriber;

class AlertsControllerGetNotificationSubscriber extends Subscriber<NotificationResponse> {
    final AlertsController controller;

    AlertsControllerGetNotificationSubscriber(AlertsController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompleted() { }

    @Override
    public void onError(Throwable e) {
        controller.callback.dismissProgressDialog();
        if(e instanceof RetrofitError) {
            RetrofitError error = (RetrofitError) e;
            // A 401 response sends the user to the login screen. Other Retrofit failures,
            // including ones with no response, show the network error dialog.
            if(error.getResponse() != null && error.getResponse().getStatus() == 401) {
                controller.callback.promptLoginScreen();
            } else {
                controller.callback.showNetworkErrorDialog();
            }
        } else {
            // Errors that are not RetrofitErrors are logged and shown with the general error text.
            LogHelper.e(getClass(), e);
            controller.callback.showError(controller.resourceProvider.getString(R.string.error_general_body));
        }
    }

    @Override
    public void onNext(NotificationResponse response) {
        controller.callback.dismissProgressDialog();
        controller.callback.setLayoutToFinishRefreshing();
        // An unsuccessful response or missing data is handled like a network error.
        if (response.isSuccess() && response.getData() != null) {
            List<Notification> notifications = response.getData().getNotifications();
            controller.removeArchivedNotifications(notifications);
            List<AlertsAdapter$ViewModel> viewModels = new ArrayList<>(notifications.size());
            for (int i = 0; i < notifications.size(); i++) {
                // Each view model gets its own DateUtils built from the controller's resource
                // provider.
                viewModels.add(AlertsAdapter$ViewModel.createInstance(notifications.get(i), new DateUtils(controller.resourceProvider)));
            }

            // only show archive button if user has archived alerts
            if (response.getData().getTotalArchived() > 0) {
                viewModels.add(new AlertsAdapter$ViewModel(2));
            }

            // The list is empty only when no unarchived notifications arrived and totalArchived is
            // zero. In that case a single type-3 entry is added, so the callback never receives an
            // empty list.
            if (viewModels.isEmpty()) {
                viewModels.add(new AlertsAdapter$ViewModel(3));
            }
            controller.callback.setNotificationList(viewModels);
        } else {
            controller.callback.showNetworkErrorDialog();
        }
    }
}
