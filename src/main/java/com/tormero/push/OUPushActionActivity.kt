package com.tormero.push

import android.app.Activity
import android.os.Bundle
import com.tormero.notification.PushNotificationManagerModule

/**
 * Opened by a tap on one of the app's notifications: reports the open, hands the push data to JS
 * and brings the app forward.
 */
class OUPushActionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.getBundleExtra("data")
        if (data != null) {
            // Tells the receiver the push was opened, so it logs the time to open.
            sendBroadcast(android.content.Intent(packageName + OUPushActionReceiver.PUSH_OPENED_ACTION_SUFFIX)
                .setPackage(packageName)
                .putExtra("data", data))
            PushNotificationManagerModule.sendNotificationReceivedEvent(applicationContext, data)
        }
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        finish()
    }
}
