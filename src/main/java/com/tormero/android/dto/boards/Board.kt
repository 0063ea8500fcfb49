/*
 * A read-only board record; @Parcelize writes all five constructor properties, including the
 * owner's profile, to a Parcel.
 */
package com.tormero.android.dto.boards

import android.os.Parcelable

import com.tormero.android.dto.UserProfile
import kotlinx.android.parcel.Parcelize

@Parcelize
class Board (
    val id: String,
    val name: String,
    val isQuickSave: Boolean,
    val owner: UserProfile,
    val accessLevel: Int
) : Parcelable
