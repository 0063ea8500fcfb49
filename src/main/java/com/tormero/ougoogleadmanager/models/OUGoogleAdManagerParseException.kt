/*
 * Signals a failed configuration parse, optionally keeping the underlying cause.
 */
package com.tormero.ougoogleadmanager.models

class OUGoogleAdManagerParseException(
    override val message: String,
    originalException: Throwable?,
) : Exception(message, originalException) {
    constructor(message: String) : this(message, null)
}
