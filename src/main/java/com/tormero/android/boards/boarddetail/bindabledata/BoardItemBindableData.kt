/*
 * Holds one board item's image, ratio, placeholder, banner and click callback, plus contributor
 * fields that stay mutable after construction. Identity checks rest on itemId alone, while content
 * checks compare the displayed fields.
 */
package com.tormero.android.boards.boarddetail.bindabledata

import android.graphics.drawable.Drawable
import com.tormero.R
import com.tormero.android.adapters.bindabledata.BindableData

class BoardItemBindableData(
        val itemId: Long,
        val itemImage: String?,
        val itemImageRatio: Double? = null,
        val itemPlaceholder: Drawable,
        val bannerText: String?,
        val bannerBackgroundColorResId: Int,
        val itemClickListener: (() -> Unit)? = {})
    : BindableData {
    // These three are vars, so isSameContent compares whatever values they hold when it is called.
    var contributorIcon: String? = null
    var contributorInfoVisible = false
    // Starts as an empty string, so a null value elsewhere counts as different content.
    var contributorNameFormatted: String? = ""

    override fun toString(): String {
        return itemId.toString()
    }

    // Two entries with the same id but different images still count as the same item.
    override fun isSameItem(data: BindableData): Boolean {
        return data is BoardItemBindableData && data.itemId == itemId
    }

    // Neither bannerBackgroundColorResId nor itemClickListener is compared, so a change to either
    // alone still returns true.
    override fun isSameContent(data: BindableData): Boolean {
        if (data !is BoardItemBindableData) {
            return false
        }
        if (itemImage != data.itemImage) {
            return false
        }
        if (itemImageRatio != data.itemImageRatio) {
            return false
        }
        // Compared by equals, so a new Drawable instance with the same appearance counts as
        // changed content.
        if (itemPlaceholder != data.itemPlaceholder) {
            return false
        }
        if (bannerText != data.bannerText) {
            return false
        }
        if (contributorIcon != data.contributorIcon) {
            return false
        }
        return if (contributorInfoVisible != data.contributorInfoVisible) {
            false
        } else contributorNameFormatted == data.contributorNameFormatted
    }

    override val bindableXml = R.layout.bindable_board_detail_item
}
