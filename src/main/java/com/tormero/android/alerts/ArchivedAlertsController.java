/*
 * Drives the archived alerts screen. refresh loads notifications on an IO thread and delivers them
 * on the main thread. unarchive removes the row from the list before calling the service. The
 * nested subscribers report back through the package-private methods here. A preference flag
 * records whether the first-unarchive explanation dialog has been shown. That flag decides between
 * showing a progress dialog followed by the explanation dialog, and showing a plain toast.
 */
package com.tormero.android.alerts;

import androidx.annotation.NonNull;

import com.tormero.android.bus.ChatEvent;
import com.tormero.android.dagger.AlertComponent;
import com.tormero.android.dto.Notification;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.SharedUserPrefs.UnarchivePrefsProvider;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArchivedAlertsController {
    final ArchivedAlertsController$Callback callback;
    @Inject SharedUserPrefs.UnarchivePrefsProvider prefs;
    @Inject ResourceProvider resourceProvider;
    @Inject AlertService alertService;

    public ArchivedAlertsController(@NonNull AlertComponent component, @NonNull ArchivedAlertsController$Callback callback) {
        this.callback = callback;
        component.inject(this);
    }


    public void refresh() {
        alertService.getArchivedNotifications()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ArchivedAlertsController$GetArchivedSubscriber(this));
    }

    public void unarchive(final AlertsAdapter$ViewModel viewModel, final int position) {
        // Any earlier progress indicator is dismissed, and the row is removed before the request,
        // so the list updates at once.
        callback.dismissProgressBar();
        callback.removeNotification(viewModel);

        //progress is only shown for the first unarchive, which ends with the explanation dialog
        if (!prefs.hasUnarchivedMessage()) {
            callback.showProgressDialog();
        }

        alertService.unarchive(viewModel.getNotificationId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ArchivedAlertsController$UnarchiveSubscriber(this, viewModel, position));
    }

    /**
     * Removes any notifications in the list that have not been archived, leaving only archived notifications
     */
    final void removeUnarchivedNotifications(List<Notification> notifications) {
        if (notifications != null && notifications.size() > 0) {
            for (int i = 0 ; i < notifications.size(); i++) {
                // An archived value of zero means the notification is not archived; any non-zero
                // value keeps the entry.
                if (!(notifications.get(i).getArchived() != 0)){
                    // Decrementing i after a removal re-checks the element that shifted into this
                    // index. For example, archived flags [0,0,1] leave only the third entry.
                    notifications.remove(i);
                    i--;
                }
            }
        }
    }

    final void unarchiveSucceeded() {
        callback.dismissProgressBar();

        // Once the flag is set, success shows only a toast. The first success sets the flag and
        // shows the explanation dialog instead.
        if (prefs.hasUnarchivedMessage()) {
            callback.showToast(2131297173);
        } else {
            prefs.setMessageUnarchived();
            callback.showDialog(2131296633, 2131296632, 2131296631);
        }
    }

    final void unarchiveFailed(RetrofitError error, AlertsAdapter$ViewModel viewModel, int position) {
        callback.dismissProgressBar();
        callback.errorToast(error);
        callback.insertNotification(viewModel, position);
    }

    @Subscribe
    public void chatEventAvailable(ChatEvent event) {
        refresh();
    }
}
