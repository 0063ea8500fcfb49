/*
 * Parcels a nullable Item list and a nextKey in a fixed order (presence flag, count, each Item,
 * then nextKey), and the creator reads them back in the same sequence.
 */
package com.tormero.android.boards.data

import android.os.Parcel
import android.os.Parcelable

import com.tormero.android.dto.Item

import java.util.ArrayList

class ItemList(val items: List<Item>?,
               val nextKey: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (null == items) {
            // Flag 0 lets a null list read back as null rather than as an empty list; a list of
            // two items writes 1, then 2, then both Items.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, 0)
            }
        }

        parcel.writeString(nextKey)
    }

    companion object CREATOR : Parcelable.Creator<ItemList> {
        override fun createFromParcel(`in`: Parcel): ItemList {
            var items: ArrayList<Item>? = null
            if (`in`.readInt() != 0) {
                var count = `in`.readInt()
                items = ArrayList(count)
                // A stored count of 0 skips the loop and yields an empty list.
                while (count != 0) {
                    items.add(Item.CREATOR.createFromParcel(`in`))
                    count--
                }
            }

            val nextKey = `in`.readString()
            return ItemList(items, nextKey)
        }

        override fun newArray(size: Int): Array<ItemList?> {
            return arrayOfNulls<ItemList>(size)
        }
    }
}
