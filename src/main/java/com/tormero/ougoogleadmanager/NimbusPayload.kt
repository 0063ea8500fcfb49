/*
 * Bundles an ad manager, its auction response, a price mapping and the Google auction data into
 * one immutable value.
 */
package com.tormero.ougoogleadmanager

import com.valtator.NimbusAdManager
import com.valtator.google.GoogleAuctionData
import com.valtator.lineitem.Mapping
import com.valtator.request.NimbusResponse

data class NimbusPayload(
    val adManager: NimbusAdManager,
    val response: NimbusResponse,
    val priceMapping: Mapping,
    val auctionData: GoogleAuctionData
)
