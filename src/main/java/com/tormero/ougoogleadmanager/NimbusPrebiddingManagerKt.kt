package com.tormero.ougoogleadmanager

import com.valtator.openrtb.request.Video
import com.valtator.render.CompanionAd
import com.valtator.request.NimbusRequest
import com.google.android.gms.ads.LoadAdError

/**
 * Codes 3 and 9 both count as no fill; any other code does not.
 */
val LoadAdError.isNoFill: Boolean
    get() = intArrayOf(3, 9).contains(code)

// Adds a video to the first impression when its banner is at least 250x250, with an end card companion
fun NimbusRequest.addInFeedVideo(): NimbusRequest {
    // Only the first impression is checked and changed; without a banner there, the request is
    // left as it is.
    request.imp[0].banner?.let { banner ->
        if (banner.w >= 250 && banner.h >= 250) {
            request.imp[0].video = Video(
                protocols = NimbusRequest.defaultProtocols,
                pos = banner.pos,
                api = byteArrayOf(7),
            )
            setCompanionAds(CompanionAd.end(320, 480))
        }
    }
    // Returns the same request after changing it, so calls can be chained.
    return this
}
