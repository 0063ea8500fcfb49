/*
 * Carries a connections banner's label, action path, three optional icon names and a tap callback.
 */
package com.tormero.android.adapters.bindabledata

import com.tormero.R

/**
 * The listener defaults to a no-op lambda rather than null.
 */
data class ConnectionsBannerBindableData(
        val label: String? = null,
        val actionPath: String? = null,
        var primaryIcon: String? = null,
        var secondaryIcon: String? = null,
        var tertiaryIcon: String? = null,
        val userActionListener: (() -> Unit)? = {}
) : BindableData {

    override val bindableXml: Int get() {
        return R.layout.bindable_connections_banner
    }
}
