/*
 * Sets up Braze push handling for the application. It builds a separately named Firebase app from
 * Braze-specific resource strings, registers Braze activity lifecycle callbacks, installs a custom
 * notification factory, registers the push token and subscribes to Braze push events. Opened
 * notifications are routed and forwarded to PushNotificationManagerModule. Deleted notifications
 * make the id bridge drop every id the system no longer shows.
 */
package com.tormero.notification

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.enums.BrazePushEventType
import com.braze.events.BrazePushEvent
import com.braze.push.BrazeNotificationUtils
import com.braze.support.BrazeLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.tormero.R
import com.tormero.push.TormeRoFirebaseMessagingService

class BrazePushNotifications {
    companion object {
        /**
         * Name for the secondary Firebase app, which keeps it apart from the default app.
         */
        internal const val BRAZE_FIREBASE_APP_NAME = "braze-notifications"

        fun initializeBraze(context: Application) {
            val brazeFirebaseApplicationOptions = FirebaseOptions.Builder()
                    .setProjectId(context.resources.getString(R.string.BRAZE_FIREBASE_PROJECT_ID))
                    .setApplicationId(context.resources.getString(R.string.BRAZE_FIREBASE_APPLICATION_ID))
                    .setApiKey(context.resources.getString(R.string.BRAZE_FIREBASE_API_KEY))
                    .build()

            try {
                // FirebaseApp.initializeApp throws if an app with this name already exists. The
                // failure is logged and the rest of the setup still runs.
                FirebaseApp.initializeApp(context, brazeFirebaseApplicationOptions, BRAZE_FIREBASE_APP_NAME)
            } catch (error: Throwable) {
                Log.e("TormeRoFirebaseMsgSvc", "failed initializing braze firebase app", error)
            }

            context.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())

            BrazeLogger.logLevel = Log.ERROR
            Braze.customBrazeNotificationFactory = OUBrazeNotificationFactory()

            context.let { TormeRoFirebaseMessagingService.registerBrazePushToken(context) }

            // Every push event reaches handlePushNotificationEvent, which acts only on opened and
            // deleted events and ignores the rest.
            Braze.getInstance(context).subscribeToPushNotificationEvents {
                handlePushNotificationEvent(it, context)
            }
        }

        private fun handlePushNotificationEvent(event: BrazePushEvent, context: Context) {
            val notificationPayload = event.notificationPayload

            when (event.eventType) {
                BrazePushEventType.NOTIFICATION_OPENED -> {
                    val brazeExtras = notificationPayload.brazeExtras
                    BrazeNotificationUtils.routeUserWithNotificationOpenedIntent(context, event)
                    // Sets doNotNavigate to true exactly when the extras contain a uri key. This
                    // happens after routing and before the extras are forwarded.
                    brazeExtras.putBoolean("doNotNavigate", brazeExtras.containsKey("uri"))
                    PushNotificationManagerModule.sendNotificationReceivedEvent(context, brazeExtras)
                }
                BrazePushEventType.NOTIFICATION_DELETED -> {
                    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // The ids of notifications still active become the keep-set. Bridge entries
                    // for every notification no longer shown are dropped, not only the deleted
                    // one.
                    val currentNotificationIdSet = notificationManager.activeNotifications
                            .map { it.id.toString() }
                            .toSet()

                    BrazeNotificationIdBridge(context).cleanIdBridgeMap(currentNotificationIdSet)
                }
                else -> {}
            }
        }
    }
}
