/*
 * Bridges push notifications between Android and the React Native JS side. Incoming notification
 * bundles are normalised so they always carry an "extra" bundle, then emitted to JS as
 * "notificationReceived" once JS has called getInitialNotification; before that the bundle is held
 * on the module as pending. Displayed notifications can be removed by thread or alert id: each is
 * matched by a string in its extras, or failing that by alertIdBridge. After each removal, and at
 * module initialisation, the bridge is pruned to the ids still showing. incrementBadgeCount posts
 * or reposts a silent notification carrying a badge number.
 */
package com.tormero.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.firebase.messaging.FirebaseMessaging
import com.tormero.R
import com.tormero.push.OUPushActionActivity
import com.tormero.utils.applyImageUrl
import com.tormero.utils.withValidReactContext
import kotlin.random.Random

@ReactModule(name = PushNotificationManagerModule.NAME)
class PushNotificationManagerModule(private val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  /**
   * Stays false until JS calls getInitialNotification, and until then handlePushNotification
   * stores bundles instead of emitting them.
   */
  private var isReadyForNotifications = false
  /**
   * Holds one bundle only, so a second notification arriving before readiness replaces the first.
   */
  private var pendingNotification: Bundle? = null
  private val alertIdBridge = BrazeNotificationIdBridge(reactContext)

  companion object {
    const val NAME = "OUPPushNotificationManagerReactNative"
    private const val TAG = "PushNotificationManager"

    private const val NEW_TOKEN_EVENT_NAME = "new_push_token"
    private const val NOTIFICATION_EXTRA = "extra"
    private const val NOTIFICATION_TITLE = "android.title"
    private const val NOTIFICATION_TEXT = "android.text"

    // Set from JS through setCurrentVisibleDiscussionId and kept in the companion, so it can be
    // read without a module instance.
    @JvmStatic var visibleDiscussionId: String? = null

    // Emits straight away with no readiness check, unlike notifications.
    fun sendTokenToRegister(reactContext: ReactContext, token: String) {
      reactContext
          .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
          .emit(NEW_TOKEN_EVENT_NAME, token)
    }

    @JvmStatic
    fun sendNotificationReceivedEvent(context: Context, notificationBundle: Bundle) {
      withValidReactContext(context) { reactContext ->
        val payloadBundle =
            if (notificationBundle.containsKey(NOTIFICATION_EXTRA)) {
              notificationBundle
            } else {
              Bundle(notificationBundle).apply { putBundle(NOTIFICATION_EXTRA, notificationBundle) }
            }

        handlePushNotification(reactContext, payloadBundle)
      }
    }

    private fun handlePushNotification(reactContext: ReactContext, notificationBundle: Bundle) {
      val nativeModule = reactContext.getNativeModule(PushNotificationManagerModule::class.java)
      // If the module instance is null, the notification is neither emitted nor kept as pending.
      if (nativeModule != null && nativeModule.isReadyForNotifications) {
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit("notificationReceived", payloadFromBundle(notificationBundle))
      } else {
        nativeModule?.setPendingNotificationBundle(notificationBundle)
      }
    }

    private fun payloadFromBundle(bundle: Bundle): ReadableMap {
      // The event payload has the shape {rawNotification: <bundle as map>, platform: "android"}.
      return Arguments.createMap().apply {
        putMap("rawNotification", Arguments.fromBundle(bundle))
        putString("platform", "android")
      }
    }

    @JvmStatic
    fun incrementBadgeCount(context: Context) {
      val notificationManager =
          context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      val activeNotifications = notificationManager.activeNotifications

      // if there are no active notifications, add a silent notification to increment the badge
      // count
      val notificationBuilder =
          NotificationCompat.Builder(
              context,
              context.resources.getString(R.string.notification_channel_id),
          )

      var badgeCount = 0

      // A random id in [1, Int.MAX_VALUE) is used only when a new silent notification is posted;
      // the else branch replaces it with the existing notification's id.
      var notificationId = Random.nextInt(1, Int.MAX_VALUE)
      var notificationTag: String? = null

      // With nothing showing, a new tagged notification is posted with number 1; otherwise the
      // first listed active notification is rebuilt and reposted under its own tag and id, which
      // replaces it in place, with number 2.
      if (notificationManager.activeNotifications.isEmpty()) {
        badgeCount = 1
        notificationBuilder.setContentTitle(context.getString(R.string.silent_badge_increment_title))
        notificationBuilder.setContentText(context.getString(R.string.silent_badge_increment_text))

        val pushOpenData = Bundle()
        pushOpenData.putString("platform", "2025.25.0")
        pushOpenData.putString("platform", "android")
        pushOpenData.putString(
            "action_path",
            context.getString(R.string.silent_badge_increment_action_path),
        )
        val pushOpenIntent =
            Intent(context.applicationContext, OUPushActionActivity::class.java).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK
              putExtra("data", pushOpenData)
              action = "${context.packageName}.intent.TORMERO_NOTIFICATION_OPENED"
              setPackage(context.packageName)
            }

        // The request code is the current time truncated to Int. FLAG_UPDATE_CURRENT refreshes the
        // extras of any matching PendingIntent, and FLAG_IMMUTABLE gives it the mutability flag
        // that recent Android versions require.
        val pendingIntent =
            PendingIntent.getActivity(
                context.applicationContext,
                System.currentTimeMillis().toInt(),
                pushOpenIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        notificationBuilder.setContentIntent(pendingIntent)
        notificationTag = "silent_badge_increment"
      } else {
        badgeCount = 2
        val currentNotification = activeNotifications.first()
        notificationId = currentNotification.id
        notificationTag = currentNotification.tag
        notificationBuilder.setContentTitle(
            currentNotification.notification.extras.getString(NOTIFICATION_TITLE)
        )
        notificationBuilder.setContentText(
            currentNotification.notification.extras.getString(NOTIFICATION_TEXT)
        )

        val imageUrl = currentNotification.notification.extras.getString("ou_image_url")
        if (imageUrl != null) {
          notificationBuilder.applyImageUrl(imageUrl)
        }

        // Copying the extras keeps the title, text, image URL and any thread_id or alert_id on the
        // reposted notification, so matchNotification can still find it later.
        notificationBuilder.addExtras(Bundle(currentNotification.notification.extras))
        notificationBuilder.setContentIntent(currentNotification.notification.contentIntent)
        notificationBuilder.setDeleteIntent(currentNotification.notification.deleteIntent)
      }

      // The number is always the fixed value 1 or 2; it is not added to any earlier count.
      notificationBuilder.setNumber(badgeCount)
      notificationBuilder.setSilent(true)
      notificationBuilder.setColor(
          ContextCompat.getColor(context, R.color.notification_tint).toInt()
      )
      notificationBuilder.setSmallIcon(R.drawable.notification_pricetag_icn)
      notificationBuilder.setAutoCancel(true)

      // A tagged notification is keyed by tag plus id, so reposting under the same pair replaces
      // the original rather than adding a second one.
      if (notificationTag != null) {
        notificationManager.notify(notificationTag, notificationId, notificationBuilder.build())
      } else {
        notificationManager.notify(notificationId, notificationBuilder.build())
      }
    }
  }

  override fun initialize() {
    super.initialize()

    val notificationManager =
        reactContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Ids are compared as decimal strings, the same form removeNotificationsForId passes to the
    // bridge.
    val activeNotifications = notificationManager.activeNotifications.map { it.id.toString() }
    alertIdBridge.cleanIdBridgeMap(activeNotifications.toSet())
  }

  fun setPendingNotificationBundle(bundle: Bundle?) {
    pendingNotification = bundle
  }

  /**
   * The flag is set before the replay so that handlePushNotification emits the pending bundle
   * instead of storing it again; the slot is cleared afterwards.
   */
  private fun setReadyForNotifications(value: Boolean) {
    isReadyForNotifications = value
    val pending = pendingNotification
    if (value && pending != null) {
      handlePushNotification(reactContext, pending)
      pendingNotification = null
    }
  }

  override fun getName(): String {
    return NAME
  }

  @ReactMethod
  fun getInitialNotification(notificationCallback: Callback) {
    setReadyForNotifications(true)
    notificationCallback.invoke()
  }

  @ReactMethod
  fun setBadgeCount(badgeCount: Int) {
    // no-op
  }

  @ReactMethod
  fun getDevicePushToken(promise: Promise) {
    // The token is fetched asynchronously, and on success the promise resolves with the token
    // string.
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
      if (!task.isSuccessful) {
        Log.w(TAG, "Fetching FCM registration token failed", task.exception)
        val exception = task.exception
        if (exception != null) {
          promise.reject(exception)
        }
        return@addOnCompleteListener
      }
      // Get new FCM registration token
      promise.resolve(task.result)
    }
  }

  @ReactMethod
  fun clearNotifications() {
    val notificationManager =
        reactContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // this removes all notifications including Braze
    notificationManager.cancelAll()
  }

  @ReactMethod
  fun setCurrentVisibleDiscussionId(discussionId: String?) {
    visibleDiscussionId = discussionId

    if (discussionId != null) {
      removeNotificationsForId(discussionId, SELECTIVE_CLEARING_TYPE_CHAT)
    }
  }

  /**
   * Marks the notifications matching the given id as read, removing them from the notification
   * center.
   */
  @ReactMethod
  fun markNotificationsReadWithId(id: String) {
    removeNotificationsForId(id, null)
  }

  @ReactMethod
  fun openNotificationSettings() {
    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a non-activity
    // context.
    val intent = Intent()
    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, reactContext.packageName)
    reactContext.startActivity(intent)
  }

  private fun cancelNotification(
      notification: StatusBarNotification,
      notificationManager: NotificationManager,
  ) {
    val notificationId = notification.id
    val notificationTag = notification.tag
    // A notification posted with a tag can only be cancelled with the same tag and id, so the tag
    // is passed whenever one is present.
    if (notificationTag != null) {
      notificationManager.cancel(notificationTag, notificationId)
    } else {
      notificationManager.cancel(notificationId)
    }
  }

  private fun matchNotification(
      notification: StatusBarNotification,
      id: String?,
      field: String,
  ): Boolean {
    // If the extras contain the field, its string value is used; otherwise the bridge is asked by
    // numeric id. For example, field "thread_id" holding "42" matches id "42".
    val notificationId =
        if (notification.notification.extras.containsKey(field))
            notification.notification.extras.getString(field)
        else alertIdBridge.getAlertIdForNotificationId(notification.id)
    // This is an exact match, so id "12" does not match "123". A null id matches only
    // notifications that have no id at all.
    return (notificationId == null && id == null || id != null && notificationId == id)
  }

  private fun removeNotificationsForId(id: String, type: String?) {
    val notificationManager =
        reactContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val activaNotifications = notificationManager.activeNotifications
    // "chat" selects thread_id; any other type, including null, selects alert_id.
    val field = if (type == SELECTIVE_CLEARING_TYPE_CHAT) THREAD_ID_FIELD_NAME else ALERT_ID_FIELD_NAME
    // Collects the ids of notifications left showing, so bridge entries for notifications already
    // gone are dropped along with the cancelled ones.
    val remainingNotificationIds = mutableListOf<String>()
    activaNotifications.forEach { notification ->
      val shouldCancel = matchNotification(notification, id, field)
      if (shouldCancel) {
        cancelNotification(notification, notificationManager)
        // The cancelled notification's id is also removed from the bridge explicitly.
        alertIdBridge.removeNotificationId(notification.id)
      } else {
        remainingNotificationIds.add(notification.id.toString())
      }
    }

    alertIdBridge.cleanIdBridgeMap(remainingNotificationIds.toSet())
  }

  /**
   * Accepted from JS and ignored; events are emitted whether or not any listeners are registered.
   */
  @ReactMethod
  fun addListener(eventName: String) {
    // no-op
  }

  @ReactMethod
  fun removeListeners(count: Int) {
    // no-op
  }
}
