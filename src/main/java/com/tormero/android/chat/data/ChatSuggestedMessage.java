/*
 * A suggested chat message with an id and text, parcelled as text and then id. That is the reverse
 * of the order the fields are declared in, and the creator follows the same order.
 */
package com.tormero.android.chat.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatSuggestedMessage implements Parcelable {
    public static final Parcelable.Creator<ChatSuggestedMessage> CREATOR =
            new Parcelable.Creator<ChatSuggestedMessage>() {
                @Override
                public ChatSuggestedMessage createFromParcel(Parcel source) {
                    ChatSuggestedMessage thisSuggestedMessage =
                            new ChatSuggestedMessage();
                    // text must be read first because writeToParcel writes text before id.
                    // Changing the order on only one side would swap the two values.
                    thisSuggestedMessage.text = source.readString();
                    thisSuggestedMessage.id = source.readString();
                    return thisSuggestedMessage;
                }

                @Override
                public ChatSuggestedMessage[] newArray(int size) {
                    return new ChatSuggestedMessage[size];
                }
            };

    String id;
    String text;

    public String getText() {
        return text;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes text and then id, the order the creator reads them in.
        dest.writeString(text);
        dest.writeString(id);
    }
}
