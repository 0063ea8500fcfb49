/*
 * Button adapters giving zero-safe string resource text and a click handler that submits a form
 * view model.
 */
package com.tormero.android.binding

import android.view.View

import androidx.databinding.BindingAdapter

import com.tormero.R
import com.tormero.android.utils.TormeRoUtils
import com.tormero.android.utils.ThrottleClickListener
import com.tormero.android.views.buttons.TormeRoButton

@BindingAdapter("android:text")
fun TormeRoButton.handleZeroStringResText(text: Int){
    setText(when(text){
        0 -> R.string.empty
        else -> text
    })
}

@BindingAdapter("formSubmit")
fun TormeRoButton.formSubmit(formViewModel: FormViewModel){
    setOnClickListener (object: ThrottleClickListener(){
        override fun onClicked(view: View) {

            // The keyboard is dismissed only when submitIfValid returns true, and otherwise it is
            // left open.
            if(formViewModel.submitIfValid()) {
                TormeRoUtils.dismissKeyboard(view.context.applicationContext, view)
            }
        }
    })
}
