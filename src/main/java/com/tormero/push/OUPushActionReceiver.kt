/*
 * Turns push notification lifecycle broadcasts into Firebase Analytics events. onReceive reads the
 * "data" bundle from the intent extras and matches the intent action against this app's package
 * name plus one of three suffixes. It then hands the bundle to logEvent with the event name and
 * parameter names for that action. logEvent copies the bundle, adds the device-side timestamp and
 * the delay since "ou_sent_to_provider_at", and logs the event.
 */
package com.tormero.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.tormero.utils.DateUtils
import io.invertase.firebase.crashlytics.ReactNativeFirebaseCrashlyticsNativeHelper
import java.util.Date

class OUPushActionReceiver: BroadcastReceiver() {

    companion object {
        private const val TAG = "OUPushActionReceiver"

        const val PUSH_DISMISSED_ACTION_SUFFIX = ".intent.TORMERO_NOTIFICATION_DISMISSED"
        const val PUSH_RECEIVED_ACTION_SUFFIX = ".intent.TORMERO_NOTIFICATION_RECEIVED"
        const val PUSH_OPENED_ACTION_SUFFIX = ".intent.TORMERO_NOTIFICATION_OPENED"

        /**
         * Any failure is recorded to Crashlytics instead of thrown, so a bad payload never crashes
         * the receiver.
         */
        fun logEvent(
            context: Context,
            data: Bundle,
            eventName: String,
            nowParamName: String,
            elapsedParamName: String,
        ) {
            try {
                val analytics = FirebaseAnalytics.getInstance(context)
                val bundle = Bundle()
                // Copies into a fresh bundle so the added timing parameters do not change the
                // caller's bundle.
                bundle.putAll(data)

                val sentAt = data.getString("ou_sent_to_provider_at")
                // When "ou_sent_to_provider_at" is absent, this throws; the catch records the
                // exception and no event is logged.
                val sentAtDate = sentAt?.let { DateUtils.ISO8601_FORMATTER.parse(it) } ?: throw IllegalArgumentException()
                val now = Date()
                bundle.putString(nowParamName, DateUtils.ISO8601_FORMATTER.format(now))
                // Example: sent at epoch 1000 ms and now 3500 ms gives "2500"; a skewed server
                // clock can make the value negative.
                val elapsed = now.time - sentAtDate.time
                bundle.putString(elapsedParamName, elapsed.toString())
                analytics.logEvent(eventName, bundle)
            } catch (t: Throwable) {
                ReactNativeFirebaseCrashlyticsNativeHelper.recordNativeException(t)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras
        val data = extras?.getBundle("data")
        // Intents without a "data" bundle are logged and dropped, so no analytics event is sent.
        if (data == null) {
            Log.e(TAG, "received intent=$intent with null data from extras.")
            return
        }

        val notificationId = data.getString("ou_push_notification_id")

        val action = intent.action
        // Actions are matched with the package name as prefix, so only broadcasts built with this
        // app's package name match; any other action is ignored.
        if (action == context.packageName + PUSH_OPENED_ACTION_SUFFIX) {
            logEvent(
                context,
                data,
                "push_notification_opened_event",
                "ou_opened_on_device_at",
                "ou_time_to_opened_ms"
            )
        } else if (action == context.packageName + PUSH_RECEIVED_ACTION_SUFFIX) {
            logEvent(
                context,
                data,
                "push_notification_received_event",
                "ou_received_on_device_at",
                "ou_time_to_received_ms",
            )
        } else if (action == context.packageName + PUSH_DISMISSED_ACTION_SUFFIX) {
            logEvent(
                context,
                data,
                "push_notification_dismissed_event",
                "ou_dismissed_on_device_at",
                "ou_time_to_dismissed_ms"
            )
        }
    }
}
