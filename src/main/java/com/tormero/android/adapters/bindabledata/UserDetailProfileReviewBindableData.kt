/*
 * Parcelable bindable data pairing an optional image URL with optional text, both null by default,
 * and shown through the user details row layout.
 */
package com.tormero.android.adapters.bindabledata

import android.os.Parcelable
import com.tormero.R
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserDetailProfileReviewBindableData(
        val imageUrl: String? = null,
        val text: String? = null
) : BindableData, Parcelable {

    override val bindableXml: Int get() {
        return R.layout.bindable_user_details_row_view
    }

    override fun describeContents(): Int {
        return 0
    }
}
