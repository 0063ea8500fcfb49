// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// the events of a rendered ad.
package com.valtator.render

enum class AdEvent { LOADED, IMPRESSION, CLICKED, PAUSED, RESUMED, COMPLETED, DESTROYED }
