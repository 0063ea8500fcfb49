/*
 * Contract for views that render a bound data list using Picasso.
 */
package com.tormero.android.binding

import com.squareup.picasso.Picasso

interface BindableView<T : BindableViewData> {
    val layoutXml: Int
    fun setBindableViewData(bindableViewDataList: List<T>?, picasso: Picasso)
}
