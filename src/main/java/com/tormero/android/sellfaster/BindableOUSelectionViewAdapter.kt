/*
 * Builds each item view of a bindable RecyclerView adapter in one of two ways, chosen once by
 * isFlexGrow: the view either grows to share spare row space in a flexbox layout, or gets a fixed
 * minimum width from a dimension resource.
 */
package com.tormero.android.sellfaster

import android.view.ViewGroup

import androidx.databinding.DataBindingComponent

import com.google.android.flexbox.FlexboxLayoutManager
import com.tormero.R
import com.tormero.android.adapters.BindableRecyclerViewAdapter

class BindableOUSelectionViewAdapter(bindingComponent: DataBindingComponent?, private val isFlexGrow: Boolean) : BindableRecyclerViewAdapter(bindingComponent) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val binder = holder.binding
        if (isFlexGrow) {
            // This cast only works when the RecyclerView uses a FlexboxLayoutManager; any other
            // layout params type makes it throw a ClassCastException.
            val params = binder.root.layoutParams as FlexboxLayoutManager.LayoutParams
            params.flexGrow = 1f
            binder.root.layoutParams = params
        } else {
            binder.root.minimumWidth = parent.resources.getDimension(R.dimen.promo_selector_max_width).toInt()
        }
        return holder
    }

}
