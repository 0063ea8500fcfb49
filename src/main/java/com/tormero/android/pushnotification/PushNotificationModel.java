/*
 * Stores push notifications in a database and keeps a cached count of all stored rows, which it
 * exposes as the unseen count. The constructor loads that count in the background. Adding a
 * notification runs on the caller's thread and returns a result directly. Removals run on the io
 * scheduler and report back on the main thread to at most one registered observer. The count is
 * written on background threads and read in main-thread callbacks, which is why it is volatile.
 */
package com.tormero.android.pushnotification;

import android.app.Application;

import com.tormero.android.database.pushnotification.PushNotification;
import com.tormero.android.database.pushnotification.PushNotificationDatabase;
import com.tormero.android.utils.DeveloperUtil;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The model for push notifications that interacts with the database
 * */
public class PushNotificationModel {
    // use volatile to ensure changes in the unseenNotificationCount will be visible to all threads.
    private volatile int unseenNotificationCount = 0;
    /**
     * Holds a single observer, and addObserver replaces any earlier one; it is only set, cleared
     * and read on the main thread.
     */
    private PushNotificationModelObserver modelObserver;
    private PushNotificationDatabase pushNotificationDatabase;
    /**
     * Holds the result of the most recent addNotificationToDatabase call.
     */
    private volatile NewNotificationAddedData newNotificationAddedData;

    public PushNotificationModel(Application app) {
        this.pushNotificationDatabase = PushNotificationDatabase.Companion.getPushNotificationDatabase(app.getApplicationContext());
        // The count loads asynchronously, so it reads 0 until that background query finishes.
        queryNotificationCount();
    }

    /**
     * Does blocking database work on the calling thread, so it should not be called on the main
     * thread. It inserts first, then reads the group and recounts, so both include the new row:
     * with 2 stored rows, the returned count is 3.
     */
    public NewNotificationAddedData addNotificationToDatabase(PushNotification pushNotificationData) {
        // Saving a new notification to DB; at this point should be on a background thread.
        LogHelper.d(this.getClass(),"Attempting to insert push notification to DB on " + Thread.currentThread().toString());
        pushNotificationDatabase.pushNotificationDAO().insertPushNotification(pushNotificationData);
        List<PushNotification> pushNotificationList = new ArrayList<>();
        // Without a discussion ID the group list stays empty rather than null.
        if (pushNotificationData.getDiscussionID() != null) {
            pushNotificationList = pushNotificationDatabase.pushNotificationDAO().getPushNotificationsByGroupId(pushNotificationData.getDiscussionID());
        }
        LogHelper.d(this.getClass(),"Attempting to get the unseen notification count from DB");
        // The count covers every stored row; no seen or unseen filter is applied.
        unseenNotificationCount = pushNotificationDatabase.pushNotificationDAO().getAllPushNotifications().size();

        newNotificationAddedData = new NewNotificationAddedData(pushNotificationData, pushNotificationList, unseenNotificationCount);
        LogHelper.d(this.getClass(), "Successfully saved the notification to DB");
        return newNotificationAddedData;
    }

    /**
     * This removes push notifications from DB.
     * */
    public void removeNotificationByGroupIdFromDatabase(final String groupId) {
        // A null group ID returns at once, with no database work and no observer callback.
        if (groupId == null) {
            return;
        }

        Observable.fromCallable(() -> {
            // The group is read before the delete so the observer can be told which rows were
            // removed.
            List<PushNotification> pushNotificationList = pushNotificationDatabase.pushNotificationDAO().getPushNotificationsByGroupId(groupId);
            pushNotificationDatabase.pushNotificationDAO().deleteNotificationsByGroupdId(groupId);
            unseenNotificationCount = pushNotificationDatabase.pushNotificationDAO().getAllPushNotifications().size();
            return pushNotificationList;
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pushNotificationDataList -> {
                    // The observer may have been removed before the background work finished, so
                    // the callback is skipped when none is registered.
                    if (modelObserver != null) {
                        modelObserver.onPushNotificationRemoved(unseenNotificationCount, pushNotificationDataList);
                    }
                });
    }

    /**
     * This removes push notifications from DB.
     * */
    public void removeNotificationByNotificationIdFromDatabase(final int notificationId) {
        // The database work runs on a background thread through subscribeOn
        Observable.fromCallable(() -> {
            // The row is fetched before it is deleted so it can be reported to the observer as a
            // one-element list.
            PushNotification pushNotificationData = pushNotificationDatabase.pushNotificationDAO().getPushNotificationByNotificationId(notificationId);
            pushNotificationDatabase.pushNotificationDAO().deleteNotificationByNotificationID(notificationId);
            List<PushNotification> pushNotificationList = new ArrayList<>();
            pushNotificationList.add(pushNotificationData);
            unseenNotificationCount = pushNotificationDatabase.pushNotificationDAO().getAllPushNotifications().size();
            return pushNotificationList;
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pushNotificationDataList -> {
                    if (modelObserver != null) {
                        modelObserver.onPushNotificationRemoved(unseenNotificationCount, pushNotificationDataList);
                    }
                });
    }

    public void removeAllNotificationsFromDatabase() {
        Completable.fromAction(() -> {
            // clearAllTables empties every table in this database, so the count is set to 0
            // directly instead of being queried.
            pushNotificationDatabase.clearAllTables();
            unseenNotificationCount = 0;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // Called on the main thread after the clear has finished.
                        if (modelObserver != null) {
                            modelObserver.onAllPushNotificationRemoved();
                        }
                    });
    }

    /**
     * Must run on the main thread, the same thread the removal callbacks use to read
     * modelObserver.
     */
    public void addObserver(PushNotificationModelObserver l) {
        DeveloperUtil.AssertOnMainThread();
        modelObserver = l;
    }

    public void removeObserver() {
        DeveloperUtil.AssertOnMainThread();
        modelObserver = null;
    }

    /**
     * Unlike the removal methods, this has no observeOn and notifies no observer; it only
     * refreshes the cached count.
     */
    private void queryNotificationCount() {
        LogHelper.d(this.getClass(), "Attempting to retrieve the number of outstanding push notifications in constructor of PushNotificationModel on " + Thread.currentThread().toString());
        Completable.fromAction(() -> {
           unseenNotificationCount = pushNotificationDatabase.pushNotificationDAO().getAllPushNotifications().size();
            LogHelper.d(this.getClass(), "Successfully retrieved the number of outstanding push notifications");
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Both callbacks arrive on the main thread because the removal chains call observeOn before
     * subscribe.
     */
    public interface PushNotificationModelObserver {
        void onPushNotificationRemoved(int unseenNotificationCount, List<PushNotification> notificationList);
        void onAllPushNotificationRemoved();
    }

    /**
     * Bundles the saved notification, every stored notification in its discussion group and the
     * count taken right after the insert; the count field has package access only.
     */
    public static class NewNotificationAddedData {
        List<PushNotification> notificationGroupedById;
        PushNotification pushNotificationData;
        int unseenNotificationCount;

        NewNotificationAddedData(PushNotification pushNotificationData, List<PushNotification>notificationGroupedById, int unseenNotificationCount) {
            this.notificationGroupedById = notificationGroupedById;
            this.pushNotificationData = pushNotificationData;
            this.unseenNotificationCount = unseenNotificationCount;
        }

        public PushNotification getPushNotificationData() {
            return pushNotificationData;
        }

        public List<PushNotification> getNotificationGroupedById() {
            return notificationGroupedById;
        }
    }

}
