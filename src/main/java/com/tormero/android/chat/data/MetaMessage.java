/*
 * Holds message text with an optional map of string parameters, parcelled as the text, a pair
 * count, and then that many key and value strings.
 */
package com.tormero.android.chat.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class MetaMessage implements Parcelable {

    String text;
    Map<String, String> parameters;

    public String getText() {
        return text;
    }

    /**
     * Returns null both when the key is missing and when there is no map at all.
     */
    public String getParameter(String key) {
        return (parameters != null) ? parameters.get(key) : null;
    }

    protected MetaMessage(Parcel in) {
        text = in.readString();
        // N is the pair count. For example, {"a"->"1"} is read as count 1, then "a", then "1". A
        // count of 0 leaves parameters null, so a map that was empty before parcelling comes back
        // null, and getParameter treats that like a missing key.
        final int N = in.readInt();

        if (N > 0) {
            parameters = new HashMap<>(N);

            for (int i = 0; i < N; i++) {
                String key = in.readString();
                String value = in.readString();
                parameters.put(key, value);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        // A null map and an empty map both write a count of 0.
        if (parameters != null && parameters.size() > 0) {
            dest.writeInt(parameters.size());
            // Entries may be written in any order, but each key is followed directly by its value,
            // so the reader rebuilds the same pairs.
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        } else {
            dest.writeInt(0);
        }
    }

    public static final Creator<MetaMessage> CREATOR = new Creator<MetaMessage>() {
        @Override
        public MetaMessage createFromParcel(Parcel in) {
            return new MetaMessage(in);
        }

        @Override
        public MetaMessage[] newArray(int size) {
            return new MetaMessage[size];
        }
    };
}
