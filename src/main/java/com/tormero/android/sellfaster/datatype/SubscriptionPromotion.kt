/*
 * Extends TormeRoPromotion with subscription details. The shared fields pass straight to the base
 * constructor, the product data may be null, and a flag records whether a free trial is available.
 */
package com.tormero.android.sellfaster.datatype

import com.tormero.android.billing.datatype.OUProductData
import com.tormero.android.itempromo.dto.PromoFeatureList

class SubscriptionPromotion(
    title: String,
    subtitleToDisplay: String,
    decoratorToDisplay: String?,
    selected: Boolean,
    promotionType: String?,
    featureList: Array<PromoFeatureList>,
    val productData: OUProductData?,
    val isFreeTrialAvailable: Boolean
) : TormeRoPromotion(
    title,
    subtitleToDisplay,
    decoratorToDisplay,
    selected,
    promotionType,
    featureList
)
