/*
 * One page of connection profiles, with a next-page cursor and title, description and empty-state
 * text, which can be written to an Android Parcel and rebuilt from it in a fixed field order.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Connection implements Parcelable {
    private Integer nextPageCursor;
    private List<ConnectionProfile> users;
    private String description;
    private String title;
    /**
     * Gson fills this from the JSON key empty_state_message_text instead of from the field name.
     */
    @SerializedName("empty_state_message_text")
    private String emptyStateText;


    public Integer getNextPageCursor() {
        return nextPageCursor;
    }

    public List<ConnectionProfile> getUsers() {
        return users;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getEmptyStateText() {
        return emptyStateText;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // the cursor is absent on the last page
        dest.writeByte((byte) (nextPageCursor != null ? 1 : 0));
        if (nextPageCursor != null) {
            dest.writeInt(nextPageCursor);
        }
        // A null list is written as a null marker, so createTypedArrayList returns null rather
        // than an empty list.
        dest.writeTypedList(users);
        dest.writeString(description);
        dest.writeString(title);
        dest.writeString(emptyStateText);
    }

    public static final Parcelable.Creator<Connection> CREATOR =
            new Parcelable.Creator<Connection>() {
        public Connection createFromParcel(Parcel in) {
            Connection connection = new Connection();
            // A zero byte means the writer had no cursor, so no int is read and the field stays
            // null; this must match the writer's byte-then-int layout.
            connection.nextPageCursor = in.readByte() != 0 ? in.readInt() : null;
            connection.users = in.createTypedArrayList(ConnectionProfile.CREATOR);
            connection.description = in.readString();
            connection.title = in.readString();
            connection.emptyStateText = in.readString();
            return connection;
        }

        public Connection[] newArray(int size) {
            return new Connection[size];
        }
    };
}
