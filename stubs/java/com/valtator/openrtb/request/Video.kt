// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// the video object of an impression.
package com.valtator.openrtb.request

class Video(
    @JvmField var protocols: ByteArray = byteArrayOf(),
    @JvmField var pos: Int = 0,
    @JvmField var api: ByteArray = byteArrayOf(),
)
