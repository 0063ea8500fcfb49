/*
 * Carries text plus optional end-margin and style resource ids for a text field row, and is
 * Parcelable so it can be written to a Parcel and rebuilt from it.
 */
package com.tormero.android.adapters.bindabledata

import android.os.Parcel
import android.os.Parcelable
import com.tormero.R

data class TextFieldBindableData(
    val Text: String? = null,
    val endMargin: Int? = R.dimen.standard_narrow_margin,
    val style: Int? = R.style.TormeRoTextStyle_Primary
) : BindableData, Parcelable {
    override val bindableXml = R.layout.bindable_text_field

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Text)
        // Each nullable value is preceded by a presence flag
        endMargin?.apply {
            parcel.writeInt(1)
            parcel.writeInt(endMargin)
        } ?: parcel.writeInt(0)
        // The style pair is written after the margin pair because createFromParcel reads them in
        // that order.
        style?.apply {
            parcel.writeInt(1)
            parcel.writeInt(style)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextFieldBindableData> {
        /**
         * A zero flag yields null rather than the constructor default, so an instance built with a
         * null margin or style still reads back as null.
         */
        override fun createFromParcel(parcel: Parcel) =
                TextFieldBindableData(
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null)

        override fun newArray(size: Int) = arrayOfNulls<TextFieldBindableData>(size)
    }
}
