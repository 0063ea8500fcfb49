/*
 * Turns a Firebase RemoteMessage into a displayable notification with a title, body, optional
 * sound and image, and one action path. The companion object is the factory: its initializer
 * registers handleNotification under "standard" in notificationTypesMap, and handleNotification
 * reads each field from the message and chooses the path. generateNotification then builds the
 * base notification, adds an expandable body style and pairs it with a random id.
 */
package com.tormero.push.notificationtypes

import android.app.Notification
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.tormero.push.OUNotification
import org.json.JSONObject

/**
 * A basic notification that has a title and display Text.
 * Generates a single 'PATH' that the application should navigate to when
 * the user taps the notification.
 */

class OUStandardNotification private constructor(
    title: String?,
    body: String?,
    actionPath: String?,
    aSoundUri: String?,
    imageUri: String?,
    data: JSONObject?
) : OUNotification(title, body, actionPath, aSoundUri, imageUri, data) {
    /**
     * The initializer runs once, when the companion is first loaded, so the "standard" entry is in
     * notificationTypesMap only from that point on.
     */
    companion object : IOUNotificationFactory<OUNotification> {

        override fun getType() = "standard"
        private const val NOTIFICATION_TYPE_STANDARD_PUSH = "standard"

        init {
            notificationTypesMap.put(
                getType(),
                { remoteMessage -> handleNotification(remoteMessage) }
            )
        }


        override fun handleNotification(remoteMessage: RemoteMessage): OUStandardNotification {
            val bodyText = getBodyText(remoteMessage)
            val titleText = getTitleText(remoteMessage)
            val soundUri = getaSoundUri(remoteMessage)
            val imageUri = getImageUri(remoteMessage)
            val data = getData(remoteMessage)
            val actionPath: String?
            val ouType = getOUNotificationType(data)
            // A message whose type is not "standard" is still shown as a standard notification,
            // but only if it carries a fallback path; otherwise this throws rather than building a
            // notification with no path.
            if (ouType != NOTIFICATION_TYPE_STANDARD_PUSH) {
                val fallbackPath = getFallbackActionPath(data)
                if (fallbackPath != null) {
                    actionPath = fallbackPath
                } else {
                    throw UnsupportedOperationException("When falling back on a notification, we must provide a action_fallback")
                }
            } else {
                // For the standard type the regular action path is used as is, and it may be null.
                actionPath = getActionPath(data)
            }
            return OUStandardNotification(
                titleText,
                bodyText,
                actionPath,
                soundUri,
                imageUri,
                data
            )
        }
    }

    /**
     * Store any data that the app might need in order to tranverse
     * the path.
     */
    override fun buildDataBundle(): Bundle {
        // Starts from whatever the base class puts in the bundle.
        val bundle = super.buildDataBundle()

        data.put("action_path", actionPath)
        return bundle
    }

    override fun generateNotification(context: Context): Pair<Int, Notification> {
        val notification = buildBaseNotification(context)

        notification.setStyle(NotificationCompat.BigTextStyle().bigText(body))

        // Math.random() lies in [0, 1), so the id is 0 to 9999; for example 0.12345 gives 1234.
        val notificationId = (Math.random() * 10000).toInt()
        return Pair(notificationId, notification.build())
    }
}
