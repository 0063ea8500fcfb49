/*
 * Builds the "new_message" chat notification. On initialization the companion registers its
 * factory under "new_message" in OUNotification.notificationTypesMap. handleNotification pulls
 * thread_id out of the nested metadata JSON. generateNotification suppresses the notification when
 * that thread is already open in the foreground. Otherwise it builds a conversation-style
 * notification with the sender as a Person, a long-lived shortcut for the thread and an optional
 * cached image, and falls back to big text on IOException. The notification id is the thread id's
 * hash, so each thread keeps one notification that newer messages replace.
 */
package com.tormero.push.notificationtypes

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.FileProvider
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.google.firebase.messaging.RemoteMessage
import com.tormero.MainApplication
import com.tormero.R
import com.tormero.notification.PushNotificationManagerHelper
import com.tormero.notification.PushNotificationManagerModule
import com.tormero.push.NotificationSuppressedException
import com.tormero.push.OUNotification
import com.tormero.utils.getCircledBitmap
import com.tormero.utils.getStringOrNull
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

/**
*
*  * 'new_message'
 *
 *  the data json may contain
 *  sender_avatar_url and sender_name, used for the sender's avatar and name
 *  listing_id, used to name the cached attachment image
 *  metadata {
 *  thread_id (required)
 *  }
* */
class OUNewMessageNotification private constructor(
    title: String, body: String,
    actionPath: String,
    soundUri: String,
    imageUri: String?,
    data: JSONObject,
    private val threadId: String) : OUNotification(title, body, actionPath, soundUri, imageUri, data) {

    companion object : IOUNotificationFactory<OUNotification> {
        private const val TAG = "OUNewMessageNotification"
        private const val NOTIFICATION_TYPE_NEW_MESSAGE = "new_message"
        private const val NEW_MESSAGE_NOTIFICATION_METADATA_THREAD_ID = "thread_id"

        init {
            OUNotification.notificationTypesMap[getType()] = {
                remoteMessage -> handleNotification(remoteMessage)
            }
        }

        override fun getType(): String {
            return NOTIFICATION_TYPE_NEW_MESSAGE
        }

        override fun handleNotification(remoteMessage: RemoteMessage): OUNewMessageNotification {
            val body = getBodyText(remoteMessage)
            val title = getTitleText(remoteMessage)
            val data = getData(remoteMessage)
            val aSoundUri = getaSoundUri(remoteMessage)
            val imageUri = getImageUri(remoteMessage)
            val actionPath = getActionPath(data)
            val metaData = data.getString("metadata")
            // "metadata" is a JSON string inside the data object and is parsed a second time. A
            // missing "metadata" key makes getString throw JSONException.
            val threadId = JSONObject(metaData).getStringOrNull(NEW_MESSAGE_NOTIFICATION_METADATA_THREAD_ID)
            // A missing thread_id aborts inflation, so no notification is shown.
            if (threadId == null) {
                throw IllegalArgumentException("thread_id required inside discussion")
            }

            return OUNewMessageNotification(
                title = title,
                body = body,
                actionPath = actionPath,
                soundUri = aSoundUri,
                imageUri = imageUri,
                data = data,
                threadId = threadId
            )
        }
    }

    @Throws(NotificationSuppressedException::class, IOException::class, JSONException::class)
    override fun generateNotification(context: Context): Pair<Int, Notification> {
        val myApp = context.applicationContext as MainApplication
        // Both conditions must hold: with the app in the background, or with another thread open,
        // the notification is still shown.
        if (myApp.isAppForegrounded() && threadId == PushNotificationManagerModule.visibleDiscussionId) {
            // don't bug the users, since they have the chat open, don't show the notification too.
            PushNotificationManagerHelper.playNotificationSound(context)
            // The sound still plays; the service catches this exception and logs a suppression
            // event.
            throw NotificationSuppressedException("Not allowed to show notification while viewing notification thread")
        }

        val notificationBuilder = buildBaseNotification(context)



        // Conversation style needs both the avatar URL and the name; without either one the plain
        // big-text style is used.
        if (data.has("sender_avatar_url") && data.has("sender_name")) {
            try {
                // An IOException from this download jumps to the outer catch and drops the whole
                // conversation style.
                val avatarBitmap = bitmapBudgetDownloader.downloadBitmapFromUrl(data.getString("sender_avatar_url")).getCircledBitmap()
                val senderAvatarIcon = IconCompat.createWithBitmap(avatarBitmap)


                val senderPerson =
                    Person.Builder()
                    .setName(data.getString("sender_name"))
                    .setIcon(senderAvatarIcon)
                    .build()

                val shortcutIntent = Intent(Intent.ACTION_SEND)

                // The shortcut id equals the threadId passed to setShortcutId below, which ties
                // the notification to this conversation shortcut.
                val shortcut =
                    ShortcutInfoCompat.Builder(context, threadId)
                        .setLongLived(true)
                        .setIntent(shortcutIntent)
                        .setShortLabel(title)
                        .setIcon(senderAvatarIcon)
                        .setPerson(senderPerson)
                        .build()

                ShortcutManagerCompat.addDynamicShortcuts(context, mutableListOf(shortcut))

                val senderMessage =
                    NotificationCompat.MessagingStyle.Message(
                        body,
                        System.currentTimeMillis(),
                        senderPerson
                    )

                var imageMessage: NotificationCompat.MessagingStyle.Message? = null
                // Image failures are caught here, so a bad attachment drops only the image message
                // and keeps the conversation style.
                if (imageUri != null) {
                    try {
                        val uri = saveListingBitmapToCache(context, bitmapBudgetDownloader.downloadBitmapFromUrl(imageUri))
                        // the image is sent as a message with an empty text
                        val msgBody = ""
                        imageMessage =
                            NotificationCompat.MessagingStyle.Message(
                                msgBody,
                                System.currentTimeMillis(),
                                senderPerson
                            )
                        // The image rides on a message with empty text, with the FileProvider URI
                        // as its content and MIME type "image/".
                        imageMessage.setData("image/", uri)
                    } catch (e: IOException) {
                        Log.e(TAG, "Unable to download attachment image")
                    }
                }

                val messagingStyle = NotificationCompat.MessagingStyle(senderPerson)
                    .addMessage(senderMessage)
                if (imageMessage != null) {
                    messagingStyle.addMessage(imageMessage)
                }
                notificationBuilder
                    .setStyle(messagingStyle)
                    .setShortcutId(threadId)
                    .setSmallIcon(R.drawable.new_offer_message_notification_icon)
            } catch (e: IOException) {
                Log.e(TAG, "Unable to create communication notification")
                // Falls back to the same big-text style used when sender details are missing.
                notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
            }

        } else {
            notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
        }




        // Example: two messages on one thread share threadId.hashCode(), so the second replaces
        // the first; different threads can still collide on the same hash.
        return  Pair(threadId.hashCode(), notificationBuilder.build())
    }


    @Throws(IOException::class)
    private fun saveListingBitmapToCache(context: Context, bitmap: Bitmap): Uri {
        // The suffix, despite its name, is also used for listing attachment images.
        val prefix = "-notification-avatar"
        val jpeg = ".jpeg"
        val listingId = data.getStringOrNull("listing_id")
        // Example: listing_id "42" gives "42-notification-avatar.jpeg"; without a listing_id the
        // thread id names the file.
        val imageName = listingId ?: threadId
        val imageNameWithJPEG = "$imageName$prefix$jpeg"
        val cacheDirectory = File(context.cacheDir, "images")
        cacheDirectory.mkdirs()

        val imageFile = File(cacheDirectory, imageNameWithJPEG)
        // Rejects names that resolve outside the "images" directory, for example ones containing
        // "../".
        if (!imageFile.canonicalPath.startsWith(cacheDirectory.canonicalPath + File.separator)) {
            throw IOException("Invalid image name")
        }

        // A null directory listing becomes an IOException. An existing file with the same name is
        // reused as is, so a later image for the same listing keeps the first file.
        val imageFileToSaveExists = cacheDirectory.list()?.contains(imageNameWithJPEG)?:throw IOException()

        if (!imageFileToSaveExists) {
            // write the image into the cache directory under the chosen file name
            val fOut = FileOutputStream(imageFile)

            // Compress to JPEG and write the image to the OutputStream that is associated with the file
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut)
            fOut.close()
        }

        // The authority must match a FileProvider declared for the app; otherwise getUriForFile
        // throws IllegalArgumentException, which is not caught by the IOException handlers.
        return FileProvider.getUriForFile(
            context, context.packageName + ".provider",
            imageFile
        )
    }

}
