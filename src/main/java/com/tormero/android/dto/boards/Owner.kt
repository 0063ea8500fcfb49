package com.tormero.android.dto.boards

import android.os.Parcelable

import com.tormero.android.dto.UserProfile
import kotlinx.android.parcel.Parcelize

// The property lives outside the constructor, so it is not written to the parcel.
@Parcelize
class Owner : Parcelable {
    /**
     * An unparceled Owner always has a null owner.
     */
    var owner: UserProfile? = null
}
