/*
 * Describes a full-width loading row whose text can come from an optional string resource.
 */
package com.tormero.android.adapters.bindabledata

import com.tormero.R

data class LoadingBindableData(val loadingTextRes: Int? = null) : BindableData {
    override val bindableXml = R.layout.bindable_loading_view
    override val isFullWidth = true
}
