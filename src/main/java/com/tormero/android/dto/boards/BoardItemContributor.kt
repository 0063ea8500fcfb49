package com.tormero.android.dto.boards

import android.os.Parcelable

import com.tormero.android.dto.IdentityAttributes
import kotlinx.android.parcel.Parcelize

/**
 * The user who added an item to a board.
 */
@Parcelize
data class BoardItemContributor(
    val id: Long,
    val name: String?,
    val avatarSquare: String?,
    val identityAttributes: IdentityAttributes?
) : Parcelable
