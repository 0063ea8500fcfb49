/*
 * Receives Urban Airship channel and push callbacks. It injects its presenter on every broadcast
 * and forwards the Urban Airship registration token to Appboy once a channel is created. It
 * reports posted and opened notifications to PushNotificationPresenter and marks opened
 * notifications as read on the server when they carry event metadata. MarkReadSubscriber, also
 * used by AppboyBroadcastReceiver, absorbs the result of those requests and reports failures as
 * non-fatal.
 */
package com.tormero.android.notifications;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.appboy.Appboy;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.dto.MetadataResponse;
import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.dalrevo.android.utils.LogHelper;
import com.urbanairship.AirshipReceiver;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A receiver to handle Urban Airship Notifications
 */
public class UrbanAirshipNotificationReceiver extends AirshipReceiver {

    /**
     * Filled in onReceive through the application component; the callbacks below rely on it being
     * set before they run.
     */
    @Inject
    PushNotificationPresenter pushNotificationPresenter;


    public UrbanAirshipNotificationReceiver() {
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        TormeRoApplication tormeRoApplication = (TormeRoApplication) context.getApplicationContext();
        // Injection must come before super.onReceive, which dispatches the broadcast to the
        // callbacks below that read pushNotificationPresenter.
        tormeRoApplication.getAppComponent().inject(this);
        super.onReceive(context, intent);
    }

    @Override
    protected void onChannelUpdated(Context context, String channelId) {
        super.onChannelUpdated(context, channelId);
        LogHelper.i(getClass(), "onChannelUpdated: channelId=" + channelId);
    }

    @Override
    protected void onChannelCreated(final Context context, final String channelId) {
        super.onChannelCreated(context, channelId);

        LogHelper.i(getClass(), "onChannelCreated: channelId=" + channelId);

        // Observable.just(0) only serves to move the work onto the io scheduler; the emitted value
        // is ignored.
        Observable.just(0)
                .observeOn(Schedulers.io())
                .subscribe(integer -> {
                    // If Urban Airship is not yet started, takeOff is called and the token is
                    // forwarded from its ready callback; otherwise it is forwarded straight away.
                    if (!UAirship.isFlying()) {
                        UAirship.takeOff((Application) context.getApplicationContext(), takeOff -> updatePushToken(context));
                    } else {
                        updatePushToken(context);
                    }
                });
    }

    private void updatePushToken(Context context) {
        // The token comes from Urban Airship's push manager; when it is null, Appboy is not
        // registered and nothing here tries again.
        String token = UAirship.shared().getPushManager().getRegistrationToken();

        if (token != null) {
            Appboy.getInstance(context).registerAppboyPushMessages(token);
        }
    }

    @Override
    protected void onChannelRegistrationFailed(Context context) {
        LogHelper.i(getClass(), "onChannelRegistrationFailed");
    }

    @Override
    protected void onPushReceived(Context context, PushMessage message, boolean notificationPosted) {
        super.onPushReceived(context, message, notificationPosted);

        LogHelper.i(getClass(), "onPushReceived: notification posted = " + notificationPosted +
                ", pushBundle = " + message.getPushBundle());
    }

    @Override
    protected void onNotificationPosted(Context context, NotificationInfo notificationInfo) {
        super.onNotificationPosted(context, notificationInfo);

        Bundle data = notificationInfo.getMessage().getPushBundle();

        LogHelper.i(getClass(), "onNotificationPosted:notificationId: " + data);

        // The bundle is classified again with the same NotificationHelper rules the notification
        // factory used, and the presenter receives that type with the posted notification's id.
        int type = NotificationHelper.determineNotificationType(notificationInfo.getMessage().getPushBundle());
        pushNotificationPresenter.launchUIupdateEvents(data, type, notificationInfo.getNotificationId());

    }


    @Override
    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo) {
        pushNotificationPresenter.onNotificationOpened(notificationInfo.getNotificationId(), notificationInfo.getMessage().getPushBundle());

        // Uses the component's notificationsService() rather than an injected field; the request
        // runs on io and its outcome reaches MarkReadSubscriber on the main thread.
        final String metadata = notificationInfo.getMessage().getPushBundle().getString("event_meta_data");
        if (metadata != null) {
            ((TormeRoApplication) context.getApplicationContext())
                    .getAppComponent()
                    .notificationsService()
                    .markAsRead(new MetadataResponse(metadata))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MarkReadSubscriber());
        }
        return true;
    }

    @Override
    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo, ActionButtonInfo actionButtonInfo) {
        // Action-button opens are only logged and return false, unlike the plain open above, which
        // returns true.
        LogHelper.i(getClass(),
                String.format("onNotificationActionOpened: notificationId=%d, buttonId=%s, isForeground=%s, bundle=%s",
                        notificationInfo.getNotificationId(),
                        actionButtonInfo.getButtonId(),
                        actionButtonInfo.isForeground(),
                        notificationInfo.getMessage().getPushBundle()));

        return false;
    }


    /**
     * Public and static so AppboyBroadcastReceiver can reuse it; the constructor is
     * package-private, so instances can be created only within this package.
     */
    public static class MarkReadSubscriber extends Subscriber<EmptyResponse> {

        MarkReadSubscriber() {
        }

        @Override
        public void onCompleted() {
            // nothing
        }

        @Override public void onError(final Throwable e) {
            // Errors from mark-as-read are reported as non-fatal; completion and the empty
            // response need no handling.
            LogHelper.eReportNonFatal(MarkReadSubscriber.class, e);
        }

        @Override public void onNext(final EmptyResponse emptyResponse) {

        }
    }
}
