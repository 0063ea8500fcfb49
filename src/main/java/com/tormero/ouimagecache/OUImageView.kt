/*
 * Image view that keeps its React source and pending load so that load can be cancelled.
 */
package com.tormero.ouimagecache

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import coil.request.Disposable
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ThemedReactContext

class OUImageView(private val reactContext: ThemedReactContext) : AppCompatImageView(reactContext) {
  var source: ReadableMap? = null
  var loadRequest: Disposable? = null
  /**
   * Disposes of any pending load and clears the reference, so a second call does nothing.
   */
  fun clearLoadRequest() {
    loadRequest?.dispose()
    loadRequest = null
  }
}
