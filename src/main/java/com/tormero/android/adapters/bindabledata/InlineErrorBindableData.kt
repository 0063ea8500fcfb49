/*
 * Carries the same fields as the fullscreen error data, but binds them to the inline error layout
 * while still taking full width.
 */
package com.tormero.android.adapters.bindabledata

import com.tormero.R

data class InlineErrorBindableData(
        val errorTitle: String? = null,
        val errorBody: String? = null,
        var retryClickListener: (() -> Unit)? = null
) : BindableData {
    override val isFullWidth: Boolean
        get() = true
    override val bindableXml: Int
        get() = R.layout.bindable_inline_error_view
}
