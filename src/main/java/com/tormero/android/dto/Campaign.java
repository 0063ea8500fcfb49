/*
 * Holds one campaign message parsed from JSON by the shared Gson instance from GsonManager,
 * exposes its fields through getters, and writes itself back to JSON with that same instance; the
 * action path is stored as text and turned into a Uri only when it is read.
 */
package com.tormero.android.dto;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.tormero.android.gson.GsonManager;
import com.dalrevo.android.utils.LogHelper;

import hirondelle.date4j.DateTime;

public class Campaign {
    private String uuid;
    private int severity;
    private String name;
    private String text;
    private String actionPath;
    private String context;
    private DateTime expiresAt;
    private boolean dismissable;

    public boolean isDismissable() {
        return dismissable;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }

    @Nullable // actionPath can be null
    public Uri getActionPath() {
        // The path is parsed again on each call, and an absent path gives null rather than an
        // empty Uri.
        return actionPath != null ? Uri.parse(actionPath) : null;
    }

    public String getUuid() {
        return uuid;
    }

    public String getContext() {
        return context;
    }

    public DateTime getExpiresAt() {
        return expiresAt;
    }

    public int getSeverity() {
        return severity;
    }

    /**
     * Returns null when the JSON is malformed, after logging at debug level, so callers must check
     * the result.
     */
    public static Campaign createCampaignsFromJson(String json) {
        Campaign systemMessage = null;
        try {
            systemMessage = GsonManager.getGson().fromJson(json, Campaign.class);
        } catch (JsonSyntaxException e) {
            LogHelper.d(SystemMessage.class, "Unable to create Campaign object from json");
        }
        return systemMessage;
    }

    public String serialize() {
        return GsonManager.getGson().toJson(this);
    }
}
