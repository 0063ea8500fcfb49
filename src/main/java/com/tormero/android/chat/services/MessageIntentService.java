package com.tormero.android.chat.services;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.chat.activities.ChatActivity;
import com.tormero.android.dagger.DaggerMessageIntentServiceComponent;
import com.tormero.android.dto.MessagingResponse;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.MessagingService;
import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * An {@link IntentService} that sends replies to chat messages from notifications, or opens
 * the chat when no reply text was given.
 */
public class MessageIntentService extends IntentService {
    private static final String ACTION_SEND_MESSAGE = "com.tormero.android.services.action.send_message";

    public static final String EXTRA_VOICE_REPLY = "extra_voice_reply";
    public static final String DISCUSSION_ID = "discussion_id";
    public static final String NOTIFICATION_ID = "notification_id";

    @Inject
    MessagingService messagingService;

    @Inject
    GateHelper gateHelper;

    @Inject
    PushNotificationPresenter pushNotificationPresenter;

    public static Intent createReplyToMessageIntent(Context context, Long discussionId, int notificationId) {
        Intent intent = new Intent(context, MessageIntentService.class);
        // Putting notificationId in the action keeps intents for different notifications distinct.
        // Android matches PendingIntents by action and ignores extras, so equal actions could
        // share one PendingIntent.
        intent.setAction(createAction(notificationId));
        intent.putExtra(DISCUSSION_ID, discussionId);
        intent.putExtra(NOTIFICATION_ID, notificationId);
        return intent;
    }

    public MessageIntentService() {
        super("MessageIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerMessageIntentServiceComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            final int notificationId = intent.getIntExtra(NOTIFICATION_ID, 0);

            // Only handled when the action matches the intent's own NOTIFICATION_ID. A missing
            // extra reads as 0, so it matches only the "_0" action.
            if (createAction(notificationId).equals(action)) {
                handleSendMessageIntent(intent, notificationId);
            }
        }
    }

    /**
     * Handle message sent or triggered from notification
     */
    private void handleSendMessageIntent(Intent replyIntent, int notificationId) {
        EventTracker.replyFromWear();
        // A missing DISCUSSION_ID reads as 0.
        Long discussionId = replyIntent.getLongExtra(DISCUSSION_ID, 0);
        CharSequence voiceReplyText = null;

        // This is null when the intent did not come from a notification reply.
        Bundle remoteInput = RemoteInput.getResultsFromIntent(replyIntent);
        if (remoteInput != null) {
            voiceReplyText = remoteInput.getCharSequence(EXTRA_VOICE_REPLY);
        }

        // Null or empty reply text opens the chat instead of sending a message.
        if (StringUtils.isNotEmpty(voiceReplyText)) {
            sendMessage(discussionId, notificationId, voiceReplyText);
        } else {
            launchChatActivity(discussionId);
        }
    }

    private void sendMessage(Long discussionId, int notificationId, CharSequence messageText) {
        String message = "";
        if (StringUtils.isNotEmpty(messageText)) {
            message = messageText.toString();
        }

        Observable<MessagingResponse> messagingObservable = messagingService.reply(discussionId, message);
        messagingObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessagingResponse>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.eReportNonFatal(getClass(), new Exception(e.toString()));
                        // On failure, the notification with the same id is replaced by a "message
                        // not sent" one.
                        PendingIntent intent = pushNotificationPresenter.getPushNotificationIntentForNotificationId(notificationId);
                        pushNotificationPresenter.createMessageNotSentNotification(notificationId, intent);
                    }

                    @Override
                    public void onNext(MessagingResponse messagingResponse) {
                        // On success, notifications grouped under this discussion id are removed.
                        pushNotificationPresenter.removeNotificationsByGroupId(String.valueOf(discussionId));
                    }
                });
    }

    private void launchChatActivity(long discussionID) {
        Intent intent = new Intent(getApplicationContext(), ChatActivity.class);
        intent.putExtra("discussionId", discussionID);
        // Needed because the activity is started from an application context, not from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }

    private static String createAction(int messageId) {
        return ACTION_SEND_MESSAGE + "_" + messageId;
    }
}
