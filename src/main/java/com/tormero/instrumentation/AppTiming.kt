/*
 * Records the performance mark ou_app_native_end_time when the React context first finishes
 * initializing, then detaches its own listener.
 */
package com.tormero.instrumentation

import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactNativeHost
import com.facebook.react.bridge.ReactContext
import com.oblador.performance.RNPerformance

object AppTiming {

    @JvmStatic
    fun observeEndTime(reactNativeHost: ReactNativeHost) {
        reactNativeHost.reactInstanceManager
                .addReactInstanceEventListener(object : ReactInstanceEventListener {

                    override fun onReactContextInitialized(context: ReactContext) {
                        RNPerformance.getInstance().mark("ou_app_native_end_time", false)
                        // Removing the listener inside the callback makes the mark fire only for
                        // the first context initialization, not for later ones.
                        reactNativeHost.reactInstanceManager.removeReactInstanceEventListener(this)
                    }
                })
    }
}
