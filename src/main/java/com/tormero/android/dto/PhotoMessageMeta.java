/*
 * Metadata for a chat photo message: it implements Message.MessageMeta with a fixed type code and
 * holds the list of ChatImage entries. The list is parceled as a typed list and rebuilt element by
 * element with ChatImage.CREATOR.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PhotoMessageMeta implements Message.MessageMeta{

    /**
     * The public no-argument constructor leaves photos null.
     */
    public PhotoMessageMeta() {
    }

    // message type of a photo message
    @Override
    public int getType() {
        return 7;
    }

    List<ChatImage> photos;

    public List<ChatImage> getPhotos() {
        return photos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker and createTypedArrayList then returns null, so
        // photos stays null rather than empty.
        dest.writeTypedList(photos);
    }

    protected PhotoMessageMeta(Parcel in) {
        photos = in.createTypedArrayList(ChatImage.CREATOR);
    }

    public static final Parcelable.Creator<PhotoMessageMeta> CREATOR = new Parcelable.Creator<PhotoMessageMeta>() {
        public PhotoMessageMeta createFromParcel(Parcel source) {
            return new PhotoMessageMeta(source);
        }

        public PhotoMessageMeta[] newArray(int size) {
            return new PhotoMessageMeta[size];
        }
    };
}
