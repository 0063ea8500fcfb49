package com.tormero.android.meetup.data;

import android.os.Parcel;

import com.tormero.android.dto.Message;

/**
 * The metadata of a chat message that proposes, accepts or cancels a meetup: its text.
 */
public class MeetupConfirmation implements Message.MessageMeta {
    private String message;

    public String getMessage() {
        return message;
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
    }

    protected MeetupConfirmation(Parcel in) {
        message = in.readString();
    }

    public static final Creator<MeetupConfirmation> CREATOR = new Creator<MeetupConfirmation>() {
        @Override
        public MeetupConfirmation createFromParcel(Parcel in) {
            return new MeetupConfirmation(in);
        }

        @Override
        public MeetupConfirmation[] newArray(int size) {
            return new MeetupConfirmation[size];
        }
    };
}
