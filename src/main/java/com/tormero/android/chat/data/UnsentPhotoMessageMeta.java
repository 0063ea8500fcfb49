/*
 * Metadata of type 7 that wraps only a photo Uri, parcelled as that one Parcelable.
 */
package com.tormero.android.chat.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.Message;

public class UnsentPhotoMessageMeta implements Message.MessageMeta {

    private Uri uri;

    public Uri getUri() {
        return uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
    }

    @Override
    public int getType() {
        // 7 is the same type for which ChatServiceSendMessageResponse.Data reads metadata using
        // PhotoMessageMeta's loader.
        return 7;
    }

    public UnsentPhotoMessageMeta(final Uri uri) {
        this.uri = uri;
    }

    /**
     * Reads the single field that writeToParcel writes, using Uri's loader.
     */
    protected UnsentPhotoMessageMeta(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Creator<UnsentPhotoMessageMeta> CREATOR = new Creator<UnsentPhotoMessageMeta>() {
        @Override
        public UnsentPhotoMessageMeta createFromParcel(Parcel in) {
            return new UnsentPhotoMessageMeta(in);
        }

        @Override
        public UnsentPhotoMessageMeta[] newArray(int size) {
            return new UnsentPhotoMessageMeta[size];
        }
    };
}
