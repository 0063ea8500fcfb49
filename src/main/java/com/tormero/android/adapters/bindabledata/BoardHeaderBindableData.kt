/*
 * Full-width header row with a click callback that does nothing by default.
 */
package com.tormero.android.adapters.bindabledata

import com.tormero.R

data class BoardHeaderBindableData(val onClickListener: () -> Unit = {}) : BindableData {
    override val bindableXml: Int = R.layout.bindable_create_board_header
    override val isFullWidth: Boolean = true
}
