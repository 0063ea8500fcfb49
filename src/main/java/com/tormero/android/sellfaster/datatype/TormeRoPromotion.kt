/*
 * Base for promotion options. Every field is fixed at construction except selected, which can
 * change afterwards.
 */
package com.tormero.android.sellfaster.datatype

import com.tormero.android.itempromo.dto.PromoFeatureList

abstract class TormeRoPromotion(
    val title: String,
    val subtitleToDisplay: String,
    val decoratorToDisplay: String?,
    var selected: Boolean,
    val promotionType: String?,
    val featureList: Array<PromoFeatureList>
)
