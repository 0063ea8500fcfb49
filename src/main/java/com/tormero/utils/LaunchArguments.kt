package com.tormero.utils

import android.content.Intent
import android.os.Bundle
import org.json.JSONException
import org.json.JSONObject

object LaunchArguments {

    /**
     * Prepares any launch arguments from the CLI and from push notification data
     */
    @JvmStatic
    fun prepareLaunchArguments(initialProps: Bundle, intent: Intent) {
        // build launch args from CLI
        buildInitialProps(initialProps, intent.getStringExtra("launchArgs"))
        // build launch args push notifications
        buildInitialProps(initialProps, intent.getBundleExtra("launchArgs"))
    }

    /**
     * populate initialProps with launch args from bundles (push notifications)
     */
    private fun buildInitialProps(initialProps: Bundle, launchArguments: Bundle?) {
        // This runs after the CLI pass, so a key present in both takes the bundle's value. A null
        // bundle adds nothing.
        launchArguments?.also { arguments ->
            arguments.keySet().forEach { key ->
                initialProps.putString(key, arguments.getString(key))
            }
        }
    }

    /**
     * populate initialProps with launch args from intent extras (CLI)
     */
    private fun buildInitialProps(initialProps: Bundle, cliLaunchArguments: String?) {
        cliLaunchArguments?.let { arguments ->
            try {
                // Values of any JSON type are stored as strings, e.g. {"a":1} gives "1".
                JSONObject(arguments).let { jsonObject ->
                    jsonObject.keys().forEach { key ->
                        initialProps.putString(key, jsonObject.getString(key))
                    }
                }
            } catch (parsingError: JSONException) {
                // Malformed JSON is only logged, and launch continues with the props already set.
                parsingError.printStackTrace()
            }
        }
    }
}
