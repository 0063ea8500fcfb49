package com.tormero.android.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import com.tormero.android.dagger.ApplicationScope
import com.dalrevo.android.utils.LogHelper
import dagger.Provides
import kotlin.annotation.AnnotationRetention
import kotlin.jvm.JvmStatic

/**
 * UTILITY CLASS TO DETECT AND REPORT ON NETWORK CONNECTIVITY
 *
 */
open class NetworkUtils
protected constructor(private val context: Context) {
    private val connectivityManager: ConnectivityManager

    init {
        // An Activity context is rejected because the Module provides this instance
        // application-scoped, so it keeps the context for the app's whole lifetime.
        assert(context !is Activity)
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * This method is a convenience check to determine if the
     * device has access to a working data connection
     *
     * @return boolean boolean success if we have network access
     */
    open fun isNetworkAvailable() : Boolean {
        // Both checks always run; a disagreement is reported as a non-fatal, and the result is
        // true if either one finds a connection.
        val newWay = getNetworkType() != DISCONNECTED
        val oldWay = isNetworkAvailable(context)
        if (newWay != oldWay) {
            LogHelper.eReportNonFatal(javaClass, Throwable("AD-5953 investigate if new implementation of connectivity detection is getting all changes"))
        }
        return newWay || oldWay
    }

    /**
     * Method to determine the network type (wifi/mobile)
     *
     * @return NetworkType int NetworkType is the type of network
     */
    @NetworkType
    fun getNetworkType() : Int {
        val activeNetInfo = connectivityManager.activeNetworkInfo
        // A missing or unconnected active network is DISCONNECTED before any transport is checked.
        if ( activeNetInfo == null || !activeNetInfo.isConnected) {
            return DISCONNECTED
        }
        val type: Int
        // From API 23 the type comes from the active network's capabilities; older releases use
        // the legacy NetworkInfo type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // activeNetwork can still be null here even though activeNetworkInfo was connected;
            // that case counts as DISCONNECTED.
            val activeNetwork = connectivityManager.activeNetwork ?: return DISCONNECTED
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            type = when {
                // Cellular is tested before Wi-Fi, so a network with both transports reports
                // MOBILE; null capabilities give OTHER.
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> MOBILE
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> WIFI
                else -> OTHER
            }
        } else {
            type = when (activeNetInfo.type) {
                ConnectivityManager.TYPE_MOBILE -> MOBILE
                ConnectivityManager.TYPE_WIFI -> WIFI
                else -> OTHER
            }
        }
        return type
    }

    companion object {

        /**
         * The type of network connection (WIFI, MOBILE, OTHER, DISCONNECTED)
         */
        const  val WIFI = 1
        const  val MOBILE = 2
        const val OTHER = 0
        const val DISCONNECTED = 3

        /**
         * Marks an Int as one of WIFI, MOBILE, OTHER or DISCONNECTED
         */
        @Retention(AnnotationRetention.SOURCE)
        private annotation class NetworkType

        /**
         * This method is a convenience check to determine if the
         * device has access to a working data connection
         *
         * @return boolean boolean indicating if the device has internet connectivity
         */
        @JvmStatic
        @Deprecated("Use non-static isNetworkAvailable() to allow writing unit tests.")
        fun isNetworkAvailable(context: Context) : Boolean {
            val connectionManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Wi-Fi is tried first, then mobile, then whatever network is active; the first
            // connected one returns true, and any null NetworkInfo counts as not connected.
            val isWIFIAvailable: NetworkInfo? = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            var isMOBILEAvailable: NetworkInfo? = null
            var isOtherAvailable: NetworkInfo? = null

            if (isWIFIAvailable?.isConnected == true) {
                return true
            }

            isMOBILEAvailable = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)

            if (isMOBILEAvailable?.isConnected == true) {
                return true
            }

            isOtherAvailable = connectionManager.activeNetworkInfo
            return isOtherAvailable?.isConnected ?: false
        }
    }

    // Provides one NetworkUtils per application scope, built from the injected Context.
    @dagger.Module
    class Module {
        @ApplicationScope
        @Provides
        fun provideNetworkUtils(context: Context): NetworkUtils {
            return NetworkUtils(context)
        }
    }
}
