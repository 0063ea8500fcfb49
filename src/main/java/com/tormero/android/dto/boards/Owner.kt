package com.tormero.android.dto.boards

import android.os.Parcelable

import com.tormero.android.dto.UserProfile
import kotlinx.android.parcel.Parcelize

// The property lives in the constructor, so it is written to the parcel.
@Parcelize
class Owner(
    var owner: UserProfile? = null
) : Parcelable
