/*
 * Describes a full-width empty-state row, bound through bindable_empty_with_action, with optional
 * title, subtitle, icon and button text resources and an action callback that defaults to a no-op.
 */
package com.tormero.android.adapters.bindabledata

import com.tormero.R

data class EmptyWithActionBindableData(
    val titleRes: Int? = null,
    val subtitleRes: Int? = null,
    val iconRes: Int? = R.drawable.ic_warn_icn,
    val buttonText: Int? = null,
    val userActionListener: (() -> Unit)? = {}
) : BindableData {
    override val bindableXml get() = R.layout.bindable_empty_with_action
    override val isFullWidth get() = true
}
