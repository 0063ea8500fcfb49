/*
 * Handles a broadcast for an opened Appboy notification. When the intent carries extras, it
 * injects the receiver's dependencies and passes the extras to the push presenter as an opened
 * notification. If an event_meta_data string is present, it also sends a mark-as-read request,
 * whose result goes to UrbanAirshipNotificationReceiver's MarkReadSubscriber. Without an intent or
 * extras, it sends the user to the splash screen.
 */
package com.tormero.android.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tormero.android.activities.ApplicationController;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.MetadataResponse;
import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.tormero.android.user.settings.NotificationsService;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A receiver for handling Appboy Notifications
 */
public class AppboyBroadcastReceiver extends BroadcastReceiver {

    @Inject
    PushNotificationPresenter pushNotificationPresenter;

    @Inject
    NotificationsService notificationsService;

    @Override
    public void onReceive(Context context, Intent intent) {
        ApplicationController controller = new ApplicationController(context);
        // Handle the opened notification and mark it as read; without extras fall back to the splash screen
        if (intent != null && intent.getExtras() != null) {
            TormeRoApplication application = (TormeRoApplication) context.getApplicationContext();
            // Injection happens only in this branch, so both @Inject fields stay null on the
            // splash path, which never reads them.
            application.getAppComponent().inject(this);
            pushNotificationPresenter.onNotificationOpened(0, intent.getExtras());

            final String metadata = intent.getStringExtra("event_meta_data");
            if (metadata != null) {
                // The request is subscribed on the io scheduler and observed on the main thread;
                // failures reach the subscriber rather than being thrown here.
                notificationsService.markAsRead(new MetadataResponse(metadata))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UrbanAirshipNotificationReceiver.MarkReadSubscriber());
            }
        } else {
            controller.gotoSplash();
        }
    }

}
