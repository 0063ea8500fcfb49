/*
 * Keeps three unseen-notification counts (total, inbox, and the other notifications category) and
 * sends every change to the registered observers. fetchUnseenNotificationCountFromServer loads the
 * counts from the server, and three clear methods zero them there. Each request runs on the IO
 * scheduler and delivers its result on the Android main thread, so those callbacks update the
 * fields and read the observer set on the main thread. Each kind of request has its own
 * Subscription field, and that field is released before the next request of the same kind starts.
 * A failed request only logs the error and leaves the counts unchanged.
 */
package com.tormero.android.pushnotification;

import android.app.Application;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.dagger.DaggerPushNotificationComponent;
import com.tormero.android.pushnotification.dto.UnseenCountNotificationResponse;
import com.tormero.android.user.settings.NotificationsService;
import com.tormero.android.utils.RxUtil;
import com.dalrevo.android.utils.LogHelper;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UnseenNotificationCountManager {

    /**
     * These fields are set by the component's injection in the Application constructor, or
     * assigned directly by the three-argument constructor.
     */
    @Inject
    UserUtilProvider userUtilProvider;

    @Inject
    GateHelper gateHelper;

    @Inject
    NotificationsService notificationsService;

    /**
     * There is one handle per kind of request, so repeating one kind replaces only its own handle
     * and leaves requests of the other kinds running.
     */
    private Subscription fetchUnseenCountSubscription;
    private Subscription clearUnseenCountSubscription;
    private Subscription clearUnseenInboxCountSubscription;
    private Subscription clearUnseenNotificationCountSubscription;

    /**
     * The cached counts start at 0 until the first successful fetch, and the getters return them
     * without any server call.
     */
    private int unseenNotificationCount = 0;
    private int unseenInboxNotificationCount = 0;
    private int unseenTormeRoNotificationCount = 0;
    /**
     * Adding the same observer twice keeps a single entry, and the order in which observers are
     * called is unspecified.
     */
    private Set<UnseenNotificationCountObserver> observers = new HashSet<>();

    /**
     * Receives all three counts at once after every change, in the order total, inbox, other
     * notifications.
     */
    public interface UnseenNotificationCountObserver {
        void updateUnseenNotificationCount(int totalUnseenCount,
                                           int inboxMessagesUnseenCount, int tormeRoNotificationsCount);
    }

    /**
     * The cast needs an TormeRoApplication. Any other Application throws ClassCastException here.
     */
    public UnseenNotificationCountManager(Application application) {
        // Builds a component from the application's ApplicationComponent and fills the three
        // @Inject fields, which stay null until this call returns.
        DaggerPushNotificationComponent.builder()
                .applicationComponent(((TormeRoApplication) application).getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Skips the component so the collaborators can be passed in directly. Counts start at 0 and no
     * request is made.
     */
    public UnseenNotificationCountManager(GateHelper gateHelper, NotificationsService notificationsService, UserUtilProvider userUtilProvider) {
        this.gateHelper = gateHelper;
        this.userUtilProvider = userUtilProvider;
        this.notificationsService = notificationsService;
    }

    /**
     * Replaces the cached counts with the server's values. For example, a response of total 7,
     * inbox 3 and notifications 4 sets the fields to 7, 3 and 4 and calls every observer with (7,
     * 3, 4). A null response changes nothing, and a non-null response needs a non-null
     * getCountByFilter().
     */
    public void fetchUnseenNotificationCountFromServer() {
        // Releases the previous fetch's subscription before the field is overwritten by the new
        // one.
        RxUtil.unsubscribeSubscription(fetchUnseenCountSubscription);
        fetchUnseenCountSubscription =
                notificationsService.getUnseenNotificationCounts()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<UnseenCountNotificationResponse>() {

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Reports only the error's text as a non-fatal error. Counts and
                                // observers are not touched.
                                LogHelper.eReportNonFatal(PushNotificationModel.class, new Exception(e.toString()));
                            }

                            @Override
                            public void onNext(UnseenCountNotificationResponse notificationsCount) {
                                if (notificationsCount != null) {
                                    unseenNotificationCount = notificationsCount.getTotalUnseenNotificationCount();
                                    unseenInboxNotificationCount = notificationsCount.getCountByFilter().getInbox();
                                    unseenTormeRoNotificationCount = notificationsCount.getCountByFilter().getNotifications();
                                    for (UnseenNotificationCountObserver observer : observers) {
                                        observer.updateUnseenNotificationCount(unseenNotificationCount,
                                                unseenInboxNotificationCount, unseenTormeRoNotificationCount);
                                    }
                                }
                            }
                        });
    }

    /**
     * Asks the server to zero every count. The local reset through clearAllActiveNotifications
     * happens only when the server replies, so a failed request leaves the counts as they were.
     */
    public void clearUnseenNotificationCountFromServer() {
        RxUtil.unsubscribeSubscription(clearUnseenCountSubscription);
        clearUnseenCountSubscription =
                notificationsService.setUnseenNotificationCountToZero()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<EmptyResponse>() {

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogHelper.eReportNonFatal(PushNotificationModel.class, new Exception(e.toString()));
                            }

                            @Override
                            public void onNext(EmptyResponse response) {
                                clearAllActiveNotifications();
                            }
                        });
    }

    /**
     * Zeroes all three counts locally and calls the observers with (0, 0, 0) without any server
     * call. It is also the success step of clearUnseenNotificationCountFromServer.
     */
    public void clearAllActiveNotifications() {
        unseenNotificationCount = 0;
        unseenInboxNotificationCount = 0;
        unseenTormeRoNotificationCount = 0;
        for (UnseenNotificationCountObserver observer : observers) {
            observer.updateUnseenNotificationCount(unseenNotificationCount,
                    unseenInboxNotificationCount, unseenTormeRoNotificationCount);
        }
    }

    /**
     * On success the inbox share is removed from the total. With 7 total, 3 inbox and 4
     * notifications, observers get (4, 0, 4). The subtraction uses the cached values at reply
     * time, so a fetch that lands first changes what is removed.
     */
    public void clearUnseenInboxMessagesCountFromServer() {
        RxUtil.unsubscribeSubscription(clearUnseenInboxCountSubscription);
        clearUnseenInboxCountSubscription =
                notificationsService.setUnseenInboxNotificationCountToZero()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<EmptyResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                LogHelper.eReportNonFatal(PushNotificationModel.class, new Exception(e.toString()));
                            }

                            @Override
                            public void onNext(EmptyResponse emptyResponse) {
                                unseenNotificationCount = unseenNotificationCount - unseenInboxNotificationCount;
                                unseenInboxNotificationCount = 0;
                                for (UnseenNotificationCountObserver observer : observers) {
                                    observer.updateUnseenNotificationCount(unseenNotificationCount,
                                            unseenInboxNotificationCount, unseenTormeRoNotificationCount);
                                }
                            }
                        });
    }

    /**
     * Works like the inbox clear, but for the other category: counts of 7, 3 and 4 become (3, 3,
     * 0). The name differs from clearUnseenNotificationCountFromServer, which clears everything,
     * only by the "s" in Notifications.
     */
    public void clearUnseenNotificationsCountFromServer() {
        RxUtil.unsubscribeSubscription(clearUnseenNotificationCountSubscription);
        clearUnseenNotificationCountSubscription =
                notificationsService.setUnseenTormeRoNotificationCountToZero()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<EmptyResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                LogHelper.eReportNonFatal(PushNotificationModel.class, new Exception(e.toString()));
                            }

                            @Override
                            public void onNext(EmptyResponse emptyResponse) {
                                unseenNotificationCount = unseenNotificationCount - unseenTormeRoNotificationCount;
                                unseenTormeRoNotificationCount = 0;
                                for (UnseenNotificationCountObserver observer : observers) {
                                    observer.updateUnseenNotificationCount(unseenNotificationCount,
                                            unseenInboxNotificationCount, unseenTormeRoNotificationCount);
                                }
                            }
                        });
    }

    /**
     * The new observer is not called with the current values when it registers; use the getters
     * for those. The set holds strong references until removeUnseenCountObserver is called.
     */
    public void addUnseenCountObserver(UnseenNotificationCountObserver obv) {
        observers.add(obv);
    }

    public void removeUnseenCountObserver(UnseenNotificationCountObserver obv) {
        observers.remove(obv);
    }

    public int getUnseenNotificationCount() {
        return unseenNotificationCount;
    }

    public int getUnseenInboxMessagesCount() {
        return unseenInboxNotificationCount;
    }

    /**
     * Returns the non-inbox notifications count, the third value passed to observers.
     */
    public int getUnseenInboxOuNotificationCount() {
        return unseenTormeRoNotificationCount;
    }
}
