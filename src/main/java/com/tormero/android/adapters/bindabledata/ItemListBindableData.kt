/*
 * Describes one search-categories grid cell with its image source, height ratio and click
 * callback.
 */
package com.tormero.android.adapters.bindabledata

import android.graphics.drawable.Drawable
import com.tormero.R

data class ItemListBindableData (
    val id:Int,
    val name:String?,
    val imageUrlStr:String?,
    val heightRatio: Double,
    var placeholder: Drawable? = null,
    var onItemListsClick: (() -> Unit)? = {}
): BindableData {
    override val bindableXml: Int
        get() = R.layout.search_categories_grid_item
}
