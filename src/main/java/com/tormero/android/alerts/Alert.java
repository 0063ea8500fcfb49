/*
 * Builds the display model for one notification row from its NotificationData. createInstance
 * copies and normalizes the fields: null texts become empty strings, missing IDs become -1, and
 * the added time becomes relative text. It also picks the first thumbnail and up to two supported
 * visual tags. The getters then return these precomputed values, and only the read and seen flags
 * can change afterwards.
 */
package com.tormero.android.alerts;

import android.net.Uri;

import com.google.android.gms.common.util.CollectionUtils;
import com.tormero.android.dto.Notification;
import com.tormero.android.dto.NotificationData;
import com.tormero.android.dto.VisualTag;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.ObjectUtils;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.views.VisualTagView;
import com.dalrevo.android.utils.LogHelper;

import java.util.List;

public class Alert extends BaseAlert {
    private NotificationData notification;
    /**
     * Unlike these empty-string defaults, noticeType, itemAvatar, the visual tags and
     * senderFirstName start as null and may stay null after createInstance.
     */
    private String notificationText = "";
    private String displayDate = "";
    private String senderAvatar = "";
    private String actionPath = "";
    private Uri itemAvatar = null;
    private long senderId = -1L;
    private long notificationId = -1L;
    private long objectId = -1L;
    private String noticeType = null;
    private boolean read;
    private boolean isSeen;
    private VisualTag primaryVisualTag = null;
    private VisualTag secondaryVisualTag = null;

    private String senderFirstName;

    private String notificationTitle = "";
    private String notificationTextV2 = "";

    public Alert(int screenType) {
        super(screenType);
    }

    public static Alert createInstance(Notification notification, DateUtils dateUtils) {
        Alert alert = new Alert(BaseAlert.AlertType.DEFAULT);
        NotificationData data = notification.getData();

        alert.notification = data;
        // With no data, the alert keeps all its defaults, including objectId -1, and is still
        // returned after a non-fatal report, so this method returns an object rather than null.
        if (data == null) {
            alert.objectId = -1L;
            LogHelper.eReportNonFatal(Alert.class, new Exception("Alert created with invalid data!"));
            return alert;
        }

        alert.objectId = data.getObjectId();
        alert.notificationText = ObjectUtils.defaultIfNull(data.getNotificationText(), "");

        alert.notificationTitle = ObjectUtils.defaultIfNull(data.getNotificationTitle(), "");
        alert.notificationTextV2 = ObjectUtils.defaultIfNull(data.getNotificationTextV2(), "");

        // A null action path and an empty one both end up as an empty string.
        if (StringUtils.isNotEmpty(data.getActionPath())) {
            alert.actionPath = data.getActionPath();
        } else {
            alert.actionPath = "";
        }
        // Without a sender, senderId is -1, senderAvatar stays empty and senderFirstName stays
        // null.
        if (data.getSender() != null) {
            alert.senderId = data.getSender().getId();
            // Setting sender's firstname from notification instead of user Profile
            if (data.getSender().getFirstName() != null) {
                alert.senderFirstName = data.getSender().getFirstName();
            }
            // An avatar needs both a profile and a non-empty square avatar; otherwise an empty
            // string is stored.
            if (data.getSender().getGetProfile() != null
                    && StringUtils.isNotEmpty(data.getSender().getGetProfile().getAvatarSquare())) {
                alert.senderAvatar = data.getSender().getGetProfile().getAvatarSquare();
            } else {
                alert.senderAvatar = "";
            }
        } else {
            alert.senderId = -1L;
        }

        // The relative time is computed from the added timestamp; an empty result leaves
        // displayDate as an empty string.
        String ago = dateUtils.getTimeAgo(data.getAdded());
        if (StringUtils.isEmpty(ago)) {
            alert.displayDate = "";
        } else {
            alert.displayDate = ago;
        }

        alert.noticeType = data.getType();
        alert.read = data.getRead();
        alert.notificationId = data.getId();

        // Only the first content thumbnail is kept; with no thumbnails, itemAvatar stays null.
        if (data.getContentThumbnails() != null && !data.getContentThumbnails().isEmpty()) {
            alert.itemAvatar = data.getContentThumbnails().get(0);
        }

        alert.isSeen = data.isSeen();
        // Unsupported tags are filtered out first, then the first two supported ones fill primary
        // and secondary. For example, three supported tags leave the third unused, and a single
        // tag leaves secondary null.
        List<VisualTag> visualTagList = VisualTagView.getSupportedVisualTags(data.getVisualTags());
        if (!CollectionUtils.isEmpty(visualTagList)) {
            alert.primaryVisualTag = visualTagList.get(0);
            if (visualTagList.size() > 1) {
                alert.secondaryVisualTag = visualTagList.get(1);
            }
        }

        return alert;
    }

    public NotificationData getNotification() {
        return notification;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public String getActionPath() {
        return actionPath;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public long getSenderId() {
        return senderId;
    }

    public long getObjectId() {
        return objectId;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public Uri getItemAvatar() {
        return itemAvatar;
    }

    public String getSenderFirstName() {
        return senderFirstName;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * Read and seen are the only fields with setters, so the list can update an alert's state
     * after it is created.
     */
    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isSeen() {
        return isSeen;
    }

    public void setSeen(boolean seen) {
        this.isSeen = seen;
    }

    public VisualTag getPrimaryVisualTag() {
        return primaryVisualTag;
    }

    public VisualTag getSecondaryVisualTag() {
        return secondaryVisualTag;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotificationTextV2() {
        return notificationTextV2;
    }
}
