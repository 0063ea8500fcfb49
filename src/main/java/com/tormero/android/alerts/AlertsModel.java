/*
 * Loads alert lists from the notifications service and sends read, unread and archive requests,
 * tracking each stream's progress as an AlertsState code and pushing every change to registered
 * observers. Each request runs on the io scheduler and delivers on the Android main thread, where
 * inner Subscriber classes write the matching state field, clear the matching in-flight
 * Subscription and call the matching notify helper. The fetch subscribers share one base class
 * whose overridable hooks choose which state field and observer callback receive the result. A
 * non-null Subscription field doubles as a busy flag, so a second read, bulk or archive request
 * made while one is pending is dropped.
 */
package com.tormero.android.alerts;

import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.util.AdTestData;
import com.tormero.android.ads.util.AdTestsHeaderHelper;
import com.tormero.android.alerts.archivedAlerts.ArchivedMessagesAlert;
import com.tormero.android.alerts.util.NotificationsServiceUtil;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.dto.MetadataResponse;
import com.tormero.android.dto.Notification;
import com.tormero.android.dto.response.NotificationResponse;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.helpers.QueryMapHelper;
import com.tormero.android.user.settings.NotificationsService;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.NotificationItemConverter;
import com.tormero.android.utils.RxUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlertsModel implements AlertsContract.Model {
    /**
     * Plain int codes stored in the state fields below and returned by AlertsModelErrorHelper;
     * observers read them back through the getters after each notify call.
     */
    @interface AlertsState {
        int NOT_AVAILABLE = 0;
        int LOADING = 1;
        int NETWORK_ERROR = 2;
        int UNKNOWN_ERROR = 3;
        int AUTH_ERROR = 4;
        int AVAILABLE = 5;
    }

    /**
     * Each stream starts as NOT_AVAILABLE. Every fetch sets inboxState to LOADING, while
     * messagesState and ouNotificationsState change only when their own subscriber reports.
     */
    private int inboxState = AlertsState.NOT_AVAILABLE;
    private int ouNotificationsState = AlertsState.NOT_AVAILABLE;
    private int messagesState = AlertsState.NOT_AVAILABLE;
    private int archiveState = AlertsState.NOT_AVAILABLE;
    private int readState = AlertsState.NOT_AVAILABLE;

    private List<AlertsContract.AlertsObserver> observers = new ArrayList<>();

    /**
     * A non-null field marks a request still in flight; the subscribers reset it to null on
     * completion or error, which reopens the matching entry point.
     */
    private Subscription inboxSubscription = null;
    private Subscription ouNotificationsSubscription = null;
    private Subscription archiveSubscription = null;
    private Subscription markReadUnreadSubscription = null;
    private Subscription markReadSubscription = null;

    private final AlertsModelErrorHelper errorHelper = new AlertsModelErrorHelper();

    private NotificationsService notificationService;

    private DateUtils dateUtils;

    private final NotificationItemConverter notificationItemConverter;
    private AdHelper adHelper;
    private AdTestData adTestData;

    /**
     * Bulk edit mode chosen through setEditMode; any successful alert fetch puts it back to NONE.
     */
    private CurrentBulkAction currentBulkAction = CurrentBulkAction.NONE;

    /**
     * Read once from the gate at construction and sent as an experiment header on every
     * notifications fetch.
     */
    private boolean lastMessageSentEnabled;

    public AlertsModel(NotificationsService notificationService, DateUtils dateUtils,
                       NotificationItemConverter notificationItemConverter,
                       AdHelper adHelper, GateHelper gateHelper) {
        this.notificationService = notificationService;
        this.dateUtils = dateUtils;
        this.notificationItemConverter = notificationItemConverter;
        this.adHelper = adHelper;
        // The mediation experiment id is captured once here and reused for the ads header of every
        // fetch.
        this.adTestData = new AdTestData(gateHelper.getAdMediationExperimentId());
        this.lastMessageSentEnabled = gateHelper.isInboxLastMessageSentEnabled();
    }

    @Override
    public void addObserver(AlertsContract.AlertsObserver observer) {
        // Duplicates are not filtered, so an observer added twice is notified twice per change;
        // removeObserver takes out one occurrence per call.
        observers.add(observer);
    }

    @Override
    public void removeObserver(AlertsContract.AlertsObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void fetchInbox() {
        // The returned Subscription is not kept, so this fetch is never cancelled by a later one;
        // the base subscriber reports into inboxState through notifyNotificationStateChanged.
        fetchMessages(new HashMap<String, String>(), new GetAlertsSubscriber(dateUtils));
    }

    @Override
    public void fetchMessagesInbox() {
        // Cancels any earlier messages fetch first, so its subscriber cannot deliver a stale list
        // after this one starts.
        RxUtil.unsubscribeSubscription(inboxSubscription);

        HashMap<String, String> options = new HashMap<>();
        // Results of the "inbox" filter are routed by GetMessagesNotificationSubscriber into
        // messagesState and the messages callback.
        options.put("filter", "inbox");
        inboxSubscription = fetchMessages(options, new GetMessagesNotificationSubscriber(dateUtils));
    }

    @Override
    public void fetchNotificationsInbox() {
        // Same cancel-then-refetch pattern as fetchMessagesInbox, but with the "notifications"
        // filter and results routed into ouNotificationsState.
        RxUtil.unsubscribeSubscription(ouNotificationsSubscription);

        HashMap<String, String> options = new HashMap<>();
        options.put("filter", "notifications");
        ouNotificationsSubscription = fetchMessages(options, new GetInboxNotificationSubscriber(dateUtils));
    }

    private Subscription fetchMessages(HashMap<String, String> options, GetAlertsSubscriber subscriber) {
        // options must be non-null because it is sanitized and then sent as the query map.
        DeveloperUtil.Assert(null != options);
        QueryMapHelper.sanitizeQueryMap(options);
        // Every fetch variant marks inboxState LOADING and fires the messages-state callback with
        // a null list before the request starts, so observers must treat a null list as having no
        // data yet.
        inboxState = AlertsState.LOADING;
        notifyMessagesNotificationStateChange(null);
        // Work runs on the io scheduler and callbacks arrive on the main thread, so the
        // subscriber's writes to the state fields and its observer calls happen there.
        return notificationService.getNotifications(
                options,
                getAdsExperimentData(),
                NotificationsServiceUtil.getNotificationsExperimentHeaderData(lastMessageSentEnabled))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Rebuilt from adTestData on each fetch and sent as the ads experiment header.
     */
    private String getAdsExperimentData() {
        return new AdTestsHeaderHelper(adTestData).getAlertsHeaderExperimentData();
    }

    @Override
    public void markAsRead(Alert alert) {
        // This guard is separate from the bulk guard, so a single-item read can run alongside a
        // bulk action, although both write readState.
        if(null != markReadSubscription) {
            //ignore all other requests for marking as read while another is in flight
            return;
        }

        readState = AlertsState.LOADING;
        notifyReadStateChange(alert);
        // When the notification carries event metadata the request is keyed by that metadata;
        // otherwise it falls back to the plain notification id.
        if (alert.getNotification() != null && alert.getNotification().getEventMetaData() != null) {
            markReadSubscription = notificationService.markAsRead(new MetadataResponse(alert.getNotification().getEventMetaData()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SetReadSubscriber(alert));

        } else {
            markReadSubscription = notificationService.markAsRead(alert.getNotificationId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SetReadSubscriber(alert));
        }
    }

    @Override
    public void markAsRead(List<Alert> alerts) {
        // Bulk read, bulk unread and bulk archive share markReadUnreadSubscription, so only one of
        // the three can be pending, and any call made meanwhile returns before observers are
        // notified.
        if(null != markReadUnreadSubscription) {
            //ignore all other requests for marking as read while another is in flight
            return;
        }

        readState = AlertsState.LOADING;
        notifyReadStateChange(alerts);
        // AlertIds is built from the list for the request, and the same list object goes to the
        // subscriber, which passes it back to observers when the call ends.
        markReadUnreadSubscription = notificationService.bulkMarkAsRead(new AlertIds(alerts))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SetReadUnreadSubscriber(alerts));
    }

    @Override
    public void markAsUnread(List<Alert> alerts) {
        if(null != markReadUnreadSubscription) {
            //ignore all other requests for marking as read while another is in flight
            return;
        }

        readState = AlertsState.LOADING;
        notifyReadStateChange(alerts);
        markReadUnreadSubscription = notificationService.bulkMarkAsUnRead(new AlertIds(alerts))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SetReadUnreadSubscriber(alerts));
    }

    @Override
    public void archive(List<Alert> alerts) {
        if(null != markReadUnreadSubscription) {
            //ignore all other requests for marking as read while another is in flight
            return;
        }

        // Bulk archive reports through readState and the read-state callbacks, not archiveState,
        // so notifyArchiveStateChanged is never called for it.
        readState = AlertsState.LOADING;
        notifyReadStateChange(alerts);
        markReadUnreadSubscription = notificationService.bulkArchive(new AlertIds(alerts))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SetReadUnreadSubscriber(alerts));
    }

    @Override
    public void archive(Alert alert, int position, int alertScreenType) {
        // The single-item archive guard is independent of the bulk guard, so one archive can run
        // while a bulk action is pending.
        if(null != archiveSubscription) {
            //ignore all other requests for archiving while another is in flight
            return;
        }

        archiveState = AlertsState.LOADING;
        // ArchiveSubscriber passes the same alert, position and screen type again when the call
        // ends.
        notifyArchiveStateChange(alert, position, alertScreenType);
        archiveSubscription = notificationService.archive(alert.getNotificationId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArchiveSubscriber(alert, position, alertScreenType));
    }

    @Override
    public int getInboxState() {
        return inboxState;
    }

    @Override
    public int getNotificationState() {
        return ouNotificationsState;
    }

    @Override
    public int getMessageState() {
        return messagesState;
    }

    @Override
    public int getArchiveState() {
        return archiveState;
    }

    @Override
    public int getReadState() {
        return readState;
    }

    @Override
    public CurrentBulkAction getEditMode() {
        return currentBulkAction;
    }

    @Override
    public void setEditMode(CurrentBulkAction currentMode) {
        this.currentBulkAction = currentMode;
    }

    /**
     * Each notify helper calls observers in registration order, and each targets a different
     * observer callback, which is how the streams stay apart.
     */
    private void notifyAlertStateChange(List<BaseAlert> alerts) {
        for(AlertsContract.AlertsObserver observer : observers) {
            observer.notifyNotificationStateChanged(alerts);
        }
    }

    private void notifyOuNotificationStateChange(List<BaseAlert> alerts) {
        for(AlertsContract.AlertsObserver observer : observers) {
            observer.notifyOuNotificationsStateChanged(alerts);
        }
    }

    private void notifyMessagesNotificationStateChange(List<BaseAlert> alerts) {
        for(AlertsContract.AlertsObserver observer : observers) {
            observer.notifyMessagesNotificationStateChanged(alerts);
        }
    }

    private void notifyArchiveStateChange(Alert alert, int position, int alertScreenType) {
        for(AlertsContract.AlertsObserver observer : observers) {
            // The third argument is always null from this model.
            observer.notifyArchiveStateChanged(alert, position, null, alertScreenType);
        }
    }

    private void notifyReadStateChange(Alert alert) {
        for(AlertsContract.AlertsObserver observer : observers) {
            observer.notifyReadStateChanged(alert);
        }
    }

    private void notifyReadStateChange(List<Alert> alerts) {
        for(AlertsContract.AlertsObserver observer : observers) {
            observer.notifyReadStateChanged(alerts);
        }
    }

    /**
     * Success is signalled by onCompleted, not onNext, because the response body is ignored.
     */
    private class ArchiveSubscriber extends Subscriber<EmptyResponse> {
        private final Alert alert;
        private final int position;
        private final int alertScreenType;

        ArchiveSubscriber(Alert alert, int position, int alertScreenType) {
            this.alert = alert;
            this.position = position;
            this.alertScreenType = alertScreenType;
        }

        @Override
        public void onCompleted() {
            // State is set and observers notified before archiveSubscription is cleared, so an
            // archive call made from inside an observer callback on success is still ignored;
            // onError clears it first, so a call from the error callback goes through.
            archiveState = AlertsState.AVAILABLE;

            notifyArchiveStateChange(alert, position, alertScreenType);
            archiveSubscription = null;
        }

        @Override
        public void onError(Throwable e) {
            archiveSubscription = null;
            // errorHelper turns the throwable into AUTH_ERROR, NETWORK_ERROR or UNKNOWN_ERROR.
            archiveState = errorHelper.onError(e);
            notifyArchiveStateChange(alert, position, alertScreenType);
        }

        @Override
        public void onNext(EmptyResponse gsonResponse) {
            //do nothing for clear
        }
    }

    private class SetReadSubscriber extends Subscriber<EmptyResponse> {
        Alert alert;

        SetReadSubscriber(Alert alert) {
            this.alert = alert;
        }

        @Override
        public void onCompleted() {
            // Same ordering as ArchiveSubscriber: the guard is cleared after notifying on success
            // and before notifying on error.
            readState = AlertsState.AVAILABLE;
            notifyReadStateChange(alert);
            markReadSubscription = null;
        }

        @Override
        public void onError(Throwable e) {
            markReadSubscription = null;
            readState = errorHelper.onError(e);
            notifyReadStateChange(alert);
        }

        @Override
        public void onNext(EmptyResponse gsonResponse) {
            //do nothing for clear
        }
    }

    private class SetReadUnreadSubscriber extends Subscriber<EmptyResponse> {
        List <Alert> alerts;

        SetReadUnreadSubscriber(List<Alert> alerts){
            this.alerts = alerts;
        }

        @Override
        public void onCompleted() {
            // Bulk requests share this one subscriber type, so read, unread and archive all finish
            // by writing readState.
            readState = AlertsState.AVAILABLE;
            notifyReadStateChange(alerts);
            markReadUnreadSubscription = null;
        }

        @Override
        public void onError(Throwable e) {
            markReadUnreadSubscription = null;
            readState = errorHelper.onError(e);
            notifyReadStateChange(alerts);
        }

        @Override
        public void onNext(EmptyResponse gsonResponse) {
            //do nothing for clear
        }
    }

    /**
     * Routes results into messagesState and the messages callback while clearing
     * inboxSubscription, which is where fetchMessagesInbox stores its Subscription.
     */
    private class GetMessagesNotificationSubscriber extends GetAlertsSubscriber {

        GetMessagesNotificationSubscriber(DateUtils dateUtils) {
            super(dateUtils);
        }

        @Override
        protected void nullifySubscription() {
            inboxSubscription = null;
        }

        @Override
        protected void notifyStateChange(int state) {
            messagesState = state;
            notifyMessagesNotificationStateChange(alerts);
        }
    }

    /**
     * Routes results into ouNotificationsState and the notifications callback, clearing the
     * Subscription kept by fetchNotificationsInbox.
     */
    private class GetInboxNotificationSubscriber extends GetAlertsSubscriber {

        GetInboxNotificationSubscriber(DateUtils dateUtils) {
            super(dateUtils);

        }

        @Override
        protected void nullifySubscription() {
            ouNotificationsSubscription = null;
        }

        @Override
        protected void notifyStateChange(int state) {
            ouNotificationsState = state;
            notifyOuNotificationStateChange(alerts);
        }
    }

    /**
     * Base fetch subscriber: onNext turns the response into alerts and a state code, then
     * notifyStateChange stores the code and pushes the list; subclasses override those two hooks
     * to redirect both. onCompleted only clears the guard, so observers hear from onNext or
     * onError, never from completion.
     */
    private class GetAlertsSubscriber extends Subscriber<NotificationResponse> {
        /**
         * Starts empty, so an error before any onNext still hands observers a non-null list; it is
         * replaced only when a response carries a notifications list.
         */
        List<BaseAlert> alerts = new ArrayList<>();

        DateUtils dateUtils;

        GetAlertsSubscriber(DateUtils dateUtils) {
            this.dateUtils = dateUtils;
        }

        @Override
        public void onCompleted() {
            nullifySubscription();
        }

        @Override
        public void onError(Throwable e) {
            nullifySubscription();
            notifyStateChange(errorHelper.onError(e));
        }

        @Override
        public void onNext(NotificationResponse notificationResponse) {
            // next also replaces alerts and resets currentBulkAction before the state code is
            // pushed, so observers receive the fresh list together with the new state.
            int stateCode = next(notificationResponse);
            notifyStateChange(stateCode);
        }

        protected void nullifySubscription() {
            inboxSubscription = null;
        }

        protected void notifyStateChange(int state) {
            inboxState = state;
            notifyAlertStateChange(alerts);
        }

        protected int next(NotificationResponse notificationResponse) {
            // A failed response, or a success without data, leaves alerts unchanged and maps the
            // response to an error code.
            if (notificationResponse.isSuccess() && (notificationResponse.getData() != null)) {
                List<Notification> notifications = notificationResponse.getData().getNotifications();
                if (null != notifications) {
                    // Archived entries are removed from the response's own list before conversion,
                    // so the converter never sees them.
                    removeArchivedNotifications(notifications);
                    alerts = notificationItemConverter.convertNotificationList(
                            notifications, dateUtils, adHelper);
                }

                // The archived-messages entry goes after the converted alerts and before any
                // placeholder.
                if (notificationResponse.getData().getTotalArchived() > 0) {
                    // Add an archived messages item if we have any archived alerts.
                    alerts.add(new ArchivedMessagesAlert());
                }

                // Checked after archived entries were removed, so a response whose notifications
                // were all archived still gets the placeholder; for example three archived items
                // with totalArchived 3 end with the archived-messages entry followed by the
                // placeholder.
                if (null == notifications || notifications.isEmpty()) {
                    // There are no new Alerts to display, this is a chance to show the user a message.
                    alerts.add(new Alert(BaseAlert.AlertType.EMPTY_PLACEHOLDER));
                }

                // A successful load exits any bulk edit mode.
                currentBulkAction = CurrentBulkAction.NONE;

                return AlertsState.AVAILABLE;

            } else {
                return errorHelper.onError(notificationResponse);
            }
        }

        /**
         * Removes in place while walking by index. Example: [archived, archived, kept] removes at
         * index 0 twice and leaves [kept]; items whose data is null are kept.
         */
        void removeArchivedNotifications(List<Notification> listOfAlerts) {
            if (null != listOfAlerts && listOfAlerts.size() > 0) {
                for (int i = 0; i < listOfAlerts.size(); i++) {
                    if (null != listOfAlerts.get(i).getData()
                            && listOfAlerts.get(i).getData().getArchived() != 0) {
                        listOfAlerts.remove(i);
                        // stay on the same index, the next item shifted into it
                        i--;
                    }
                }
            }
        }
    }

    /**
     * Held in currentBulkAction; this model only assigns NONE itself, and the other modes come in
     * through setEditMode.
     */
    enum CurrentBulkAction {
        NONE,
        MARK_READ,
        MARK_UNREAD
    }
}
