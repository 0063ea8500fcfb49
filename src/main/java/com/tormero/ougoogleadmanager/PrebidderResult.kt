package com.tormero.ougoogleadmanager

/**
 * A null error is skipped by PrebiddingErrorHost.setErrorForPrebidder.
 */
internal data class PrebidderResult(val error: String? = null)
