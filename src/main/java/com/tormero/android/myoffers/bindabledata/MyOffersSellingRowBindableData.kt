/*
 * Carries what one selling row of the my offers list shows: texts, colours, resource ids, promo
 * details and click callbacks. Rows are matched to each other only by id, and their content is
 * never reported as unchanged.
 */
package com.tormero.android.myoffers.bindabledata

import com.tormero.R
import com.tormero.android.adapters.bindabledata.BindableData
import com.tormero.android.binding.BindableViewData
import com.tormero.android.dto.VisualTag

/**
 * Data class for bindable my offers selling row
 */

data class MyOffersSellingRowBindableData(
    val id: Long,
    val bannerText: String? = null,
    val bannerBackgroundColor: Int,
    val title: String? = null,
    val imageUrl: String?,
    val viewCount: String? = null,
    val engagedBuyers: List<BindableViewData>?,
    val visualTags: List<VisualTag>?,
    val leftButtonText: Int = 0,
    val leftButtonIcon: Int?,
    val leftButtonTooltipText: String? = null,
    val leftButtonClick: (() -> Unit)?,
    val rightButtonText: Int = 0,
    val rightButtonClick: (() -> Unit)?,
    val promosVisible: Boolean,
    val promoLabelBackgroundResId: Int?,
    val promoLabelText: String?,
    val promoTimerText: String?,
    val promoTimerTextColor: Int?,
    val discussionCount: Int? = 0,
    val onItemClick: (() -> Unit)?,
    val onItemLongClick: (() -> Unit)? = null
) : BindableData {
    /**
     * Only the id decides identity, so a row with id 5 and a new title or banner still counts as
     * the same item.
     */
    override fun isSameItem(data: BindableData): Boolean {
        return data is MyOffersSellingRowBindableData &&
                data.id == this.id
    }

    override fun isSameContent(data: BindableData): Boolean {
        // Returns false for every input, so a row matched by id is always treated as having
        // changed content.
        return false
    }

    /**
     * Layout resource that this row is bound to.
     */
    override val bindableXml = R.layout.bindable_my_offers_selling_row
}
