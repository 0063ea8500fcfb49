// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// the Ad Manager side of an auction the bid took part in.
package com.valtator.google

import com.google.android.gms.ads.AdValue
import com.valtator.request.NimbusResponse

class GoogleAuctionData(val response: NimbusResponse) {
    var nimbusWin: Boolean = false
        private set
    var paidValueMicros: Long = 0
        private set

    fun setNimbusWin(win: Boolean) {
        nimbusWin = win
    }

    fun onPaidEvent(adValue: AdValue) {
        paidValueMicros = adValue.valueMicros
    }
}
