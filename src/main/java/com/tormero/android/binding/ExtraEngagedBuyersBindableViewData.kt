/*
 * Holds a buyer count as bindable view data for display.
 */
package com.tormero.android.binding

data class ExtraEngagedBuyersBindableViewData(val count: Int) : BindableViewData
