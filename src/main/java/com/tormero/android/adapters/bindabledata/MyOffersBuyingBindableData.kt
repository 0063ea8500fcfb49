/*
 * Holds what one buying-offer item shows: an optional banner, an image with an optional height
 * ratio and placeholder, and an optional click callback.
 */
package com.tormero.android.adapters.bindabledata

import android.graphics.drawable.Drawable
import com.tormero.R

data class MyOffersBuyingBindableData(
    val bannerText: String? = null,
    val bannerBackgroundColor: Int,
    val imageUrl: String?,
    val heightRatio: Double?,
    val placeHolder: Drawable?,
    val onItemClick: (() -> Unit)?

    ) : BindableData {
    override val bindableXml = R.layout.bindable_my_offers_buying_item
}
