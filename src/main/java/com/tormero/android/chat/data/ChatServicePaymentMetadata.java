/*
 * Holds payment metadata for a chat message, type 5: a buy-request id, a MetaMessage with text and
 * parameters, and a nested badge with display text. The two nested objects are Parcelable
 * themselves, so writeToParcel writes the id and hands each nested object to writeParcelable, and
 * the Parcel constructor reads them back in the same order. The only constructor declared is the
 * Parcel one, so instances are built through the creator.
 */
package com.tormero.android.chat.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.Message;

public class ChatServicePaymentMetadata implements Message.MessageMeta {

    /**
     * The read order must mirror writeToParcel: the long id, then the message, then the badge. A
     * mismatch would misread every field after it.
     */
    protected ChatServicePaymentMetadata(Parcel in) {
        this.buyRequestId = in.readLong();
        // Each nested object is read with its own class's loader so its recorded class can be
        // resolved, and a null that was written reads back as null.
        this.message = in.readParcelable(MetaMessage.class.getClassLoader());
        this.paymentsBadge = in.readParcelable(ChatServicePaymentsBadge.class.getClassLoader());
    }

    public static final Creator<ChatServicePaymentMetadata> CREATOR = new Creator<ChatServicePaymentMetadata>() {
        @Override
        public ChatServicePaymentMetadata createFromParcel(Parcel in) {
            return new ChatServicePaymentMetadata(in);
        }

        @Override
        public ChatServicePaymentMetadata[] newArray(int size) {
            return new ChatServicePaymentMetadata[size];
        }
    };

    long buyRequestId;

    MetaMessage message;

    ChatServicePaymentsBadge paymentsBadge;


    public long getBuyRequestId() {
        return buyRequestId;
    }

    public MetaMessage getMessage() {
        return message;
    }

    public ChatServicePaymentsBadge getPaymentsBadge() {
        return paymentsBadge;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(buyRequestId);
        dest.writeParcelable(message, flags);
        dest.writeParcelable(paymentsBadge, flags);
    }

    @Override
    public int getType() {
        // 5 matches case 5 in ChatServiceSendMessageResponse.Data, which reads this class back.
        return 5;
    }



    /**
     * The badge holds one display string and is parcelled on its own inside the outer object.
     */
    public static class ChatServicePaymentsBadge implements Parcelable {
        String text;

        protected ChatServicePaymentsBadge(Parcel in) {
            text = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ChatServicePaymentsBadge> CREATOR = new Creator<ChatServicePaymentsBadge>() {
            @Override
            public ChatServicePaymentsBadge createFromParcel(Parcel in) {
                return new ChatServicePaymentsBadge(in);
            }

            @Override
            public ChatServicePaymentsBadge[] newArray(int size) {
                return new ChatServicePaymentsBadge[size];
            }
        };
    }

}
