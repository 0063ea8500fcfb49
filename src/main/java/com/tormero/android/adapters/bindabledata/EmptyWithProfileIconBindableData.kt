/*
 * Describes a full-width list entry that shows the given text with the empty-with-profile-icon
 * layout.
 */
package com.tormero.android.adapters.bindabledata

import com.tormero.R

data class EmptyWithProfileIconBindableData(val text: String) : BindableData {
    override val isFullWidth: Boolean
        get() = true

    override val bindableXml : Int
        get() = R.layout.bindable_empty_with_profile_icon
}
