/*
 * Builds the ad manager settings from a React Native map passed in from JavaScript. The companion
 * parse method reads top-level keys plus the nested selmeMex and nimbus maps, applies defaults and
 * a cap, and returns one immutable configuration. Any failure while reading is rethrown as
 * OUGoogleAdManagerParseException.
 */
package com.tormero.ougoogleadmanager.models

import com.facebook.react.bridge.ReadableMap
import kotlin.math.min

data class OUGoogleAdManagerConfiguration(
    val cacheSize: Int,
    val useTestConfiguration: Boolean? = false,
    val amazonTAMKey: String? = null,
    val doNotSell: Boolean = false,
    val requestExpirationThreshold: Double? = null,
    val nimbusPublisherKey: String? = null,
    val nimbusApiKey: String? = null,
    val metaAppId: String? = null,
    val metaOnly: Boolean? = false,
    val selmemexConfigId: String? = null,
    val selmemexEmail: String? = null,
    val gamTimeout: Long? = null,
) {
    companion object {
        private const val KEY_CACHE_SIZE = "cacheSize"
        private const val KEY_USE_TEST_CONFIGURATION = "useTestConfiguration"
        private const val KEY_REQUEST_EXPIRATION_THRESHOLD = "requestExpirationThreshold"
        private const val DEFAULT_CACHE_SIZE = 10

        /**
         * Optional keys are guarded with hasKey, so a missing entry becomes null rather than a
         * read error.
         */
        fun parse(data: ReadableMap): OUGoogleAdManagerConfiguration {
            try {
                // A missing cacheSize is null here and becomes DEFAULT_CACHE_SIZE (10) when the
                // object is built.
                val cacheSize = if (data.hasKey(KEY_CACHE_SIZE)) data.getInt(
                    KEY_CACHE_SIZE
                ) else null
                val useTestConfiguration = if (data.hasKey(KEY_USE_TEST_CONFIGURATION))
                    data.getBoolean(KEY_USE_TEST_CONFIGURATION) else null
                // The threshold is capped at 1.0
                val requestExprationThreshold =
                    if (data.hasKey(KEY_REQUEST_EXPIRATION_THRESHOLD)) {
                        // Only an upper bound applies: 1.5 becomes 1.0, while 0.8 or a negative
                        // value passes through unchanged.
                        min(data.getDouble(KEY_REQUEST_EXPIRATION_THRESHOLD),  1.0)
                    } else null
                // The ?. reads below leave both selmemex fields null when this map is null.
                val selmemexConfig = data.getMap("selmeMex")
                val selmemexConfigId = selmemexConfig?.getString("configId")
                val selmemexEmail = selmemexConfig?.getString("email")
                val nimbusConfig = data.getMap("nimbus")
                val nimbusApiKey = nimbusConfig?.getString("apiKey")
                val nimbusPublisherKey = nimbusConfig?.getString("publisherKey")
                // metaAppId is taken from the nimbus map, not from the top level.
                val metaAppId = nimbusConfig?.getString("metaAppId")
                // Comparing with true also covers a null nimbus map; metaOnly is then null, which
                // overrides the constructor's false default.
                val metaOnly = if (nimbusConfig?.hasKey("metaOnly") == true) {
                    nimbusConfig.getBoolean("metaOnly")
                } else null
                return OUGoogleAdManagerConfiguration(
                    cacheSize = cacheSize ?: DEFAULT_CACHE_SIZE,
                    useTestConfiguration = useTestConfiguration,
                    requestExpirationThreshold = requestExprationThreshold,
                    amazonTAMKey = data.getString("amazonTAMKey"),
                    nimbusApiKey = nimbusApiKey,
                    nimbusPublisherKey = nimbusPublisherKey,
                    doNotSell = data.getBoolean("doNotSell"),
                    metaAppId = metaAppId,
                    metaOnly = metaOnly,
                    selmemexConfigId = selmemexConfigId,
                    selmemexEmail = selmemexEmail,
                    gamTimeout = if (data.hasKey("gamTimeout")) {
                        // The timeout is read as an Int and widened to Long.
                        data.getInt("gamTimeout").toLong()
                    } else null,
                )
            } catch (t: Throwable) {
                // Every error type caught here is wrapped, with the original kept as the cause.
                throw OUGoogleAdManagerParseException("failed parsing", t)
            }
        }
    }
}
