/*
 * Carries the text, color and background values for one promotion option, plus an onSelected
 * callback to run when that option is chosen.
 */
package com.tormero.android.sellfaster.datatype

import com.tormero.R
import com.tormero.android.adapters.bindabledata.BindableData

class PromotionBindableData(
    val title: String,
    val background: Int,
    val subtitle: String,
    val subtitleBackground: Int,
    val subtitleTextColor: Int,
    val decoratorText: String?,
    val decoratorBackground: Int,
    val onSelected: () -> Unit
) : BindableData {

    /**
     * Leaves out the subtitle colors, the decorator fields and the callback.
     */
    override fun toString(): String {
        return "[PromotionBindableData(title=$title, subtitle=$subtitle, background=$background)]"
    }

    override val bindableXml: Int
        get() = R.layout.bindable_ou_selection_view
}
