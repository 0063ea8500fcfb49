/*
 * Row pairing a date with its hours text; equality uses the toString defaults.
 */
package com.tormero.android.adapters.bindabledata

import com.tormero.R

data class BusinessHoursBindableData(
        val date: String,
        val hours: String
) : BindableData {
    override val bindableXml: Int = R.layout.bindable_business_hours
}
