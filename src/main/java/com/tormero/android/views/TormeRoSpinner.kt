/*
 * Wraps a Spinner and an error pop-up, inflated into this RelativeLayout, and forwards the
 * adapter, selection and listener calls to the spinner. init inflates the layout, which subclasses
 * may override, gives the spinner a generated id and anchors the error view below it by that id.
 * setError either shows the animated pop-up and sets the error on the selected item's TextView, or
 * clears both; isErrored tracks which state was last applied.
 */
package com.tormero.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.tormero.R
import com.tormero.android.utils.StringUtils

class TormeRoSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0,
                                               defStyleRes: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    val spinner: Spinner
    val errorLayout: View
    val errorText: TextView
    var isErrored = false

    init {
        // layout is read during construction, so an override must not depend on subclass fields
        // that are not yet initialised.
        LayoutInflater.from(context).inflate(layout, this, true)
        spinner = findViewById<Spinner>(R.id.spinner)!!
        // alignErrorViewUnderSpinner reads this id for its BELOW rule, so it has to be assigned
        // before that call.
        spinner.id = View.generateViewId()
        errorLayout = findViewById<View>(R.id.error_pop_up)!!
        alignErrorViewUnderSpinner()
        errorText = findViewById<TextView>(R.id.error_popup_text)!!
        isSaveEnabled = true
    }

    fun setAdapter(adapter: SpinnerAdapter) = spinner.setAdapter(adapter)

    fun setError(resourceId: Int) {
        setError(context.getString(resourceId))
    }

    fun setError(error: String?) {
        // A null or empty message takes the clearing branch.
        if (StringUtils.isNotEmpty(error)) {
            isErrored = true
            val anim = AnimationUtils.loadAnimation(context, R.anim.edit_text_error_dialog)
            errorText.text = error
            errorLayout.animation = anim
            errorLayout.visibility = View.VISIBLE

            (selectedTextView as? TextView)?.error = error

        } else {
            (selectedTextView as? TextView)?.let {
                // The pop-up is hidden here only when the spinner has a selected view.
                hideErrorText()
                it.error = null // to remove red exclamation icon
            }
        }
    }

    fun hideErrorText() {
        errorText.text = null
        errorLayout.visibility = View.GONE
        isErrored = false
    }

    val selectedTextView: View?
        get() = spinner.selectedView

    fun setSelectedItemPosition(position: Int) = spinner.setSelection(position)

    fun getSelectedItemPosition(): Int = spinner.selectedItemPosition

    fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener?) =
            spinner.setOnItemSelectedListener(listener)

    fun alignErrorViewUnderSpinner() = errorLayout.run {
        val params = layoutParams as LayoutParams
        params.addRule(BELOW, spinner.id)
        layoutParams = params
    }

    @get:LayoutRes
    open val layout: Int
        get() = R.layout.tormero_spinner
}
