/*
 * Binding adapters for text views, covering string resource text, HTML, a custom spannable
 * builder, text appearance and colour resources.
 */
package com.tormero.android.binding

import android.text.Html
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter

import com.tormero.R
import com.tormero.android.utils.TormeRoSpannableStringBuilder

@BindingAdapter("android:text")
fun TextView.handleZeroStringResText(text: Int){
    // Resource id 0 is not a valid string resource and setText could not resolve it, so it maps to
    // an empty string resource instead.
    setText(when(text){
        0 -> R.string.empty
        else -> text
    })
}

@BindingAdapter("html")
fun TextView.parseHtml(text: String?){
    // Null markup is parsed as an empty string, which clears the text.
    setText(Html.fromHtml(text ?: ""))
}

@BindingAdapter("spannableStringBuilder")
fun TextView.loadSpannableStringBuilder(spannableStringBuilder: TormeRoSpannableStringBuilder?){
    spannableStringBuilder?.into(this)
}

@BindingAdapter("textStyle")
fun TextView.setStyle(@StyleRes resId: Int){
    TextViewCompat.setTextAppearance(this, resId)
}

@BindingAdapter("textColor")
fun TextView.setTextColor(@ColorRes textColor: Int){
    setTextColor(ContextCompat.getColor(context, textColor))
}
