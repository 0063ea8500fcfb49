/*
 * Carries an optional error message from one prebidder; null means no error.
 */
package com.tormero.ougoogleadmanager

data class PrebidderResult(val error: String? = null)
