/*
 * Keeps a map from notification ids to alert ids, stored as JSON under one key in the default
 * shared preferences. Incoming push messages add entries, and single ids can be looked up or
 * removed. cleanIdBridgeMap prunes every id that is missing from a given set of active ids. Each
 * change reads the whole map from preferences and writes the full map back with apply().
 */
package com.tormero.notification

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

private const val BRAZE_NOTIFICATION_ID_KEY = "n"

private const val BRAZE_TITLE_KEY = "t"

private const val BRAZE_BODY_KEY = "a"

private const val ALERT_ID_KEY = "alert_id"

private const val EXTRA_KEY = "extra"

private const val NOTIFICATION_ID_BRIDGE = "notification_id_bridge"

/**
 * Stores the id's of braze-tracked notifications in shared preferences along with their alert_id,
 * so that a notification id can later be mapped back to its alert_id.
 */
class BrazeNotificationIdBridge(val context: Context) {

    /**
     * Keeps exactly the entries whose keys are in currentNotificationIdSet, so an empty set clears
     * the map. The map is rewritten even when nothing was removed.
     */
    fun cleanIdBridgeMap(currentNotificationIdSet: Set<String>) {
        val idBridgeMap = getIdBridgeMap()
        val existingIdSet = idBridgeMap.keys.toSet()
        val toBeCleanedIdSet = existingIdSet.subtract(currentNotificationIdSet)

        val filteredIdBridgeMap = HashMap<String, String>()
        idBridgeMap.entries.forEach {
            if (!toBeCleanedIdSet.contains(it.key)) {
                filteredIdBridgeMap[it.key] = it.value
            }
        }

        writeIdBridgeMap(filteredIdBridgeMap)
    }

    fun addIdsForMessage(message: RemoteMessage) {
        val brazeNotificationId = getBrazeNotificationId(message)
        // A message with no alert_id, either at the top level or inside extra, stores nothing.
        val alertId = findMessageAlertId(message)
        if (alertId != null) {
            storeNotificationIds(brazeNotificationId, alertId)
        }
    }

    /**
     * Preferences are written only when the key existed, so removing an unknown id changes
     * nothing.
     */
    fun removeNotificationId(notificationId: Int) {
        val idBridgeMap = getIdBridgeMap()
        if (idBridgeMap.containsKey(notificationId.toString())) {
            idBridgeMap.remove(notificationId.toString())
            writeIdBridgeMap(idBridgeMap)
        }
    }

    fun getAlertIdForNotificationId(notificationId: Int): String? {
        val idBridgeMap = getIdBridgeMap()
        return idBridgeMap[notificationId.toString()]
    }

    /**
     * Uses the numeric notification id from the payload when it is present.
     * Otherwise falls back to a hash of the title + body to get a stable notification id.
     */
    private fun getBrazeNotificationId(message: RemoteMessage): Int {
        // A present but non-numeric n makes toInt() throw NumberFormatException rather than
        // falling back to the title and body hash.
        return message.data[BRAZE_NOTIFICATION_ID_KEY]?.toInt()
                ?: message.data[BRAZE_TITLE_KEY]
                        .orEmpty()
                        .plus(message.data[BRAZE_BODY_KEY].orEmpty())
                        .hashCode()
    }

    private fun findMessageAlertId(message: RemoteMessage): String? {
        // A top-level alert_id wins. Otherwise extra is parsed as a JSON object, and its alert_id
        // is used only if it is a string; a numeric value there parses as a Double and gives null.
        return message.data[ALERT_ID_KEY]
                ?: inflateJsonMap<Any>(message.data[EXTRA_KEY])[ALERT_ID_KEY] as? String
    }

    private fun storeNotificationIds(id: Int, alertId: String?) {
        // alertId is nullable here, so the check repeats the caller's guard for any other caller.
        if (alertId != null) {
            val idBridgeMap = getIdBridgeMap()
            idBridgeMap[id.toString()] = alertId
            writeIdBridgeMap(idBridgeMap)
        }
    }

    private fun getIdBridgeMap(): HashMap<String, String> {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing key gives a new empty map. A stored value that fails to parse also gives an
        // empty map, through inflateJsonMap.
        return if (preferences.contains(NOTIFICATION_ID_BRIDGE)) {
            inflateJsonMap<String>(preferences.getString(NOTIFICATION_ID_BRIDGE, null))
        } else {
            HashMap<String, String>()
        }
    }

    private fun writeIdBridgeMap(idMap: Map<String, String>) {
        val idBridgeMapJSON = Gson().toJson(idMap)
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(NOTIFICATION_ID_BRIDGE, idBridgeMapJSON).apply()
    }

    private inline fun <reified T> inflateJsonMap(json: String?): HashMap<String, T> {
        // reified T lets the TypeToken capture the concrete value type at each call site.
        val outputType = object : TypeToken<HashMap<String, T>>() {}.type
        // Null, blank or malformed JSON, or JSON that Gson turns into null, all end in a new empty
        // HashMap instead of an exception.
        return if (!json.isNullOrBlank()) {
            try {
                Gson().fromJson(json, outputType)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        } ?: HashMap<String, T>()
    }
}
