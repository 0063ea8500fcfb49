package com.tormero.android.dto.boards

import android.os.Parcelable

import com.tormero.android.dto.UserProfile
import kotlinx.android.parcel.Parcelize

// Properties live outside the constructor, so they are not written to the parcel.
@Parcelize
class Collaborators : Parcelable {
    /**
     * After unparceling, userProfiles is null and total is zero.
     */
    var userProfiles: List<UserProfile>? = null
    var total: Int = 0
}
