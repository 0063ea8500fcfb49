/*
 * Describes an action tile in the feed: its action and tile ids, action path, image and container
 * content type, all exposed through read-only getters with no setters.
 */
package com.tormero.android.search.service.dto;

import com.tormero.android.dto.Image;

public class ActionTile {
    String actionId;
    String actionPath;
    Image image;
    String tileContainerContentType;
    String tileId;

    public String getActionPath() {
        return actionPath;
    }

    public Image getImage() {
        return image;
    }

    public String getTileContainerContentType() {
        return tileContainerContentType;
    }

    public String getTileId() {
        return tileId;
    }

    public String getActionId() { return actionId; }
}
