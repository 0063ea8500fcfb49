/*
 * Holds one system message built from JSON with a fresh Gson instance and serialized back the same
 * way. The action path, icon and tile icons are stored as strings and parsed into Uri objects on
 * each read, with missing values mapped to Uri.EMPTY or an empty list, so those getters never
 * return null.
 */
package com.tormero.android.dto;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class SystemMessage {
    private String uuid;
    private String actionPath;
    private String icon;
    private int severity;
    private String context;
    private String text;
    private String formattableText;
    private String tappableText;
    private boolean dismissible;
    private String[] tileIcons;

    /**
     * A JsonSyntaxException is logged at debug level and turned into a null result.
     */
    public static SystemMessage createFromJson(String json) {
        SystemMessage systemMessage = null;
        try {
            systemMessage = new Gson().fromJson(json, SystemMessage.class);
        } catch (JsonSyntaxException e) {
            LogHelper.d(SystemMessage.class, "Unable to create system message from json");
        }
        return systemMessage;
    }

    @NonNull
    public Uri getActionPath() {
        return actionPath != null ? Uri.parse(actionPath) : Uri.EMPTY;
    }

    public String getContext() {
        return context;
    }

    @NonNull
    public Uri getIconUri() {
        return icon != null ? Uri.parse(icon) : Uri.EMPTY;
    }

    public int getSeverity() {
        return severity;
    }

    public String getText() {
        return text;
    }

    public String getUuid() {
        return uuid;
    }

    public String getFormattableText() {
        return formattableText;
    }

    public String getTappableText() {
        return tappableText;
    }

    public boolean isDismissible() {
        return dismissible;
    }

    @NonNull
    public List<Uri> getAdditionalTileIcons() {
        // A new list is built on every call, so changes to it do not touch this object.
        List<Uri> icons = new ArrayList();
        if (tileIcons == null) {
            return icons;
        }
        for(String iconString : tileIcons) {
            // Null entries are skipped: tile icons of ["a", null, "b"] give a list of two Uris.
            if(iconString != null) icons.add(Uri.parse(iconString));
        }

        return icons;
    }

    public String serialize() {
        return new Gson().toJson(this);
    }
}
