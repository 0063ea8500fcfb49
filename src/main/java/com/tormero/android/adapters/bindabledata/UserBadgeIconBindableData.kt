/*
 * Parcelable bindable data carrying an optional badge icon string, rendered through the icon-only
 * badge layout resource.
 */
package com.tormero.android.adapters.bindabledata

import android.os.Parcelable
import com.tormero.R
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserBadgeIconBindableData(val icon: String? = null) : BindableData, Parcelable {

    override val bindableXml: Int get() {
        return R.layout.bindable_user_identity_badge_icon_only
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
