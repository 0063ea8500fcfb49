/*
 * Binding adapters for the custom edit text, handling error text, two-way text binding, IME done
 * handling and moving focus to the next field. Two-way text relies on three adapters working
 * together: each edit fires the textAttrChanged watcher, the binding then reads getText into the
 * model, and the model change comes back through setText. Errors come from plain strings, resource
 * ids, or an inline network error matched by field name.
 */
package com.tormero.android.binding

import android.app.Activity
import android.text.Editable
import android.text.Selection
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.binding.boundobjects.ErrorResponseWrapper
import com.tormero.android.utils.TormeRoUtils
import com.tormero.android.views.TormeRoEditText

@BindingAdapter("error") fun TormeRoEditText.errorText(error: String?){
    setError(error)
}

@BindingAdapter("errorRes") fun TormeRoEditText.errorRes(errorRes: Int?){
    // A null resource id clears the error, and the cast selects the String overload of setError.
    errorRes?.also { setError(it) } ?: setError(null as String?)
}

@BindingAdapter("android:textAttrChanged")
fun TormeRoEditText.setListener(listener: InverseBindingListener?) {
    listener?.also{
        addTextChangedListener(object : TormeRoEditText.TormeRoTextWatcher(this) {
            override fun afterTextChanged(s: Editable) {
                it.onChange()
            }
        })
    }
}

@BindingAdapter("android:text")
fun TormeRoEditText.setText(text: CharSequence?){
    // Equal text is skipped, so a model update echoed from this view's own edit neither resets the
    // cursor nor fires the watcher again.
    if(text != null && getText().toString() != text.toString()) {
        setText(text)

        // For a spannable builder, the cursor is placed where that builder's selection-end span
        // ends.
        if (text is SpannableStringBuilder) {
            setSelection(text.getSpanEnd(Selection.SELECTION_END))
        }
    }
}

@InverseBindingAdapter(attribute = "android:text")
fun TormeRoEditText.getText(): CharSequence = getText()

@BindingAdapter("onIMEDone")
fun TormeRoEditText.setIMEDone(action: () -> Unit){
    setOnEditorActionListener (object: TextView.OnEditorActionListener{
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Returning true consumes the done action, while any other action falls through to
            // default handling.
            return if(actionId == EditorInfo.IME_ACTION_DONE){
                TormeRoUtils.dismissKeyboard(context, this@setIMEDone)
                action()
                true
            } else{
                false
            }
        }
    })
}

@BindingAdapter("networkError", "fieldName", requireAll = true)
fun TormeRoEditText.setInlineError(dataStatusSnapshot: DataStatusSnapshot?, fieldName: String){
    val wrapper = dataStatusSnapshot?.stateInfo
    // A snapshot that is not an error, or one with no response or no inline context, leaves the
    // current error unchanged.
    if (wrapper !is ErrorResponseWrapper) return
    val response = wrapper.errorResponse ?: return
    val context = response.ouExceptionInlineContext ?: return

    if (context.elementName.equals(fieldName)){
        setError(context.message)
    }
}

@BindingAdapter("nextViewId", "fieldComplete", requireAll = true)
fun TormeRoEditText.nextOnComplete(nextViewId: Int, fieldComplete: Boolean) {
    // Focus moves only when the field is complete and still focused, and the view lookup needs an
    // Activity context.
    if (fieldComplete && hasFocus() && context is Activity) {
        (context as Activity).findViewById<TormeRoEditText>(nextViewId)!!.requestFocus()
    }
}
