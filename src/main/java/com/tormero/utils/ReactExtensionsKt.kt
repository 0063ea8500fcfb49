/*
 * Hands the callback the app's React context: at once if one exists, otherwise after the instance
 * manager reports initialization, starting creation only if it hasn't begun.
 */
package com.tormero.utils

import android.content.Context
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.ReactContext
import com.tormero.MainApplication

/**
 * Invokes the callback with the current react context, creating the context first if it doesn't exist yet
 */
fun withValidReactContext(context: Context, callback: (ReactContext) -> Unit) {
    val applicationContext = context.applicationContext
    // Requires the application context to be MainApplication; any other type makes this cast
    // throw.
    val reactInstanceManager = (applicationContext as MainApplication).reactNativeHost.getReactInstanceManager()

    val reactContext = reactInstanceManager.getCurrentReactContext()
    if (reactContext != null) {
        callback(reactContext)
    }
    else {

        reactInstanceManager.addReactInstanceEventListener(object: ReactInstanceEventListener{
            override fun onReactContextInitialized(reactContext: ReactContext){
                callback(reactContext)
                // Unregisters after the first delivery, so the callback runs once.
                reactInstanceManager.removeReactInstanceEventListener(this)
            }
        })

        // Skips starting creation again when it is already underway.
        if (!reactInstanceManager.hasStartedCreatingInitialContext()) {
            reactInstanceManager.createReactContextInBackground()
        }
    }
}
