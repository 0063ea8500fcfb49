/*
 * Carries an optional list of Int user ids across a Parcel and exposes a non-null view of it.
 * writeToParcel writes a presence flag (1 or 0), then the count and each id.
 * CREATOR.createFromParcel reads them back in the same order, so the two must change together.
 */
package com.tormero.android.myoffers.dto

import android.os.Parcel
import android.os.Parcelable

data class ReadUnreadDiscussionData(private val users: List<Int>?) : Parcelable {

    /**
     * A null list reads as empty, so callers never handle null. The parcel still keeps null apart
     * from an empty list through the flag.
     */
    val engagedBuyerList: List<Int>
        get() = users ?: emptyList()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout for ids [7, 9] is 1, 2, 7, 9; for null it is just 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (users != null) {
            dest.writeInt(1)
            dest.writeInt(users.size)
            for (perspectiveIdTmpValue in users) {
                dest.writeInt(perspectiveIdTmpValue)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReadUnreadDiscussionData> = object : Parcelable.Creator<ReadUnreadDiscussionData> {
            override fun createFromParcel(source: Parcel): ReadUnreadDiscussionData {
                val unreadPerspectiveIdTmpList: MutableList<Int>?
                if (source.readInt() != 0) {
                    var unreadPerspectiveIdTmpListSize = source.readInt()
                    unreadPerspectiveIdTmpList = ArrayList(unreadPerspectiveIdTmpListSize)
                    // Counts the size down to zero, reading one int per pass, so a size of 2
                    // consumes exactly two ids.
                    while (unreadPerspectiveIdTmpListSize != 0) {
                        val unreadPerspectiveId = source.readInt()
                        unreadPerspectiveIdTmpList.add(unreadPerspectiveId)
                        unreadPerspectiveIdTmpListSize--
                    }
                } else {
                    unreadPerspectiveIdTmpList = null
                }

                return ReadUnreadDiscussionData(unreadPerspectiveIdTmpList)
            }

            override fun newArray(size: Int): Array<ReadUnreadDiscussionData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
