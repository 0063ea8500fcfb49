package com.valtator.request

import com.valtator.internal.Logger
import com.valtator.openrtb.request.EID
import com.valtator.request.internal.AsyncInterceptor
import com.valtator.request.internal.NimbusRequestChange
import com.valtator.request.internal.eid
import com.valtator.request.internal.eidChange
import com.selmemex.ats.LRAtsManager
import com.selmemex.ats.LRError
import com.selmemex.ats.callbacks.LREnvelopeCallback
import com.selmemex.ats.model.Envelope
import com.selmemex.ats.model.LRAtsConfiguration
import com.selmemex.ats.model.LRCustomIdentifier
import com.selmemex.ats.model.LREmailIdentifier
import com.selmemex.ats.model.LRIdentifierData
import com.selmemex.ats.model.LRPhoneIdentifier
import com.selmemex.ats.model.SdkStatus

/**
 * Interceptor that adds SelmeMex eids to the request. It can be installed using the [enabled]
 * property
 */
object SelmeMexExtension : AsyncInterceptor {

    /**
     * Callback for handling the results of an envelope request
     */
    @JvmField
    var listener: LREnvelopeCallback? = null

    /**
     * @param selmemexEnabled turns [SelmeMexExtension] on or off
     */
    @JvmStatic
    var enabled = false
        set(selmemexEnabled) {
            // The flag is stored before the interceptor list changes, so it already holds the new
            // value when that list is updated.
            field = selmemexEnabled

            if (selmemexEnabled) {
                RequestManager.interceptors += this
            } else {
                RequestManager.interceptors -= this
            }

            Logger.log(4, "${if (selmemexEnabled) "Installed" else "Removed"} SelmeMexExtension")
        }

    /**
     *  [Envelope] object returned by the SelmeMex library
     * */
    var envelope: Envelope? = null
        set(value) {
            field = value
            // Pair segments become a separate google.com eid, added alongside the selmemex.com eid
            // below.
            value?.pairSegments?.let {
                eids += eid(source = "google.com", ids = it.toSet(), atype = 571187)
            }
            // envelopeString is set only for a non-null envelope, and once set,
            // retrieveEnvelopeIfInitialized stops fetching.
            value?.envelope?.let {
                envelopeString = it
                eids += eid("selmemex.com", setOf(it), inserter = mapOf("rtiPartner" to "idl"))
            }
        }

    /**
     * The raw string envelope, returned by the SelmeMex library
     */
    @JvmField
    var envelopeString: String? = null

    /**
     * This set is filled only by the envelope setter and read by interceptRequest.
     */
    internal val eids: MutableSet<EID> = mutableSetOf()

    /**
     * Returns null while no eids exist, so requests are left unchanged.
     */
    override suspend fun interceptRequest(request: NimbusRequest): NimbusRequestChange? =
        (eids.takeIf { it.isNotEmpty() })?.let { eidChange(it) }

    internal fun retrieveEnvelopeIfInitialized(identity: LRIdentifierData) {
        // Skips the fetch when an envelope string is already held or the SDK has not been
        // initialized.
        if (envelopeString == null && LRAtsManager.sdkStatus != SdkStatus.NOT_INITIALIZED) {
            LRAtsManager.getEnvelope(identity, ::onEnvelopeReceived)
        }
    }

    /**
     * @return true when the SelmeMex Sdk is initialized
     */
    fun isInitialized() = LRAtsManager.sdkStatus != SdkStatus.NOT_INITIALIZED

    internal fun LRAtsConfiguration.initialize(identity: LRIdentifierData, hasConsent: Boolean = false) {
        // Consent is only ever switched on here, never reset to false.
        if (hasConsent) {
            LRAtsManager.hasConsentForNoLegislation = true
        }

        LRAtsManager.initialize(config = this) { _, error ->

            if (error != null) {
                // On failure the listener is told once and then cleared, so a later success does
                // not reach it.
                listener?.invoke(null, error)
                listener = null

                Logger.log(4, "Error initializing SelmeMex: ${error.message}")
            } else {
                LRAtsManager.getEnvelope(identity, ::onEnvelopeReceived)
            }
        }
    }

    private fun onEnvelopeReceived(envelope: Envelope?, error: LRError?) {
        // A null envelope disables the extension and removes the interceptor. Enabling happens
        // before the envelope is stored.
        enabled = envelope != null
        this.envelope = envelope
        listener?.invoke(envelope, error)
    }

    /**
     * Initializes the SelmeMex Sdk using an email or phone number.
     * @param configurationId the configuration id for this app, obtained from SelmeMex
     * @param email the user email. If null, the phone will be used to initalize the SelmeMex SDK
     * @param phone the user's phone number. If null, the email will be used to initialize the SelmeMex SDK
     * @param hasConsentToNoLegislation passed to LRAtsManager.setHasConsentForNoLegislation
     * @param callback the [LREnvelopeCallback] callback
     *
     */
    @JvmStatic
    @JvmOverloads
    fun initialize(
        configurationId: String,
        email: String?,
        phone: String?,
        hasConsentToNoLegislation: Boolean,
        callback: LREnvelopeCallback? = null
    ) {
        // A null callback keeps whatever listener was set before.
        callback?.let { listener = it }

        // Email takes precedence and is lowercased. Phone is used only when email is null.
        val data = email?.let { LREmailIdentifier(it.lowercase()) } ?: phone?.let { LRPhoneIdentifier(it) }

        if (data == null) {
            Logger.log(4, "Email and Phone were both null, skipping SelmeMex initialization")
            return
        }

        // Once the SDK is initialized, configurationId and consent are ignored and only the
        // envelope is fetched.
        if (LRAtsManager.sdkStatus != SdkStatus.NOT_INITIALIZED) {
            retrieveEnvelopeIfInitialized(data)
        } else {
            LRAtsConfiguration(configId = configurationId, isPii = false)
                .initialize(data, hasConsentToNoLegislation)
        }
    }

    /**
     * Initializes the SelmeMex Sdk using a custom id
     * @param configurationId The ats configuration id
     * @param customerId The customer id to pass to selmemex
     * @param hasConsentToNoLegislation passed to LRAtsManager.setHasConsentForNoLegislation
     * @param callback the [LREnvelopeCallback] callback
     */
    @JvmStatic
    @JvmOverloads
    fun initializeWithCustomerId(
        configurationId: String,
        customerId: String,
        hasConsentToNoLegislation: Boolean,
        callback: LREnvelopeCallback? = null
    ) {
        callback?.let { listener = it }

        LRCustomIdentifier(customerId).apply {
            if (LRAtsManager.sdkStatus != SdkStatus.NOT_INITIALIZED) {
                retrieveEnvelopeIfInitialized(this)
            } else {
                LRAtsConfiguration(configId = configurationId, isPii = false)
                    .initialize(this, hasConsentToNoLegislation)
            }
        }
    }

    /**
     * Initializes the SelmeMex Sdk in test mode using an email.
     * @param configurationId the configuration id for this app, obtained from SelmeMex
     * @param email the user email
     * @param callback the [LREnvelopeCallback] callback
     */
    @JvmStatic
    @JvmOverloads
    fun initializeTestMode(
        configurationId: String,
        email: String,
        callback: LREnvelopeCallback? = null
    ) {

        callback?.let { listener = it }
        val data = LREmailIdentifier(email.lowercase())

        if (LRAtsManager.sdkStatus != SdkStatus.NOT_INITIALIZED) {
            retrieveEnvelopeIfInitialized(data)
        } else {
            // Test mode differs by isPii = true and never sets consent.
            LRAtsConfiguration(configId = configurationId, isPii = true)
                .initialize(data)
        }
    }
}
