/*
 * Holds the extras keys and the clearing type used to select which notifications to remove.
 */
package com.tormero.notification

internal const val ALERT_ID_FIELD_NAME = "alert_id"

internal const val THREAD_ID_FIELD_NAME = "thread_id"

internal const val SELECTIVE_CLEARING_TYPE_CHAT = "chat"
