/*
 * Pairs the shared promotion display fields, which go straight to the TormeRoPromotion
 * constructor, with OUProductData. Unlike SubscriptionPromotion, the product data here cannot be
 * null.
 */
package com.tormero.android.sellfaster.datatype

import com.tormero.android.billing.datatype.OUProductData
import com.tormero.android.itempromo.dto.PromoFeatureList

class SellerAdPromotion(
    title: String,
    subtitleToDisplay: String,
    decoratorToDisplay: String?,
    selected: Boolean,
    promotionType: String?,
    featureList: Array<PromoFeatureList>,
    val productData: OUProductData
) : TormeRoPromotion(
    title,
    subtitleToDisplay,
    decoratorToDisplay,
    selected,
    promotionType,
    featureList
)
