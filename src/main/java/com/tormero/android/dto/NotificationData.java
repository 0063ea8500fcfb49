package com.tormero.android.dto;

import android.net.Uri;

import java.util.List;

import hirondelle.date4j.DateTime;

/**
 * One alert of the user's notification list.
 */
public class NotificationData {
    private long id;
    private long objectId;
    private String type;
    private String notificationText;
    private String notificationTitle;
    private String notificationTextV2;
    private String actionPath;
    private Person sender;
    private DateTime added;
    private boolean read;
    private boolean seen;
    private List<Uri> contentThumbnails;
    private List<VisualTag> visualTags;
    private String eventMetaData;
    private int archived;

    public long getId() {
        return id;
    }

    public long getObjectId() {
        return objectId;
    }

    public String getType() {
        return type;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotificationTextV2() {
        return notificationTextV2;
    }

    public String getActionPath() {
        return actionPath;
    }

    public Person getSender() {
        return sender;
    }

    public DateTime getAdded() {
        return added;
    }

    public boolean getRead() {
        return read;
    }

    public boolean isSeen() {
        return seen;
    }

    public List<Uri> getContentThumbnails() {
        return contentThumbnails;
    }

    public List<VisualTag> getVisualTags() {
        return visualTags;
    }

    public String getEventMetaData() {
        return eventMetaData;
    }

    public int getArchived() {
        return archived;
    }
}
