/*
 * Holds a board's owners, collaborators and items in Owner and ItemList wrappers, and unwraps them
 * through getters that tolerate nulls; a copy restored from a parcel comes back with all three
 * wrappers null.
 */
package com.tormero.android.boards.data

import android.os.Parcel
import android.os.Parcelable

import com.tormero.android.dto.Item
import com.tormero.android.dto.UserProfile

class FullBoardData() : BoardSummary() {
    private var owners: Owner? = null
    private var boardCollaborators: Owner? = null
    private var boardItems: ItemList? = null

    fun getOwner(): UserProfile? {
        // The owner is the first profile; a null wrapper, a null list or an empty list gives null
        // instead of throwing.
        return if (null == owners || null == owners!!.userProfiles || owners!!.userProfiles!!.isEmpty()) null
        else owners!!.userProfiles!![0]
    }

    override fun getItems(): List<Item>? {
        return if (null == boardItems) null else boardItems!!.items
    }

    override fun getCollaborators(): List<UserProfile>? {
        return boardCollaborators?.userProfiles
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1) //fields aren't parceled; this only marks that an instance was written.
    }

    companion object CREATOR : Parcelable.Creator<FullBoardData?> {
        override fun createFromParcel(source: Parcel?): FullBoardData? {
            // A non-zero marker gives an empty instance and zero gives null; a null source throws
            // at the !! check.
            return if (source!!.readInt() != 0) FullBoardData() else null
        }

        override fun newArray(size: Int): Array<FullBoardData?> {
            return arrayOfNulls(size)
        }
    }
}
