/*
 * Spinner adapter for StateUtil.State items that shows each state's postcode in the closed spinner
 * and its fullName in the dropdown list. Position 0 is a disabled placeholder drawn in secondary
 * text colour, and the other rows use dark grey text. The dropdown highlights the row matching the
 * parent's current selection.
 */
package com.tormero.android.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tormero.R
import com.tormero.android.utils.StateUtil

class StateAdapter(context: Context, resource: Int, objects: List<StateUtil.State>)
    : ArrayAdapter<StateUtil.State>(context, resource, objects) {

    override fun isEnabled(position: Int): Boolean {
        // Disable first position
        return position > 0 && super.isEnabled(position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView = super.getView(position, convertView, parent) as TextView
        val stateItem = getItem(position)

        // Use secondary text color for the placeholder at position 0
        if (position == 0) {
            rowView.setTextColor(ContextCompat.getColor(context, R.color.secondary_black_text))
        } else {
            rowView.setTextColor(ContextCompat.getColor(context, R.color.dark_grey_text))
        }
        // The !! assumes the list holds no null entry at any displayed position.
        rowView.text = stateItem!!.postcode
        return rowView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView = super.getDropDownView(position, convertView, parent) as TextView

        val stateItem = getItem(position)
        // Use secondary text color for the placeholder at position 0
        if (position == 0) {
            rowView.setTextColor(ContextCompat.getColor(context, R.color.secondary_black_text))
            // Every branch sets a background because rows can be reused through convertView, and a
            // leftover highlight colour would otherwise stay.
            rowView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        } else {
            rowView.setTextColor(ContextCompat.getColor(context, R.color.dark_grey_text))
            // A row is highlighted only when the parent is an AdapterView whose selection equals
            // this row; any other parent leaves it white.
            if (parent is AdapterView<*> && parent.selectedItemPosition == position) {
                rowView.setBackgroundColor(ContextCompat.getColor(context, R.color.list_selected))
            } else {
                rowView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
        }
        rowView.text = stateItem!!.fullName

        return rowView
    }
}
