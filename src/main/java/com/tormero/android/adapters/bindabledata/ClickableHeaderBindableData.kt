/*
 * Header row with an optional icon, right text and tooltip, a required click callback and an
 * optional load callback.
 */
package com.tormero.android.adapters.bindabledata

import com.tormero.R

data class ClickableHeaderBindableData(val icon: Int?,
                                       val text: String,
                                       val rightText: String? = null,
                                       val tooltipText: String? = null,
                                       val onDataLoaded: ((Int) -> Unit)? = null,
                                       val onHeaderClick: () -> Unit
) : BindableData {

    override val bindableXml: Int = R.layout.bindable_click_header

    /**
     * Forwards the bound position to the callback and does nothing when it is null.
     */
    override fun onDataLoaded(position: Int) {
        onDataLoaded?.invoke(position)
    }
}
