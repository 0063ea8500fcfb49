/*
 * Top-level binding adapters: one maps android:progress onto a RatingBar's rating, and the other
 * hides the keyboard on any editor action before passing it to an optional handler.
 */
@file:JvmName("BindingAdaptersKt")

package com.tormero.android.binding

import androidx.databinding.BindingAdapter
import android.widget.EditText
import android.widget.RatingBar
import com.tormero.android.utils.TormeRoUtils

@BindingAdapter(value = ["android:progress"])
fun setRatingBarProgress(view: RatingBar, number: Float) {
    view.rating = number
}

@BindingAdapter(value = ["onIMEAction"])
fun setIMEAction(editText: EditText, action: ((Int) -> Boolean)?) {
    editText.setOnEditorActionListener { view, actionId, event ->
        TormeRoUtils.dismissKeyboard(editText.context, editText)
        // A null handler reports the action as not consumed.
        action?.invoke(actionId) ?: false
    }
}
