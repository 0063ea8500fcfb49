/*
 * Handles the result of fetching archived notifications for the controller. On success it filters
 * the list to archived entries, wraps each one in a view model and hands the list to the callback.
 * On failure it shows an error dialog. Both paths clear the refreshing indicator.
 */
package com.tormero.android.alerts;

import com.tormero.android.dto.Notification;
import com.tormero.android.dto.response.NotificationResponse;
import com.tormero.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

import rx.Subscriber;

class ArchivedAlertsController$GetArchivedSubscriber extends Subscriber<NotificationResponse> {
    final ArchivedAlertsController controller;
    ArchivedAlertsController$GetArchivedSubscriber(ArchivedAlertsController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Refreshing is cleared first, so the indicator stops whichever error branch runs.
        controller.callback.setRefreshing(false);
        if (e instanceof RetrofitError) {
            controller.callback.errorDialog((RetrofitError) e);
        } else {
            // Failures that are not Retrofit errors fall back to a fixed string resource message.
            controller.callback.errorDialog(2131296637);
        }
    }

    @Override
    public void onNext(NotificationResponse notificationResponse) {
        // The controller call below filters this list in place, so it must support removal.
        List<Notification> notifications = notificationResponse.getData().getNotifications();

        //keep only archived notifications
        controller.removeUnarchivedNotifications(notifications);

        List<AlertsAdapter$ViewModel> viewModels = new ArrayList<>();
        for (int i = 0; i < notifications.size(); i++) {
            // A new DateUtils is built for each notification from the controller's resource
            // provider.
            viewModels.add(AlertsAdapter$ViewModel.createInstance(notifications.get(i), new DateUtils(controller.resourceProvider)));
        }

        controller.callback.setNotifications(viewModels);
        controller.callback.setRefreshing(false);
    }
}
