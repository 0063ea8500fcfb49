/*
 * Writes a map of string keys to board item contributors into a Parcel as a count followed by key
 * and value pairs, and reads that layout back into a map the caller supplies.
 */
package com.tormero.android.utils;

import android.os.Parcel;

import com.tormero.android.dto.boards.BoardItemContributor;

import java.util.Map;

public class ParcelableUtils {

    public static void writeStringToActorMapToParcel(Parcel in, Map<String, BoardItemContributor> actorMap) {
        // A null map is written as a count of zero, so reading it back adds nothing and gives no
        // sign that the map was null.
        if (actorMap == null) {
            in.writeInt(0);
        }
        else {
            in.writeInt(actorMap.size());
            // Each entry writes the key string and then the parcelable value, and the read loop
            // below must take them back in that same order.
            for (Map.Entry<String, BoardItemContributor> entry : actorMap.entrySet()) {
                in.writeString(entry.getKey());
                in.writeParcelable(entry.getValue(), 0);
            }
        }
    }

    /**
     * Entries are put into the given map, which must be non-null whenever the stored count is
     * above zero.
     */
    public static void readStringToActorMapFromParcel(Parcel in, Map<String, BoardItemContributor> actorMap) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            actorMap.put(in.readString(), (BoardItemContributor) in.readParcelable(BoardItemContributor.class.getClassLoader()));
        }
    }
}
