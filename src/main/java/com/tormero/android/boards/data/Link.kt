/*
 * Parcelable link with an id, a URL and a thumbnail; only a presence marker is parceled, so a
 * restored Link has all three set to null.
 */
package com.tormero.android.boards.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

open class Link : Parcelable {
    var linkId: String? = null
        private set
    /**
     * Open, so subclasses can override it; the other two properties have private setters.
     */
    open val linkUrl: Uri? = null
    var thumbnail: Uri? = null
        private set

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<Link> {
        override fun createFromParcel(source: Parcel): Link? {
            return if (source.readInt() != 0) Link() else null
        }

        override fun newArray(size: Int): Array<Link?> {
            return arrayOfNulls<Link?>(size)
        }
    }
}
