package com.tormero.android.dto.boards

import android.os.Parcelable

import com.tormero.android.dto.UserProfile
import kotlinx.android.parcel.Parcelize

// Properties live in the constructor, so they are written to the parcel.
@Parcelize
class Collaborators(
    /**
     * After unparceling, userProfiles and total keep their values.
     */
    var userProfiles: List<UserProfile>? = null,
    var total: Int = 0
) : Parcelable
