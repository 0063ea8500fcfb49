/*
 * Parameters for one ad request; a null ouAdId means the loaded ad is never cached.
 */
package com.tormero.googlead

import android.location.Location

data class OUGoogleAdRequest(
    val clientId: String?,
    val contentUrl: String?,
    val adSize: String?,
    val customTargeting: HashMap<String, Any>?,
    val location: Location?,
    val ouAdId: String?
)
