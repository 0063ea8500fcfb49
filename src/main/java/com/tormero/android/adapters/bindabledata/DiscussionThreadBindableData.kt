/*
 * Holds the display data for one discussion row in a list that is bound through the
 * bindable_discussion_thread layout. The secondary constructor fills the derived fields: it sets
 * the identity badge resources from the identity attributes, wraps the click callback, and picks
 * the look from the read flag. The primary constructor's defaults match the unread look.
 */
package com.tormero.android.adapters.bindabledata

import com.tormero.R
import com.tormero.android.dto.IdentityAttributes
import com.tormero.android.dto.VisualTag
import com.tormero.android.utils.IdentityAttributeType

data class DiscussionThreadBindableData(
    val discussionId: Long,
    val profileImage: String?,
    val buyerName: String?,
    val message: String?,
    val lastMessageDate: String?,
    val price: String?,
    var primaryVisualTag: VisualTag? = null,
    var secondaryVisualTag: VisualTag? = null,
    var onDiscussionClick: (() -> Unit)? = null,
    var identityAttributeIcon: Int? = null,
    var identityAttributeBackground: Int? = null,
    var background: Int = R.drawable.unread_grid_selector,
    var style: Int = R.style.TormeRoTextStyle_Primary_Bold,
    var messageTextColor: Int = R.color.unread_text_color,
    var nameTextColor: Int = R.color.unread_text_color
) : BindableData {

    constructor(
        discussionId: Long,
        profileImage: String?,
        buyerName: String?,
        message: String?,
        lastMessageDate: String?,
        price: String?,
        identityAttributes: IdentityAttributes?,
        isRead: Boolean,
        onClick: (bindableData: DiscussionThreadBindableData) -> Unit
    ) : this(
        discussionId,
        profileImage,
        buyerName,
        message,
        lastMessageDate,
        price
    ) {
        // Null attributes and unrecognised types both end up as UNKNOWN, so the icon and
        // background stay null.
        val identityType = identityAttributes?.getIdentityAttributeType() ?: IdentityAttributeType.UNKNOWN

        if (IdentityAttributeType.UNKNOWN != identityType) {
            identityAttributeIcon = identityType.iconRes
            identityAttributeBackground = identityType.backgroundRes
        }

        // The lambda captures this instance, so onClick receives the row itself. A copy() keeps
        // this lambda, which still passes the original object.
        onDiscussionClick = {
            onClick(this@DiscussionThreadBindableData)
        }

        // This runs last, so it overrides the appearance defaults that the primary constructor
        // applied.
        setReadState(isRead)
    }

    /**
     * All four appearance fields are set together, so read and unread values never mix. The unread
     * branch repeats the primary constructor's defaults.
     */
    private fun setReadState(isRead: Boolean){
        if (isRead) {
            background = R.drawable.dark_gray_grid_selector
            messageTextColor = R.color.read_secondary_text_color
            nameTextColor = R.color.read_text_color
            style = R.style.TormeRoTextStyle_Primary_Medium
        } else {
            background = R.drawable.unread_grid_selector
            messageTextColor = R.color.unread_text_color
            nameTextColor = R.color.unread_text_color
            style = R.style.TormeRoTextStyle_Primary_Bold
        }
    }

    override val bindableXml: Int get() {
        return R.layout.bindable_discussion_thread
    }
}
