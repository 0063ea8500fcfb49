package com.tormero.push

/**
 * Thrown while building a notification that must not be shown, so the caller posts nothing.
 */
class NotificationSuppressedException(message: String) : Exception(message)
