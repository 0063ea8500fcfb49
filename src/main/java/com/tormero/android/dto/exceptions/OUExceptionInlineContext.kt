/*
 * Carries three optional text fields, with Gson mapping the JSON key element_name to elementName,
 * and parcels them by hand through writeToParcel, the Parcel constructor and CREATOR.
 */
package com.tormero.android.dto.exceptions

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OUExceptionInlineContext(
    @SerializedName("element_name")
    var elementName: String? = null,

    var message: String? = null,

    var icon: String? = null
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes: elementName, message, icon. Changing the order
     * on either side puts values in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(elementName)
        parcel.writeString(message)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OUExceptionInlineContext> {
        override fun createFromParcel(parcel: Parcel): OUExceptionInlineContext {
            return OUExceptionInlineContext(parcel)
        }

        override fun newArray(size: Int): Array<OUExceptionInlineContext?> {
            return arrayOfNulls(size)
        }
    }
}
