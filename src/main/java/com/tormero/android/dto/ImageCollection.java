package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The sizes the server renders a photo in: for lists, for the detail screen, and the full-screen detail.
 */
public class ImageCollection implements Parcelable {
    private Image list;
    private Image detail;
    private Image detailFull;

    public ImageCollection() {
    }

    public Image getList() {
        return list;
    }

    public Image getDetail() {
        return detail;
    }

    public void setDetail(Image detail) {
        this.detail = detail;
    }

    public Image getDetailFull() {
        return detailFull;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes list, detail, detailFull; the Parcel constructor reads them in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(list, flags);
        dest.writeParcelable(detail, flags);
        dest.writeParcelable(detailFull, flags);
    }

    protected ImageCollection(Parcel in) {
        list = in.readParcelable(Image.class.getClassLoader());
        detail = in.readParcelable(Image.class.getClassLoader());
        detailFull = in.readParcelable(Image.class.getClassLoader());
    }

    public static final Creator<ImageCollection> CREATOR = new Creator<ImageCollection>() {
        @Override
        public ImageCollection createFromParcel(Parcel in) {
            return new ImageCollection(in);
        }

        @Override
        public ImageCollection[] newArray(int size) {
            return new ImageCollection[size];
        }
    };
}
