/*
 * Turns one discussion, its other participant, an optional buy request and a date helper into
 * display-ready values for a dashboard row. The constructor does all the work. It replaces missing
 * participant, message and offer data with null or empty defaults and formats the last post time
 * as relative text. It also keeps at most two supported visual tags and decides the unread flag
 * from read cursors. After construction only the unread flag can change, through setHasBeenRead.
 */
package com.tormero.android.dashboard;

import android.net.Uri;

import com.google.android.gms.common.util.CollectionUtils;
import com.tormero.android.dto.BuyRequest;
import com.tormero.android.dto.IdentityAttributes;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.VisualTag;
import com.tormero.android.myoffers.dto.Discussion;
import com.tormero.android.myoffers.dto.UserReadStatus;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.IdentityAttributeType;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.views.VisualTagView;

import hirondelle.date4j.DateTime;

import java.util.List;
import java.util.TimeZone;

public class ItemDashboardDiscussionData {

    private final Uri profileImage;
    private final String name;
    private final String message;
    private final String lastMessageDate;
    private final String price;
    private VisualTag primaryVisualTag;
    private VisualTag secondaryVisualTag;
    private boolean isUnread;
    private long discussionId;
    private IdentityAttributeType identityAttributeType;

    public long getDiscussionId() {
        return discussionId;
    }

    /**
     * discussion and dateUtils must be non-null, since both are dereferenced without a check;
     * discussionParticipant and buyRequest may be null.
     */
    public ItemDashboardDiscussionData(Discussion discussion,
                                       Person discussionParticipant,
                                       BuyRequest buyRequest,
                                       DateUtils dateUtils) {
        this.discussionId = discussion.getDiscussionId();

        // Needs a participant, a profile and a non-empty square avatar string; if any is missing,
        // profileImage stays null and the view must cope with that.
        if(discussionParticipant != null
           && discussionParticipant.getGetProfile() != null
           && StringUtils.isNotEmpty(discussionParticipant.getGetProfile().getAvatarSquare())) {
            this.profileImage = Uri.parse(discussionParticipant.getGetProfile().getAvatarSquare());
        } else {
            this.profileImage = null;
        }

        identityAttributeType = IdentityAttributeType.UNKNOWN;
        if (discussionParticipant != null) {
            identityAttributeType = getIdentityAttributeType(discussionParticipant.getIdentityAttributes());
        }

        if(discussionParticipant != null
           && StringUtils.isNotEmpty(discussionParticipant.getFirstName())) {
            this.name = discussionParticipant.getFirstName();
        } else {
            this.name = "";
        }

        if(StringUtils.isNotEmpty(discussion.getLastMessageText())) {
            this.message = discussion.getLastMessageText();
        } else {
            this.message = "";
        }

        // The last post date is taken as an instant in milliseconds and pinned to UTC before
        // getTimeAgo turns it into the relative text shown in the row.
        this.lastMessageDate = dateUtils.getTimeAgo(
                DateTime.forInstant(discussion.getLastPostDate(), TimeZone.getTimeZone("UTC")));

        if(buyRequest != null && StringUtils.isNotEmpty(buyRequest.getOffer())) {
            this.price = buyRequest.getOffer();
        } else {
            this.price = "";
        }

        // Only tags that VisualTagView supports are considered. Of those, the first becomes
        // primary, the second secondary, and any further tags are dropped; with an empty or null
        // list both stay null.
        List<VisualTag> discussionVisualTags = VisualTagView.getSupportedVisualTags(discussion.getVisualTags());

        if(!CollectionUtils.isEmpty(discussionVisualTags)) {
            this.primaryVisualTag = discussionVisualTags.get(0);

            if(discussionVisualTags.size() > 1) {
                this.secondaryVisualTag = discussionVisualTags.get(1);
            }
        }

        UserReadStatus userReadStatus = discussion.getUserReadStatusForSeller();

        if(userReadStatus != null) {
            // Read means the seller's last-read cursor equals the discussion's last-post cursor,
            // compared as strings. Cursors "c7" and "c7" give read, while "c8" against "c7" gives
            // unread. With no read status the discussion counts as unread.
            this.isUnread = !StringUtils.equals(discussion.getLastPostDateCursor(), userReadStatus.getLastReadDateCursor());
        } else {
            this.isUnread = true;
        }
    }

    public String getLastMessageDate() {
        return lastMessageDate;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public boolean isUnread() {
        return isUnread;
    }

    /**
     * Only moves from unread to read; nothing in this class turns a row back to unread.
     */
    void setHasBeenRead() {
        if(this.isUnread) {
            this.isUnread = false;
        }
    }

    public String getPrice() {
        return price;
    }

    public VisualTag getPrimaryVisualTag() {
        return primaryVisualTag;
    }

    public VisualTag getSecondaryVisualTag() {
        return secondaryVisualTag;
    }

    public Uri getProfileImage() {
        return profileImage;
    }

    public IdentityAttributeType getIdentityAttributeType() {
        return identityAttributeType;
    }

    private IdentityAttributeType getIdentityAttributeType(IdentityAttributes attributes) {
        if (attributes != null) {
            return attributes.getIdentityAttributeType();
        }

        return IdentityAttributeType.UNKNOWN;
    }
}
