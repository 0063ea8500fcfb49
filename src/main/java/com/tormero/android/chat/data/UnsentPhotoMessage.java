/*
 * Pairs a client temp message uuid with a local photo Uri that has not been sent yet, so the pair
 * can travel in a Parcel. The creator uses the no-argument constructor and then fills the fields
 * in write order: uuid, then Uri.
 */
package com.tormero.android.chat.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class UnsentPhotoMessage implements Parcelable {
    private String tempMessageUuid;
    private Uri photoUri;

    /**
     * The creator uses this constructor, and it leaves both fields null until they are read.
     */
    public UnsentPhotoMessage() {}

    public UnsentPhotoMessage(final String tempMessageUuid, Uri photoUri) {
        this.tempMessageUuid = tempMessageUuid;
        this.photoUri = photoUri;
    }

    public String getTempMessageUuid() {
        return tempMessageUuid;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tempMessageUuid);
        // Uri is itself Parcelable. writeParcelable records its class so readParcelable can
        // restore it with Uri's loader, and a null Uri stays null.
        dest.writeParcelable(photoUri, flags);
    }

    public static final Parcelable.Creator<UnsentPhotoMessage> CREATOR =
            new Parcelable.Creator<UnsentPhotoMessage>() {
                @Override
                public UnsentPhotoMessage createFromParcel(Parcel source) {
                    UnsentPhotoMessage thisPhotoMessage =
                            new UnsentPhotoMessage();
                    thisPhotoMessage.tempMessageUuid = source.readString();
                    // This read comes after the uuid, matching writeToParcel.
                    thisPhotoMessage.photoUri = source.readParcelable(Uri.class.getClassLoader());
                    return thisPhotoMessage;
                }

                @Override
                public UnsentPhotoMessage[] newArray(int size) {
                    return new UnsentPhotoMessage[size];
                }
            };
}
