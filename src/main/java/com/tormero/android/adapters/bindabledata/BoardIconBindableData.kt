/*
 * Board tile row whose identity is its id and whose content check compares the displayed fields,
 * leaving out the click callback.
 */
package com.tormero.android.adapters.bindabledata

import com.tormero.R

data class BoardIconBindableData(
        val name: String? = null,
        val itemCount: String? = null,
        val boardThumbnail: String? = null,
        val id: String? = null,
        val hasCollaborators: Boolean? = null,
        val clickListener: () -> Unit = {}) : BindableData {
    override val bindableXml = R.layout.bindable_board_item
    // An argument of another type gives null here, so it matches whenever this id is null.
    override fun isSameItem(data: BindableData): Boolean {
        return (data as? BoardIconBindableData)?.id == id
    }

    override fun isSameContent(data: BindableData): Boolean {
        // The exact class check makes the cast below always succeed.
        if (this.javaClass != data.javaClass) {
            return false
        }

        data as BoardIconBindableData
        return when {
            name != data.name -> false
            itemCount != data.itemCount -> false
            boardThumbnail != data.boardThumbnail -> false
            id != data.id -> false
            else -> hasCollaborators == data.hasCollaborators
        }
    }
}
