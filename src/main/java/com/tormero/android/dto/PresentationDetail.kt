/*
 * Four nullable text fields, all null by default, which @Parcelize writes to and reads back from a
 * Parcel.
 */
package com.tormero.android.dto

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PresentationDetail(
    var type: String? = null,
    var titleLabel: String? = null,
    var subtitlePrimary: String? = null,
    var subtitleSecondary: String? = null
) : Parcelable
