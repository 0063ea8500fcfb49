/*
 * Gives a notification type's key and builds its notification from a message.
 */
package com.tormero.push.notificationtypes

import com.google.firebase.messaging.RemoteMessage

interface IOUNotificationFactory<T> {
    fun getType(): String
    fun handleNotification(remoteMessage: RemoteMessage): T
}
