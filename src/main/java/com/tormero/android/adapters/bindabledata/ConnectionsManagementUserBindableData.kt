/*
 * Describes one user row for connections management: photo URL, name, location, follow flags and
 * two callbacks, bound to the item layout.
 */
package com.tormero.android.adapters.bindabledata

import com.tormero.R

data class ConnectionsManagementUserBindableData(
        val profilePhotoUrl: String? = null,
        val name: String? = null,
        val location: String? = null,
        var isFollowing: Boolean,
        var canFollow: Boolean,
        val onFollowUserAction: (() -> Unit)? = {},
        val onUserClickedAction: (() -> Unit)? = {}
) : BindableData {

    // The action callbacks are left out of the string form.
    override fun toString(): String {
        // Generated equals and hashCode still compare the callbacks too.
        return "ConnectionsManagementUserBindableData(profilePhotoUrl=" + profilePhotoUrl + ", name=" + name +
                ", location=" + location + ", isFollowing=" + isFollowing + ", canFollow=" + canFollow + ")"
    }

    override val bindableXml: Int get() {
        return R.layout.bindable_connections_management_item
    }
}
