// Stand-in for the renamed identity SDK (com.selmemex.ats; LiveRamp-ATS-like), not served by any registry:
// logging and file helpers.
package com.selmemex.ats.util

import android.util.Log
import java.io.File
import java.io.InputStream

private const val TAG = "LRAts"

fun logD(message: String) {
    Log.d(TAG, message)
}

fun logW(message: String) {
    Log.w(TAG, message)
}

fun File.copyTo(input: InputStream?) {
    input?.use { source -> outputStream().use { source.copyTo(it) } }
}
