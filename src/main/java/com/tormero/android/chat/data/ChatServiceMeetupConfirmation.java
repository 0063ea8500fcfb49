/*
 * Carries a meetup confirmation's status, time and message text as chat message metadata of type
 * 4, and moves them through a Parcel. The creator fills a fresh instance by reading the fields in
 * the same order writeToParcel writes them: status, then time, then message.
 */
package com.tormero.android.chat.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.Message;

import hirondelle.date4j.DateTime;

public class ChatServiceMeetupConfirmation implements Message.MessageMeta {

    public static final Parcelable.Creator<ChatServiceMeetupConfirmation> CREATOR = new Parcelable.Creator<ChatServiceMeetupConfirmation>() {
        @Override
        public ChatServiceMeetupConfirmation createFromParcel(Parcel source) {
            ChatServiceMeetupConfirmation thisMeetupConfirmation = new ChatServiceMeetupConfirmation();
            thisMeetupConfirmation.status = source.readString();
            // time goes through writeSerializable and readSerializable, so it is cast back to
            // DateTime here, and a null written stays null.
            thisMeetupConfirmation.time = (DateTime) source.readSerializable();
            thisMeetupConfirmation.message = source.readString();
            return thisMeetupConfirmation;
        }

        @Override
        public ChatServiceMeetupConfirmation[] newArray(int size) {
            return new ChatServiceMeetupConfirmation[size];
        }
    };
    String status;
    DateTime time;
    String message;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public DateTime getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeSerializable(time);
        dest.writeString(message);
    }

    @Override
    public int getType() {
        // 4 matches case 4 in ChatServiceSendMessageResponse.Data, which reads metadata of that
        // type back with this class's loader.
        return 4;
    }
}
