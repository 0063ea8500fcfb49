/*
 * A chat message with sender, thread, recipients, send time, text, a temporary UUID, a delivery
 * state and a typed metadata payload held by MessageMetadataInfo, which it can flatten into an
 * Android Parcel. Parcel has no field names, so writeToParcel and the Parcel constructor must
 * handle the same fields in the same order; CREATOR calls the Parcel constructor. Metadata is
 * written only for the type codes listed in both switches, so the two lists have to change
 * together.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.chat.data.ChatServiceMeetupConfirmation;
import com.tormero.android.chat.data.ChatServicePaymentMetadata;
import com.tormero.android.chat.data.ChatServiceSystemMessageMetadata;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.utils.StringUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class ChatServiceMessage extends MessageMetadataInfo implements Parcelable {

    /**
     * May be null; the Parcel format keeps null apart from an empty list by writing a presence
     * byte first.
     */
    List<Long> recipientIds;
    long senderId;
    long threadId;
    /**
     * Epoch milliseconds used by getSendDate; sendDate holds the string form returned as a cursor,
     * and the two are stored separately with no check that they agree.
     */
    long sendDateInMs;
    String sendDate;
    String message;
    long id;
    String tempMessageUuid;
    /**
     * Null when none was given or when the parceled name was empty.
     */
    MessageSentState sentState;

    public enum MessageSentState {
        UNKNOWN,
        SENT,
        SEEN,
        PENDING,
        RETRYING,
        ERROR
    }

    public List<Long> getRecipientIds() {
        return recipientIds;
    }

    public long getSenderId() {
        return senderId;
    }

    public long getThreadId() {
        return threadId;
    }

    public DateTime getSendDate() {

        // Reads the stored milliseconds as a UTC instant, so 0 gives 1970-01-01 00:00:00 in UTC
        // whatever the device time zone is.
        return DateTime.forInstant(sendDateInMs, TimeZone.getTimeZone("UTC"));
    }

    public String getSendDateCursor() {
        return sendDate;
    }

    public String getMessage() {
        return message;
    }

    public long getId() {
        return id;
    }

    public String getTempMessageUuid() {
        return tempMessageUuid;
    }

    public MessageSentState getSentState() {
        return sentState;
    }

    public void setSentState(MessageSentState sentState) {
        this.sentState = sentState;
    }

    public ChatServiceMessage(long id, List<Long> recipientIds, long senderId, long threadId,
            String sendDate, long sendDateInMs, int metadataType, String message, Message.MessageMeta meta,
            String tempMessageUuid, MessageSentState sentState) {

        this.recipientIds = recipientIds;
        this.senderId = senderId;
        this.threadId = threadId;
        this.sendDate = sendDate;
        this.sendDateInMs = sendDateInMs;
        this.message = message;
        this.id = id;
        this.tempMessageUuid = tempMessageUuid;
        this.sentState = sentState;
        this.setMetadataType(metadataType);
        this.setMetadata(meta);
    }

    protected ChatServiceMessage(Parcel in) {
        // 0x01 means a list follows; any other byte leaves recipientIds null.
        if (in.readByte() == 0x01) {
            recipientIds = new ArrayList<Long>();
            in.readList(recipientIds, Long.class.getClassLoader());
        } else {
            recipientIds = null;
        }
        senderId = in.readLong();
        threadId = in.readLong();
        sendDate = in.readString();
        sendDateInMs = in.readLong();
        // The type code is read before the payload so the switch below can pick a class loader for
        // it.
        setMetadataType(in.readInt());
        message = in.readString();
        id = in.readLong();
        tempMessageUuid = in.readString();

        // writeToParcel writes "" for a null state; such a string skips valueOf and leaves
        // sentState null, while a name that matches no constant makes valueOf throw
        // IllegalArgumentException.
        String messageSentStateString = in.readString();
        if (StringUtils.isNotEmpty(messageSentStateString)) {
            sentState = MessageSentState.valueOf(messageSentStateString);
        }


        // The writer sets this byte to 1 whenever metadata was non-null, even for types with no
        // payload; those types fall to default and read nothing, which keeps the stream aligned
        // because the writer wrote nothing for them either.
        if (in.readByte() != 0x0) {

            // metadata types that carry a parcelable payload
            switch (getMetadataType()) {
                // Each case passes the class loader of the class expected for that code, e.g. code
                // 3 uses MeetupSpot's loader, and the result is cast to Message.MessageMeta.
                case 2:
                    setMetadata((Message.MessageMeta) in.readParcelable(
                            ChatServiceSystemMessageMetadata.class.getClassLoader()));
                    break;
                case 3:
                    setMetadata((Message.MessageMeta) in.readParcelable(MeetupSpot.class.getClassLoader()));
                    break;
                case 4:
                    setMetadata((Message.MessageMeta) in.readParcelable(
                            ChatServiceMeetupConfirmation.class.getClassLoader()));
                    break;
                case 5:
                    setMetadata((Message.MessageMeta) in.readParcelable(
                            ChatServicePaymentMetadata.class.getClassLoader()));
                    break;
                case 7:
                    setMetadata((Message.MessageMeta) in.readParcelable(PhotoMessageMeta.class.getClassLoader()));
                    break;
                default:
                    break;

            }

        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (recipientIds == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(recipientIds);
        }
        dest.writeLong(senderId);
        dest.writeLong(threadId);
        dest.writeString(sendDate);
        dest.writeLong(sendDateInMs);
        dest.writeInt(getMetadataType());
        dest.writeString(message);
        dest.writeLong(id);
        dest.writeString(tempMessageUuid);
        // A null state becomes an empty string rather than null, which matches the emptiness check
        // in the reader.
        dest.writeString(sentState != null ? sentState.name() : "");

        if (getMetadata() != null) {
            dest.writeByte((byte) (0x01));
            // Only codes 2, 3, 4, 5 and 7 write a payload; they must match the reader's cases
            // exactly, or later reads from the same Parcel would consume the wrong bytes.
            switch (getMetadataType()) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                    dest.writeParcelable(this.getMetadata(), flags);
                    break;
                default:
                    break;
            }

        } else {
            dest.writeByte((byte) (0x00));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ChatServiceMessage> CREATOR =
            new Parcelable.Creator<ChatServiceMessage>() {
        @Override
        public ChatServiceMessage createFromParcel(Parcel in) {
            return new ChatServiceMessage(in);
        }

        @Override
        public ChatServiceMessage[] newArray(int size) {
            return new ChatServiceMessage[size];
        }
    };
}
