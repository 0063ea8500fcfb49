/*
 * Value type for one feature row's description, icon and text color. As a data class, two rows
 * with equal values compare equal.
 */
package com.tormero.android.sellfaster.datatype

import com.tormero.R
import com.tormero.android.adapters.bindabledata.BindableData

data class TormeroPromoFeatureAvailability(
    val description: String,
    val icon: Int,
    val textColor: Int
) : BindableData {
    override val bindableXml: Int
        get() = R.layout.row_promo_feature_binded
}
