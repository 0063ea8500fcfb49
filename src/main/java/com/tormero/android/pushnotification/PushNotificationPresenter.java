/*
 * Turns incoming push payloads into Android notifications and sends the user to the right screen
 * when one is opened. A payload enters through savePayloadAndCreatePushNotification, which resets
 * the shared largeIcon field and hands off to createPushNotificationBuilder. That step either
 * drops the push because the matching screen is already visible, firing update events instead, or
 * stores it through PushNotificationModel and styles a builder by type. Alerts are merged into one
 * inbox-style summary per group. A null builder means nothing should be shown. The model reports
 * removals back through observer callbacks, which cancel the matching tray entries, and
 * onNotificationOpened deletes the stored record and routes to an ApplicationController screen by
 * payload type. On Android O and later, initNotificationChannels should run before any builder is
 * posted, because every builder here targets that one channel id.
 */
package com.tormero.android.pushnotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.RemoteInput;

import com.tormero.R;
import com.tormero.android.activities.ApplicationController;
import com.tormero.android.alerts.AlertsActivity;
import com.tormero.android.application.AppForeground;
import com.tormero.android.application.GlobalUserVisibleState;
import com.tormero.android.application.listeners.AppListener;
import com.tormero.android.bus.BusProvider;
import com.tormero.android.bus.ChatEvent;
import com.tormero.android.chat.activities.ChatActivity;
import com.tormero.android.chat.services.MessageIntentService;
import com.tormero.android.database.pushnotification.PushNotification;
import com.tormero.android.notifications.NotificationHelper;
import com.tormero.android.splash.SplashActivity;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.math.NumberUtils;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.NotificationPrefs;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as an observer of PushNotificationModel, so stored-notification removals are mirrored in
 * the system tray, and as an AppListener, so it knows whether the app is in the foreground.
 */
public class PushNotificationPresenter implements PushNotificationModel.PushNotificationModelObserver,
        AppListener {

    /**
     * Payload bundle key for the chat thread id; both the receipt and alert handlers read it as a
     * numeric string.
     */
    public static final String THREAD_EXTRA = "thread_id";
    public static final String PAYMENT_EXTRA = "payment_id";
    /**
     * Key of the per-alert id used to drop duplicate pushes while the alerts or chat screen is
     * visible.
     */
    private static final String ALERT_ID_EXTRA = "alert_id";
    public static final String ORDER_ID_EXTRA = "order_id";
    public static final String ITEM_RATING_EXTRA = "item_rating_id";
    public static final String FOLLOW_EXTRA = "follower_id";
    /**
     * Key of the URL that DEEPLINK payloads open, parsed into a Uri when the notification is
     * tapped.
     */
    public static final String DEEP_LINK_GOTO_URL = "goto_url";
    /**
     * Fallback key for action-path payloads, read only when the bundle has no "uri" entry.
     */
    public static final String ACTION_PATH_EXTRA = "action_path";
    public static final String BRANCH_DEEPLINK_URL = "branch";
    public static final String EVENT_METADATA = "event_meta_data";

    /**
     * Holds the application context, whose lifetime matches the app's, so a passed activity
     * context is not retained.
     */
    private Context context;
    private NotificationManager androidNotificationManager;
    /**
     * Mutable state shared across builds: savePayloadAndCreatePushNotification resets it to null,
     * type cases may set it, and a null value later falls back to the launcher icon.
     */
    private Bitmap largeIcon = null;
    private int smallIcon = R.drawable.notification_pricetag_icn;
    private PushNotificationModel pushNotificationModel;
    private GlobalUserVisibleState globalUserVisibleState;
    private Picasso picassoInstance;
    private NotificationPrefs notificationPrefs;
    /**
     * Written only by onBecameForeground and onBecameBackground. It gates the in-app launch of
     * PAYMENT_YGP pushes in launchUIupdateEvents.
     */
    private boolean isAppForegrounded;

    /**
     * Every navigation and background service start in this class goes through this controller.
     */
    private ApplicationController applicationController;

    public PushNotificationPresenter(Context context, PushNotificationModel pushNotificationModel,
                                     GlobalUserVisibleState globalUserVisibleState, AppForeground appForeground, Picasso picassoInstance) {

        this.context = context.getApplicationContext();
        this.notificationPrefs = NotificationPrefs.init(this.context);
        this.pushNotificationModel = pushNotificationModel;
        this.androidNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        this.globalUserVisibleState = globalUserVisibleState;
        this.picassoInstance = picassoInstance;
        this.applicationController = new ApplicationController(context.getApplicationContext());

        // Registration happens in the constructor, so removal callbacks can reach this instance as
        // soon as it exists.
        this.pushNotificationModel.addObserver(this);
        // Registers under the class simple name, which acts as the listener key in AppForeground.
        appForeground.addListener(PushNotificationPresenter.class.getSimpleName(), this);
    }

    /**
     * Entry point for a received push. It returns null for a null payload, and
     * createPushNotificationBuilder also returns null when nothing should be displayed. The
     * returned builder is not posted here, so the caller must build and notify it.
     */
    public NotificationCompat.Builder savePayloadAndCreatePushNotification(PushNotification pushNotification,
                                                                           Bundle notificationData,
                                                                           NotificationCompat.Builder previousBuiltNotification) {

        if (pushNotification == null) {
            return null;
        } else {
            // Clears the icon left over from an earlier push. Without this, a RATING or
            // ACTION_PATH push, whose cases never set an icon, would reuse the previous push's
            // bitmap.
            largeIcon = null;
            return createPushNotificationBuilder(pushNotification, previousBuiltNotification, notificationData);
        }
    }

    private void clearNotificationFromPushNotificationCenter(int notificationId) {
        androidNotificationManager.cancel(notificationId);
    }

    /**
     * Looks up a posted notification by id and returns its tap intent. It returns null below
     * Android N, when nothing is active, or when no active entry has that id. The first match
     * wins.
     */
    public PendingIntent getPushNotificationIntentForNotificationId(int notificationId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StatusBarNotification[] notifications = androidNotificationManager.getActiveNotifications();
            if (notifications != null) {
                for (StatusBarNotification notification : notifications) {
                    if (notification.getId() == notificationId) {
                        return notification.getNotification().contentIntent;
                    }
                }
            }
        }
        return null;
    }

    private void clearAllNotificationFromPushNotificationCenter() {
        androidNotificationManager.cancelAll();
    }

    /**
     * Fires side effects for a push that is not being shown. Receipts start services, receipts and
     * alerts post a ChatEvent, and PAYMENT_YGP opens its action path only while the app is
     * foregrounded. Any other type does nothing.
     */
    public void launchUIupdateEvents(Bundle notificationData, int notificationType, int notificationID) {

        // May be null, because no default is given; fireChatEvent then fails to parse it and only
        // logs.
        String threadId = notificationData.getString(THREAD_EXTRA, null);

        switch (notificationType) {
            case NotificationHelper.PAYMENT_RECEIPT:
                String paymentId = notificationData.getString(PAYMENT_EXTRA, "");
                // Both ids must pass isDigits before parsing, so Long.parseLong is never handed a
                // value that check rejected. If either fails, the receipt services are skipped but
                // the chat event below still fires.
                if (NumberUtils.isDigits(paymentId) && NumberUtils.isDigits(threadId)) {
                    long paymentLongId = Long.parseLong(paymentId);
                    long threadLongId = Long.parseLong(threadId);

                    applicationController.startPaymentLocationService(paymentLongId);

                    // The third argument is read from the bundle key the push provider uses for
                    // its alert text.
                    firePaidEvent(threadLongId, paymentLongId, notificationData.getString("com.urbanairship.push.ALERT"));

                }
                // falls through to the chat event
            case NotificationHelper.ALERT:
                fireChatEvent(notificationID, threadId);
                break;
            case NotificationHelper.PAYMENT_YGP:
                // Opening an action path from a background push would launch a screen unprompted,
                // so this only happens while the foreground flag is set.
                if (isAppForegrounded) {
                    handleActionPathNotification(notificationData);
                }
                break;
        }

    }

    /**
     * Only the stored records are deleted here. Tray entries disappear when the model calls back
     * onPushNotificationRemoved.
     */
    public void removeNotificationsByGroupId(String groupId) {
        pushNotificationModel.removeNotificationByGroupIdFromDatabase(groupId);
    }

    private void removeNotificationByNotificationId(int notificationId) {
        pushNotificationModel.removeNotificationByNotificationIdFromDatabase(notificationId);
    }

    /**
     * Deletes every stored record. Tray clearing follows through onAllPushNotificationRemoved.
     */
    public void removeAllNotifications() {
        pushNotificationModel.removeAllNotificationsFromDatabase();
    }

    /**
     * Posts a fixed "message not sent" notification under the given id. Reusing an id replaces the
     * earlier notification with that id.
     */
    public void createMessageNotSentNotification(int notificationId, PendingIntent notificationIntent) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        // Also overwrites the shared largeIcon field, which the next
        // savePayloadAndCreatePushNotification call resets.
        largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.launch_icn);
        NotificationCompat.Builder pushNotificationBuilder = new NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
                .setLargeIcon(largeIcon)
                .setSmallIcon(smallIcon)
                .setContentTitle(context.getString(R.string.message_not_sent_title))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(context.getString(R.string.message_not_sent)));

        if (notificationIntent == null) {
            // We have to create an intent for the notification
            Intent mainIntent = new Intent(Intent.ACTION_MAIN);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.setClass(context.getApplicationContext(), AlertsActivity.class);

            // Request code 0 with FLAG_CANCEL_CURRENT means each fallback intent cancels the
            // previous one created this way, so only the newest stays valid.
            notificationIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, mainIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        }
        pushNotificationBuilder.setContentIntent(notificationIntent);
        notificationManager.notify(notificationId, pushNotificationBuilder.build());
    }

    /**
     * Decides whether and how a push is shown. If the alerts screen or the push's own chat
     * discussion is visible, nothing is stored or displayed and null is returned. Otherwise the
     * push is stored, then the builder is styled by type. LEANPLUM returns null and ALERT returns
     * the grouped inbox builder.
     */
    private NotificationCompat.Builder createPushNotificationBuilder(PushNotification pushNotificationData, NotificationCompat.Builder previousBuiltNotification, Bundle notificationData) {
        NotificationCompat.Builder pushNotificationBuilder;

        // A builder passed by the caller is reused and restyled, so values it already holds stay
        // unless they are overwritten below.
        if (previousBuiltNotification != null) {
            pushNotificationBuilder = previousBuiltNotification;
        } else {
            pushNotificationBuilder = new NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id));
        }

        // The channel id must match the one created in initNotificationChannels, or Android O and
        // later will not display the notification.
        pushNotificationBuilder.setChannelId(context.getString(R.string.notification_channel_id));

        // Logic to see if we do not show the push notification
        boolean isAlertsScreenInForeground = globalUserVisibleState.isAlertActivityInForeground();
        // Compares the push's discussion id with the visible discussion id as text. For example,
        // "42" against a visible id of 42 gives String.valueOf(42) = "42", which matches, so the
        // push is treated as seen.
        boolean isDiscussionScreenForThisNewPushVisible = (pushNotificationData.getDiscussionID() != null && pushNotificationData.getDiscussionID().equalsIgnoreCase(String.valueOf(globalUserVisibleState.getUserVisibleChatDiscussionId())));
        if (isAlertsScreenInForeground || isDiscussionScreenForThisNewPushVisible) {
            if (notificationData != null) {
                String alertId = notificationData.getString(ALERT_ID_EXTRA);
                LogHelper.i(getClass(), "push notification received for alert id %s", alertId);
                if (StringUtils.isNotEmpty(alertId)) {
                    // A true result from addIfDoesNotContain ends the build before
                    // launchUIupdateEvents. A repeated alert id therefore fires its update events
                    // at most once while these screens are visible.
                    boolean contains = notificationPrefs.addIfDoesNotContain(alertId, null);
                    if (contains) {
                        return null;
                    }
                }
            }

            // After the UI events fire, control reaches the final return null, so a suppressed
            // push never produces a builder.
            if (notificationData != null) {
                launchUIupdateEvents(notificationData, pushNotificationData.getNotificationType(), pushNotificationData.getNotificationID());
            }
        } else {
            // Sets the raw "push" sound on the builder. On Android O and later the channel's own
            // sound is used instead.
            Uri ringURI = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.push);
            pushNotificationBuilder.setSound(ringURI);
            // Logic to decide which large icon to show based on notification category
            String title = null;
            String message = null;
            int notificationType = pushNotificationData.getNotificationType();
            message = pushNotificationData.getMessage();
            title = pushNotificationData.getTitle();
            LogHelper.d(getClass(), "Preparing to insert push notification to DB on " + Thread.currentThread().toString());
            // Stored before the type switch, so even LEANPLUM pushes, which return null below, are
            // saved. The returned data feeds the ALERT inbox grouping.
            PushNotificationModel.NewNotificationAddedData newNotificationAdded = pushNotificationModel.addNotificationToDatabase(pushNotificationData);
            LogHelper.d(getClass(), "Newly added push is not null = " + (newNotificationAdded != null));
            switch (notificationType) {
                case NotificationHelper.PAYMENT_RECEIPT:
                    EventCoordinator.setMyOffersBuyingStale();
                    EventCoordinator.setMyOffersSellingStale();
                    largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_pricetag_icn);
                    break;

                case NotificationHelper.DEEPLINK:
                    title = context.getString(R.string.deeplink_notification_title);
                    largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.launch_icn);
                    break;

                // Returns after the database insert and after the sound was set, so the caller
                // receives no builder for this type.
                case NotificationHelper.LEANPLUM:
                    //No notification so just return null
                    return null;

                // No icon is set in this case, so the null-icon fallback below supplies the
                // launcher icon.
                case NotificationHelper.RATING:
                    EventCoordinator.setMyOffersBuyingStale();
                    break;

                case NotificationHelper.ACTION_PATH:
                    break;

                case NotificationHelper.ALERT:
                    EventCoordinator.setMyOffersBuyingStale();
                    EventCoordinator.setMyOffersSellingStale();
                    // Alerts bypass the title, message and image handling below; the inbox builder
                    // does its own styling.
                    return getInboxStyleNotification(context, newNotificationAdded, pushNotificationBuilder);

                default:
                    largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.launch_icn);
                    break;
            }


            //if title is empty then set default title
            if (StringUtils.isEmpty(title)) {
                // Checked after the switch, so a DEEPLINK push still gets its fixed title, and any
                // other type with an empty title gets the default title.
                title = context.getString(R.string.default_notification_title);
            }

            // Tests the payload's message rather than the local copy. The two hold the same value
            // here, since nothing in the switch changes the message.
            if (StringUtils.isEmpty(pushNotificationData.getMessage())) {
                message = context.getString(R.string.default_notification_description);
            }

            // Fall back to the app icon when no large icon was chosen
            if (largeIcon == null) {
                largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.launch_icn);
            }

            // setDefaults(0) turns off the default sound, vibration and lights, leaving only the
            // explicit sound set above.
            pushNotificationBuilder.setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(smallIcon)
                    .setLargeIcon(largeIcon)
                    .setColor(context.getResources().getColor(R.color.app_green))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message)) // sets the style to word wrap the string
                    .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                    .setDefaults(0);

            // push notification w/ image url logic
            String imageURL = pushNotificationData.getIconUrl();
            // An icon URL replaces the large icon and the BigText style with a BigPicture of the
            // downloaded image, and keeps the message as summary text.
            if (imageURL != null) {
                try {
                    // Picasso's get() blocks the calling thread until the image arrives or fails,
                    // so this build must not run on the main thread.
                    Bitmap result = picassoInstance.load(imageURL).get(); // synchronous call to image load
                    if (result != null) {
                        pushNotificationBuilder.setLargeIcon(result)
                                .setStyle(new NotificationCompat.BigPictureStyle()
                                        .bigPicture(result)
                                        .setSummaryText(message));
                    } else {
                        // With no bitmap, the builder keeps the BigText style and large icon set
                        // above, and the content text is rewritten unchanged.
                        pushNotificationBuilder.setContentText(message);
                    }

                } catch (IOException e) {
                    // On a failed download the builder keeps its earlier styling and is still
                    // returned.
                    DeveloperUtil.Assert(false, e.getMessage());
                }
            }

            return pushNotificationBuilder;
        }
        return null;
    }

    /**
     * Builds the alert notification from the newly stored record and its group. With more than one
     * grouped record, the individual tray entries are cancelled and replaced by one inbox summary.
     * Otherwise a single BigText or BigPicture notification is shown. newNotificationAdded must be
     * non-null, because its data is read at once.
     */
    private NotificationCompat.Builder getInboxStyleNotification(Context context, PushNotificationModel.NewNotificationAddedData newNotificationAdded, NotificationCompat.Builder pushNotificationBuilder) {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

        Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The just-stored push supplies the icon URL, discussion id and notification id. The group
        // list supplies the inbox lines.
        PushNotification pushNotification = newNotificationAdded.getPushNotificationData();

        // Copied into a new list, so the loop below works on its own snapshot of the group.
        List<PushNotification> pushNotificationList = new ArrayList<PushNotification>(newNotificationAdded.getNotificationGroupedById());
        String pushIconURL = pushNotification.getIconUrl();
        Bitmap pushIcon = null;

        // Try to blow up the notification if given icon
        if ((pushIconURL != null && !pushIconURL.isEmpty())) {
            // A failed download only prints the stack trace. pushIcon stays null, and the launcher
            // icon and text content are used instead.
            try {
                pushIcon = picassoInstance.load(pushIconURL).get(); // synchronous call to image load
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //to maintain deeplink with chat adding this logic
        String discussionId = pushNotification.getDiscussionID();
        // Only a numeric discussion id is attached, so ChatActivity opens without a discussion
        // when the id is missing or not a number.
        if (NumberUtils.isDigits(discussionId)) {
            notificationIntent.putExtra("discussionId", Long.valueOf(discussionId));
        }
        notificationIntent.setClass(context.getApplicationContext(), ChatActivity.class);

        PendingIntent notificationContentIntent;
        // Extras are not part of PendingIntent matching, so the notification id is used as the
        // request code to keep each chat notification's PendingIntent separate.
        notificationContentIntent = PendingIntent.getActivity(context.getApplicationContext(), pushNotification.getNotificationID(), notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        // For example, three grouped alerts give a summary formatted with 3, three inbox lines,
        // and three cancelled tray entries under one group summary.
        if (pushNotificationList.size() > 1) {

            String inboxTitle = context.getString(R.string.multiple_alert_inbox_title);
            String inboxSummary = context.getString(R.string.multiple_alert_inbox_summary, pushNotificationList.size());
            inboxStyle.setBigContentTitle(inboxTitle)
                    .setSummaryText(inboxSummary);


            // Each grouped record becomes one line, and its own tray entry is cancelled so only
            // the summary remains visible.
            for (PushNotification row : pushNotificationList) {
                inboxStyle.addLine(row.getMessage());
                NotificationManagerCompat.from(context).cancel(row.getNotificationID());
            }
            // Every summary uses the same group key, "8", so later summaries replace rather than
            // stack beside earlier ones.
            pushNotificationBuilder.setGroup(String.valueOf(8))
                    .setGroupSummary(true)
                    .setSmallIcon(R.drawable.notification_pricetag_icn)
                    .setContentTitle(inboxTitle)
                    .setColor(context.getResources().getColor(R.color.app_green))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.launch_icn))
                    .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                    .setContentIntent(notificationContentIntent)
                    .setAutoCancel(true)
                    .setStyle(inboxStyle)
                    .setDefaults(0);//based on user settings sound, vibration and light will be played for
            //subsequent messages to same discussion without this users will hear/see alert.

            if (pushIcon != null) {
                // A downloaded icon only replaces the large icon here; the inbox style is kept, so
                // the image is not shown as a big picture.
                pushNotificationBuilder.setLargeIcon(pushIcon);
            } else {
                // Without an icon, the collapsed view shows the count summary as its text.
                pushNotificationBuilder.setContentText(inboxSummary);
            }
        } else {
            //Set single notification
            String inboxTitle = context.getString(R.string.single_alert_inbox_title);
            String message = pushNotification.getMessage();

            // An empty alert message falls back to a fixed single-alert summary string.
            if (StringUtils.isEmpty(message)) {
                message = context.getString(R.string.single_alert_inbox_summary);
            }

            pushNotificationBuilder.setContentTitle(inboxTitle)
                    .setSmallIcon(R.drawable.notification_pricetag_icn)
                    .setColor(context.getResources().getColor(R.color.app_green))
                    .setContentIntent(notificationContentIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.launch_icn))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message)) // sets the style to word wrap the string
                    .setDefaults(0);

            // With an image, the BigPicture style replaces the BigText style set just above, and
            // the message moves into the summary text.
            if (pushIcon != null) {
                pushNotificationBuilder.setLargeIcon(pushIcon)
                        .setStyle(new NotificationCompat.BigPictureStyle()
                                .bigPicture(pushIcon)
                                .setSummaryText(message));
            } else {
                pushNotificationBuilder.setContentText(message);
            }
        }

        //add reply action
        if (NumberUtils.isDigits(pushNotification.getDiscussionID())) {
            // Reply actions are collected in a list and attached only through a WearableExtender,
            // so they appear on wearable devices and not on the phone notification.
            List<NotificationCompat.Action> actions = new ArrayList<>();
            // Safe to parse, because the enclosing check already passed isDigits for the same id.
            addReplyAction(actions, Long.parseLong(pushNotification.getDiscussionID()), pushNotification.getNotificationID());
            if (!actions.isEmpty()) {
                NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender();
                wearableExtender.addActions(actions);
                pushNotificationBuilder.extend(wearableExtender);
            }
        }


        return pushNotificationBuilder;
    }

    /**
     * Adds nothing for a discussion id of zero or below, which leaves the list empty and skips the
     * wearable extender.
     */
    private void addReplyAction(List<NotificationCompat.Action> actions, long discussionId, int notificationId) {
        if (discussionId > 0) {
            actions.add(createReplyAction(discussionId, notificationId));
        }
    }

    /**
     * Builds a reply action whose text input is delivered to MessageIntentService together with
     * the discussion and notification ids.
     */
    private NotificationCompat.Action createReplyAction(long discussionId, int notificationId) {

        Intent replyIntent = MessageIntentService.createReplyToMessageIntent(context, discussionId, notificationId);
        // Every reply action uses request code 0 with FLAG_UPDATE_CURRENT, so the newest action's
        // extras overwrite those in the existing PendingIntent.
        PendingIntent replyPendingIntent = PendingIntent.getService(context, 0, replyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Create a RemoteInput for our voice reply
        RemoteInput remoteInput = new RemoteInput.Builder("extra_voice_reply").build();

        // Create the Action for reply
        return new NotificationCompat.Action.Builder(
                R.drawable.chat_action_icn_wear, context.getString(R.string.action_reply), replyPendingIntent)
                .addRemoteInput(remoteInput)
                .build();
    }

    private void fireChatEvent(int notificationID, String threadId) {
        try {
            // A null or non-numeric thread id throws NumberFormatException here; it is caught
            // below and logged, and no event is posted.
            long id = Long.valueOf(threadId);
            // Posts on the non-UI bus instance, so subscribers are not expected to run on the main
            // thread.
            BusProvider.getNonUIInstance().post(new ChatEvent(id, notificationID));
        } catch (Exception e) {
            LogHelper.e(this.getClass(), e);
        }
    }

    private void firePaidEvent(long threadLongId, long paymentLongId, String alert) {
        try {
            // Any failure while starting the service is logged, so it does not stop
            // launchUIupdateEvents from going on to the chat event.
            applicationController.startPaidReceiptService(threadLongId, paymentLongId, alert);
        } catch (Exception e) {
            LogHelper.e(this.getClass(), e);
        }
    }

    /**
     * Model callback after stored records are deleted. It cancels the tray entry for each removed
     * record that has a non-null id, and skips null entries.
     */
    @Override
    public void onPushNotificationRemoved(int currentNotificationCount, List<PushNotification> removedPushNotificationList) {
        // Tray updates here are expected on the main thread, which the assertion enforces.
        DeveloperUtil.AssertOnMainThread();

        //If there are removed push notifications available then remove them from Push Notification Center
        if (removedPushNotificationList != null) {
            for (PushNotification value : removedPushNotificationList) {
                //Should not be null, but just in case to bullet proof.
                if (value != null && value.getNotificationID() != null) {
                    androidNotificationManager.cancel(value.getNotificationID());
                    clearNotificationFromPushNotificationCenter(value.getNotificationID());
                }
            }
        }
    }

    @Override
    public void onAllPushNotificationRemoved() {
        // Pairs with removeAllNotifications. Once the model drops every record, every notification
        // this app posted is cleared from the tray.
        DeveloperUtil.AssertOnMainThread();

        //Clear All Push Notification Center
        clearAllNotificationFromPushNotificationCenter();
    }

    /**
     * Creates the single channel used by all builders. Below Android O there are no channels, so
     * it returns at once. A null system service is reported as non-fatal and no channel is made.
     */
    public static void initNotificationChannels(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return;

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            LogHelper.eReportNonFatal(PushNotificationPresenter.class,
                    new Exception("Android system returned a null notification service!"));
            return;
        }


        // Registers the channel at default importance, so it makes sound but does not pop up as a
        // heads-up.
        addNotificationChannel(context,
                notificationManager,
                R.string.notification_channel_id,
                R.string.notification_channel_name,
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    @Override
    public void onBecameForeground() {
        isAppForegrounded = true;
    }

    @Override
    public void onBecameBackground() {
        isAppForegrounded = false;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void addNotificationChannel(Context context, NotificationManager notificationManager, int channelStringId, int channelDescriptionId, int channelImportance) {
        NotificationChannel channel = new NotificationChannel(
                context.getString(channelStringId),
                context.getString(channelDescriptionId),
                channelImportance);
        // Marks the channel sound as a notification sonification, so Android plays it through the
        // notification audio stream.
        AudioAttributes originalAudioAttributes = (new AudioAttributes.Builder())
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // Same resource URI form as the builder's sound: android.resource scheme, package name,
        // then the raw resource id.
        Uri ringURI = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.push);
        channel.setSound(ringURI, originalAudioAttributes);
        channel.canShowBadge();
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        // Creating a channel that already exists with this id does not reset the settings the user
        // has changed, so repeated calls are harmless.
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * This method should be used when a user explicitly opens a notification by clicking on it.
     *
     * @param appNotificationId The ID used by the app to track the notification.
     * @param payloadData The data contained within the notification, particularly type.
     *
     */
    public void onNotificationOpened (int appNotificationId, Bundle payloadData) {
        // Opening a notification first removes its stored record, or every record when the id is
        // zero or below, and then routes by payload type.
        LogHelper.i(getClass(), "onNotificationOpened: notificationId=" + appNotificationId + ", bundle=" + payloadData);

        //log customEvent for payload extras
        logPushExtras(payloadData);

        // Runs before routing, so the record and, through the model callback, its tray entry are
        // gone even if navigation then fails.
        handleNotificationCancellation(appNotificationId);

        // Action path notifications are launched directly, all others are dispatched by type
        if (NotificationHelper.determineNotificationType(payloadData) == NotificationHelper.PAYMENT_YGP || NotificationHelper.determineNotificationType(payloadData) == NotificationHelper.ACTION_PATH) {
            // PAYMENT_YGP and ACTION_PATH both open the action path taken from the payload and
            // never use the type switch.
            handleActionPathNotification(payloadData);
        } else {
            handleNotificationOpened (payloadData);
        }
    }

    private void logPushExtras(Bundle payloadData) {
    }

    /**
     * Opens the splash screen with shouldRedirect set to false. NEW_TASK is needed because the
     * intent starts from a non-activity context.
     */
    private void gotoSplashWithoutRedirect(Context context) {
        Intent splashIntentNoRedirect = new Intent(context, SplashActivity.class);
        splashIntentNoRedirect.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle splashBundle = new Bundle();
        splashBundle.putBoolean("shouldRedirect", false);
        splashIntentNoRedirect.putExtras(splashBundle);
        context.startActivity(splashIntentNoRedirect);
    }

    /**
     * Each recognised type checks its own payload fields and opens the matching screen. Any
     * unrecognised type, and most validation failures in the handlers, lead to the splash screen.
     */
    private void handleNotificationOpened (Bundle data) {
        int type = NotificationHelper.determineNotificationType(data);

        switch(type) {
            case NotificationHelper.PAYMENT_RECEIPT:
                handlePaymentNotification(data);
                break;
            case NotificationHelper.FOLLOWER:
                handleFollowerNotification(data);
                break;
            case NotificationHelper.DEEPLINK:
                handleDeeplinkPushNotification(data);
                break;
            case NotificationHelper.RATING:
                handleRatingPushNotification(data);
                break;
            case NotificationHelper.ALERT:
                handleAlertNotification(data);
                break;
            case NotificationHelper.BRANCH:
                handleBranchDeeplinkNotification(data);
                break;

            default:
                LogHelper.i(getClass(), "handleHomeScreenNotification");
                //If notification is not recognised then send default behaviour of launching Home
                applicationController.gotoSplash();
        }
    }

    private void handleDeeplinkPushNotification(Bundle bundle) {
        if (bundle.containsKey(DEEP_LINK_GOTO_URL)) {
            try {
                String gotoUrl = bundle.getString(DEEP_LINK_GOTO_URL);
                LogHelper.i(getClass(), "handleDeeplinkPushNotification: " + gotoUrl);
                // Uri.parse throws on a null URL, so a present but null value also ends in the
                // catch and the splash screen.
                Uri gotoUri = Uri.parse(gotoUrl);
                applicationController.handleDeeplinkPushNotification(gotoUri);
            } catch (Exception ex){
                //catching exception are there are cases where Uri parsing has failed
                LogHelper.eReportNonFatal(this.getClass(), ex);
                applicationController.gotoSplash();
            }
        } else {
            LogHelper.i(getClass(), "handleDeeplinkPushNotification: malformed payload, no deeplink url");
            applicationController.gotoSplash();
        }
    }

    private void handleBranchDeeplinkNotification(Bundle bundle) {
        // Launches the Branch link only when the key is present and its value is non-null. A null
        // value goes to splash, and a missing key starts no navigation at all.
        if (bundle.containsKey(BRANCH_DEEPLINK_URL)) {
            String deeplinkUrl = bundle.getString(BRANCH_DEEPLINK_URL);
            if(deeplinkUrl != null){
                applicationController.launchActionPath(deeplinkUrl);
            } else {
                applicationController.gotoSplash();
            }
        }
    }

    private void handleActionPathNotification(Bundle bundle) {
        LogHelper.i(getClass(), "handleActionPathNotification");
        String deepLink = null;

        // A "uri" entry takes priority over action_path. If neither key exists, a null deep link
        // is passed to launchActionPath.
        if (bundle.containsKey("uri")) {
            deepLink = bundle.getString("uri");
        } else {
            deepLink = bundle.getString(ACTION_PATH_EXTRA);
        }

        applicationController.launchActionPath(deepLink);
    }

    private void handleRatingPushNotification(Bundle bundle) {
        LogHelper.i(getClass(), "handleRatingNotification");

        String itemRatingId = bundle.getString(ITEM_RATING_EXTRA, "");
        // Only a value accepted by isDigits is parsed and opens the rating screen, tagged with a
        // "PushNotification" source. Anything else goes to splash.
        if (NumberUtils.isDigits(itemRatingId)) {
            applicationController.gotoRating(Long.valueOf(itemRatingId), "PushNotification");
        } else {
            applicationController.gotoSplash();
        }
    }

    private void handleFollowerNotification(Bundle bundle) {
        LogHelper.i(getClass(), "handleFollowerNotification");

        String userIdStr = bundle.getString(FOLLOW_EXTRA, "");
        // A numeric follower id opens that user's detail screen. Anything else falls back to
        // splash.
        if (NumberUtils.isDigits(userIdStr)) {
            applicationController.gotoUserDetail(Long.valueOf(userIdStr));
        } else {
            applicationController.gotoSplash();
        }
    }

    private void handlePaymentNotification(Bundle bundle) {
        LogHelper.i(getClass(), "handlePaymentNotification");

        String threadStr = bundle.getString(THREAD_EXTRA, "");
        String paymentStr = bundle.getString(PAYMENT_EXTRA, "");

        // Both ids must be numeric to navigate, even though only the thread id is passed on, to
        // the receipt view reached through chat.
        if (NumberUtils.isDigits(threadStr) && NumberUtils.isDigits(paymentStr)) {
            applicationController.gotoPaymentReceiptViaChat(Long.valueOf(threadStr));
        } else {
            applicationController.gotoSplash();
        }
    }

    private void handleAlertNotification(Bundle bundle) {
        LogHelper.i(getClass(), "handleAlertNotification");

        String threadStr = bundle.getString(THREAD_EXTRA, "");
        // A non-numeric thread id becomes 0. For example, "57" opens chat 57, while "0" or "abc"
        // both give 0 and go to splash.
        long threadId = NumberUtils.isDigits(threadStr) ? Long.valueOf(threadStr) : 0l;

        if(threadId > 0 && bundle.containsKey(THREAD_EXTRA)) {
            applicationController.gotoChat(threadId);
        } else {
            applicationController.gotoSplash();
        }
    }

    private void handleNotificationCancellation (int id) {
        // Ids of zero or below mean no particular notification, so every stored record is removed.
        // For example, an id of 0 clears them all, while 12 removes only record 12.
        if (id > 0) {
            removeNotificationByNotificationId(id);
        } else {
            removeAllNotifications();
        }
    }
}
