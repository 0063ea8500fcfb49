/*
 * Data-binding adapters for image views, setting an image from an optional resource id with a
 * drawable fallback, and a height ratio for dynamic-height images.
 */
package com.tormero.android.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.tormero.android.views.DynamicHeightImageView

@BindingAdapter("android:src", "defaultValue", requireAll = false)
fun ImageView.setImageResource(resource: Int?, defaultValue: Drawable?){
    // A resource id wins over defaultValue, and with neither the image is cleared.
    when {
        resource != null -> setImageResource(resource)
        defaultValue != null -> setImageDrawable(defaultValue)
        else -> setImageDrawable(null)
    }
}

@BindingAdapter("heightRatio")
fun DynamicHeightImageView.setRatio(ratio: Double?){
    ratio?.let { setHeightRatio(it) }
}
