/*
 * Describes one item row with an optional banner, an image, a background, a ratio and a selection
 * callback.
 */
package com.tormero.android.adapters.bindabledata

import android.graphics.drawable.Drawable
import com.tormero.R

data class ItemRowBindableData(
    val bannerText: Int? = null,
    val imageUrl: String?,
    val backgroundDrawable: Drawable? = null,
    val ratio: Double? = null,
    val itemSelectedListener: (() -> Unit)?
) : BindableData {

    override val bindableXml: Int
        get() = R.layout.bindable_item_row

    /**
     * The drawable and the listener are left out of this text, but equals and hashCode still
     * compare every constructor field.
     */
    override fun toString(): String {
        return "[ItemRowBindableData(bannerText=$bannerText, imageUrl=$imageUrl, ratio=$ratio)]"
    }
}
