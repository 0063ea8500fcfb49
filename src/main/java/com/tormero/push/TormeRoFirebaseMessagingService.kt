/*
 * Receives FCM messages for the app and routes them either to Braze or to the TormeRo notification
 * pipeline. Braze messages go to the Braze SDK, and the ids of handled ones are recorded. All
 * other messages are inflated into an OUNotification, posted through NotificationManager, and
 * announced with a "received" broadcast that OUPushActionReceiver turns into analytics. Suppressed
 * notifications log their own analytics event, and other failures are logged and recorded to
 * Crashlytics. New tokens trigger Braze token registration and are forwarded to the React side.
 */
package com.tormero.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import com.braze.Braze
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tormero.notification.BrazeNotificationIdBridge
import com.tormero.notification.PushNotificationManagerModule
import com.tormero.push.notificationtypes.IOUNotificationFactory
import com.tormero.push.notificationtypes.OUNewMessageNotification
import com.tormero.push.notificationtypes.OUStandardNotification
import com.tormero.utils.withValidReactContext
import io.invertase.firebase.crashlytics.ReactNativeFirebaseCrashlyticsNativeHelper

class TormeRoFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        const val TAG = "TormeRoFirebaseMsgSvc"

        // Debug output is disabled.
        fun debug(string: String) {
        }

        @JvmStatic
        fun registerBrazePushToken(context: Context) {
            try {
                // The token comes from the Firebase app registered for Braze notifications
                FirebaseApp.getInstance("braze-notifications")
                    .get(FirebaseMessaging::class.java)
                    .token.addOnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            // A failed token task is only logged, so Braze keeps whatever token it
                            // had before.
                            Log.w(TAG,"Exception while registering FCM token with Braze.", task.exception)
                            return@addOnCompleteListener
                        }
                        val token = task.result
                        Braze.getInstance(context).registeredPushToken = token
                    }
            } catch (t: Throwable) {
                // Catches synchronous failures, such as getInstance throwing when no app with that
                // name is initialized.
                Log.e(TAG, "failed registering braze token", t)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        debug("onCreate()")

        // Referencing the companions initializes them; the OUNewMessageNotification companion's
        // init block registers its "new_message" factory in OUNotification.notificationTypesMap
        // before any message arrives.
        getSupportedTypes()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        debug("onNewToken() called with: token = $token")
        // Registers the Braze token on every FCM token change.
        registerBrazePushToken(this)

        // The new token reaches PushNotificationManagerModule only through the React context that
        // withValidReactContext supplies.
        withValidReactContext(applicationContext) { reactContext ->
            PushNotificationManagerModule.sendTokenToRegister(reactContext, token)
        }
    }

    private fun getSupportedTypes(): List<IOUNotificationFactory<OUNotification>> {
        return listOf(OUStandardNotification.Companion, OUNewMessageNotification.Companion)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // toBoolean on the nullable value is true only for "true" in any letter case; a missing
        // key or any other value means no increment. This runs before the Braze check, so it
        // applies to Braze messages too.
        if (!message.data["silent_badge_increment"].toBoolean()) {
            // no-op
        } else {
            PushNotificationManagerModule.incrementBadgeCount(this)
        }

        if (BrazeFirebaseMessagingService.isBrazePushNotification(message)) {
            val handled = BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, message)
            // Notification ids are recorded only when Braze reports that it handled the message.
            if (handled) {
                BrazeNotificationIdBridge(applicationContext).addIdsForMessage(message)
            }
            // Braze messages never reach the TormeRo flow below.
            return
        }

        val data = message.data
        val notification = message.notification
        val messageId = message.messageId
        debug("Got OU Push called with: data=$data, notification=$notification, messageId=$messageId")

        try {
            // Builds the typed notification from the payload; failures here, such as a new_message
            // without thread_id, end up in the generic catch.
            val pushNotification = OUNotification.inflate(message)

            // generateNotification may throw NotificationSuppressedException, which skips both
            // notify and the broadcast below.
            val (id, notification) = pushNotification.generateNotification(this)

            val mNotificationManager = ContextCompat.getSystemService(this, NotificationManager::class.java)
            // Posting with an id that is already shown replaces that notification instead of
            // adding another one.
            mNotificationManager?.notify(id, notification)

            // Broadcast that the notification was received
            val action = packageName + OUPushActionReceiver.PUSH_RECEIVED_ACTION_SUFFIX
            val intent = Intent(action)
            intent.putExtra("data", pushNotification.buildDataBundle())
            // An explicit package keeps the broadcast inside this app. OUPushActionReceiver logs
            // it only if the bundle carries "ou_sent_to_provider_at".
            intent.setPackage(packageName)
            sendBroadcast(intent)

        } catch (e: NotificationSuppressedException) {
            // Track the suppression
            try {
                // Only the notification id is logged for suppressions; no timing parameters are
                // added.
                val data = OUNotification.getData(message)
                val notificationId = data.getString("ou_push_notification_id")

                val analytics = FirebaseAnalytics.getInstance(this)
                val bundle = Bundle()
                bundle.putString("ou_push_notification_id", notificationId)
                analytics.logEvent("push_notification_suppressed_event", bundle)
            } catch (t: Throwable) {
                ReactNativeFirebaseCrashlyticsNativeHelper.recordNativeException(t)
            }
        } catch (t: Throwable) {
            // Nothing is shown to the user in this case; the error is only logged and recorded.
            Log.e(TAG, "failed displaying notification", t)
            ReactNativeFirebaseCrashlyticsNativeHelper.recordNativeException(t)
        }
    }
}
