/*
 * Carries a label and an optional count for a rating attribute row, and is Parcelable so it can be
 * written to a Parcel and rebuilt from it in a fixed field order.
 */
package com.tormero.android.adapters.bindabledata

import android.os.Parcel
import android.os.Parcelable
import com.tormero.R

data class RatingAttributeBindableData(val label: String? = null, val count: Int? = null) :
    BindableData,
    Parcelable {
    override val bindableXml = R.layout.bindable_rating_attribute

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // A presence flag precedes the nullable count
        count?.apply {
            parcel.writeInt(1)
            parcel.writeInt(count)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingAttributeBindableData> {
        /**
         * Reads the fields in the order writeToParcel wrote them, so count 5 arrives as flag 1
         * then 5, while null arrives as a lone 0.
         */
        override fun createFromParcel(parcel: Parcel) =
            RatingAttributeBindableData(parcel.readString(), if (parcel.readInt() != 0) parcel.readInt() else null)

        override fun newArray(size: Int) = arrayOfNulls<RatingAttributeBindableData>(size)
    }
}
