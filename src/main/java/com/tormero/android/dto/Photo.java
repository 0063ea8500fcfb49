package com.tormero.android.dto;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.fragment.OUQLItem;

/**
 * A photo of an item: its uuid and the sizes it comes in.
 */
public class Photo implements Parcelable {
    private String uuid;
    private ImageCollection images;

    public Photo() {
    }

    /**
     * A photo as the GraphQL item fragments select it: its uuid and the detail size only.
     */
    public Photo(OUQLItem.Photo photo) {
        uuid = photo.getUuid();
        images = new ImageCollection();
        OUQLItem.Detail detail = photo.getImages() == null ? null : photo.getImages().getDetail();
        if (detail != null) {
            images.setDetail(new Image(detail.getUrl() == null ? null : Uri.parse(detail.getUrl()),
                    detail.getWidth() == null ? 0 : detail.getWidth(),
                    detail.getHeight() == null ? 0 : detail.getHeight()));
        }
    }

    public String getUuid() {
        return uuid;
    }

    public ImageCollection getImages() {
        return images;
    }

    /**
     * Null when the list size is missing; the detail getters follow the same rule.
     */
    public Uri getListUrl() {
        return images == null || images.getList() == null ? null : images.getList().getUri();
    }

    public Uri getDetailUri() {
        return images == null || images.getDetail() == null ? null : images.getDetail().getUri();
    }

    /**
     * The full detail size when there is one, else the detail size.
     */
    public String getDetailFullUrl() {
        if (images == null) {
            return null;
        }
        Image image = images.getDetailFull() != null ? images.getDetailFull() : images.getDetail();
        return image == null || image.getUri() == null ? null : image.getUri().toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeParcelable(images, flags);
    }

    protected Photo(Parcel in) {
        uuid = in.readString();
        images = in.readParcelable(ImageCollection.class.getClassLoader());
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
