/*
 * Tracks a list of selectable items and one selected index; lookups are bounds-checked, and
 * checking an item moves the selected flag to it and passes it to the callback.
 */
package com.tormero.android.itempromo.viewmodel

import androidx.lifecycle.ViewModel
import com.tormero.android.itempromo.datatype.TormeRoSelectionViewData

class OUSelectionViewModel (
    private val dataList: ArrayList<TormeRoSelectionViewData>,
    private var selectedPosition: Int,
    private val clickCallback: (data: TormeRoSelectionViewData) -> Unit
): ViewModel() {

    fun getDataCount(): Int {
        return dataList.count()
    }

    fun getDataAt(position: Int?): TormeRoSelectionViewData? {
        position?.let {
            // With three items, positions 0 to 2 return an item, while 3, -1 or null return null.
            if(position < dataList.size && position > -1) {
                return dataList.get(position)
            }
        }
        return null
    }

    fun onChecked(position: Int?) {
        position?.let {
            // Both the stored and the new position must be valid indices, since this path has no
            // range check.
            dataList.get(selectedPosition).isSelected = false
            dataList.get(position).isSelected = true
            selectedPosition = position
            clickCallback(dataList.get(selectedPosition))
        }
    }
}
