/*
 * Holds system-message metadata of type 2: a URL, button text and a title, plus optional system
 * and aside context objects. The Parcel constructor and writeToParcel share one fixed order: the
 * three strings, then the system context, then the aside context. The creator builds instances
 * only through that constructor.
 */
package com.tormero.android.chat.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.AsideMessageMeta;
import com.tormero.android.dto.Message;
import com.tormero.android.dto.SystemMessageMeta;

public class ChatServiceSystemMessageMetadata implements Message.MessageMeta {

    public static final Creator<ChatServiceSystemMessageMetadata> CREATOR = new Creator<ChatServiceSystemMessageMetadata>() {
        @Override
        public ChatServiceSystemMessageMetadata createFromParcel(Parcel in) {
            return new ChatServiceSystemMessageMetadata(in);
        }

        @Override
        public ChatServiceSystemMessageMetadata[] newArray(int size) {
            return new ChatServiceSystemMessageMetadata[size];
        }
    };

    SystemMessageMeta systemMessageContext;

    AsideMessageMeta asideMessageContext;

    String messageUrl;
    String messageButtonText;
    String messageTitle;


    public String getMessageUrl() {
        return messageUrl;
    }

    public String getMessageButtonText() {
        return messageButtonText;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public SystemMessageMeta getSystemMessageContext() {
        return systemMessageContext;
    }

    public AsideMessageMeta getAsideMessageContext() {
        return asideMessageContext;
    }


    /**
     * Any field added must be read here and written in writeToParcel at the same position, or
     * every later field would be misread.
     */
    protected ChatServiceSystemMessageMetadata(Parcel in) {
        this.messageUrl = in.readString();
        this.messageButtonText = in.readString();
        this.messageTitle = in.readString();
        // Both context objects are read with their own class loaders, and a null that was written
        // reads back as null.
        this.systemMessageContext = in.readParcelable(SystemMessageMeta.class.getClassLoader());
        this.asideMessageContext = in.readParcelable(AsideMessageMeta.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getType() {
        // 2 matches case 2 in ChatServiceSendMessageResponse.Data, which reads this class back
        // with its loader.
        return 2;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageUrl);
        dest.writeString(messageButtonText);
        dest.writeString(messageTitle);
        dest.writeParcelable(systemMessageContext, flags);
        dest.writeParcelable(asideMessageContext, flags);
    }

}
