package com.tormero.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Log
import androidx.core.app.NotificationCompat
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject

private const val TAG = "NotificationExtensions"

/**
 * Downloads the image at [imageUrl] and sets it as the large icon.
 * Returns null if the image couldn't be loaded.
 */
fun NotificationCompat.Builder.applyImageUrl(imageUrl: String): NotificationCompat.Builder?
        = runBlocking {
    // A malformed URL throws here, outside the catch below, so it reaches the caller instead of
    // giving null.
    val url = URL(imageUrl)
    // download the image off the calling thread
    val imageBitmap = withContext(Dispatchers.IO){
        try {
            // runBlocking holds the calling thread until this download finishes.
            url.openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            Log.e(TAG, "Failed converting $imageUrl to Bitmap", e)
            null
        }
    }
    // Returns the builder from setLargeIcon, or null when reading or decoding gave no bitmap.
    imageBitmap?.let { setLargeIcon(it) }
}

/**
 * Creates a broadcast [PendingIntent] flagged as
 * [PendingIntent.FLAG_IMMUTABLE] and [PendingIntent.FLAG_UPDATE_CURRENT]
 */
fun getImmutableBroadcastForApi(context: Context, requestCode: Int, intent: Intent): PendingIntent
        = PendingIntent.getBroadcast(
        context,
        requestCode,
        intent,
        (PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
)

/**
 * A missing key throws IllegalArgumentException rather than JSONException.
 */
fun JSONObject.getStringOrThrow(key: String): String {
    if(!has(key)) {
        throw IllegalArgumentException("required key not found: $key")
    }
    return getString(key)
}

fun JSONObject.getStringOrNull(key: String): String? {
    return when (has(key)) {
        true -> getString(key)
        false -> null
    }
}
