/*
 * Carries the values that one buying-offer list item binds into its layout.
 */
package com.tormero.android.myoffers.bindabledata

import android.graphics.drawable.Drawable
import com.tormero.R
import com.tormero.android.adapters.bindabledata.BindableData

data class MyOffersBuyingBindableData(
  val id: Long,
  val bannerText: String? = null,
  val bannerBackgroundColor: Int,
  val imageUrl: String?,
  val heightRatio: Double?,
  val placeHolder: Drawable?,
  val onItemClick: (() -> Unit)?,
  val onItemLongClick: (() -> Unit)? = null
) : BindableData {
  override val bindableXml = R.layout.bindable_my_offers_buying_item

  override fun isSameItem(data: BindableData): Boolean {
    // The safe cast makes any other BindableData type compare unequal instead of throwing, and
    // matching ids count as the same item even when other fields differ.
    return (data as? MyOffersBuyingBindableData)?.id == id
  }
}
