/*
 * Binding adapters that pass end text and end drawables straight through to list item views.
 */
package com.tormero.android.binding

import android.graphics.drawable.Drawable

import androidx.databinding.BindingAdapter

import com.tormero.android.views.ListItem

@BindingAdapter("listItemEndText")
fun ListItem.endText(string: String?){
    setEndText(string)
}

/**
 * This shares its attribute with endDrawable, and data binding picks the adapter whose parameter
 * matches the bound value, an Int resource or a Drawable.
 */
@BindingAdapter("listItemEndDrawable")
fun ListItem.endDrawableRes(drawableRes: Int?){
    setEndDrawableResource(drawableRes)
}

@BindingAdapter("listItemEndDrawable")
fun ListItem.endDrawable(drawableRes: Drawable?){
    setEndDrawable(drawableRes)
}
