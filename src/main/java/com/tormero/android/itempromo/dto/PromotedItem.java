/*
 * Carries four strings for an item, namely its id, a small image permalink, its price and its
 * title, across Android components as a Parcelable, with read-only getters.
 */
package com.tormero.android.itempromo.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PromotedItem implements Parcelable {
    private String id;
    private String getImgPermalinkSmall;
    private String price;
    private String title;

    public PromotedItem() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, getImgPermalinkSmall, price and title; the Parcel constructor reads them back in
     * this same order, and null strings come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.getImgPermalinkSmall);
        dest.writeString(this.price);
        dest.writeString(this.title);
    }

    /**
     * Any change to the field order here must be made in writeToParcel as well, since values are
     * matched by position.
     */
    protected PromotedItem(Parcel in) {
        this.id = in.readString();
        this.getImgPermalinkSmall = in.readString();
        this.price = in.readString();
        this.title = in.readString();
    }

    public static final Creator<PromotedItem> CREATOR = new Creator<PromotedItem>() {
        @Override
        public PromotedItem createFromParcel(Parcel source) {
            return new PromotedItem(source);
        }

        @Override
        public PromotedItem[] newArray(int size) {
            return new PromotedItem[size];
        }
    };

    public String getId () {
        return id;
    }

    public String getImgPermalinkSmall () {
        return getImgPermalinkSmall;
    }

    public String getPrice () {
        return price;
    }

    public String getTitle () {
        return title;
    }
}
