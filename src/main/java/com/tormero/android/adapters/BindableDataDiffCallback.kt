/*
 * Tells DiffUtil how two flattened adapter snapshots differ, with the old list first and the new
 * list second. Identity is delegated to isSameItem, and content to isSameContent only for pairs
 * already judged the same item.
 */
package com.tormero.android.adapters

import androidx.recyclerview.widget.DiffUtil
import com.tormero.android.adapters.bindabledata.BindableData

class BindableDataDiffCallback(private val results: List<BindableData>,
                               private val newResults: ArrayList<BindableData>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return results.size
    }

    override fun getNewListSize(): Int {
        return newResults.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return results[oldItemPosition].isSameItem(newResults[newItemPosition])
    }

    /**
     * DiffUtil asks this only for pairs that areItemsTheSame accepted; false makes it report that
     * row as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return results[oldItemPosition].isSameContent(newResults[newItemPosition])
    }
}
