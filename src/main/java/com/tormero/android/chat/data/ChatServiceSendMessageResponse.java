/*
 * Wraps a send-message response around one Data object holding the saved message's ids, text,
 * recipients, send time, client temp uuid and typed metadata. The response getters forward to Data
 * and return defaults (0, null, "" or -1) when Data is absent. Data writes its plain fields, then
 * the metadata type, then a presence byte, and writes the metadata object only for types 2, 3, 4,
 * 5 and 7. Reading follows the same steps and uses the type to pick the class loader, so the type
 * has to be set before the metadata is read.
 */
package com.tormero.android.chat.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.Message;
import com.tormero.android.dto.MessageMetadataInfo;
import com.tormero.android.dto.PhotoMessageMeta;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.meetup.data.MeetupSpot;

import java.util.ArrayList;
import java.util.List;

public class ChatServiceSendMessageResponse extends BaseResponse implements Parcelable {
    public static final Parcelable.Creator<ChatServiceSendMessageResponse> CREATOR =
            new Parcelable.Creator<ChatServiceSendMessageResponse>() {
                @Override
                public ChatServiceSendMessageResponse createFromParcel(Parcel source) {
                    ChatServiceSendMessageResponse thisSendMessage =
                            new ChatServiceSendMessageResponse();

                    // data is the only thing read here, which matches writeToParcel, where it is
                    // the only thing written.
                    thisSendMessage.data =
                            source.readParcelable(Data.class.getClassLoader());

                    return thisSendMessage;
                }

                @Override
                public ChatServiceSendMessageResponse[] newArray(int size) {
                    return new ChatServiceSendMessageResponse[size];
                }
            };

    private Data data;

    public long getThreadId() {
        // Each forwarding getter checks data for null first, so a response without data gives
        // defaults instead of throwing.
        return (data != null) ? data.getThreadId() : 0;
    }

    public long getId() {
        return (data != null) ? data.getId() : 0;
    }

    public String getMessage() {
        return (data != null) ? data.getMessage() : null;
    }

    public long getSenderId() {
        return (data != null) ? data.getSenderId() : 0;
    }

    public List<Long> getRecipientIds() {
        return (data != null) ? data.getRecipientIds() : null;
    }

    public long getSentDateMs() {
        return (data != null) ? data.getSentDateMs() : 0;
    }

    /**
     * With no data this returns an empty string instead of null, unlike getMessage and
     * getTempMessageUuid.
     */
    public String getSentDateCursor() {
        return (data != null) ? data.getSentDateCursor() : "";
    }

    /**
     * -1 stands for no data, and otherwise the type stored on Data is returned.
     */
    public int getMetadataType() {
        return (data != null) ? data.getMetadataType() : -1;
    }

    public String getTempMessageUuid() {
        return (data != null) ? data.getTempMessageUuid() : null;
    }

    public Message.MessageMeta getMetadata() { return (data != null) ? data.getMetadata() : null; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Data extends MessageMetadataInfo and uses its getMetadataType, setMetadataType, getMetadata
     * and setMetadata to hold the type and metadata that writeToParcel and the creator read and
     * write.
     */
    public static class Data extends MessageMetadataInfo implements Parcelable {
        private long threadId;
        private long id;
        private String message;
        private long senderId;
        private List<Long> recipientIds;
        /**
         * sendDateInMs backs getSentDateMs and sendDate backs getSentDateCursor.
         */
        private long sendDateInMs;
        private String sendDate;
        private String tempMessageUuid;

        private MessageMetadataInfo messageMetadataInfo;

        public long getThreadId() {
            return threadId;
        }

        public long getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public long getSenderId() {
            return senderId;
        }

        public List<Long> getRecipientIds() {
            return recipientIds;
        }

        public long getSentDateMs() {
            return sendDateInMs;
        }

        public String getSentDateCursor() {
            return sendDate;
        }

        public String getTempMessageUuid() {
            return tempMessageUuid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.threadId);
            dest.writeLong(this.id);
            dest.writeString(this.message);
            dest.writeLong(this.senderId);
            // A presence byte keeps null apart from empty: 0 means null, and 1 means a list
            // follows. An empty list writes 1 and then a list with no items, and it reads back as
            // an empty ArrayList.
            if (this.recipientIds == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeList(this.recipientIds);
            }

            // sendDate is written before sendDateInMs, the reverse of the order the fields are
            // declared in. The creator reads them in this same order, so both sides must change
            // together.
            dest.writeString(this.sendDate);
            dest.writeLong(this.sendDateInMs);

            // The type is written even when the metadata is null, so the reader always gets it
            // back.
            dest.writeInt(this.getMetadataType());
            // If the metadata is non-null but its type is not listed below, the byte 1 is still
            // written and no object follows. The creator's switch reads nothing for such a type
            // either, so the stream stays in step.
            if (this.getMetadata() != null) {
                dest.writeByte((byte) 1);
                // Every case writes the same way. The switch only decides which types carry an
                // object, and it must list the same types as the creator's switch.
                switch (getMetadataType()) {
                    case 2:
                        dest.writeParcelable(this.getMetadata(), flags);
                        break;
                    case 3:
                        dest.writeParcelable(this.getMetadata(), flags);
                        break;
                    case 4:
                        dest.writeParcelable(this.getMetadata(), flags);
                        break;

                    case 5:
                        dest.writeParcelable(this.getMetadata(), flags);
                        break;
                    case 7:
                        dest.writeParcelable(this.getMetadata(), flags);
                        break;
                    default:
                        break;
                }
            } else {
                dest.writeByte((byte) 0);
            }

            // tempMessageUuid comes last, after the optional metadata, so the metadata branch must
            // consume exactly what was written before this string is read.
            dest.writeString(this.tempMessageUuid);
        }

        public static final Parcelable.Creator<Data> CREATOR =
                new Parcelable.Creator<Data>() {
                    @Override
                    public Data createFromParcel(Parcel source) {
                        Data thisData = new Data();
                        thisData.threadId = source.readLong();
                        thisData.id = source.readLong();
                        thisData.message = source.readString();
                        thisData.senderId = source.readLong();
                        // This matches the presence byte. readList fills a fresh list using Long's
                        // loader: for example byte 1 followed by [7, 9] gives an ArrayList [7, 9].
                        if (source.readByte() == 1) {
                            thisData.recipientIds = new ArrayList<>();
                            source.readList(thisData.recipientIds, Long.class.getClassLoader());
                        } else {
                            thisData.recipientIds = null;
                        }
                        thisData.sendDate = source.readString();
                        thisData.sendDateInMs = source.readLong();
                        // The type is set before the switch because the switch reads it back
                        // through getMetadataType.
                        thisData.setMetadataType(source.readInt());
                        if (source.readByte() != 0) {
                            // Each case passes the loader of the class expected for that type, for
                            // example 4 for ChatServiceMeetupConfirmation and 5 for
                            // ChatServicePaymentMetadata, and casts the result to
                            // Message.MessageMeta.
                            switch (thisData.getMetadataType()) {
                                case 2:
                                    thisData.setMetadata((Message.MessageMeta) source.readParcelable(
                                            ChatServiceSystemMessageMetadata.class.getClassLoader()));
                                    break;
                                case 3:
                                    thisData.setMetadata((Message.MessageMeta) source.readParcelable(
                                            MeetupSpot.class.getClassLoader()));
                                    break;
                                case 4:
                                    thisData.setMetadata((Message.MessageMeta) source.readParcelable(
                                            ChatServiceMeetupConfirmation.class.getClassLoader()));
                                    break;

                                case 5:
                                    thisData.setMetadata((Message.MessageMeta) source.readParcelable(
                                            ChatServicePaymentMetadata.class.getClassLoader()));
                                    break;

                                case 7:
                                    thisData.setMetadata((Message.MessageMeta) source.readParcelable(
                                            PhotoMessageMeta.class.getClassLoader()));

                            }
                        }
                        // This is read last, mirroring writeToParcel.
                        thisData.tempMessageUuid = source.readString();
                        return thisData;
                    }

                    @Override
                    public Data[] newArray(int size) {
                        return new Data[size];
                    }
                };
    }
}
