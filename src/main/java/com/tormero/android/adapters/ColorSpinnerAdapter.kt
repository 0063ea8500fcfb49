/*
 * Spinner adapter for plain string options where the first entry is a placeholder. It is drawn in
 * secondary text colour in both the closed spinner and the dropdown and cannot be chosen, while
 * every other entry is black and enabled.
 */
package com.tormero.android.adapters

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tormero.R

class ColorSpinnerAdapter(context: Context, resource: Int, objects: List<String>) :
        ArrayAdapter<String>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView

        setColorForPosition(position, view)

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView

        setColorForPosition(position, view)

        return view
    }

    private fun setColorForPosition(position: Int, textView: TextView) {
        if(position == 0) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.secondary_black_text))
        } else {
            textView.setTextColor(Color.BLACK)
        }
    }

    /**
     * The dropdown ignores taps on disabled rows, so the placeholder cannot be picked from the
     * list.
     */
    override fun isEnabled(position: Int): Boolean {
        // Disable first position
        return position > 0
    }
}
