/*
 * Drives an alerts list screen: user actions such as load, refresh, archive, mark read or unread,
 * and bulk edits go to the injected AlertsModel, and the model's observer callbacks are turned
 * back into calls on the displayer. Between start() and stop() the presenter is registered as the
 * model's observer, on the non-UI bus for ChatEvent, and with the notification stream; a callback
 * from any of them reloads the list without a progress indicator. Each notify* callback switches
 * on the model's current state for that operation. It hides the progress view on finished states
 * and offers a retry dialog on network errors. setDisplayer must come before any load or action
 * method, since nearly all of them call the displayer directly.
 */
package com.tormero.android.alerts;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.application.GlobalUserVisibleState;
import com.tormero.android.bus.BusProvider;
import com.tormero.android.bus.ChatEvent;
import com.tormero.android.dagger.AlertComponent;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.streams.AblyAlertsNotificationCallback;
import com.tormero.android.streams.AblyProvider;
import com.tormero.android.streams.dto.AblyMessage;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ThreadWatcher;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.NotificationPrefs;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class AlertsPresenter
        implements AlertsContract.Presenter, AlertsContract.AlertsObserver, AblyProvider.AblyCallback.AblyNotificationListener {

    /**
     * Tag for the progress dialog, built from the AlertsDisplayer class name and the suffix
     * "progress", joined by "::".
     */
    public static final String ALERT_PROGRESS_DIALOG = String
            .format("%s::%s", AlertsDisplayer.class.getName(), "progress");

    @Inject
    NotificationPrefs notificationPrefs;

    @Inject
    CurrentUserRepository currentUserRepository;

    @Inject
    ResourceProvider resourceProvider;

    @Inject
    GlobalUserVisibleState globalUserVisibleState;

    @Inject
    AblyProvider ablyProvider;

    @Inject
    PushNotificationPresenter pushNotificationPresenter;

    @Inject
    ActivityController activityController;

    @Inject
    GenericDialogDisplayer genericDialogDisplayer;

    @Inject
    UnseenNotificationCountManager unseenNotificationCountManager;

    @Inject
    AlertsModel alertsModel;

    /**
     * Screen being driven. It stays null until setDisplayer, and every method that touches it
     * assumes it has been set.
     */
    protected AlertsContract.Displayer displayer;

    /**
     * Holds the last list delivered with an AVAILABLE inbox state. onAlertsStatesChanged assigns
     * the model's list reference here.
     */
    List<BaseAlert> alertsList = new ArrayList<>();

    private ThreadWatcher threadWatcher;
    private AblyAlertsNotificationCallback notificationCallback;

    /**
     * Injection runs first so that notificationPrefs is already set when it is handed to the
     * notification callback; with the steps reversed the callback would receive null.
     */
    public AlertsPresenter(AlertComponent alertComponent) {
        alertComponent.inject(this);
        // Created on the constructing thread and consulted later in onAblyMessageReceived.
        threadWatcher = new ThreadWatcher();
        notificationCallback = new AblyAlertsNotificationCallback(notificationPrefs, this);
    }

    /**
     * Subscribes to the stream, the bus and the model, marks the alerts screen as foreground, and
     * removes posted push notifications. stop() undoes each registration but not the push removal,
     * so the two calls should be paired.
     */
    @Override
    public void start() {
        LogHelper.i(getClass(), "alerts subscribe called");
        ablyProvider.subscribeToNotifications(notificationCallback);
        BusProvider.getNonUIInstance().register(this);
        globalUserVisibleState.setAlertActivityInForeground(true);
        removeAllPushNotifications();
        alertsModel.addObserver(this);
    }

    @Override
    public void stop() {
        LogHelper.i(getClass(), "alerts unsubscribe called");
        ablyProvider.unsubscribeFromNotifications(notificationCallback);
        BusProvider.getNonUIInstance().unregister(this);
        globalUserVisibleState.setAlertActivityInForeground(false);
        alertsModel.removeObserver(this);
    }

    @Override
    public void clearUnseen() {
        // Clear unseen notification count (if necessary).
        if (unseenNotificationCountManager.getUnseenNotificationCount() != 0) {
            // The server call is skipped when the count is already zero.
            unseenNotificationCountManager.clearUnseenNotificationCountFromServer();
        }
    }

    @Override
    public void removeAllPushNotifications() {
        pushNotificationPresenter.removeAllNotifications();
    }

    /**
     * Bus subscriber. Any ChatEvent posted on the non-UI bus while the presenter is started
     * reloads the inbox silently.
     */
    @Override
    @Subscribe
    public void chatEventAvailable(ChatEvent chatEvent) {
        loadData(false);
        LogHelper.i(this.getClass(), "Push update alert ChatEvent received");
    }

    @Override
    public void loadData() {
        // The progress view appears only when the list is empty. For example, hasNotifications()
        // true gives loadData(false), so a populated list refreshes in place.
        boolean showProgress = !displayer.hasNotifications();
        loadData(showProgress);
    }

    @Override
    public void loadData(boolean showLoadingIndicator) {
        // Hidden first, so that an indicator left from an earlier load does not stay up during a
        // silent load.
        displayer.hideProgressView();
        if (showLoadingIndicator) {
            displayer.showProgressView();
        }
        fetchAlersAndUpdateBulkEditState();
    }

    @Override
    public void onRefreshRequested() {
        // Unlike loadData, this neither hides nor shows the progress view.
        fetchAlersAndUpdateBulkEditState();
    }

    @Override
    public void archive(Alert alert, int position) {
        // The row is removed before the request. notifyArchiveStateChanged puts it back at the
        // same position on network, auth or unknown errors.
        displayer.removeNotification(position);

        // The progress view is shown only when the current user's getMessageArchived() flag is
        // false.
        if (!currentUserRepository.getCurrentUserData().getMessageArchived()) {
            displayer.showProgressView();
        }

        alertsModel.archive(alert, position, displayer.getAlertScreenType());
    }

    @Override
    public void markAsRead(Alert alert) {
        alertsModel.markAsRead(alert);
    }

    @Override
    public void setDisplayer(AlertsContract.Displayer displayer) {
        this.displayer = displayer;
    }

    @Override
    public void bulkArchiveAlerts(List<Alert> selectedAlerts) {
        displayer.showProgressView();
        alertsModel.archive(selectedAlerts);
    }

    @Override
    public void refreshBulkEditState() {
        // Bulk edit mode is on for any action other than NONE, for example MARK_READ or
        // MARK_UNREAD.
        displayer.setBulkEditMode(alertsModel.getEditMode() != AlertsModel.CurrentBulkAction.NONE);
    }

    @Override
    public void setCurrentBulkAction(AlertsModel.CurrentBulkAction action) {
        alertsModel.setEditMode(action);
    }

    @Override
    public AlertsModel.CurrentBulkAction getCurrentBulkAction() {
        return alertsModel.getEditMode();
    }

    @Override
    public void handleBulkMarkPressed(List<Alert> selectedAlerts) {
        // The model's edit mode picks the operation. NONE sends no request and shows the "no item
        // selected" error instead.
        switch (alertsModel.getEditMode()) {
            case MARK_READ:
                alertsModel.markAsRead(selectedAlerts);
                displayer.showProgressView();
                break;
            case MARK_UNREAD:
                alertsModel.markAsUnread(selectedAlerts);
                displayer.showProgressView();
                break;
            case NONE:
                genericDialogDisplayer.showAppStyleError(R.string.no_item_selected_error_title,
                        R.string.no_item_selected_error_text);
                break;
        }
    }

    @Override
    public void notifyNotificationStateChanged(List<BaseAlert> notificationList) {
        // Applies the inbox state to the screen, then brings the bulk edit links back in line with
        // the model's mode.
        onAlertsStatesChanged(alertsModel.getInboxState(), notificationList);
        refreshBulkEditState();
    }

    @Override
    public void notifyReadStateChanged(final Alert alert) {
        // Single-alert read result. LOADING does nothing. NETWORK_ERROR offers retry, which calls
        // markAsRead again, or cancel, which turns the row back to unread on screen. Any other
        // state hides the bulk edit links.
        switch (alertsModel.getReadState()) {
            case AlertsModel.AlertsState.LOADING:
                break;
            case AlertsModel.AlertsState.NETWORK_ERROR: {
                displayer.hideProgressView();
                showNetworkErrorDialog(
                        oudi -> {
                            oudi.dismiss();
                            markAsRead(alert);
                        },
                        oudi -> {
                            oudi.dismiss();
                            displayer.markUnread(alert);
                        });
            }
            break;
            default: {
                // Hide the bulk edit links.
                displayer.setBulkEditMode(false);
            }
            break;
        }
    }

    @Override
    public void notifyReadStateChanged(final List<Alert> alertList) {
        // Bulk read result. On success the inbox is fetched again. On a network error, retry sends
        // the same list straight to the model without showing the progress view, and cancel only
        // dismisses the dialog.
        switch (alertsModel.getReadState()) {
            case AlertsModel.AlertsState.LOADING:
                break;
            case AlertsModel.AlertsState.NETWORK_ERROR: {
                displayer.hideProgressView();
                // Ensure we hide bulk edit links
                displayer.setBulkEditMode(false);
                showNetworkErrorDialog(
                        oudi -> {
                            oudi.dismiss();
                            // Retry marking as read.
                            alertsModel.markAsRead(alertList);
                        },
                        TormeRoDialogInterface::dismiss);
            }
            break;
            default: {
                displayer.setBulkEditMode(false);
                // Inbox needs to be fetched (to get updated read status).
                fetchAlerts();
            }
            break;
        }
    }

    @Override
    public void notifyArchiveStateChanged(Alert archivedAlert, int position, RetrofitException error, int successPosition) {
        // Archive result. position is where the row was removed, and successPosition is handed to
        // onArchiveSuccess when the state is AVAILABLE. NOT_AVAILABLE and LOADING leave the screen
        // untouched.
        switch (alertsModel.getArchiveState()) {
            case AlertsModel.AlertsState.NOT_AVAILABLE:
                break;
            case AlertsModel.AlertsState.LOADING:
                break;
            case AlertsModel.AlertsState.NETWORK_ERROR:
                displayer.hideProgressView();
                // When archivedAlert is null, only the progress view is hidden: no row is restored
                // and no retry dialog appears.
                if (archivedAlert != null) {
                    displayer.insertNotification(archivedAlert, position);
                    showNetworkErrorDialog(
                            oudi -> {
                                oudi.dismiss();
                                // Retry goes through archive() again, so the row just reinserted
                                // is removed once more before the new request.
                                archive(archivedAlert, position);
                            });
                }
                break;
            case AlertsModel.AlertsState.AVAILABLE:
                displayer.hideProgressView();
                onArchiveSuccess(successPosition);
                displayer.showArchivedAlertsButton();
                break;
            case AlertsModel.AlertsState.UNKNOWN_ERROR:
            case AlertsModel.AlertsState.AUTH_ERROR:
                displayer.hideProgressView();
                // The error text is built from the error and the archive-failed string. The row is
                // then restored if there is one.
                String errorMessage = ErrorHelper.getErrorMessage(error, resourceProvider.getString(R.string.alerts_archive_failed));
                displayer.showError(errorMessage);
                if (archivedAlert != null) {
                    displayer.insertNotification(archivedAlert, position);
                }
                break;
        }
    }

    @Override
    public void onNewNotificationPosted() {
        loadData(false);
    }

    @Override
    public void onUpdateChatMessageReceived() {
    }

    @Override
    public void onAblyMessageReceived(AblyMessage ablyMessage) {
        // Checks the calling thread with the watcher made in the constructor, then reloads
        // silently.
        threadWatcher.ensureValidThread();
        loadData(false);
    }

    AlertsModel getAlertsModel() {
        return alertsModel;
    }

    /**
     * Retry reloads through loadData(), so the progress view returns only if the list is empty.
     * Used for inbox network errors.
     */
    private void showNetworkErrorDialog() {
        showNetworkErrorDialog(oudi -> {
                oudi.dismiss();
                loadData();
        });
    }

    private void showNetworkErrorDialog(TormeRoDialogInterface.OnClickListener retryListener) {
        // The default cancel action only dismisses the dialog.
        showNetworkErrorDialog(retryListener, TormeRoDialogInterface::dismiss);
    }

    private void showNetworkErrorDialog(TormeRoDialogInterface.OnClickListener retryListener, TormeRoDialogInterface.OnClickListener cancelListener) {
        genericDialogDisplayer.showPositiveNegativeChoiceDialog(R.string.network_generic_error_title,
                R.string.network_generic_error_message,
                R.string.network_error_retry,
                retryListener,
                R.string.network_error_cancel,
                cancelListener);
    }

    void onAlertsStatesChanged(int state, List<BaseAlert> message) {
        // Maps an inbox state onto the screen. NOT_AVAILABLE and LOADING are no-ops, and every
        // other state first hides the progress view.
        switch (state) {
            case AlertsModel.AlertsState.NOT_AVAILABLE:
                break;
            case AlertsModel.AlertsState.LOADING:
                break;
            case AlertsModel.AlertsState.AVAILABLE:
                displayer.hideProgressView();
                displayer.clearNotifications();
                // A null list leaves the screen empty and keeps the earlier alertsList.
                if (message != null) {
                    displayer.setNotificationList(message);
                    alertsList = message;
                }
                break;
            case AlertsModel.AlertsState.NETWORK_ERROR:
                displayer.hideProgressView();
                showNetworkErrorDialog();
                break;
            case AlertsModel.AlertsState.UNKNOWN_ERROR:
                displayer.hideProgressView();
                displayer.showError(resourceProvider.getString(R.string.generic_error_message));
                break;
            case AlertsModel.AlertsState.AUTH_ERROR:
                displayer.hideProgressView();
                // An auth error is reported as non-fatal, then the login screen opens with the tag
                // "NotificationTab".
                LogHelper.eReportNonFatal(getClass(), new Exception("logout called in onAlertsStatesChanged()"));
                activityController.login("NotificationTab");
                break;
        }
    }

    /**
     * Every load and refresh path, and a successful bulk read, ends here. It is protected, so a
     * subclass may replace the fetch.
     */
    protected void fetchAlerts() {
        alertsModel.fetchInbox();
    }

    private void fetchAlersAndUpdateBulkEditState() {
        // Starts the fetch, then rebinds the displayer's bulk edit listeners and applies the
        // model's edit mode to the links.
        fetchAlerts();
        displayer.updateBulkEditListeners();
        refreshBulkEditState();
    }

    /**
     * Message and other notification list callbacks are ignored here, along with
     * notifyOuNotificationsStateChanged below.
     */
    @Override
    public void notifyMessagesNotificationStateChanged(List<BaseAlert> messageList) {
    }

    @Override
    public void notifyOuNotificationsStateChanged(List<BaseAlert> notificationList) {

    }
}
