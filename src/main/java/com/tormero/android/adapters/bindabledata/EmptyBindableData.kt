/*
 * Describes a full-width empty-results row, bound through bindable_empty_content, with a title
 * string resource that defaults to no_results_title.
 */
package com.tormero.android.adapters.bindabledata

import com.tormero.R

data class EmptyBindableData(
    val titleText: Int = R.string.no_results_title
) : BindableData {
    override val bindableXml: Int get() {
        return R.layout.bindable_empty_content
    }

    override val isFullWidth: Boolean get() = true
}
