package com.tormero.android.dto;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One size of a picture: its uri and pixel size.
 */
public class Image implements Parcelable {
    private Uri uri;
    private int width;
    private int height;

    public Image() {
    }

    public Image(Uri uri, int width, int height) {
        this.uri = uri;
        this.width = width;
        this.height = height;
    }

    public Uri getUri() {
        return uri;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "Image [uri=" + uri + ", width=" + width + ", height=" + height + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes uri, width, height; the Parcel constructor reads them in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    protected Image(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
