package com.tormero.push

import android.app.Notification
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import com.tormero.R
import com.tormero.push.notificationtypes.OUStandardNotification
import com.tormero.utils.getImmutableBroadcastForApi
import com.tormero.utils.getStringOrNull
import com.tormero.utils.getStringOrThrow
import com.tormero.utils.BitmapBudgetDownloader
import org.json.JSONObject

/**
 * A push from the app's own server. Subclasses register a factory for their type in
 * [notificationTypesMap]; [inflate] picks the one matching the message's type.
 */
abstract class OUNotification(
    title: String?,
    body: String?,
    val actionPath: String?,
    val aSoundUri: String?,
    val imageUri: String?,
    data: JSONObject?
) {
    val title: String = title ?: ""
    val body: String = body ?: ""
    val data: JSONObject = data ?: JSONObject()

    /**
     * All image downloads of one notification share this time budget.
     */
    protected val bitmapBudgetDownloader = BitmapBudgetDownloader(DOWNLOAD_BUDGET_MILLIS)

    companion object {
        private const val DOWNLOAD_BUDGET_MILLIS = 8000
        private const val DEFAULT_SOUND = "default"

        val notificationTypesMap = HashMap<String, (RemoteMessage) -> OUNotification>()

        fun inflate(remoteMessage: RemoteMessage): OUNotification {
            val type = getOUNotificationType(getData(remoteMessage))
            // Unknown types fall back on the standard notification, which shows the fallback path.
            val factory = notificationTypesMap[type] ?: notificationTypesMap[OUStandardNotification.getType()]
                ?: throw UnsupportedOperationException("no notification type registered for $type")
            return factory(remoteMessage)
        }

        fun getData(remoteMessage: RemoteMessage): JSONObject = JSONObject(remoteMessage.data as Map<*, *>)

        fun getTitleText(remoteMessage: RemoteMessage): String =
            remoteMessage.notification?.title ?: remoteMessage.data["title"] ?: ""

        fun getBodyText(remoteMessage: RemoteMessage): String =
            remoteMessage.notification?.body ?: remoteMessage.data["body"] ?: ""

        fun getaSoundUri(remoteMessage: RemoteMessage): String =
            remoteMessage.notification?.sound ?: remoteMessage.data["sound"] ?: DEFAULT_SOUND

        fun getImageUri(remoteMessage: RemoteMessage): String? =
            remoteMessage.notification?.imageUrl?.toString() ?: remoteMessage.data["ou_image_url"]

        fun getOUNotificationType(data: JSONObject): String? = data.getStringOrNull("type")

        fun getActionPath(data: JSONObject): String = data.getStringOrThrow("action_path")

        fun getFallbackActionPath(data: JSONObject): String? = data.getStringOrNull("action_fallback")
    }

    /**
     * The push data as strings, carried by the open and dismiss intents.
     */
    open fun buildDataBundle(): Bundle {
        val bundle = Bundle()
        data.keys().forEach { key -> bundle.putString(key, data.optString(key)) }
        if (actionPath != null) {
            bundle.putString("action_path", actionPath)
        }
        return bundle
    }

    @Throws(Exception::class)
    abstract fun generateNotification(context: Context): Pair<Int, Notification>

    /**
     * Title, text, channel, sound and image, with a tap that opens [OUPushActionActivity] and a
     * dismissal that reaches [OUPushActionReceiver].
     */
    protected fun buildBaseNotification(context: Context): NotificationCompat.Builder {
        val dataBundle = buildDataBundle()
        val requestCode = System.currentTimeMillis().toInt()

        val openIntent = Intent(context.applicationContext, OUPushActionActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            action = context.packageName + OUPushActionReceiver.PUSH_OPENED_ACTION_SUFFIX
            putExtra("data", dataBundle)
        }
        val dismissIntent = Intent(context.packageName + OUPushActionReceiver.PUSH_DISMISSED_ACTION_SUFFIX).apply {
            setPackage(context.packageName)
            putExtra("data", dataBundle)
        }

        val sound = if (aSoundUri == null || aSoundUri == DEFAULT_SOUND) {
            Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/" + R.raw.ou_alert)
        } else {
            Uri.parse(aSoundUri)
        }

        val extras = Bundle(dataBundle)
        imageUri?.let { extras.putString("ou_image_url", it) }

        return NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(R.drawable.notification_pricetag_icn)
            .setColor(ContextCompat.getColor(context, R.color.notification_tint))
            .setSound(sound)
            .setAutoCancel(true)
            .addExtras(extras)
            .setContentIntent(PendingIntent.getActivity(context.applicationContext, requestCode, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .setDeleteIntent(getImmutableBroadcastForApi(context, requestCode, dismissIntent))
    }
}
