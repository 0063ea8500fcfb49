/*
 * Holds the id, type, action path and dismissible flag of a takeover, with JSON keys mapped for
 * the path and type, and gives the path back as a parsed Uri.
 */
package com.tormero.android.dto;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

public class Takeover {
    private String uuid;
    /**
     * Read from the JSON key takeover_path.
     */
    @SerializedName("takeover_path")
    private String takeoverActionPath;
    @SerializedName("takeover_type")
    private String takeoverType;
    private boolean dismissible;

    public Takeover(String uuid, String takeoverActionPath, String takeoverType, boolean dismissible) {
        this.uuid = uuid;
        this.takeoverActionPath = takeoverActionPath;
        this.takeoverType = takeoverType;
        this.dismissible = dismissible;
    }

    /**
     * Parses the path again on every call; a null path gives null instead of a Uri.
     */
    public Uri getTakeoverActionPathUri() {
        return takeoverActionPath == null ? null : Uri.parse(takeoverActionPath);
    }

    public String getUuid() {
        return uuid;
    }

    public String getTakeoverType() {
        return takeoverType;
    }

    public boolean isDismissible() {
        return dismissible;
    }
}
