/*
 * Reports connectivity through the static NetworkUtils check while holding the Context only
 * weakly; once that Context is collected, isNetworkAvailable returns false.
 */
package com.tormero.android.utils

import android.content.Context
import java.lang.ref.WeakReference

interface NetworkUtilsProvider {
    fun isNetworkAvailable(): Boolean

    class Impl(context: Context) : NetworkUtilsProvider {
        private val contextWeakReference = WeakReference<Context>(context)

        override fun isNetworkAvailable(): Boolean {
            return contextWeakReference.get()?.let {
                NetworkUtils.isNetworkAvailable(it)
            } ?: false
        }
    }
}
