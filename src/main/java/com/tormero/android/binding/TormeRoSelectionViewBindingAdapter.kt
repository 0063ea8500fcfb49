/*
 * Binds a background resource id onto any view.
 */
package com.tormero.android.binding

import android.view.View

import androidx.databinding.BindingAdapter

@BindingAdapter("android:background")
fun View.setBackgroundResource(resource: Int){
    setBackgroundResource(resource)
}
