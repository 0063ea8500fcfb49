/*
 * Coordinates the alerts screen: it loads notifications, archives single ones and sends UI
 * analytics events. Requests to AlertService run on the IO scheduler and report back on the
 * Android main thread through subscriber objects. Those subscribers call the package-private
 * archiveFailed, archiveSucceeded and removeArchivedNotifications methods and reach the callback
 * field directly. The injected fields are null until the constructor calls alertComponent.inject.
 * The view is changed only through AlertsController$Callback.
 */
package com.tormero.android.alerts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormero.R;
import com.tormero.android.dagger.AlertComponent;
import com.tormero.android.dto.Notification;
import com.tormero.android.events.Event$Builder;
import com.tormero.android.events.EventManager;
import com.tormero.android.events.data.UIEventData;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.tracker.ScreenNameProvider;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlertsController {

    @SuppressWarnings("WeakerAccess") @Inject UserUtilProvider userUtilProvider;
    @SuppressWarnings("WeakerAccess") @Inject SharedUserPrefs.ArchivePrefsProvider prefs;
    @SuppressWarnings("WeakerAccess") @Inject ResourceProvider resourceProvider;
    @SuppressWarnings("WeakerAccess") @Inject AlertService alertService;
    @SuppressWarnings("WeakerAccess") @Inject EventManager eventManager;
    @SuppressWarnings("WeakerAccess") @Inject ScreenNameProvider screenNameProvider;
    /**
     * Not injected: it is set from the constructor argument and read directly by the subscribers.
     */
    AlertsController$Callback callback;

    public AlertsController(@NonNull final AlertsController$Callback callback, @NonNull final AlertComponent alertComponent) {
        this.callback = callback;
        alertComponent.inject(this);
    }

    /*
     *  Fetches the notifications from the service and hands them to the callback,
     *  or asks for a login if the user is not logged in.
     */
    public void loadData(boolean showProgressBar) {
        if (!userUtilProvider.isLoggedIn()) {
            callback.promptLoginScreen();
        } else {
            // Clears any dialog or refresh indicator left from an earlier load before the request
            // starts. The progress dialog appears again only when showProgressBar is true.
            callback.dismissProgressDialog();
            callback.setLayoutToFinishRefreshing();
            if (showProgressBar) callback.showProgressDialog();
            // The network call runs on the IO scheduler, and the subscriber's methods run on the
            // main thread because they update the view.
            alertService.getNotifications()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AlertsControllerGetNotificationSubscriber(this));
        }
    }

    /*
     *  Hides a notification; it is put back at its position if the request fails.
     */
    public void archive(AlertsAdapter$ViewModel vm, int position) {
        // The item leaves the list before the server answers. If the request errors, archiveFailed
        // reinserts it at position.
        callback.removeNotification(vm);
        // The progress bar appears only until prefs records the user's first successful archive.
        if (!prefs.hasArchivedMessage()) {
            callback.showArchivingProgressBar();
        }
        alertService.archive(vm.getNotificationId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlertsControllerArchiveSubscriber(this, vm, position));
    }

    final void archiveFailed(AlertsAdapter$ViewModel vm, int position, @Nullable RetrofitError error) {
        callback.dismissProgressDialog();
        // A failure that is not a RetrofitError arrives here as a null error, together with the
        // fallback text.
        String errorMessage = ErrorHelper.getErrorMessage(error, "archive failed");
        callback.showError(errorMessage);
        callback.insertNotification(vm, position);
    }

    final void archiveSucceeded() {
        callback.dismissProgressDialog();
        // On the first success the flag is stored and a one-time dialog is shown. Every later
        // success, or a null prefs, shows only a toast.
        if (prefs != null && !prefs.hasArchivedMessage()) {
            prefs.setArchivedMessage();
            callback.showDialog(R.string.hide_alert_title, R.string.hide_alert_body, R.string.got_it);
        } else {
            callback.showArchiveSuccessToast(R.string.hide_toast);
        }
        callback.showArchivedAlertsButton();
    }

    /**
     * Removes in place every notification whose archived value is non-zero. A null or empty list
     * is left alone.
     */
    final void removeArchivedNotifications(List<Notification> notifications) {
        if (notifications != null && notifications.size() > 0) {
            for (int i = 0; i < notifications.size(); i++) {
                if (notifications.get(i).getArchived() != 0) {
                    notifications.remove(i);
                    // Steps back so the element that shifted into index i is checked next. With
                    // archived values [0,1,1,0], both middle items are removed and [0,0] remains.
                    i--;
                }
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void trackUIEvent(int eventCode) {
        UIEventData eventData = null;
        // Only these two codes build event data. Any other code leaves eventData null, and no
        // event is sent.
        if (eventCode == 18) {
            eventData = new AlertUIEventData$Builder()
                    .setUiElementType("Link")
                    .setUiElementName("Boards")
                    .setScreenName(screenNameProvider.getScreenName())
                    .setActionType("Click")
                    .build();
        } else if (eventCode == 19) {
            eventData = new AlertUIEventData$Builder()
                    .setUiElementType("Link")
                    .setUiElementName("Save")
                    .setScreenName(screenNameProvider.getScreenName())
                    .setActionType("Click")
                    .build();
        }
        if (eventData != null) {
            eventManager.onEvent(new Event$Builder()
                    .setType(2)
                    .setData(eventData)
                    .build());
        }
    }
}
