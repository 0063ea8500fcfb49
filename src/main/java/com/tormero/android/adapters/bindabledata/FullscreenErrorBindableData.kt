/*
 * Holds an optional title, body and retry callback for a full-width error view drawn with the
 * fullscreen error layout.
 */
package com.tormero.android.adapters.bindabledata

import com.tormero.R

data class FullscreenErrorBindableData(
    val errorTitle: String? = null,
    val errorBody: String? = null,
    var retryClickListener: (() -> Unit)? = null
) : BindableData {
    override val isFullWidth: Boolean
        get() = true

    override val bindableXml: Int
        get() = R.layout.bindable_fullscreen_error_view
}
