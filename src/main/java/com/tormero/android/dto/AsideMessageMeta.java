/*
 * Carries an icon URL string and a message text between components through a Parcel. The icon is
 * kept as raw text and turned into a Uri only when it is read.
 */
package com.tormero.android.dto;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.utils.StringUtils;

public class AsideMessageMeta implements Parcelable {
    private String iconUrl;
    private String message;

    protected AsideMessageMeta(Parcel in) {
        iconUrl = in.readString();
        message = in.readString();
    }

    public static final Creator<AsideMessageMeta> CREATOR = new Creator<AsideMessageMeta>() {
        @Override
        public AsideMessageMeta createFromParcel(Parcel in) {
            return new AsideMessageMeta(in);
        }

        @Override
        public AsideMessageMeta[] newArray(int size) {
            return new AsideMessageMeta[size];
        }
    };

    /**
     * An iconUrl that StringUtils.isEmpty reports as empty maps to Uri.EMPTY, so callers receive a
     * Uri object instead of one parsed from blank text.
     */
    public Uri getIconUrl() {
        return StringUtils.isEmpty(iconUrl) ? Uri.EMPTY : Uri.parse(iconUrl);
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes iconUrl, then message, the same order the Parcel constructor reads them.
        dest.writeString(iconUrl);
        dest.writeString(message);
    }
}
