/*
 * Banner content made of an action path, text, an icon string and tile icon strings, parceled in
 * the order actionPath, text, tileIcons, icon and read back in that same order by CREATOR. Tile
 * icons are kept as raw strings and become Uri objects only when getTileIcons is called.
 */
package com.tormero.android.dto;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ConnectionBanner implements Parcelable {
    private String actionPath;
    private String text;
    private String[] tileIcons;
    private String icon;

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actionPath);
        dest.writeString(text);
        dest.writeStringArray(tileIcons);
        dest.writeString(icon);
    }

    public String getActionPath() {
        return actionPath;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Builds a new list on each call, skips null entries and returns an empty list when the array
     * is null; for {"a", null, "b"} it returns two Uri values.
     */
    public List<Uri> getTileIcons () {
        List<Uri> tiles = new ArrayList<Uri>();
        if (tileIcons != null) {
            for (String tileIcon : tileIcons) {
                if (tileIcon != null) {
                    tiles.add(Uri.parse(tileIcon));
                }
            }
        }
        return tiles;
    }

    public void setActionPath(String actionPath) {
        this.actionPath = actionPath;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Stores the array reference as given, so later changes to the caller's array show up in
     * getTileIcons.
     */
    public void setTileIcons(String[] tileIcons) {
        this.tileIcons = tileIcons;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public static final Parcelable.Creator<ConnectionBanner> CREATOR =

            new Parcelable.Creator<ConnectionBanner>() {

                public ConnectionBanner createFromParcel(Parcel source) {
                    ConnectionBanner banner = new ConnectionBanner();
                    banner.actionPath = source.readString();
                    banner.text = source.readString();
                    // createStringArray returns null when writeStringArray was given null, so a
                    // missing array stays null after the round trip.
                    banner.tileIcons = source.createStringArray();
                    banner.icon = source.readString();

                    return banner;
                }

                public ConnectionBanner[] newArray(int size) {
                    return new ConnectionBanner[size];
                }
            };
}
